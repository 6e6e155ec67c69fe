/*
 * Turns a list of UsercAccessLog records into the row lists for eight export sheets, keyed by
 * sheet name, and gives for each sheet name the fields to leave out so a sheet shows only its own
 * columns. getDataFromUsercAccessLog groups the records by IP and by login user. For each group it
 * builds one row per visit with that visit's duration, plus one row with the summed duration. It
 * then buckets the records by the year, month, day and hour of their access start time and counts
 * the records in each bucket. Every sheet uses this one row type and differs only in which fields
 * are filled; getExcludeFields hides the rest.
 */
package com.gardanex.userc.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercAccessLog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 访问记录按IP、用户、日期统计的导出数据
 */
public class ExportAccessLogIpUserDateDTO
{
    private static final long serialVersionUID = 1L;

    /**
     * IP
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
     * 登录用户ID
     */
    @Excel(name = "登录用户ID")
    private String loginUserId;

    /**
     * 登录用户姓名
     */
    @Excel(name = "登录用户姓名")
    private String loginUserName;

    /**
     * 登录用户邮箱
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
     * 单次访问时间(秒)
     */
    @Excel(name = "单次访问时间(秒)")
    private String accessDuration;

    /**
     * 累计访问时间(秒)
     */
    @Excel(name = "累计访问时间(秒)")
    private String accessDurationAll;

    /**
     * 是否内部用户名单
     */
    @Excel(name = "是否内部用户名单")
    private String loginIsWhitelist;

    /**
     * 年
     */
    @Excel(name = "年", width = 30, dateFormat = "yyyy")
    private String dateYear;

    /**
     * 月
     */
    @Excel(name = "月", width = 30, dateFormat = "yyyy-MM")
    private String dateMonth;

    /**
     * 日
     */
    @Excel(name = "日", width = 30, dateFormat = "yyyy-MM-dd")
    private String dateDay;

    /**
     * 时
     */
    @Excel(name = "时", width = 30, dateFormat = "yyyy-MM-dd HH")
    private String dateHours;

    /**
     * 访问次数
     */
    @Excel(name = "访问次数")
    private Integer totalNum;

    public String getAccessIp()
    {
        return accessIp;
    }

    public void setAccessIp(String accessIp)
    {
        this.accessIp = accessIp;
    }

    public String getAccessIpCountry()
    {
        return accessIpCountry;
    }

    public void setAccessIpCountry(String accessIpCountry)
    {
        this.accessIpCountry = accessIpCountry;
    }

    public String getAccessIpProvince()
    {
        return accessIpProvince;
    }

    public void setAccessIpProvince(String accessIpProvince)
    {
        this.accessIpProvince = accessIpProvince;
    }

    public String getAccessIpCity()
    {
        return accessIpCity;
    }

    public void setAccessIpCity(String accessIpCity)
    {
        this.accessIpCity = accessIpCity;
    }

    public String getLoginUserId()
    {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId)
    {
        this.loginUserId = loginUserId;
    }

    public String getLoginUserName()
    {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName)
    {
        this.loginUserName = loginUserName;
    }

    public String getLoginUserEmail() {
        return loginUserEmail;
    }

    public void setLoginUserEmail(String loginUserEmail) {
        this.loginUserEmail = loginUserEmail;
    }

    public Date getAccessStartTime()
    {
        return accessStartTime;
    }

    public void setAccessStartTime(Date accessStartTime)
    {
        this.accessStartTime = accessStartTime;
    }

    public Date getAccessEndTime()
    {
        return accessEndTime;
    }

    public void setAccessEndTime(Date accessEndTime)
    {
        this.accessEndTime = accessEndTime;
    }

    /**
     * Holds the seconds figure of one visit as decimal text, built from a long in
     * getDataFromUsercAccessLog; only the per-visit 单次 rows fill it.
     */
    public String getAccessDuration() {
        return accessDuration;
    }

    public void setAccessDuration(String accessDuration) {
        this.accessDuration = accessDuration;
    }

    /**
     * Summed seconds of all visits in one IP or user group, as decimal text; only the 累计 rows fill
     * it.
     */
    public String getAccessDurationAll() {
        return accessDurationAll;
    }

    public void setAccessDurationAll(String accessDurationAll) {
        this.accessDurationAll = accessDurationAll;
    }

    /**
     * Copied as is from the source log; on the 累计 rows it comes from the first log of the group.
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
     * On 按小时统计 rows this reads like 2021-12-30 14:00:00, which is the hour key with :00:00
     * appended.
     */
    public String getDateHours() {
        return dateHours;
    }

    public void setDateHours(String dateHours) {
        this.dateHours = dateHours;
    }

    /**
     * Number of source logs whose start time falls in the row's year, month, day or hour bucket;
     * only the four date sheets fill it.
     */
    public Integer getTotalNum()
    {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum)
    {
        this.totalNum = totalNum;
    }

    /**
     * 按导出的sheet类型返回需要排除的字段
     * @param type sheet类型
     * @return 需要排除的字段名
     */
    public static String[] getExcludeFields(String type){
        // Picks the list by exact, case-sensitive match of type against the eight sheet names. Any
        // other string returns an empty array, so nothing is excluded, and a null type throws
        // NullPointerException at the first equals call. Each branch names every field its sheet
        // does not use; IP-单次, for example, keeps IP, country, province, city, start, end, single
        // duration and whitelist.
        List<String> excludeFields = new ArrayList<>();
        if(type.equals("IP-单次")){
            excludeFields.add("accessDurationAll");
            //用户、按年份统计、按月份统计、按日统计、按小时统计
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
        }
        else if(type.equals("IP-累计")){
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            //用户、按年份统计、按月份统计、按日统计、按小时统计
            excludeFields.add("loginUserId");
            excludeFields.add("loginUserName");
            excludeFields.add("loginUserEmail");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
        }
        else if(type.equals("用户-单次")){
            excludeFields.add("accessDurationAll");
            //IP、按年份统计、按月份统计、按日统计、按小时统计
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
        }
        else if(type.equals("用户-累计")){
            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            //IP、按年份统计、按月份统计、按日统计、按小时统计
            excludeFields.add("accessIp");
            excludeFields.add("accessIpCountry");
            excludeFields.add("accessIpProvince");
            excludeFields.add("accessIpCity");
            excludeFields.add("dateYear");
            excludeFields.add("dateMonth");
            excludeFields.add("dateDay");
            excludeFields.add("dateHours");
            excludeFields.add("totalNum");
        }
        else if(type.equals("按年份统计")) {
            //用户、IP、单次、累计
            excludeFields.add("dateMonth");
            // Each of the four date sheets excludes the other three date fields plus all IP, user,
            // time, duration and whitelist fields, so only its own date column and totalNum
            // remain.
            excludeFields.add("dateDay");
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
        }
        else if(type.equals("按月份统计")) {
            //用户、IP、单次、累计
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

            excludeFields.add("accessStartTime");
            excludeFields.add("accessEndTime");
            excludeFields.add("accessDuration");
            excludeFields.add("accessDurationAll");
            excludeFields.add("loginIsWhitelist");
        }
        else if(type.equals("按日统计")) {
            //用户、IP、单次、累计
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
        }
        else if(type.equals("按小时统计")) {
            //用户、IP、单次、累计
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
        }

        // When no branch matched, the list is empty and this yields a zero-length array, not null.
        return excludeFields.toArray(new String[0]);
    }

    /**
     * Returns a map holding all eight sheet keys on every call; when the input is null or empty,
     * every list stays empty. The IP and user sheets follow HashMap key order, while the four date
     * sheets are sorted ascending by bucket.
     */
    public static Map<String,List<ExportAccessLogIpUserDateDTO>> getDataFromUsercAccessLog(List<UsercAccessLog> usercAccessLogs){
        //定义返回数据
        Map<String,List<ExportAccessLogIpUserDateDTO>> map = new HashMap<>();
        //每个sheet的数据：IP-单次、IP-累计、用户-单次、用户-累计、按年份统计、按月份统计、按日统计、按小时统计
        List<ExportAccessLogIpUserDateDTO> onceTotalIP = new ArrayList<>();
        List<ExportAccessLogIpUserDateDTO> allTotalIP = new ArrayList<>();
        List<ExportAccessLogIpUserDateDTO> onceTotalUser = new ArrayList<>();
        List<ExportAccessLogIpUserDateDTO> allTotalUser = new ArrayList<>();
        List<ExportAccessLogIpUserDateDTO> yearTotal = new ArrayList<>();
        List<ExportAccessLogIpUserDateDTO> monthTotal = new ArrayList<>();
        List<ExportAccessLogIpUserDateDTO> dayTotal = new ArrayList<>();
        List<ExportAccessLogIpUserDateDTO> hoursTotal = new ArrayList<>();
        if(usercAccessLogs != null && usercAccessLogs.size() > 0){
            //按照IP分组
            Map<String, List<UsercAccessLog>> groupMapIps = usercAccessLogs.stream().collect(Collectors.groupingBy(UsercAccessLog::getAccessIp));
            // groupingBy keeps each group's logs in input order, so every list is non-empty and
            // its first element is the earliest log for that IP in the input. A log with a null
            // accessIp would make groupingBy throw NullPointerException, so every log needs an IP.
            List<String> ips = groupMapIps.keySet().stream().collect(Collectors.toList());

            //IP-单次/IP-累计 分别统计各个IP的单次、累计访问时间
            for(int i=0;i < ips.size();i++){
                String key = ips.get(i);
                List<UsercAccessLog> logs = groupMapIps.get(key);
                /*--------------处理"IP-单次"数据----------------*/
                //某个IP的累计访问时间
                int totalSecondsAll = 0;
                // Each log yields one IP-单次 row and adds its seconds to the group total. For two
                // logs returning 30 and 45, the sheet gets rows "30" and "45" and the total
                // reaches 75.
                for (UsercAccessLog objBerore: logs) {
                    ExportAccessLogIpUserDateDTO obj = new ExportAccessLogIpUserDateDTO();

                    obj.setAccessIp(objBerore.getAccessIp());
                    obj.setAccessIpCountry(objBerore.getAccessIpCountry());
                    obj.setAccessIpProvince(objBerore.getAccessIpProvince());
                    obj.setAccessIpCity(objBerore.getAccessIpCity());
                    obj.setAccessStartTime(objBerore.getAccessStartTime());
                    obj.setAccessEndTime(objBerore.getAccessEndTime());
                    obj.setLoginIsWhitelist(objBerore.getLoginIsWhitelist());
                    //单次访问时间
                    long totalSeconds = DateUtils.getSecBetweenTwoDate(objBerore.getAccessStartTime(),objBerore.getAccessEndTime());
                    // The long is turned into text by string concatenation to match the String
                    // field type.
                    obj.setAccessDuration(totalSeconds + "");
                    onceTotalIP.add(obj);

                    //处理某IP"累计"访问时间
                    totalSecondsAll += totalSeconds;
                }

                /*--------------处理"IP-累计"数据----------------*/
                ExportAccessLogIpUserDateDTO totalObj = new ExportAccessLogIpUserDateDTO();
                // Location and whitelist on the summary row come only from the group's first log;
                // later logs for the same IP with other values are not reflected.
                UsercAccessLog one = logs.get(0);//IP信息取该组第一条记录
                totalObj.setAccessIp(one.getAccessIp());
                totalObj.setAccessIpCountry(one.getAccessIpCountry());
                totalObj.setAccessIpProvince(one.getAccessIpProvince());
                totalObj.setAccessIpCity(one.getAccessIpCity());
                totalObj.setLoginIsWhitelist(one.getLoginIsWhitelist());
                // In the example above this row carries "75"; one such row is added per distinct
                // IP.
                totalObj.setAccessDurationAll(totalSecondsAll + "");
                allTotalIP.add(totalObj);
            }

            //用户-单次/用户-累计 分别统计各个loginUserId的单次、累计访问时间
            Map<String, List<UsercAccessLog>> groupMapLoginUserIds = usercAccessLogs.stream().filter(log -> log.getLoginUserId() != null).collect(Collectors.groupingBy(UsercAccessLog::getLoginUserId));
            // Logs without a login user id are filtered out before grouping. They appear in the IP
            // and date sheets but in neither user sheet.
            List<String> loginUserIds = groupMapLoginUserIds.keySet().stream().collect(Collectors.toList());
            for(int i=0;i < loginUserIds.size();i++){
                String key = loginUserIds.get(i);
                // Same per-visit and summed pass as for IPs, but the rows carry user id, name,
                // email and whitelist instead of IP and location.
                List<UsercAccessLog> logs = groupMapLoginUserIds.get(key);
                /*--------------处理"用户-单次"数据----------------*/
                //某个登录用户的累计访问时间
                int totalSecondsAll = 0;
                for (UsercAccessLog objBerore: logs) {
                    ExportAccessLogIpUserDateDTO obj = new ExportAccessLogIpUserDateDTO();

                    obj.setLoginUserId(objBerore.getLoginUserId());
                    obj.setLoginUserName(objBerore.getLoginUserName());
                    obj.setLoginUserEmail(objBerore.getLoginUserEmail());
                    obj.setLoginIsWhitelist(objBerore.getLoginIsWhitelist());
                    obj.setAccessStartTime(objBerore.getAccessStartTime());
                    obj.setAccessEndTime(objBerore.getAccessEndTime());
                    //单次访问时间
                    long totalSeconds = DateUtils.getSecBetweenTwoDate(objBerore.getAccessStartTime(),objBerore.getAccessEndTime());
                    obj.setAccessDuration(totalSeconds + "");
                    onceTotalUser.add(obj);

                    //处理某登录用户id"累计"访问时间
                    totalSecondsAll += totalSeconds;
                }

                /*--------------处理"用户-累计"数据----------------*/
                ExportAccessLogIpUserDateDTO totalObj = new ExportAccessLogIpUserDateDTO();
                // Name, email and whitelist on the user summary row come from the first log in the
                // user's group, in input order.
                UsercAccessLog one = logs.get(0);//用户信息取该组第一条记录
                totalObj.setLoginUserId(one.getLoginUserId());
                totalObj.setLoginUserName(one.getLoginUserName());
                totalObj.setLoginUserEmail(one.getLoginUserEmail());
                totalObj.setLoginIsWhitelist(one.getLoginIsWhitelist());
                totalObj.setAccessDurationAll(totalSecondsAll + "");
                allTotalUser.add(totalObj);
            }

            // 时间格式化
            SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
            // These Date formatters are created per call and use the JVM default time zone, so a
            // start time near midnight is bucketed by the day, month or year of that zone.
            SimpleDateFormat formatterMonth = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat formatterDay = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatterHour = new SimpleDateFormat("yyyy-MM-dd HH");
            DateTimeFormatter formatterDtMonth = DateTimeFormatter.ofPattern("yyyy-MM");
            DateTimeFormatter formatterDtDay = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            DateTimeFormatter formatterDtHour = DateTimeFormatter.ofPattern("yyyy-MM-dd HH");
            // Used only to parse the hour keys once :00:00 is appended; the three
            // DateTimeFormatters above turn the sorted values back into keys.
            DateTimeFormatter formatterDt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            /*--------------处理"按年份统计"数据----------------*/
            //按访问开始时间的年份分组，例如2021-12-30 14:57:30分到2021
            Map<String, List<UsercAccessLog>> groupMapYear = usercAccessLogs.stream().collect(Collectors.groupingBy(obj1 -> formatterYear.format(obj1.getAccessStartTime())));
            // Four-digit year strings sort in the same order as the years, so plain string sorting
            // is enough here.
            List<String> yearList = groupMapYear.keySet().stream().distinct().sorted().collect(Collectors.toList());

            for(int i=0;i < yearList.size();i++){
                String key = yearList.get(i);
                List<UsercAccessLog> logs = groupMapYear.get(key);

                ExportAccessLogIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogIpUserDateDTO();
                //每个年份对应的数据
                exportAccessLogUserDTO.setDateYear(key);
                // logs.size() counts records, not distinct IPs or users, so repeated visits by one
                // user in a year each add one.
                exportAccessLogUserDTO.setTotalNum(logs.size());
                yearTotal.add(exportAccessLogUserDTO);
            }

            //时间升序
            /*--------------处理"按月份统计"数据----------------*/
            //按访问开始时间的月份分组，例如2021-12-30 14:57:30分到2021-12
            Map<String, List<UsercAccessLog>> groupMapMonth = usercAccessLogs.stream().collect(Collectors.groupingBy(obj1 -> formatterMonth.format(obj1.getAccessStartTime())));
            List<String> monthListBefore = groupMapMonth.keySet().stream().distinct().collect(Collectors.toList());

            //升序
            List<LocalDate> monthList = monthListBefore.stream()//把字符串格式2021-12转为localDate格式
                    .map(dateStr -> LocalDate.parse(dateStr + "-01"))//LocalDate.parse(text)默认格式是2019-08-28，补齐日的部分以便排序
                    .sorted()//按照时间日期升序排序
                    .collect(Collectors.toList());//stream流转化为list队列

            for(int i=0;i < monthList.size();i++){
                // Month keys are parsed as the first day of the month so they sort as dates, then
                // formatted back with yyyy-MM to get the exact grouping key. For example, keys
                // 2022-01 and 2021-12 become 2022-01-01 and 2021-12-01, sort, and read back as
                // 2021-12 then 2022-01.
                String key = monthList.get(i).format(formatterDtMonth);//LocalDate类型的2021-12-01转为String类型的2021-12
                // This lookup finds its group only because the round trip gives back the same
                // text; changing one of the two month patterns alone would make get return null.
                List<UsercAccessLog> logs = groupMapMonth.get(key);
                ExportAccessLogIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogIpUserDateDTO();
                //每个月份对应的数据
                exportAccessLogUserDTO.setDateMonth(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                monthTotal.add(exportAccessLogUserDTO);
            }

            //时间升序
            /*--------------处理"按日统计"数据----------------*/
            //按访问开始时间的日期分组，例如2021-12-30 14:57:30分到2021-12-30
            Map<String, List<UsercAccessLog>> groupMapDay = usercAccessLogs.stream().collect(Collectors.groupingBy(obj1 -> formatterDay.format(obj1.getAccessStartTime())));
            // Day keys are already in LocalDate.parse's default ISO form, so they parse without a
            // formatter and sort as dates.
            List<String> dayListBefore = groupMapDay.keySet().stream().distinct().collect(Collectors.toList());

            //升序
            List<LocalDate> dayList = dayListBefore.stream()//把字符串格式2021-12-30转为localDate格式2021-12-30
                    .map(dateStr -> LocalDate.parse(dateStr))//LocalDate.parse(text);方法默认格式就是2019-08-28
                    .sorted()//按照时间日期升序排序
                    .collect(Collectors.toList());//stream流转化为list队列

            for(int i=0;i < dayList.size();i++){
                String key = dayList.get(i).format(formatterDtDay);//LocalDate类型的2021-01-01转为String类型的2021-01-01
                List<UsercAccessLog> logs = groupMapDay.get(key);
                ExportAccessLogIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogIpUserDateDTO();
                //每个天对应的数据
                exportAccessLogUserDTO.setDateDay(key);
                exportAccessLogUserDTO.setTotalNum(logs.size());
                dayTotal.add(exportAccessLogUserDTO);
            }

            //时间升序
            /*--------------处理"按小时统计"数据----------------*/
            //按访问开始时间的小时分组，例如2021-12-30 14:57:30分到2021-12-30 14
            Map<String, List<UsercAccessLog>> groupMapHours = usercAccessLogs.stream().collect(Collectors.groupingBy(obj1 -> formatterHour.format(obj1.getAccessStartTime())));
            // Hour keys such as 2021-12-30 14 get :00:00 appended so the full yyyy-MM-dd HH:mm:ss
            // pattern can parse them into LocalDateTime for sorting.
            List<String> hoursListBefore = groupMapHours.keySet().stream().distinct().collect(Collectors.toList());

            //升序
            List<LocalDateTime> hoursList = hoursListBefore.stream()//把字符串格式2021-12-30 14转为localDateTime格式2021-12-30 14:00:00
                    .map(dateStr -> LocalDateTime.parse(dateStr + ":00:00",formatterDt))
                    .sorted()//按照时间日期升序排序
                    .collect(Collectors.toList());//stream流转化为list队列
            for(int i=0;i < hoursList.size();i++){
                // Formatting back with yyyy-MM-dd HH restores the grouping key, so
                // 2021-12-30T14:00 becomes 2021-12-30 14 for the map lookup.
                String key = hoursList.get(i).format(formatterDtHour);//LocalDateTime类型的2021-01-01 14:00:00转为String类型的2021-01-01 14
                List<UsercAccessLog> logs = groupMapHours.get(key);
                ExportAccessLogIpUserDateDTO exportAccessLogUserDTO = new ExportAccessLogIpUserDateDTO();
                //每个小时对应的数据
                exportAccessLogUserDTO.setDateHours(key + ":00:00");
                exportAccessLogUserDTO.setTotalNum(logs.size());
                hoursTotal.add(exportAccessLogUserDTO);
            }
        }
        // These keys are the exact strings getExcludeFields matches, so each list can be paired
        // with its exclusion array through the same key.
        map.put("IP-单次", onceTotalIP);
        map.put("IP-累计", allTotalIP);
        map.put("用户-单次", onceTotalUser);
        map.put("用户-累计", allTotalUser);
        map.put("按年份统计", yearTotal);
        map.put("按月份统计", monthTotal);
        map.put("按日统计", dayTotal);
        map.put("按小时统计", hoursTotal);
        return map;
    }
}
