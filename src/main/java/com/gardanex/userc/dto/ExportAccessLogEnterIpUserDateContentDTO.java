/*
 * Turns a list of entry access-log records plus user profiles into ten named row lists for a
 * spreadsheet export, and tells the exporter which columns to hide for each list.
 * getDataFromUsercAccessLogEnter builds one row per visit grouped by IP and by user, and counts
 * visits per calendar year, month, day and hour. It then calls getDistributionMonthTotal for fixed
 * month, weekday, day-of-month and hour-of-day buckets, which relies on the four get*Count
 * helpers. Each list is stored under a Chinese sheet name, and getExcludeFields takes those same
 * names and returns the fields the @Excel-annotated columns should drop for that sheet. Beyond the
 * row fields there is no state; the static bucket lists are fixed tables that the code only reads.
 */
package com.gardanex.userc.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercAccessLogEnter;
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

/**
 * VIEW(浏览量分析表)
 *
 */
public class ExportAccessLogEnterIpUserDateContentDTO {
    private static final long serialVersionUID = 1L;

    /**
     * ip地址
     */
    @Excel(name = "IP")
    private String accessIp;

    /**
     * ip-所在国
     */
    @Excel(name = "国家")
    private String accessIpCountry;

    /**
     * ip-所在省
     */
    @Excel(name = "省份")
    private String accessIpProvince;

    /**
     * ip-所在市
     */
    @Excel(name = "城市")
    private String accessIpCity;

    /**
     * 访问者登录id
     */
    @Excel(name = "用户id")
    private String loginUserId;

    /**
     * 用户姓名
     */
    @Excel(name = "用户姓名")
    private String loginUserName;

    /**
     * 访问者邮箱
     */
    @Excel(name = "用户邮箱")
    private String loginUserEmail;

    /**
     * 浏览时间
     */
    @Excel(name = "浏览时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date accessStartTime;

    /**
     * 模块名
     */
    @Excel(name = "浏览内容")
    private String content;

    /**
     * 用户类型
     */
    @Excel(name = "用户类型")
    private String userType;

    /**
     * date年
     */
    @Excel(name = "年", width = 30, dateFormat = "yyyy")
    private String dateYear;

    /**
     * date月
     */
    @Excel(name = "月", width = 30, dateFormat = "yyyy-MM")
    private String dateMonth;

    /**
     * date日
     */
    @Excel(name = "日", width = 30, dateFormat = "yyyy-MM-dd")
    private String dateDay;

    /**
     * date时
     */
    @Excel(name = "时", width = 30, dateFormat = "yyyy-MM-dd HH")
    private String dateHours;

    /**
     * 统计-浏览量
     */
    @Excel(name = "浏览量")
    private Integer totalNum;

    /**
     * 分布-月
     */
    @Excel(name = "月", width = 30, dateFormat = "yyyy")
    private String distributionMonth;

    /**
     * 分布-周
     */
    @Excel(name = "周", width = 30, dateFormat = "yyyy-MM")
    private String distributionWeek;

    /**
     * 分布-日
     */
    @Excel(name = "日", width = 30, dateFormat = "yyyy-MM-dd")
    private String distributionDay;

    /**
     * 分布-小时
     */
    @Excel(name = "时", width = 30, dateFormat = "yyyy-MM-dd HH")
    private String distributionHours;

    /**
     * 分布-统计-浏览量
     */
    @Excel(name = "浏览量")
    private Long distributionTotalNum;

    /**
     * Fixed month buckets 1 to 12 in output order. getDistributionMonthTotal walks this list
     * rather than the counted map, so every month gets a row even with no visits. Its lookups use
     * these Integer values, which must match getMonthCount's getMonthValue keys.
     */
    private static List<Integer> distributionMonthNum = Arrays.asList(1,2,3,4,5,6,7,8,9,10,11,12);
    /**
     * Weekday labels in output order, Monday first. getDistributionMonthTotal uses each string as
     * a key into getWeekCount's map, whose keys are DayOfWeek display names in Locale.CHINA. A
     * label that differs in any character from that name would always show a count of 0.
     */
    private static List<String> distributionWeekNum = Arrays.asList("星期一","星期二","星期三","星期四","星期五","星期六","星期日");
    /**
     * Day-of-month buckets 1 to 31, matched by value against getDayCount's getDayOfMonth keys. Day
     * 31 is always listed even though only some months reach it.
     */
    private static List<Integer> distributionDayNum = Arrays.asList(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31);
    private static List<Integer> distributionHoursNum = Arrays.asList(0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23);
    /**
     * Hour-of-day labels as strings without leading zeros, because getHourCount turns the
     * formatted HH value into an int and back, so 07 is stored as 7. These strings serve both as
     * lookup keys and as the exported distributionHours values.
     */
    private static List<String> distributionHoursNumStr = Arrays.asList("0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23");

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

    public Date getAccessStartTime() {
        return accessStartTime;
    }

    public void setAccessStartTime(Date accessStartTime) {
        this.accessStartTime = accessStartTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public String getDateHours() {
        return dateHours;
    }

    public void setDateHours(String dateHours) {
        this.dateHours = dateHours;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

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

    public Long getDistributionTotalNum() {
        return distributionTotalNum;
    }

    public void setDistributionTotalNum(Long distributionTotalNum) {
        this.distributionTotalNum = distributionTotalNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 给导出时排除字段赋值
     */
    public static String[] getExcludeFields(String type) {
        // Returns the property names the export should leave out for the sheet named by type, so
        // each sheet shows only its own columns. This also separates @Excel columns that share a
        // header, such as 月, 日, 时 and 浏览量, which appear in both the date and distribution groups.
        // The type strings are the same keys that getDataFromUsercAccessLogEnter puts into its
        // map. A null type throws NullPointerException at the first equals call.
        List<String> excludeFields = new ArrayList<>();
        // IP-浏览量
        if(type.equals("IP-浏览量")){
            // The per-IP sheet keeps the IP location columns, accessStartTime and content, which
            // are the fields set on the rows built from the IP grouping.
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
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }
        else if(type.equals("用户-浏览量")){
            // The per-user sheet keeps user id, name, email, user type, accessStartTime and
            // content, which are the fields filled by the user grouping loop.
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
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
        }
        else if(type.equals("按年份统计")){
            // The yearly sheet keeps only dateYear and totalNum. The monthly, daily and hourly
            // branches below differ only in which single date column they keep next to totalNum.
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        else if(type.equals("按月份统计")){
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        else if(type.equals("按日统计")){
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        else if(type.equals("按小时统计")){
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
            excludeFields.add("distributionMonth");
            excludeFields.add("distributionWeek");
            excludeFields.add("distributionDay");
            excludeFields.add("distributionHours");
            excludeFields.add("distributionTotalNum");
        }
        else if(type.equals("分布按月统计")){
            // Distribution sheets keep one bucket label column plus distributionTotalNum. The
            // three branches after this one differ only in which label column stays.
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }
        else if(type.equals("分布按周统计")){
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }
        else if(type.equals("分布按日统计")){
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }
        else if(type.equals("分布按时统计")){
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
            excludeFields.add("content");
            excludeFields.add("accessStartTime");
            excludeFields.add("loginIsWhitelist");
            excludeFields.add("userType");
        }

        // When no branch matched, the list is empty and the result is a zero-length array, so the
        // export excludes nothing.
        return excludeFields.toArray(new String[0]);
    }

    /**
     * 数据转换
     */
    public static Map<String,List<ExportAccessLogEnterIpUserDateContentDTO>> getDataFromUsercAccessLogEnter(List<UsercAccessLogEnter> usercAccessLogEnters, List<UsercInfo> usercInfoList) {
        // Builds the ten row lists and returns them keyed by sheet name. Every key is put whatever
        // the input, so for a null or empty log list the map still holds ten entries, each an
        // empty list. usercInfoList is read only when logs are present, and there it must be
        // non-null.
        Map<String,List<ExportAccessLogEnterIpUserDateContentDTO>> map = new HashMap<>();
        List<ExportAccessLogEnterIpUserDateContentDTO> onceTotalIP = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateContentDTO> onceTotalUser = new ArrayList<>();
        // 用户-浏览-总次数
        List<ExportAccessLogEnterIpUserDateContentDTO> yearTotal = new ArrayList<>();
        // The yearly, monthly, daily and hourly lists hold aggregate rows carrying only a date
        // label and totalNum. They stay empty when there are no logs.
        List<ExportAccessLogEnterIpUserDateContentDTO> monthTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateContentDTO> dayTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateContentDTO> hoursTotal = new ArrayList<>();
        // 分布
        List<ExportAccessLogEnterIpUserDateContentDTO> distributionMonthTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateContentDTO> distributionWeekTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateContentDTO> distributionDayTotal = new ArrayList<>();
        List<ExportAccessLogEnterIpUserDateContentDTO> distributionHoursTotal = new ArrayList<>();

        // Everything inside runs only when there is at least one log. Collectors.toMap throws
        // IllegalStateException if two profiles share a usercId. The following groupingBy calls
        // throw NullPointerException for a log whose accessIp, loginUserId or accessStartTime is
        // null.
        if(usercAccessLogEnters != null && usercAccessLogEnters.size() > 0){
            // 将初始list转为map,方便使用stream流时直接通过key匹配相应对象值
            Map<Long, UsercInfo> mapUsercInfo = usercInfoList.stream().collect(Collectors.toMap(UsercInfo::getUsercId,Function.identity()));
            // 一次ip-浏览
            // 先按照ip分组
            Map<String, List<UsercAccessLogEnter>> groupMapIps = usercAccessLogEnters.stream().collect(Collectors.groupingBy(UsercAccessLogEnter::getAccessIp));
            // Group iteration order follows the HashMap that groupingBy produces and carries no
            // meaning. onceTotalIP is re-sorted by accessStartTime before it is returned, so
            // grouping only decides the order among rows with equal timestamps.
            List<String> ips = groupMapIps.keySet().stream().collect(Collectors.toList());
            for (int i=0; i<ips.size(); i++) {
                String key = ips.get(i);
                List<UsercAccessLogEnter> logs = groupMapIps.get(key);
                // One row per log, copying only the IP location, time and module display name; no
                // user columns are set here.
                for(UsercAccessLogEnter objBerore : logs){
                    ExportAccessLogEnterIpUserDateContentDTO obj = new ExportAccessLogEnterIpUserDateContentDTO();
                    obj.setAccessIp(objBerore.getAccessIp());
                    obj.setAccessIpCountry(objBerore.getAccessIpCountry());
                    obj.setAccessIpProvince(objBerore.getAccessIpProvince());
                    obj.setAccessIpCity(objBerore.getAccessIpCity());
                    obj.setAccessStartTime(objBerore.getAccessStartTime());
                    obj.setContent(objBerore.getModuleNameShow());
                    onceTotalIP.add(obj);
                }
            }
            // 一次用户-浏览统计
            // 先按照用户分组
            Map<String, List<UsercAccessLogEnter>> groupMapLoginUserIds = usercAccessLogEnters.stream().collect(Collectors.groupingBy(UsercAccessLogEnter::getLoginUserId));
            List<String> loginUserIds = groupMapLoginUserIds.keySet().stream().collect(Collectors.toList());
            for (int i=0; i<loginUserIds.size(); i++) {
                String key = loginUserIds.get(i);
                // loginUserId is a string while the profile map is keyed by Long, so the key is
                // parsed first. A non-numeric id throws NumberFormatException and aborts the whole
                // conversion.
                UsercInfo userc = mapUsercInfo.get(Long.parseLong(key));
                // Logs whose user has no profile in usercInfoList produce no row, so the user
                // sheet can have fewer rows than the IP sheet.
                if(userc != null){
                    List<UsercAccessLogEnter> logs = groupMapLoginUserIds.get(key);
                    for(UsercAccessLogEnter objBerore : logs){
                        ExportAccessLogEnterIpUserDateContentDTO obj = new ExportAccessLogEnterIpUserDateContentDTO();
                        // The id column is taken from the profile rather than the log. The id
                        // therefore appears in Long form: a log id of 007 would be exported as 7.
                        obj.setLoginUserId(userc.getUsercId().toString());
                        obj.setLoginUserName(userc.getUsercName());
                        obj.setLoginUserEmail(userc.getEmail());
                        obj.setAccessStartTime(objBerore.getAccessStartTime());
                        obj.setContent(objBerore.getModuleNameShow());
                        // A blank or null profile type is exported as 注册用户 instead of an empty
                        // cell.
                        if(StringUtils.isNotBlank(userc.getUsercType())){
                            obj.setUserType(userc.getUsercType());
                        }else{
                            obj.setUserType("注册用户");
                        }
                        onceTotalUser.add(obj);
                    }
                }
            }


            // 用户-浏览量-时间相关
            SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
            // These SimpleDateFormat instances format in the JVM default time zone, as do the
            // ZoneId.systemDefault conversions in the count helpers. A visit therefore falls in
            // the same calendar hour, day and month on every sheet. The DateTimeFormatter patterns
            // mirror them so that parsed keys can be formatted back into identical strings.
            SimpleDateFormat formatterMonth = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat formatterDay = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatterHour = new SimpleDateFormat("yyyy-MM-dd HH");
            DateTimeFormatter formatterDtMonth = DateTimeFormatter.ofPattern("yyyy-MM");
            DateTimeFormatter formatterDtDay = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            DateTimeFormatter formatterDtHour = DateTimeFormatter.ofPattern("yyyy-MM-dd HH");
            DateTimeFormatter formatterDt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            // 查询条件浏览时间范围内-按年份
            Map<String, List<UsercAccessLogEnter>> groupMapYear = usercAccessLogEnters.stream().collect(Collectors.groupingBy(obj -> formatterYear.format(obj.getAccessStartTime())));
            // Four-digit yyyy keys sort in chronological order as plain strings, so no date
            // parsing is needed here. totalNum for each year is the size of its group.
            List<String> yearList = groupMapYear.keySet().stream().distinct().sorted().collect(Collectors.toList());
            for (int i=0; i<yearList.size(); i++) {
                String key = yearList.get(i);
                List<UsercAccessLogEnter> logs = groupMapYear.get(key);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDateYear(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                yearTotal.add(exportAccessLogUserDTO);
            }

            // 查询条件浏览时间范围内-按月份
            Map<String, List<UsercAccessLogEnter>> groupMapMonth = usercAccessLogEnters.stream().collect(Collectors.groupingBy(obj -> formatterMonth.format(obj.getAccessStartTime())));
            List<String> monthListBefore = groupMapMonth.keySet().stream().distinct().collect(Collectors.toList());
            // Month keys are parsed as the first day of their month so they can be sorted as
            // dates: a key yyyy-03 becomes yyyy-03-01.
            List<LocalDate> monthList = monthListBefore.stream().map(dateStr -> LocalDate.parse(dateStr + "-01")).sorted().collect(Collectors.toList());
            for (int i=0; i<monthList.size(); i++) {
                // Formatting back with the same yyyy-MM pattern rebuilds the exact group key. The
                // get therefore finds a list, and logs.size() is not called on null.
                String key = monthList.get(i).format(formatterDtMonth);
                List<UsercAccessLogEnter> logs = groupMapMonth.get(key);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDateMonth(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                monthTotal.add(exportAccessLogUserDTO);
            }

            // 查询条件浏览时间范围内-按日
            Map<String, List<UsercAccessLogEnter>> groupMapDay = usercAccessLogEnters.stream().collect(Collectors.groupingBy(obj -> formatterDay.format(obj.getAccessStartTime())));
            List<String> dayListBefore = groupMapDay.keySet().stream().distinct().collect(Collectors.toList());
            // Day keys are already ISO dates, so LocalDate.parse needs no suffix. Formatting with
            // yyyy-MM-dd restores the key used in groupMapDay.
            List<LocalDate> dayList = dayListBefore.stream().map(dateStr -> LocalDate.parse(dateStr)).sorted().collect(Collectors.toList());
            for (int i=0; i<dayList.size(); i++) {
                String key = dayList.get(i).format(formatterDtDay);
                List<UsercAccessLogEnter> logs = groupMapDay.get(key);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDateDay(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                dayTotal.add(exportAccessLogUserDTO);
            }

            // 查询条件浏览时间范围内-按小时
            Map<String, List<UsercAccessLogEnter>> groupMapHours = usercAccessLogEnters.stream().collect(Collectors.groupingBy(obj -> formatterHour.format(obj.getAccessStartTime())));
            List<String> hoursListBefore = groupMapHours.keySet().stream().distinct().collect(Collectors.toList());
            // A yyyy-MM-dd HH key has no minutes, so :00:00 is appended to fit the full yyyy-MM-dd
            // HH:mm:ss pattern before parsing and sorting.
            List<LocalDateTime> hoursList = hoursListBefore.stream().map(dateStr -> LocalDateTime.parse(dateStr + ":00:00",formatterDt)).sorted().collect(Collectors.toList());
            for (int i=0; i<hoursList.size(); i++) {
                // The lookup key drops minutes and seconds again to match groupMapHours, while the
                // stored label keeps the :00:00 suffix. A key ending in 09 is exported ending in
                // 09:00:00.
                String key = hoursList.get(i).format(formatterDtHour);
                List<UsercAccessLogEnter> logs = groupMapHours.get(key);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDateHours(key + ":00:00");
                exportAccessLogUserDTO.setTotalNum(logs.size());
                hoursTotal.add(exportAccessLogUserDTO);
            }

            // 查询条件浏览时间范围内-按月份/周/日/小时分布
            List<Date> hourDistribution = usercAccessLogEnters.stream().map(UsercAccessLogEnter::getAccessStartTime).collect(Collectors.toList());
            // 按月
            distributionMonthTotal = getDistributionMonthTotal(hourDistribution,"month");
            // 按周
            distributionWeekTotal = getDistributionMonthTotal(hourDistribution,"week");
            // 按日
            distributionDayTotal = getDistributionMonthTotal(hourDistribution,"day");
            // 按小时
            distributionHoursTotal = getDistributionMonthTotal(hourDistribution,"hours");

        }

        // Both per-visit sheets come out in ascending visit time, whatever the grouping order.
        // Comparator.comparing throws NullPointerException if a row has a null accessStartTime; an
        // empty list simply stays empty.
        onceTotalIP = onceTotalIP.stream().sorted(Comparator.comparing(ExportAccessLogEnterIpUserDateContentDTO::getAccessStartTime)).collect(Collectors.toList());
        onceTotalUser = onceTotalUser.stream().sorted(Comparator.comparing(ExportAccessLogEnterIpUserDateContentDTO::getAccessStartTime)).collect(Collectors.toList());
        // 装载数据
        // 1-ip相关数据(一次ip-浏览量)
        map.put("IP-浏览量",onceTotalIP);
        // 2-用户相关数据(用户-浏览量)
        map.put("用户-浏览量",onceTotalUser);
        // 3-按年份统计
        map.put("按年份统计",yearTotal);
        // 4-按月份统计
        map.put("按月份统计",monthTotal);
        // 5-按日统计
        map.put("按日统计",dayTotal);
        // 6-按小时统计
        map.put("按小时统计",hoursTotal);

        // 7-分布月的统计
        map.put("分布按月统计",distributionMonthTotal);
        // 8-分布按周的统计
        map.put("分布按周统计",distributionWeekTotal);
        // 9-分布按日的统计
        map.put("分布按日统计",distributionDayTotal);
        // 10-分布按时的统计
        map.put("分布按时统计",distributionHoursTotal);
        // The keys put above match the type strings that getExcludeFields tests, so each list's
        // key can be passed there to get its hidden columns.
        return map;
    }

    /**
     * Turns a list of visit times into one row per fixed bucket for the given type: month yields
     * 12 rows, week 7, day 31 and hours 24, each in the order of its static list. Counts come from
     * the matching helper. The type is checked with separate ifs, so for the four known names one
     * block runs, and any other string returns an empty list. A null type throws
     * NullPointerException.
     */
    public static List<ExportAccessLogEnterIpUserDateContentDTO> getDistributionMonthTotal(List<Date> hourDistribution,String type){
        List<ExportAccessLogEnterIpUserDateContentDTO> resultList = new ArrayList<>();
        if(type.equals("month")){
            // 分布按月
            Map<Integer, Long> monthCount = getMonthCount(hourDistribution);
            for (int i=0; i<distributionMonthNum.size(); i++) {
                Integer key = distributionMonthNum.get(i);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDistributionMonth(key.toString());
                // Walking the fixed list instead of the counted map is what keeps empty months in
                // the output. If the visits fall only in month 3, the result is one row with their
                // count and eleven rows of 0.
                Long num = monthCount.get(key);
                if(num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else{
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // Week rows carry the Chinese weekday name from distributionWeekNum as their label.
        if(type.equals("week")){
            // 分布按周
            Map<String, Long> weekCount = getWeekCount(hourDistribution);
            for (int i=0; i<distributionWeekNum.size(); i++) {
                String key = distributionWeekNum.get(i);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDistributionWeek(key);
                Long num = weekCount.get(key);
                if(num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else{
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // Day counts merge the same day number across all months and years, so the 5th of every
        // month adds to bucket 5.
        if(type.equals("day")){
            // 分布按日
            Map<Integer, Long> dayCount = getDayCount(hourDistribution);
            for (int i=0; i<distributionDayNum.size(); i++) {
                Integer key = distributionDayNum.get(i);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDistributionDay(key.toString());
                Long num = dayCount.get(key);
                if(num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else{
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // Hour buckets use the string list because getHourCount keys its map by string.
        if(type.equals("hours")){
            // 分布按小时
            Map<String, Long> hourCount = getHourCount(hourDistribution);
            for (int i=0; i<distributionHoursNumStr.size(); i++) {
                String key = distributionHoursNumStr.get(i);
                ExportAccessLogEnterIpUserDateContentDTO exportAccessLogUserDTO = new ExportAccessLogEnterIpUserDateContentDTO();
                exportAccessLogUserDTO.setDistributionHours(key.toString());
                Long num = hourCount.get(key);
                if(num != null){
                    exportAccessLogUserDTO.setDistributionTotalNum(num);
                }else{
                    exportAccessLogUserDTO.setDistributionTotalNum(0L);
                }
                resultList.add(exportAccessLogUserDTO);
            }
        }
        // For month, day and hours, the distributionTotalNum values add up to the number of dates
        // given, since each date lands in exactly one listed bucket. For week this holds only
        // while the labels match the display names.
        return resultList;
    }

    /**
     * 按时
     */
    public static Map<String, Long> getHourCount(List<Date> dateList) {
        // Counts visits per hour of day in the default time zone, keyed by the hour with leading
        // zeros removed. A time formatted as 07 is parsed to 7 and stored under 7, matching
        // distributionHoursNumStr. A new SimpleDateFormat is made on every pass of the loop, and a
        // null date throws NullPointerException.
        Map<String, Long> hourCount = new HashMap<>();
        for (Date date : dateList) {
            SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("HH");
            String hour = Integer.parseInt(simpleDateFormat.format(date)) + "";
            // getOrDefault starts an unseen hour at 0, so the first visit in that hour stores 1
            // and each later one adds 1.
            hourCount.put(hour, hourCount.getOrDefault(hour, 0L) + 1);
        }
        return hourCount;
    }

    /**
     * 按日统计
     */
    public static Map<Integer, Long> getDayCount(List<Date> dateList) {

        // Counts visits per day of month, converting each Date through the system default zone.
        // The keys are Integers 1 to 31, so they match distributionDayNum by value; days with no
        // visit are absent from the map.
        Map<Integer, Long> dayCount = dateList.stream()
                .map(date -> date.toInstant().atZone(ZoneId.systemDefault()).getDayOfMonth())
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));


        return dayCount;
    }

    /**
     * 按周统计
     */
    public static Map<String, Long> getWeekCount(List<Date> dateList) {

        // Counts visits per weekday, keyed by the full weekday name from DayOfWeek.getDisplayName
        // in Locale.CHINA. The labels in distributionWeekNum must equal these names for
        // getDistributionMonthTotal to find the counts.
        Map<String, Long> weekCount = dateList.stream()
                .map(date -> {
                    // The LocalDateTime step only serves to read the weekday in the system default
                    // zone, the same zone the other helpers use.
                    LocalDateTime localDateTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
                    return localDateTime.getDayOfWeek();
                })
                .collect(Collectors.groupingBy(dayOfWeek -> dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA), Collectors.counting()));

        return weekCount;

    }

    /**
     * 按月统计
     */
    public static Map<Integer, Long> getMonthCount(List<Date> dateList) {
        // Counts visits per calendar month in the system default zone, keyed by getMonthValue 1 to
        // 12, the same values as distributionMonthNum. Months with no visit are absent from this
        // map and become 0 in getDistributionMonthTotal.
        Map<Integer, Long> monthCount = dateList.stream()
                .map(date -> date.toInstant().atZone(ZoneId.systemDefault()).getMonthValue())
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
        return monthCount;

    }
}
