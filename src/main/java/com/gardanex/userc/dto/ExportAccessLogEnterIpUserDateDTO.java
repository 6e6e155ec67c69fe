/*
 * Turns a list of access-log records and a list of user records into the rows of a multi-sheet
 * spreadsheet export. Each row is one instance of this class, and its @Excel fields become the
 * columns. getDataFromUsercAccessLogEnter groups the logs several ways: by IP, by user id, by
 * calendar year, month, day and hour of the start time, and by recurring month, weekday, day of
 * month and hour. It returns twelve row lists keyed by sheet label. getExcludeFields takes the
 * same sheet label and returns the fields to hide, so each sheet shows only the columns its rows
 * fill. The four distribution lists come from getDistributionMonthTotal, which counts start times
 * with the count helpers at the end of the class and zero-fills fixed buckets.
 */
package com.gardanex.userc.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercAccessLogOnline;
import com.gardanex.userc.domain.UsercInfo;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ExportAccessLogEnterIpUserDateDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 终端IP
     */
    @Excel(name = "IP")
    private String accessIp;

    /**
     * 国家
     */
    @Excel(name = "国家")
    private String accessIpCountry;

    /**
     * 省份
     */
    @Excel(name = "省份")
    private String accessIpProvince;

    /**
     * 城市
     */
    @Excel(name = "城市")
    private String accessIpCity;

    /**
     * 当前登录的用户ID
     */
    @Excel(name = "登录用户ID")
    private String loginUserId;

    /**
     * 当前登录的用户姓名
     */
    @Excel(name = "登录用户姓名")
    private String loginUserName;

    /**
     * 当前登录的用户邮箱
     */
    @Excel(name = "登录用户邮箱")
    private String loginUserEmail;

    /**
     * 访问开始时刻
     */
    @Excel(name = "访问开始时刻", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date accessStartTime;

    /**
     * 访问结束时刻
     */
    @Excel(name = "访问结束时刻", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date accessEndTime;

    /**
     * 单次访问时长（秒）
     */
    @Excel(name = "单次访问时间(秒)")
    private String accessDuration;

    /**
     * 累计访问时长（秒）
     */
    @Excel(name = "累计访问时间(秒)")
    private long accessDurationAll;

    /**
     * 是否内部用户名单
     */
    @Excel(name = "是否内部用户名单")
    private String loginIsWhitelist;

    /**
     * 用户类型
     */
    @Excel(name = "用户类型")
    private String userType;

    /**
     * 年份
     */
    @Excel(name = "年", width = 30, dateFormat = "yyyy")
    private String dateYear;

    /**
     * 月份
     */
    @Excel(name = "月", width = 30, dateFormat = "yyyy-MM")
    private String dateMonth;

    /**
     * 日期
     */
    @Excel(name = "日", width = 30, dateFormat = "yyyy-MM-dd")
    private String dateDay;

    /**
     * 小时
     */
    @Excel(name = "时", width = 30, dateFormat = "yyyy-MM-dd HH")
    private String dateHours;

    /**
     * 访问次数
     */
    @Excel(name = "访问次数")
    private Integer totalNum;

    /**
     * 月
     */
    @Excel(name = "月", width = 30, dateFormat = "yyyy")
    private String distributionMonth;

    /**
     * 周
     */
    @Excel(name = "周", width = 30, dateFormat = "yyyy-MM")
    private String distributionWeek;

    /**
     * 日
     */
    @Excel(name = "日", width = 30, dateFormat = "yyyy-MM-dd")
    private String distributionDay;

    /**
     * 时
     */
    @Excel(name = "时", width = 30, dateFormat = "yyyy-MM-dd HH")
    private String distributionHours;

    /**
     * 总数
     */
    @Excel(name = "访问次数")
    private Long distributionTotalNum;

    /**
     * Fixed month buckets for the month distribution. getDistributionMonthTotal emits one row per
     * entry in this order and looks each one up among the Integer keys from getMonthCount, so a
     * month with no visits still gets a row with 0.
     */
    private static List<Integer> distributionMonthNum = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
    /**
     * Weekday labels, Monday first, used both as row labels and as lookup keys into getWeekCount.
     * Its keys are the full Chinese display names of each DayOfWeek, so any label that differs
     * from those names would always read 0.
     */
    private static List<String> distributionWeekNum = Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日");
    /**
     * Day-of-month buckets 1 to 31. Day 31 only counts visits from months that have one, and every
     * day without visits still gets a row with 0.
     */
    private static List<Integer> distributionDayNum = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31);
    private static List<Integer> distributionHoursNum = Arrays.asList(0,1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23);
    /**
     * Hour labels 0 to 23 as strings without leading zeros. They match the keys built by
     * getHourCount, which drops the zero by parsing the two-digit hour, so 09 becomes 9.
     */
    private static List<String> distributionHoursNumStr = Arrays.asList("0","1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23");


    /**
     * Every row starts empty and is filled only through setters, so a field a sheet does not set
     * stays null, or 0 for the primitive accessDurationAll.
     */
    public ExportAccessLogEnterIpUserDateDTO() {
    }

    public String getAccessIp() {
        return accessIp;
    }

    public void setAccessIp(String accessIp) {
        this.accessIp = accessIp;
    }

    public String getAccessIpCountry() {
        return accessIpCountry;
    }

    public void setAccessIpCountry(String accessIpCountry) {
        this.accessIpCountry = accessIpCountry;
    }

    public String getAccessIpProvince() {
        return accessIpProvince;
    }

    public void setAccessIpProvince(String accessIpProvince) {
        this.accessIpProvince = accessIpProvince;
    }

    public String getAccessIpCity() {
        return accessIpCity;
    }

    public void setAccessIpCity(String accessIpCity) {
        this.accessIpCity = accessIpCity;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public String getLoginUserEmail() {
        return loginUserEmail;
    }

    public void setLoginUserEmail(String loginUserEmail) {
        this.loginUserEmail = loginUserEmail;
    }

    /**
     * Sort key for both single-visit lists. Those sorts compare the Date values directly, so every
     * row in them needs a non-null start time.
     */
    public Date getAccessStartTime() {
        return accessStartTime;
    }

    public void setAccessStartTime(Date accessStartTime) {
        this.accessStartTime = accessStartTime;
    }

    public Date getAccessEndTime() {
        return accessEndTime;
    }

    public void setAccessEndTime(Date accessEndTime) {
        this.accessEndTime = accessEndTime;
    }

    /**
     * Seconds between the access start and the online time, kept as text. It stays null when
     * either time was missing on the source log, and such a row adds nothing to the running total.
     */
    public String getAccessDuration() {
        return accessDuration;
    }

    public void setAccessDuration(String accessDuration) {
        this.accessDuration = accessDuration;
    }

    /**
     * Primitive long, so rows that never set it hold 0. Both cumulative lists are sorted on this
     * value in descending order.
     */
    public long getAccessDurationAll() {
        return accessDurationAll;
    }

    public void setAccessDurationAll(long accessDurationAll) {
        this.accessDurationAll = accessDurationAll;
    }

    /**
     * Copied from the user record's isWhitelist. On per-IP rows it comes from the user of the IP's
     * first log, and it is an empty string when that user has no record.
     */
    public String getLoginIsWhitelist() {
        return loginIsWhitelist;
    }

    public void setLoginIsWhitelist(String loginIsWhitelist) {
        this.loginIsWhitelist = loginIsWhitelist;
    }

    public String getDateYear() {
        return dateYear;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    public String getDateMonth() {
        return dateMonth;
    }

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public String getDateDay() {
        return dateDay;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    /**
     * Holds the hour bucket with :00:00 appended, for example 2023-11-05 09:00:00.
     */
    public String getDateHours() {
        return dateHours;
    }

    public void setDateHours(String dateHours) {
        this.dateHours = dateHours;
    }


    /**
     * Number of logs whose start time falls in the row's year, month, day or hour. It is set only
     * on the four calendar summary sheets.
     */
    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Bucket label as text, "1" to "12". The week, day and hour distribution fields below hold
     * labels from their own fixed lists in the same way.
     */
    public String getDistributionMonth() {
        return distributionMonth;
    }

    public void setDistributionMonth(String distributionMonth) {
        this.distributionMonth = distributionMonth;
    }

    public String getDistributionWeek() {
        return distributionWeek;
    }

    public void setDistributionWeek(String distributionWeek) {
        this.distributionWeek = distributionWeek;
    }

    public String getDistributionDay() {
        return distributionDay;
    }

    public void setDistributionDay(String distributionDay) {
        this.distributionDay = distributionDay;
    }

    public String getDistributionHours() {
        return distributionHours;
    }

    public void setDistributionHours(String distributionHours) {
        this.distributionHours = distributionHours;
    }

    /**
     * Count for one recurring bucket: a month, a weekday, a day of month or an hour. It is set on
     * every distribution row, with 0 for empty buckets, and is a separate column from totalNum
     * although both share the same header text.
     */
    public Long getDistributionTotalNum() {
        return distributionTotalNum;
    }

    public void setDistributionTotalNum(Long distributionTotalNum) {
        this.distributionTotalNum = distributionTotalNum;
    }

    /**
     * Filled only on user rows, where a blank usercType becomes 注册用户.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns the names of fields to leave out of the sheet named by type. The names must exactly
     * match this class's field names, and the labels must match the map keys from
     * getDataFromUsercAccessLogEnter. Only one branch can match because the labels differ. An
     * unrecognised label gives an empty array, so every column is exported. type must not be null,
     * because equals is called on it.
     */
    public static String[] getExcludeFields(String type) {
        List<String> excludeFields = new ArrayList<String>();
        // Single visits per IP. Kept: IP, country, province, city, start and end time, per-visit
        // duration and the internal-list flag.
        if (type.equals("IP-单次")){
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("userType");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Cumulative time per IP. Kept: IP, country, province, city and the summed duration. The
        // internal-list flag set on these rows is hidden on this sheet.
        if (type.equals("IP-累计")){
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Single visits per user. Kept: user id, name, email, start and end time, per-visit
        // duration, the internal-list flag and the user type.
        if (type.equals("用户-单次")){
            excludeFields.add("accessDurationAll");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Cumulative time per user. Kept: user id, name, email, internal-list flag, user type and
        // summed duration.
        if (type.equals("用户-累计")){
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Yearly summary. Only dateYear and totalNum remain.
        if (type.equals("按年份统计")){
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("userType");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Monthly summary. Only dateMonth and totalNum remain.
        if (type.equals("按月份统计")){
            excludeFields.add("dateYear");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("userType");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Daily summary. Only dateDay and totalNum remain.
        if (type.equals("按日统计")){
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateHours");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Hourly summary. Only dateHours and totalNum remain.
        if (type.equals("按小时统计")){
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        // Month distribution. Only distributionMonth (1 to 12) and distributionTotalNum remain.
        if (type.equals("分布按月统计")){
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }
        // Weekday distribution. Only distributionWeek and distributionTotalNum remain.
        if (type.equals("分布按周统计")){
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }
        // Day-of-month distribution. Only distributionDay (1 to 31) and distributionTotalNum
        // remain.
        if (type.equals("分布按日统计")){
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionHours");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }
        // Hour-of-day distribution. Only distributionHours (0 to 23) and distributionTotalNum
        // remain.
        if (type.equals("分布按时统计")){
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }



        // An unmatched type returns a zero-length array rather than null.
        return excludeFields.toArray(new String[0]);
    }

    /**
     * Builds all twelve sheets and returns them under the same labels getExcludeFields accepts.
     * The map always holds all twelve keys. When the log list is null or empty, every list is
     * empty and usercInfoList is never read.
     */
    public static Map<String,List<ExportAccessLogEnterIpUserDateDTO>> getDataFromUsercAccessLogEnter(List<UsercAccessLogOnline> usercAccessLogOnlines,List<UsercInfo> usercInfoList){
        Map<String,List<ExportAccessLogEnterIpUserDateDTO>> map = new HashMap<>();

        // One list per sheet. The four distribution lists are replaced wholesale by
        // getDistributionMonthTotal results further down; the others are filled by add.
        List<ExportAccessLogEnterIpUserDateDTO> onceTotalIP = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> allTotalIP = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> onceTotalUser = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> allTotalUser = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> yearTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> monthTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> dayTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> hoursTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> distributionMonthTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> distributionWeekTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> distributionDayTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateDTO> distributionHoursTotal = new ArrayList<>();


        // The user map is keyed by usercId, and Collectors.toMap throws IllegalStateException if
        // two user records share an id. Each log also needs a non-null accessIp and usercId,
        // because groupingBy rejects null keys.
        if (usercAccessLogOnlines != null && usercAccessLogOnlines.size() > 0 ){
            //usercId，对应usercInfo的完整信息
            Map<Long, UsercInfo> mapUsercInfo = usercInfoList.stream().collect(Collectors.toMap(UsercInfo::getUsercId,Function.identity()));
            //IP维度
            Map<String, List<UsercAccessLogOnline>> groupMapIps = usercAccessLogOnlines.stream().collect(Collectors.groupingBy(UsercAccessLogOnline::getAccessIp));
            // Key order follows the HashMap, so per-IP rows are produced in no set order; the
            // lists are sorted just before the map is filled.
            List<String> ips = groupMapIps.keySet().stream().collect(Collectors.toList());
            //循环独立IP
            for (int i = 0; i < ips.size(); i++) {
                //当前IP
                String key = ips.get(i);
                //此单独IP的所有日志记录
                List<UsercAccessLogOnline> logs = groupMapIps.get(key);
                //使用第一条记录
                UsercAccessLogOnline one = logs.get(0);
                // The IP's internal-list flag comes only from the user of its first log. usercId
                // must parse as a long, or NumberFormatException ends the export. An id with no
                // user record leaves the flag as an empty string.
                UsercInfo userc = mapUsercInfo.get(Long.parseLong(one.getUsercId()));
                String isWhitelist = "";
                if (userc != null){
                    isWhitelist = userc.getIsWhitelist();
                }
                //总的访问时长;
                long totalSecondsAll = 0;
                // One single-visit row per log for this IP, all carrying the same IP-level flag.
                for (UsercAccessLogOnline objBerore : logs) {
                    ExportAccessLogEnterIpUserDateDTO obj = new ExportAccessLogEnterIpUserDateDTO();
                    obj.setAccessIp(objBerore.getAccessIp());
                    obj.setAccessIpCountry(objBerore.getAccessIpCountry());
                    obj.setAccessIpProvince(objBerore.getAccessIpProvince());
                    obj.setAccessIpCity(objBerore.getAccessIpCity());
                    obj.setAccessStartTime(objBerore.getAccessStartTime());
                    obj.setAccessEndTime(objBerore.getOnlineTime());
                    obj.setLoginIsWhitelist(isWhitelist);
                    // The seconds come from DateUtils.getSecBetweenTwoDate, called only when both
                    // the start and online times are present. Otherwise accessDuration stays null
                    // and the IP total does not grow.
                    if (objBerore.getAccessStartTime() != null && objBerore.getOnlineTime() != null){
                        long totalSeconds = DateUtils.getSecBetweenTwoDate(objBerore.getAccessStartTime(), objBerore.getOnlineTime());
                        obj.setAccessDuration(totalSeconds + "");
                        totalSecondsAll = totalSecondsAll + totalSeconds;
                    }
                    onceTotalIP.add(obj);
                }
                // Cumulative row for the IP. Location fields come from the first log, and
                // accessDurationAll is the sum over the logs that had both times, or 0 if none
                // did.
                ExportAccessLogEnterIpUserDateDTO totalObj = new ExportAccessLogEnterIpUserDateDTO();
                totalObj.setAccessIp(one.getAccessIp());
                totalObj.setAccessIpCountry(one.getAccessIpCountry());
                totalObj.setAccessIpProvince(one.getAccessIpProvince());
                totalObj.setAccessIpCity(one.getAccessIpCity());
                totalObj.setLoginIsWhitelist(isWhitelist);
                totalObj.setAccessDurationAll(totalSecondsAll);
                allTotalIP.add(totalObj);
            }

            //当前登录的用户ID 维度
            Map<String, List<UsercAccessLogOnline>> groupMapLoginUserIds = usercAccessLogOnlines.stream().collect(Collectors.groupingBy(UsercAccessLogOnline::getUsercId));
            // The same grouping keyed by user id; key order again follows the HashMap.
            List<String> loginUserIds = groupMapLoginUserIds.keySet().stream().collect(Collectors.toList());
            //循环
            for (int i = 0; i < loginUserIds.size(); i++) {
                String key = loginUserIds.get(i);
                // Every user-id key is parsed as a long, so a non-numeric usercId aborts the whole
                // export.
                UsercInfo userc = mapUsercInfo.get(Long.parseLong(key));
                // Logs whose user id has no user record produce no single or cumulative user rows.
                // They still count in the IP, calendar and distribution sheets.
                if (userc != null){
                    List<UsercAccessLogOnline> logs = groupMapLoginUserIds.get(key);
                    //总的访问时长;
                    long totalSecondsAll = 0;
                    for (UsercAccessLogOnline objBerore : logs) {
                        ExportAccessLogEnterIpUserDateDTO obj = new ExportAccessLogEnterIpUserDateDTO();
                        obj.setLoginUserId(userc.getUsercId().toString());
                        obj.setLoginUserName(userc.getUsercName());
                        obj.setLoginUserEmail(userc.getEmail());
                        obj.setLoginIsWhitelist(userc.getIsWhitelist());
                        obj.setAccessStartTime(objBerore.getAccessStartTime());
                        obj.setAccessEndTime(objBerore.getOnlineTime());
                        // A blank usercType falls back to 注册用户, here and in the total row below,
                        // so both user sheets show the same type.
                        if (StringUtils.isNotBlank(userc.getUsercType())) {
                            obj.setUserType(userc.getUsercType());
                        } else {
                            obj.setUserType("注册用户");
                        }
                        if (objBerore.getAccessStartTime() != null && objBerore.getOnlineTime() != null){
                            long totalSeconds = DateUtils.getSecBetweenTwoDate(objBerore.getAccessStartTime(), objBerore.getOnlineTime());
                            obj.setAccessDuration(totalSeconds + "");
                            totalSecondsAll = totalSecondsAll + totalSeconds;
                        }
                        onceTotalUser.add(obj);
                    }
                    // One cumulative row per matched user, summing the same durations as that
                    // user's single-visit rows.
                    ExportAccessLogEnterIpUserDateDTO totalObj = new ExportAccessLogEnterIpUserDateDTO();
                    totalObj.setLoginUserId(userc.getUsercId().toString());
                    totalObj.setLoginUserName(userc.getUsercName());
                    totalObj.setLoginUserEmail(userc.getEmail());
                    totalObj.setLoginIsWhitelist(userc.getIsWhitelist());
                    totalObj.setAccessDurationAll(totalSecondsAll);
                    if (StringUtils.isNotBlank(userc.getUsercType())) {
                        totalObj.setUserType(userc.getUsercType());
                    } else {
                        totalObj.setUserType("注册用户");
                    }
                    allTotalUser.add(totalObj);
                }
            }

            // These formatters use the JVM default time zone, the same zone the distribution
            // helpers reach through ZoneId.systemDefault, so a visit lands in matching calendar
            // and distribution buckets. Every log needs a non-null start time, since each one is
            // formatted.
            SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
            SimpleDateFormat formatterMonth = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat formatterDay = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatterHour = new SimpleDateFormat("yyyy-MM-dd HH");
            // These DateTimeFormatter patterns mirror the SimpleDateFormat ones, so a parsed and
            // re-formatted key equals the original grouping key and finds its group.
            DateTimeFormatter formatterDtMonth = DateTimeFormatter.ofPattern("yyyy-MM");
            DateTimeFormatter formatterDtDay = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            DateTimeFormatter formatterDtHour = DateTimeFormatter.ofPattern("yyyy-MM-dd HH");
            DateTimeFormatter formatterDt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            //按年汇总
            Map<String, List<UsercAccessLogOnline>> groupMapYear = usercAccessLogOnlines.stream().collect(Collectors.groupingBy(obj -> formatterYear.format(obj.getAccessStartTime())));
            // Four-digit year strings sort correctly as text, so years are sorted without parsing.
            List<String> yearList = groupMapYear.keySet().stream().distinct().sorted().collect(Collectors.toList());
            //循环年份
            for (int i = 0; i < yearList.size(); i++) {
                String key = yearList.get(i);
                List<UsercAccessLogOnline> logs = groupMapYear.get(key);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                exportAccessLogUserDTO.setDateYear(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                yearTotal.add(exportAccessLogUserDTO);
            }
            //按月汇总
            Map<String, List<UsercAccessLogOnline>> groupMapMonth = usercAccessLogOnlines.stream().collect(Collectors.groupingBy(obj -> formatterMonth.format(obj.getAccessStartTime())));
            List<String> monthListBefore = groupMapMonth.keySet().stream().distinct().collect(Collectors.toList());
            // Months are parsed as the first day of the month only so they sort by date. For
            // example, 2023-11 becomes 2023-11-01, which formats back to 2023-11 and finds its
            // group.
            List<LocalDate> monthList = monthListBefore.stream().map(dateStr -> LocalDate.parse(dateStr + "-01")).sorted().collect(Collectors.toList());
            //循环月份
            for (int i = 0; i < monthList.size(); i++) {
                String key = monthList.get(i).format(formatterDtMonth);
                List<UsercAccessLogOnline> logs = groupMapMonth.get(key);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                exportAccessLogUserDTO.setDateMonth(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                monthTotal.add(exportAccessLogUserDTO);
            }
            //按日汇总
            Map<String, List<UsercAccessLogOnline>> groupMapDay = usercAccessLogOnlines.stream().collect(Collectors.groupingBy(obj -> formatterDay.format(obj.getAccessStartTime())));
            List<String> dayListBefore = groupMapDay.keySet().stream().distinct().collect(Collectors.toList());
            // yyyy-MM-dd is the ISO form LocalDate.parse reads by default, so day keys parse
            // without a formatter and sort by date.
            List<LocalDate> dayList = dayListBefore.stream().map(dateStr -> LocalDate.parse(dateStr)).sorted().collect(Collectors.toList());
            //循环天
            for (int i = 0; i < dayList.size(); i++) {
                String key = dayList.get(i).format(formatterDtDay);
                List<UsercAccessLogOnline> logs = groupMapDay.get(key);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                exportAccessLogUserDTO.setDateDay(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                dayTotal.add(exportAccessLogUserDTO);
            }
            //按时汇总
            Map<String, List<UsercAccessLogOnline>> groupMapHours = usercAccessLogOnlines.stream().collect(Collectors.groupingBy(obj -> formatterHour.format(obj.getAccessStartTime())));
            List<String> hoursListBefore = groupMapHours.keySet().stream().distinct().collect(Collectors.toList());
            // Hour keys get :00:00 appended to fit the full pattern. For example, 2023-11-05 09
            // parses as 09:00 on that day, sorts by time, and formats back to 2023-11-05 09 for
            // the group lookup.
            List<LocalDateTime> hoursList = hoursListBefore.stream().map(dateStr -> LocalDateTime.parse(dateStr + ":00:00", formatterDt)).sorted().collect(Collectors.toList());
            //循环小时
            for (int i = 0; i < hoursList.size(); i++) {
                String key = hoursList.get(i).format(formatterDtHour);
                List<UsercAccessLogOnline> logs = groupMapHours.get(key);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                // The stored label appends :00:00 again, for example 2023-11-05 09:00:00.
                exportAccessLogUserDTO.setDateHours(key + ":00:00");
                exportAccessLogUserDTO.setTotalNum(logs.size());
                hoursTotal.add(exportAccessLogUserDTO);
            }
            //分布数统计，按月整体，按周，按日，按时
            List<Date> hourDistribution = usercAccessLogOnlines.stream().map(UsercAccessLogOnline::getAccessStartTime).collect(Collectors.toList());
            // All four distributions count the same list of start times, one entry per log. The
            // month, day and hour distributions therefore each add up to the number of logs.
            distributionMonthTotal = ExportAccessLogEnterIpUserDateDTO.getDistributionMonthTotal(hourDistribution, "month");
            distributionWeekTotal = ExportAccessLogEnterIpUserDateDTO.getDistributionMonthTotal(hourDistribution, "week");
            distributionDayTotal = ExportAccessLogEnterIpUserDateDTO.getDistributionMonthTotal(hourDistribution, "day");
            distributionHoursTotal = ExportAccessLogEnterIpUserDateDTO.getDistributionMonthTotal(hourDistribution, "hours");
        }

        //单次
        onceTotalIP.sort(Comparator.comparing(ExportAccessLogEnterIpUserDateDTO::getAccessStartTime));
        //累计
        allTotalIP.sort(Comparator.comparing(ExportAccessLogEnterIpUserDateDTO::getAccessDurationAll).reversed());
        //单次
        onceTotalUser.sort(Comparator.comparing(ExportAccessLogEnterIpUserDateDTO::getAccessStartTime));
        //累计
        allTotalUser.sort(Comparator.comparing(ExportAccessLogEnterIpUserDateDTO::getAccessDurationAll).reversed());

        //从小到大
        map.put("IP-单次",onceTotalIP);
        //从大到小
        map.put("IP-累计",allTotalIP);
        //从小到大
        map.put("用户-单次",onceTotalUser);
        //从大到小
        map.put("用户-累计",allTotalUser);
        //按年汇总，从小到大
        map.put("按年份统计",yearTotal);
        //按月汇总，从小到大
        map.put("按月份统计",monthTotal);
        //按日汇总，从小到大
        map.put("按日统计",dayTotal);
        //按时汇总，从小到大
        map.put("按小时统计",hoursTotal);
        //分布按月统计，从小到大
        map.put("分布按月统计",distributionMonthTotal);
        //分布按周统计，从小到大
        map.put("分布按周统计",distributionWeekTotal);
        //分布按日统计，从小到大
        map.put("分布按日统计",distributionDayTotal);
        //分布按时统计，从小到大
        map.put("分布按时统计",distributionHoursTotal);
        // Before this point, the single-visit lists are sorted ascending by start time and the
        // cumulative lists descending by accessDurationAll. List.sort is stable, so equal totals
        // keep the HashMap order. Calendar lists are already ascending from their sorted keys, and
        // distribution lists follow the fixed bucket order.
        return map;
    }

    /**
     * Builds one row per fixed bucket for the given kind and fills distributionTotalNum with the
     * bucket's count, or 0. Any other type yields an empty list, and a null type throws. For
     * example, with start times in March, March and July, type month gives 12 rows: month 3 counts
     * 2, month 7 counts 1, every other month 0.
     */
    public static List<ExportAccessLogEnterIpUserDateDTO> getDistributionMonthTotal(List<Date> hourDistribution, String type) {
        List<ExportAccessLogEnterIpUserDateDTO> resultList = new ArrayList<>();
        // Counts carry Integer keys here and are looked up with the Integer bucket values.
        if (type.equals("month")){
            Map<Integer, Long> monthCount = getMonthCount(hourDistribution);
            for (int i = 0; i < ExportAccessLogEnterIpUserDateDTO.distributionMonthNum.size(); i++) {
                Integer key = ExportAccessLogEnterIpUserDateDTO.distributionMonthNum.get(i);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                exportAccessLogUserDTO.setDistributionMonth(key.toString());
                Long num = monthCount.get(key);
                if (num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else {
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // Weekday counts are looked up by display-name string, so only labels equal to the names
        // getWeekCount produces find a count.
        if (type.equals("week")){
            Map<String, Long> weekCount = getWeekCount(hourDistribution);
            for (int i = 0; i < ExportAccessLogEnterIpUserDateDTO.distributionWeekNum.size(); i++) {
                String key = ExportAccessLogEnterIpUserDateDTO.distributionWeekNum.get(i);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                exportAccessLogUserDTO.setDistributionWeek(key);
                Long num = weekCount.get(key);
                if (num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else {
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // Always 31 rows, whatever months the logs cover.
        if (type.equals("day")){
            Map<Integer, Long> dayCount = getDayCount(hourDistribution);
            for (int i = 0; i < ExportAccessLogEnterIpUserDateDTO.distributionDayNum.size(); i++) {
                Integer key = ExportAccessLogEnterIpUserDateDTO.distributionDayNum.get(i);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                exportAccessLogUserDTO.setDistributionDay(key.toString());
                Long num = dayCount.get(key);
                if (num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else {
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // The string list is used because getHourCount keys are Strings; an Integer lookup into
        // that map would never find a count.
        if (type.equals("hours")){
            Map<String, Long> hourCount = getHourCount(hourDistribution);
            for (int i = 0; i < ExportAccessLogEnterIpUserDateDTO.distributionHoursNumStr.size(); i++) {
                String key = ExportAccessLogEnterIpUserDateDTO.distributionHoursNumStr.get(i);
                ExportAccessLogEnterIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateDTO();
                exportAccessLogUserDTO.setDistributionHours(key.toString());
                Long num = hourCount.get(key);
                if (num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else {
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // Holds 12, 7, 31 or 24 rows depending on type, or none for an unknown type.
        return resultList;
    }

    /**
     * 按照小时分布统计
     *
     * @param dateList
     * @return
     */
    public static Map<String, Long> getHourCount(List<Date> dateList) {
        // Counts dates per hour of day in the default time zone, keyed by the hour as text without
        // a leading zero. Hours with no dates have no entry.
        Map<String, Long> hourCount = new HashMap<>();
        for (Date date : dateList) {
            // A new formatter per date; the HH pattern yields 00 to 23.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
            // Parsing and turning back into text drops the leading zero, so 09 becomes 9 and then
            // "9", matching distributionHoursNumStr.
            String hour = Integer.parseInt(simpleDateFormat.format(date)) + "";
            hourCount.put(hour, hourCount.getOrDefault(hour, 0L) + 1);
        }
        return hourCount;
    }

    /**
     * 按照日分布统计
     *
     * @param dateList
     * @return
     */
    public static Map<Integer, Long> getDayCount(List<Date> dateList) {
        // Counts dates by day of month, 1 to 31, in the system default zone. Days without dates
        // are absent rather than 0; getDistributionMonthTotal fills them in.
        Map<Integer, Long> dayCount = dateList.stream()
                .map(date -> date.toInstant().atZone(ZoneId.systemDefault()).getDayOfMonth())
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
        return dayCount;
    }

    /**
     * 按照周分布统计数量
     *
     * @param dateList
     * @return
     */
    public static Map<String, Long> getWeekCount(List<Date> dateList) {
        // Counts dates by weekday in the system default zone, keyed by the weekday's full Chinese
        // display name. Weekdays with no dates have no entry, and getDistributionMonthTotal fills
        // those with 0.
        Map<String, Long> weekCount = dateList.stream()
                .map(date -> {
                    // The weekday depends on the server's default zone, so the same instant near
                    // midnight can count under different weekdays on machines with different
                    // zones.
                    LocalDateTime localDateTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
                    return localDateTime.getDayOfWeek();
                })
                .collect(Collectors.groupingBy(dayOfWeek -> dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA), Collectors.counting()));
        return weekCount;
    }

    /**
     * 按照月份分布统计
     *
     * @param dateList
     * @return
     */
    public static Map<Integer, Long> getMonthCount(List<Date> dateList) {
        // Counts dates by month value, 1 to 12, in the system default zone. For example, a date in
        // mid-November counts under 11.
        Map<Integer, Long> monthCount = dateList.stream()
                .map(date -> date.toInstant().atZone(ZoneId.systemDefault()).getMonthValue())
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
        return monthCount;
    }

}
