/*
 * Migrates legacy browsing history into the current access-log tables through a sequence of GET
 * endpoints. readExcel first loads eight spreadsheet sheets into a staging table and gives each
 * row a spendable view count. addEnter then pages through UserHistory 400 rows at a time and turns
 * each row into an enter-log record via getUserAccessLogEnterFromUserHistory; for a detail page it
 * draws one unit of view count from a staging row of the matching type. addOnline reads enter logs
 * back, splits each user's records into sessions at gaps of 30 minutes or more, and stores one
 * online record per session. Enter records built here carry the device marker 旧数据, which
 * deleteEnterAndOnline deletes by.
 */
package com.gardanex.api.front3.userc;

import com.github.pagehelper.PageHelper;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front3.userc.dto.IpAddressInfo;
import com.gardanex.api.front3.userc.dto.UsercAccessLogEnterAddFromUserHistory;
import com.gardanex.api.utils.AddressUtil;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.userc.domain.UserHistory;
import com.gardanex.userc.domain.UserHistoryFromExcel;
import com.gardanex.userc.domain.UserHistoryFromExcelIp;
import com.gardanex.userc.domain.UsercAccessLogEnter;
import com.gardanex.userc.domain.UsercAccessLogOnline;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercInfoIpLog;
import com.gardanex.userc.service.IUserHistoryFromExcelIpService;
import com.gardanex.userc.service.IUserHistoryFromExcelService;
import com.gardanex.userc.service.IUserHistoryService;
import com.gardanex.userc.service.IUsercAccessLogEnterService;
import com.gardanex.userc.service.IUsercAccessLogOnlineService;
import com.gardanex.userc.service.IUsercInfoIpLogService;
import com.gardanex.userc.service.IUsercInfoService;

import io.swagger.annotations.Api;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The only fields are injected services, so no endpoint keeps data between calls. The order of the
 * migration steps lives entirely in the tables that each step writes and the next one reads.
 */
@Api(value = "用户-访问量新旧数据转换管理", tags = {"用户-访问量新旧数据转换管理"})
@RestController
@RequestMapping("/api3/usercAccessLogOldData3")
public class UsercAccessLogOldDataController3 extends BaseController {
    // Resolves the user behind each history row and creates a registered or visitor user when none
    // matches; it also supplies the highest visitor name code.
    @Autowired
    private IUsercInfoService usercInfoService;

    // Consulted only for book details, where the hot flag of the match decides the recommend
    // value.
    @Autowired
    private IBookPropertiesService bookPropertiesService;
    // Matched by source id, identifier and a delete flag of "0" to fill the chapter's source name,
    // volume and recommend flag.
    @Autowired
    private IBookTempService bookTempService;
    // Supplies the volume and recommend flag for chart details.
    @Autowired
    private IChartTempService chartTempService;
    // This and the four services below are matched by source id and identifier for the knowledge
    // detail titles; only the hot flag of the match is read.
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IProductTempService productTempService;

    // Holds a row per user and IP with a comma-joined device list, which addUpdateUsercInfoIpLog
    // maintains.
    @Autowired
    private IUsercInfoIpLogService usercInfoIpLogService;

    // Target of addEnter, source of addOnline, and cleared by device marker in
    // deleteEnterAndOnline.
    @Autowired
    private IUsercAccessLogEnterService usercAccessLogEnterService;
    // Written by addOnline, one row per computed session.
    @Autowired
    private IUsercAccessLogOnlineService usercAccessLogOnlineService;

    // The legacy source: counted to plan the paging, read page by page, and counted per title in
    // getNeedViewNoUseBS.
    @Autowired
    private IUserHistoryService userHistoryService;
    // Staging table that readExcel fills; addEnter draws down the remaining count on its rows.
    @Autowired
    private IUserHistoryFromExcelService userHistoryFromExcelService;
    // Used only by readExcelIp, to store the single-login sheet.
    @Autowired
    private IUserHistoryFromExcelIpService userHistoryFromExcelIpService;
    // Removes enter and online rows tagged with the 旧数据 device marker. It does not touch the
    // staging tables or the users and IP logs that addEnter created. Because addEnter inserts
    // without checking for existing rows, calling this before rerunning addEnter avoids a second
    // copy of the migrated visits.
    @PassToken
    @GetMapping("/deleteEnterAndOnline")
    public AjaxResult deleteEnterAndOnline() {
        try {

            // Enter logs are deleted first, then online logs, in two separate calls keyed on the
            // same marker.
            usercAccessLogEnterService.deleteUsercAccessLogEnterByAccessDevices("旧数据");
            usercAccessLogOnlineService.deleteUsercAccessLogOnlineByAccessDevices("旧数据");

            return AjaxResult.success();
        } catch (Exception e) {
            // Failures are only logged, and the endpoint then returns null instead of an error
            // result, unlike addOnline.
            logger.error(e.getMessage());
        }
        return null;
    }


    // Converts legacy history rows into enter-log records. readExcel must have filled the staging
    // table first, because each detail-page row takes its content from a staging row of the same
    // type. An exception on any row stops the remaining pages; its message is logged and null is
    // returned.
    @PassToken
    @GetMapping("/addEnter")
    public AjaxResult addSave() {
        try {
            //查询数据总数,获取哪些页码
            UserHistory userHistory1 =new UserHistory();
            // The count taken with an empty probe sets how many 400-row pages to request; a total
            // of 1000 gives pages 1, 2 and 3 through calculatePages.
            int sjCount =  userHistoryService.selectUserHistoryCount(userHistory1);
            //获得需要读取多少页，每页多少，每次执行多少页
            List<Integer> pageList =  calculatePages(sjCount);

            // calculatePages never returns null and returns an empty list for a count of zero, in
            // which case no page is read.
            if(pageList!=null&&pageList.size()>0){
                for(int m=0;m< pageList.size();m++){
                    int page = pageList.get(m);

                    // Must equal the page size hard-coded in calculatePages; otherwise rows are
                    // skipped or pages past the data are requested.
                    int rows = 400;
                    String selectStr = "";
                    // PageHelper pages the next query issued on this thread, so this call has to
                    // stay directly before selectUserHistoryOldList. The empty third argument is
                    // the order-by clause, which leaves the query's own order.
                    PageHelper.startPage(page,rows,selectStr);
                    // No order-by is given, so stable paging depends on the order that
                    // selectUserHistoryOldList itself returns.
                    List<UserHistory> userHistories =userHistoryService.selectUserHistoryOldList(new UserHistory());

                    //1、过滤掉模块名称为空的内容
                    //2、插入
                    if ((userHistories != null && userHistories.size() >0)) {

                        for (int i = 0; i < userHistories.size(); i++) {
                            UserHistory userHistory = userHistories.get(i);
                            //获得登录日志对象
                            UsercAccessLogEnterAddFromUserHistory userAccessLogEnterFromUserHistory = getUserAccessLogEnterFromUserHistory(userHistory);
                            // Rows whose title matched no mapping come back with an empty module
                            // name and are skipped here. The users and IP-log rows created while
                            // building them remain.
                            if (userAccessLogEnterFromUserHistory != null && StringUtils.isNotBlank(userAccessLogEnterFromUserHistory.getModuleName())) {
                                // The built object is passed on as a UsercAccessLogEnter; the
                                // staging id and count it also carries are read back below.
                                int n = usercAccessLogEnterService.insertUsercAccessLogEnter((UsercAccessLogEnter) userAccessLogEnterFromUserHistory);
                                //如果插入成功后，还需要更新临时表中的浏览量
                                if(n>0){
                                    // Non-detail titles leave the staging id at 0, so only detail
                                    // rows reach the staging update.
                                    long userHistoryFromExcelId = userAccessLogEnterFromUserHistory.getUserHistoryFromExcelId();
                                    // This is already one less than the staging row's remaining
                                    // count; a row holding 3 arrives here as 2. The value is
                                    // written back only after a successful insert, so a failed
                                    // insert leaves the count unspent.
                                    long viewNoUse = userAccessLogEnterFromUserHistory.getViewNoUse();
                                    if(userHistoryFromExcelId>0){
                                        // The update object carries only the row id and the new
                                        // remaining count.
                                        UserHistoryFromExcel up =new UserHistoryFromExcel();
                                        up.setId(userHistoryFromExcelId);
                                        up.setViewNoUse(viewNoUse);
                                        userHistoryFromExcelService.updateUserHistoryFromExcel(up);
                                    }

                                }
                            }
                        }
                    }
                }
            }

            return AjaxResult.success();
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return null;
    }



    // Rebuilds sessions from enter logs and writes one online record per session. Its source is
    // the enter-log table that addEnter fills. Failures return an error result carrying the
    // exception message. When the query finds no enter logs, analyzeAndGroup yields null and the
    // endpoint succeeds with a null payload.
    @PassToken
    @GetMapping("/addOnline")
    public AjaxResult addOnline() {
        try {
            // An empty probe is handed to the old-data query; that query alone decides which enter
            // logs are returned.
            UsercAccessLogEnter test =new UsercAccessLogEnter();
            // 查询登录日志信息
            List<UsercAccessLogEnter> enterList =usercAccessLogEnterService.selectUsercAccessLogEnterListForOldData(test);

            // Each returned session is the first enter record of that session with an end time set
            // on it, not a copy.
            List<UsercAccessLogEnter>resList =analyzeAndGroup(enterList);
            //直接全部读取，再全部插入


            if ((resList != null && resList.size() >0)) {
                for (int i = 0; i < resList.size(); i++) {
                    UsercAccessLogEnter one = resList.get(i);

                    UsercAccessLogOnline usercAccessLogOnline =getUsercAccessLogOnline(one);
                    // Insert counts are ignored; an exception ends the loop and leads to the error
                    // result.
                    usercAccessLogOnlineService.insertUsercAccessLogOnline(usercAccessLogOnline);
                }
            }
            // The response echoes every session, so for a full migration the payload is as large
            // as the session list.
            return AjaxResult.success(resList);
        } catch (Exception e) {
            logger.error(e.getMessage());
            return AjaxResult.error(e.getMessage());
        }
    }

    // Maps one session onto an online record. The session's start time becomes the access start,
    // its computed end becomes the online time, and the day string and the duration are both
    // derived from that pair. A single-record session, whose end equals its start, gets a
    // zero-length span.
    public UsercAccessLogOnline getUsercAccessLogOnline(UsercAccessLogEnter enter){

        String access_devices =enter.getAccessDevices();
        String access_ip = enter.getAccessIp();
        String access_ip_city =enter.getAccessIpCity();
        String access_ip_country =enter.getAccessIpCountry();
        String access_ip_province =enter.getAccessIpProvince();

        Date create_time=enter.getCreateTime();
        // The enter log's login user id is stored as the online record's user id.
        String userc_id = enter.getLoginUserId();

        Long info_enter_id =enter.getInfoEnterId();

        String access_uuid=enter.getAccessUuid();

        Date access_start_time=enter.getAccessStartTime();

        Date online_time =enter.getAccessEndTime();
        //上线日期
        String online_time_day =DateUtils.parseDateToStr("yyyy-MM-dd",online_time);
        //上线持续时长 s
        Long access_duration=DateUtils.getSecBetweenTwoDate(access_start_time,online_time);
        UsercAccessLogOnline usercAccessLogOnline = new UsercAccessLogOnline();
        usercAccessLogOnline.setAccessDevices(access_devices);
        usercAccessLogOnline.setAccessIp(access_ip);
        usercAccessLogOnline.setAccessIpCity(access_ip_city);
        usercAccessLogOnline.setAccessIpCountry(access_ip_country);
        usercAccessLogOnline.setAccessIpProvince(access_ip_province);
        usercAccessLogOnline.setAccessStartTime(access_start_time);
        usercAccessLogOnline.setCreateTime(create_time);
        usercAccessLogOnline.setUsercId(userc_id);
        usercAccessLogOnline.setInfoEnterId(info_enter_id);
        usercAccessLogOnline.setOnlineTime(online_time);
        usercAccessLogOnline.setOnlineTimeDay(online_time_day);
        usercAccessLogOnline.setAccessUuid(access_uuid);
        usercAccessLogOnline.setAccessDuration(access_duration);

        return usercAccessLogOnline;
    }



    // Imports the sheet named 单次登录情况 from the file at the server path given as a request
    // parameter, and inserts each row into the IP staging table. Nothing is cleared first, so
    // running it twice stores the rows twice.
    @PassToken
    @GetMapping("/readExcelIp")
    public AjaxResult readExcelIp(String path) {
        try {
            ExcelUtil<UserHistoryFromExcelIp> util = new ExcelUtil<UserHistoryFromExcelIp>(UserHistoryFromExcelIp.class);


            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);

            List<UserHistoryFromExcelIp> resList = util.importExcel("单次登录情况", fis, 0);
            //直接全部读取，再全部插入
            resList.forEach(one ->
                    userHistoryFromExcelIpService.insertUserHistoryFromExcelIp(one)
            );

            return AjaxResult.success(resList);
        } catch (Exception e) {
            // Errors print the stack trace instead of going through logger, and the endpoint then
            // returns null.
            e.printStackTrace();
        }
        return null;
    }

    // Rebuilds the staging table that addEnter draws from. It clears the table, reads each sheet
    // named by getSheetNameList from the file at path, tags each row with its type, seeds the
    // remaining count, and then inserts all rows. Inserts start only after every sheet has been
    // read, so a sheet that fails to load (getOldData returns null, and size throws) leaves the
    // table empty rather than half-filled, and null is returned.
    @PassToken
    @GetMapping("/readExcel")
    public AjaxResult readExcel(String path) {
        try {
            //读取之前，先清空临时表
            userHistoryFromExcelService.deleteUserHistoryFromExcelAll();

            //先获取所有的页签
            List<String> stringList = getSheetNameList();
            List<UserHistoryFromExcel> resList = new ArrayList<>();
            for(int i=0;i< stringList.size();i++){
                // Each call reopens the file, so the workbook is opened once per sheet.
                List<UserHistoryFromExcel> list = getOldData(stringList.get(i),path);
                // The text after the hyphen becomes the type, e.g. 浏览量-篇章 gives 篇章. That is the
                // exact key getUserAccessLogEnterFromUserHistory passes to
                // selectUserHistoryFromExcelNoUse, so renaming a sheet breaks the link.
                for(int m=0;m<list.size();m++){
                    //给每一个设置页名
                    list.get(m).setType(stringList.get(i).split("-")[1]);
                    //可用浏览量初始为excel中读取的浏览量
                    list.get(m).setViewNoUse(list.get(m).getViewAdd());
                }
                resList.addAll(list);
            }
            //直接全部读取，再全部插入
            resList.forEach(one ->
                    userHistoryFromExcelService.insertUserHistoryFromExcel(one)
            );

            return AjaxResult.success(resList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 向上取整的除法
     */
        public long divideWithCeiling ( int numerator, long divisor)
        {
            // Ceiling division for non-negative inputs: the integer quotient, plus one when
            // anything remains. For example, 1050 over 100 gives 10 remainder 50, so 11, and 800
            // over 100 gives exactly 8. The int numerator is widened to long for the division.
            if (divisor == 0) {
                throw new ArithmeticException("Divisor cannot be zero");
            }

            // 计算整数部分
            long quotient = numerator / divisor;

            // 计算余数
            long remainder = numerator % divisor;

            // 如果有余数，则进行进位
            if (remainder != 0) {
                quotient += 1;
            }
            return quotient;


        }

    // Spelling matters here. Each name must equal a sheet title in the workbook, and its text
    // after the hyphen must match a type key used when drawing staging rows. getNeedViewNoUseBS
    // compares against these same strings.
    public static List<String> getSheetNameList(){
        List<String> list = new ArrayList<>();
        list.add("浏览量-文献");
        list.add("浏览量-篇章");
        list.add("浏览量-图表");
        list.add("浏览量-人物");
        list.add("浏览量-机构");
        list.add("浏览量-地名");
        list.add("浏览量-事件");
        list.add("浏览量-物产");
        return list;
    }

    /**
     * 根据数据库中的浏览记录数与excel数据量相比，得出每条excel数据对应的浏览量倍数
     */
    public long  getNeedViewNoUseBS(String excelTitle,long excelDataCount){
        // Returns the ratio of legacy history rows to spreadsheet rows for one sheet, rounded up,
        // with a default of 1. The sheet title picks which history titles are counted. For
        // example, 1050 matching history rows against 100 spreadsheet rows give 11.
        long needViewNoUseBS =1;

        int userHistoryCount =0;
        if(excelTitle.equals("浏览量-文献")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("文献详情");
           userHistoryCount =  userHistoryService.selectUserHistoryCount(userHistory);
        }
        // Chapter details and book reading both draw from the 篇章 pool when enter logs are built,
        // so both titles are counted against this sheet.
        if(excelTitle.equals("浏览量-篇章")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("篇章详情");
            int pzCount =  userHistoryService.selectUserHistoryCount(userHistory);

            UserHistory userHistory1 =new UserHistory();
            userHistory1.setTitle("图书阅读");
            int ydCount =  userHistoryService.selectUserHistoryCount(userHistory1);

            userHistoryCount = pzCount + ydCount;
        }

        if(excelTitle.equals("浏览量-图表")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("图表详情");
             userHistoryCount =  userHistoryService.selectUserHistoryCount(userHistory);
        }
        if(excelTitle.equals("浏览量-人物")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("人物详情");
            userHistoryCount =  userHistoryService.selectUserHistoryCount(userHistory);
        }
        if(excelTitle.equals("浏览量-机构")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("机构详情");
            userHistoryCount =  userHistoryService.selectUserHistoryCount(userHistory);
        }
        if(excelTitle.equals("浏览量-地名")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("地名详情");
            userHistoryCount =  userHistoryService.selectUserHistoryCount(userHistory);
        }
        if(excelTitle.equals("浏览量-事件")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("事件详情");
            userHistoryCount =  userHistoryService.selectUserHistoryCount(userHistory);
        }
        if(excelTitle.equals("浏览量-物产")){
            UserHistory userHistory =new UserHistory();
            userHistory.setTitle("物产详情");
            userHistoryCount =  userHistoryService.selectUserHistoryCount(userHistory);
        }

        // With no matching history rows, or a title outside the eight, the ratio stays 1 and no
        // division happens. With a positive count and an excelDataCount of 0, divideWithCeiling
        // throws.
        if(userHistoryCount>0){
            needViewNoUseBS = divideWithCeiling(userHistoryCount,excelDataCount);
        }

     return needViewNoUseBS;
    }




    // Opens the workbook at path and imports one sheet by exact name into UserHistoryFromExcel
    // rows. A fresh stream is opened on each call. If reading fails, the stack trace is printed
    // and null is returned, so callers must handle a null list.
    public static List<UserHistoryFromExcel> getOldData(String sheetName,String path) {

        ExcelUtil<UserHistoryFromExcel> util = new ExcelUtil<UserHistoryFromExcel>(UserHistoryFromExcel.class);
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);

            return util.importExcel(sheetName, fis, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Splits enter logs into sessions per login user. Each user's records are sorted by start
    // time, and a new session begins wherever neighbouring records are 30 or more minutes apart. A
    // session is its first record, with the end time set to the start of its last record. For
    // example, starts at 10:00, 10:20, 11:00 and 11:10 give sessions 10:00–10:20 and 11:00–11:10.
    public static List<UsercAccessLogEnter> analyzeAndGroup(List<UsercAccessLogEnter> userEntersBefore) {
        // Null or empty input returns null rather than an empty list, and callers pass that null
        // on.
        if(userEntersBefore==null) return null;
        if(userEntersBefore.isEmpty()) return null;

        // Sessions are appended group by group; the groups come out of a HashMap-backed grouping,
        // so they are not ordered by user.
        List<UsercAccessLogEnter> enterList = new ArrayList<>();

        // 按登录用户对日志数据进行分组
        Map<String, List<UsercAccessLogEnter>> groupedByIp = userEntersBefore.stream()
                .collect(Collectors.groupingBy(UsercAccessLogEnter::getLoginUserId));

        // 遍历每组日志数据，根据时间差阈值分隔出每次上线
        for (Map.Entry<String, List<UsercAccessLogEnter>> entry : groupedByIp.entrySet()) {
            // Collectors.groupingBy throws NullPointerException for a null login user id. Each
            // group list is then sorted in place, and a null start time would make the comparator
            // throw.
            List<UsercAccessLogEnter> sortedLogs = entry.getValue();
            // 按访问时间排序
            sortedLogs.sort(Comparator.comparing(UsercAccessLogEnter::getAccessStartTime));

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The first record of the session being built; it becomes the session object.
            UsercAccessLogEnter previous = null;
            // The start time of the most recent record, so each gap is measured between neighbours
            // and not from the session start. A long run of records, each under 30 minutes from
            // the last, stays one session.
            Date lastTime = null;

            if (sortedLogs.size() > 1) {
                previous = sortedLogs.get(0);
                lastTime =previous.getAccessStartTime();
                // Index 0 already opened the session, so comparison starts at the second record.
                for (int i = 1; i < sortedLogs.size(); i++) {
                    UsercAccessLogEnter next = sortedLogs.get(i);

                    // 计算时间差并判断是否大于阈值
                    if (isDifferenceMoreThanHalfHour(lastTime, next.getAccessStartTime())) {
                        // 如果时间差大于阈值，则结束上一次上线，从当前记录开始新的一次
                        previous.setAccessEndTime(sortedLogs.get(i-1).getAccessStartTime());
                        // The closed session ends at the record just before the gap, not at the
                        // far side of it.
                        enterList.add(previous);

                        // The record after the gap opens the next session.
                        previous = next;
                        lastTime = next.getAccessStartTime();
                    } else {
                        lastTime = next.getAccessStartTime();
                    }
                    //如果是最后一条 记录一下
                    if(i ==sortedLogs.size()-1){
                        // previous cannot be null inside this loop, so the last record always
                        // closes the open session. If the gap falls on the last record, that
                        // record forms a session of its own: starts at 10:00 and 10:50 give two
                        // zero-length sessions.
                        if(previous!=null){
                            previous.setAccessEndTime(next.getAccessStartTime());
                            enterList.add(previous);
                        }

                    }
                }
            }else{
                // A user with a single record yields one session whose end equals its start.
                UsercAccessLogEnter sortedLogs1 = sortedLogs.get(0);
                sortedLogs1.setAccessEndTime(sortedLogs1.getAccessStartTime());
                enterList.add(sortedLogs1);
            }
        }

        return enterList;

    }



    // Measures from date1 to date2 in whole minutes, truncated. So 29 minutes 59 seconds counts as
    // 29 and does not split, while exactly 30 minutes does. A date2 earlier than date1 gives a
    // negative value and never splits; the sorting in analyzeAndGroup keeps gaps non-negative.
    public static boolean isDifferenceMoreThanHalfHour(Date date1, Date date2) {
        Instant instant1 = date1.toInstant();
        Instant instant2 = date2.toInstant();
        Duration duration = Duration.between(instant1, instant2);
        return duration.toMinutes() >= 30;
    }
    //如果这个用户在该IP的登录信息已经存在，就把设备补充一下，否则新增
    public void addUpdateUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog){

        //只取第一个用户的关联信息
        UsercInfoIpLog forSearch =new UsercInfoIpLog();
        // The lookup key is IP plus user id. When rows match, only the first is used, and the
        // incoming device is appended to its comma-joined list unless already present; otherwise
        // the incoming object is inserted. The presence test is a substring match on the whole
        // list. For example, a list PC with incoming 旧数据 becomes PC,旧数据.
        forSearch.setLoginIpLog(usercInfoIpLog.getLoginIpLog());
        forSearch.setUsercId(usercInfoIpLog.getUsercId());
        List<UsercInfoIpLog> logBefore =usercInfoIpLogService.selectUsercInfoIpLogList(forSearch);
        // Any existing match skips the insert, whether or not its device list changes.
        if(logBefore!=null&&logBefore.size()>0){
            UsercInfoIpLog objBefore =logBefore.get(0);
            if (!objBefore.getAccessDevices().contains(usercInfoIpLog.getAccessDevices())) {
                String newDevices = objBefore.getAccessDevices() + "," + usercInfoIpLog.getAccessDevices();

                UsercInfoIpLog forUpdateObj =new UsercInfoIpLog();
                forUpdateObj.setUsercId(objBefore.getUsercId());
                forUpdateObj.setLoginIpLog(objBefore.getLoginIpLog());
                forUpdateObj.setAccessDevices(newDevices);
                // The update is addressed by user id and IP, the same key as the lookup, rather
                // than by row id.
                usercInfoIpLogService.updateUsercInfoIpLogByUsercIdIp(forUpdateObj);
            }
        }else{
            //处理一下 IP 的归属地还有 登录的设备
            usercInfoIpLog.setAccessIpCountry(usercInfoIpLog.getAccessIpCountry());
            usercInfoIpLog.setAccessIpProvince(usercInfoIpLog.getAccessIpProvince());
            usercInfoIpLog.setAccessIpCity(usercInfoIpLog.getAccessIpCity());
            usercInfoIpLog.setAccessDevices(usercInfoIpLog.getAccessDevices());
            // The stored login time is the migration time, not the time of the legacy visit.
            usercInfoIpLog.setLoginTime(new Date());

            // The caller's own object is inserted, after its login time is stamped.
            usercInfoIpLogService.insertUsercInfoIpLog(usercInfoIpLog);
        }
    }

    // Produces page numbers for 400-row paging, starting at 1, with one extra page for any
    // remainder. For example, 1000 rows give two full pages plus one for the 200 left, so [1, 2,
    // 3]; 800 rows give [1, 2]; 0 gives an empty list.
    public List<Integer> calculatePages(int total) {
        List<Integer> pages = new ArrayList<>();
        int pageSize =400;
        int fullPages = total / pageSize; // 完整页码数
        for (int i = 0; i < fullPages; i++) {
            pages.add(i + 1); // 完整页码从1开始
        }
        int remainder = total % pageSize; // 剩余记录数
        // An extra page is added only when rows remain, so an exact multiple of 400 adds none.
        if (remainder > 0) {
            pages.add(fullPages + 1); // 增加一个页码表示剩余记录
        }
        return pages;
    }


    // Builds one enter-log record from a legacy history row, with side effects. It may create a
    // user, it inserts or updates an IP-log row, and for detail titles it reads a staging row
    // whose id and decremented count travel back to addSave. The title selects the module fields,
    // and detail titles take content ids and titles from the staging row rather than from the
    // history. A title with no mapping still runs the user and IP-log steps but returns an empty
    // module name.
    public UsercAccessLogEnterAddFromUserHistory getUserAccessLogEnterFromUserHistory(UserHistory userHistory){

        //获得登录日志对象
        String access_devices ="旧数据";
        String access_ip = "";//访问IP
        String access_ip_city = "";//访问IP城市
        String access_ip_country = "";//访问IP国家
        String access_ip_province = "";//访问IP省份
        Date access_start_time = null;//访问时间
        String access_time = "";//访问时间
        String access_uuid ="";
        String content_source_id = "";
        String content_source_name = "";
        String content_source_type = "";
        String content_volume = "";
        String content_identifier = "";
        String content_title = "";
        String is_recommend = "";
        Date create_time = userHistory.getCreateTime();
        String login_is_whitelist = "";
        String login_user_email = "";
        String login_user_from = "";
        String login_user_from_userid = "";
        String login_user_id = "";
        String login_user_name = "";
        // Every record built here gets module level 2 and the 旧数据 device marker set just above;
        // deleteEnterAndOnline relies on that marker.
        String module_level = "2";
        String module_name = "";
        String module_name_show = "";
        String module_type = "";
        // Stays 0 for non-detail titles, and addSave uses the 0 to skip the staging update.
        long userHistoryFromExcelId =0;//关联excel中的
        // For detail rows this carries the decremented remaining count, which addSave writes back.
        long viewNoUse =0;//可用浏览量

            //获得登录日志对象
            access_ip=removeTrailingDotZero(userHistory.getIp());

              // The cleaned IP is used for the location lookup and is also what the enter log and
              // IP log store.
              IpAddressInfo ipAddressInfo =AddressUtil.getIpAddressInfoBean(access_ip);
          // A country or province of "0" is treated like a blank and leaves the field empty; the
          // city is checked only for blank.
          if(StringUtils.isNotBlank(ipAddressInfo.getCountry())&&!ipAddressInfo.getCountry().equals("0")){
              access_ip_country=ipAddressInfo.getCountry();
          }
            if(StringUtils.isNotBlank(ipAddressInfo.getProvince())&&!ipAddressInfo.getProvince().equals("0")){
                access_ip_province=ipAddressInfo.getProvince();
            }
            if(StringUtils.isNotBlank(ipAddressInfo.getCity())){
                access_ip_city=ipAddressInfo.getCity();
            }


            // The legacy creation time serves as both the visit start and the record's create
            // time; its day string is kept separately as access_time.
            access_start_time=userHistory.getCreateTime();
            access_time =DateUtils.parseDateToStr("yyyy-MM-dd",userHistory.getCreateTime());
            // A new random id is made for each record, so a rerun of addEnter gives the same
            // visits new ids.
            access_uuid = IdUtils.simpleUUID();

            // Matching is exact and needs a non-null title. The checks are separate ifs, but every
            // title string is distinct, so at most one branch sets the module fields.
            if(userHistory.getTitle().equals("首页")){
                module_name = "首页";
                module_name_show = "首页";
                module_type ="首页";
            }
            if(userHistory.getTitle().equals("首页检索结果")){
                module_name = "首页";
                module_name_show = "首页检索结果";
                module_type ="首页检索结果";
            }
            // Both 文献总库 and 文献 map to the same list module.
            if(userHistory.getTitle().equals("文献总库")){
                module_name = "文献";
                module_name_show = "文献列表";
                module_type ="文献列表";
            }
            if(userHistory.getTitle().equals("文献")){
                module_name = "文献";
                module_name_show = "文献列表";
                module_type ="文献列表";
            }
            if(userHistory.getTitle().equals("篇章")){
                module_name = "篇章";
                module_name_show = "篇章列表";
                module_type ="篇章列表";
            }
            if(userHistory.getTitle().equals("图表总库")){
                module_name = "图表";
                module_name_show = "图表列表";
                module_type ="图表列表";
            }
            // The knowledge-base entry page is recorded as the person list.
            if(userHistory.getTitle().equals("知识总库")){
                module_name = "知识";
                module_name_show = "人物列表";
                module_type ="人物列表";
            }
            if(userHistory.getTitle().equals("图谱可视化检索结果")){
                module_name = "图谱";
                module_name_show = "图谱可视化检索";
                module_type ="图谱可视化检索";
            }
            if(userHistory.getTitle().equals("人物")){
                module_name = "知识";
                module_name_show = "人物列表";
                module_type ="人物列表";
            }
            if(userHistory.getTitle().equals("地名")){
                module_name = "知识";
                module_name_show = "地名列表";
                module_type ="地名列表";
            }
            if(userHistory.getTitle().equals("事件")){
                module_name = "知识";
                module_name_show = "事件列表";
                module_type ="事件列表";
            }
            if(userHistory.getTitle().equals("物产")){
                module_name = "知识";
                module_name_show = "物产列表";
                module_type ="物产列表";
            }
            if(userHistory.getTitle().equals("机构")){
                module_name = "知识";
                module_name_show = "机构列表";
                module_type ="机构列表";
            }
            if(userHistory.getTitle().equals("知识库简介")){
                module_name = "其他";
                module_name_show = "知识库简介";
                module_type ="知识库简介";
            }
            if(userHistory.getTitle().equals("使用手册")){
                module_name = "其他";
                module_name_show = "使用手册";
                module_type ="使用手册";
            }
            if(userHistory.getTitle().equals("个人中心")){
                module_name = "其他";
                module_name_show = "个人中心";
                module_type ="个人中心";
            }
            if(userHistory.getTitle().equals("缺省页")){
                module_name = "其他";
                module_name_show = "缺省页";
                module_type ="缺省页";
            }

            // 知识图谱 shares the module of 图谱可视化检索 but gets its own module type with the -首页 suffix.
            if(userHistory.getTitle().equals("知识图谱")){
                module_name = "图谱";
                module_name_show = "图谱可视化检索";
                module_type ="图谱可视化检索-首页";
            }

            if(userHistory.getTitle().equals("图谱可视化检索")){
                module_name = "图谱";
                module_name_show = "图谱可视化检索";
                module_type ="图谱可视化检索";
            }

            if(userHistory.getTitle().equals("地理-人物关联分析")){
                module_name = "图谱";
                module_name_show = "地理-人物关联分析";
                module_type ="地理-人物关联分析";
            }

            if(userHistory.getTitle().equals("地理-人物关联分析-结果")){
                module_name = "图谱";
                module_name_show = "地理-人物关联分析";
                module_type ="地理-人物关联分析";
            }

            if(userHistory.getTitle().equals("人物社会关系网络分析")){
                module_name = "图谱";
                module_name_show = "人物社会网络关系分析";
                module_type ="人物社会网络关系分析";
            }

            if(userHistory.getTitle().equals("地理名称历史沿革分析")){
                module_name = "图谱";
                module_name_show = "地理名称历史沿革分析";
                module_type ="地理名称历史沿革分析";
            }

            if(userHistory.getTitle().equals("历史事件时空维度分析")){
                module_name = "图谱";
                module_name_show = "历史事件时空维度分析";
                module_type ="历史事件时空维度分析";
            }

            if(userHistory.getTitle().equals("志书机构时空维度分析")){
                module_name = "图谱";
                module_name_show = "志书机构时空维度分析";
                module_type ="志书机构时空维度分析";
            }

            if(userHistory.getTitle().equals("志书物产分析")){
                module_name = "图谱";
                module_name_show = "志书物产专题分析";
                module_type ="志书物产专题分析";
            }






            //文献  --- 需要 更新或存入文献  content_source_name，content_source_id，content_source_type，content_title，title,IsRecommend
            if(userHistory.getTitle().equals("文献详情")){


                // Picks a book-type staging row through selectUserHistoryFromExcelNoUse. Together
                // with the count that addSave writes back, this spreads the spreadsheet's
                // per-title views over the legacy detail visits.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("文献");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("文献");
                    // When no row comes back, the rows of this type are updated through
                    // updateUserHistoryFromExcelViewNoUseByType, and the lookup runs a second
                    // time.
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("文献");
                    userHistoryFromExcel = userHistoryFromExcelNext;

                }

                // Every detail branch follows this pattern: the staging id and the remaining count
                // minus one go back to addSave, which saves the count only after the enter log is
                // inserted.
                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;
                content_source_id =userHistoryFromExcel.getSourceId();
                content_source_name = userHistoryFromExcel.getTitle();
                content_title = userHistoryFromExcel.getTitle();

                // A missing properties row makes the record non-recommended. In the chapter and
                // knowledge branches, a missing match instead leaves the flag as an empty string.
                BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(content_source_id);
                content_source_type =ApiConstants.SOURCETYPE_BOOK;

                if(bookProperties!=null&&"1".equals(bookProperties.getIsHot())){
                    is_recommend="是";
                }else{
                    is_recommend="否";
                }

                module_name = "文献";
                module_name_show = "文献详情";
                module_type ="图书详情";

            }

            //篇章 --- 需要 更新或存入篇章content_source_name，content_source_id，content_source_type，content_volume，title,content_identifier
            if(userHistory.getTitle().equals("篇章详情")||userHistory.getTitle().equals("图书阅读")){

                // Chapter details and book reading share the 篇章 pool, matching how
                // getNeedViewNoUseBS sums both titles.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("篇章");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("篇章");
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("篇章");
                    userHistoryFromExcel = userHistoryFromExcelNext;
                }
                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;


                content_source_id =userHistoryFromExcel.getSourceId();
                content_title = userHistoryFromExcel.getTitle();
                content_source_type = ApiConstants.SOURCETYPE_XLD;
                // The spreadsheet's own id column becomes the content identifier used to find the
                // chapter record.
                content_identifier = userHistoryFromExcel.getExcelId();

                //先查篇章表，存在则补充文献名、卷和推荐信息
                BookTemp temp = bookTempService.selectBookTempListBySourceIdAndIdentifierAndDelFlag(content_source_id,content_identifier,"0");
                if(temp!=null){
                    content_source_name = temp.getSourceName();
                    content_volume =temp.getVolume();
                    if("1".equals(temp.getIsHot())){
                        is_recommend="是";
                    }else{
                        is_recommend="否";
                    }
                }
                if(userHistory.getTitle().equals("篇章详情")){
                    module_name = "篇章";
                    module_name_show = "篇章详情";
                    module_type ="篇章详情";
                }else{
                    module_name = "篇章";
                    module_name_show = "图书阅读";
                    module_type ="图书阅读";

                }
            }

            //图表 --- 需要 更新或存入图表content_source_name，content_source_id，content_source_type，content_volume，title,content_identifier
            if(userHistory.getTitle().equals("图表详情")){

                // Chart details take the source name and title from the staging row, and the
                // volume and recommend flag from the matching chart record.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("图表");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("图表");
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("图表");
                    userHistoryFromExcel = userHistoryFromExcelNext;

                }

                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;

                content_source_id =userHistoryFromExcel.getSourceId();
                content_source_name = userHistoryFromExcel.getTitle();
                content_title = userHistoryFromExcel.getTitle();

                content_source_type = "210";

                content_identifier = userHistoryFromExcel.getExcelId();
                // Looked up with the same source id, identifier and "0" delete-flag arguments as
                // the chapter branch.
                ChartTemp temp = chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(content_source_id,content_identifier,"0");
                if(temp!=null){
                    content_volume =temp.getVolume();
                    if("1".equals(temp.getIsHot())){
                        is_recommend="是";
                    }else{
                        is_recommend="否";
                    }
                }
                module_name = "图表";
                module_name_show = "图表详情";
                module_type ="图表详情";
            }

            //人物  --- content_source_name，content_source_id，content_source_type，title,IsRecommend,content_identifier
            if(userHistory.getTitle().equals("人物详情")){

                // The person, organization, place, event and product branches share one pattern.
                // Each draws a staging row of its own type, sets its content-type constant, takes
                // the identifier from the staging row, and reads only the hot flag from the
                // matching record.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("人物");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("人物");
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("人物");
                    userHistoryFromExcel = userHistoryFromExcelNext;
                }

                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;

                content_source_id =userHistoryFromExcel.getSourceId();
                content_source_name = userHistoryFromExcel.getTitle();
                content_title = userHistoryFromExcel.getTitle();
                content_source_type = ApiConstants.SOURCETYPE_PERSONAL;
                content_identifier = userHistoryFromExcel.getExcelId();
                // Without a match the recommend flag stays empty, while the content fields from
                // the staging row are still set.
                PersonalTemp temp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(content_source_id,content_identifier);
                if(temp!=null){
                    if("1".equals(temp.getIsHot())){
                        is_recommend="是";
                    }else{
                        is_recommend="否";
                    }
                }
                module_name = "知识";
                module_name_show = "人物详情";
                module_type ="人物详情";

            }
            //机构  --- content_source_name，content_source_id，content_source_type，title,IsRecommend,content_identifier
            if(userHistory.getTitle().equals("机构详情")){

                // Draws from the 机构 pool, the type that readExcel derives from sheet 浏览量-机构.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("机构");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("机构");
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("机构");
                    userHistoryFromExcel = userHistoryFromExcelNext;
                }

                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;

                content_source_id =userHistoryFromExcel.getSourceId();
                content_source_name = userHistoryFromExcel.getTitle();
                content_title = userHistoryFromExcel.getTitle();
                content_source_type = ApiConstants.SOURCETYPE_ORGANIZATION;


                content_identifier = userHistoryFromExcel.getExcelId();
                OrgTemp temp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(content_source_id,content_identifier);
                if(temp!=null){
                    if("1".equals(temp.getIsHot())){
                        is_recommend="是";
                    }else{
                        is_recommend="否";
                    }
                }
                module_name = "知识";
                module_name_show = "机构详情";
                module_type ="机构详情";
            }
            //地名  --- content_source_name，content_source_id，content_source_type，title,IsRecommend,content_identifier
            if(userHistory.getTitle().equals("地名详情")){

                // Draws from the 地名 pool, the type that readExcel derives from sheet 浏览量-地名.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("地名");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("地名");
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("地名");
                    userHistoryFromExcel = userHistoryFromExcelNext;
                }


                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;

                content_source_id =userHistoryFromExcel.getSourceId();
                content_source_name = userHistoryFromExcel.getTitle();
                content_title = userHistoryFromExcel.getTitle();
                content_source_type = ApiConstants.SOURCETYPE_GEOGRAPHICAL;


                content_identifier = userHistoryFromExcel.getExcelId();
                GeographicalTemp temp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(content_source_id,content_identifier);
                if(temp!=null){
                    if("1".equals(temp.getIsHot())){
                        is_recommend="是";
                    }else{
                        is_recommend="否";
                    }
                }
                module_name = "知识";
                module_name_show = "地名详情";
                module_type ="地名详情";
            }
            //事件  --- content_source_name，content_source_id，content_source_type，title,IsRecommend,content_identifier
            if(userHistory.getTitle().equals("事件详情")){


                // Draws from the 事件 pool, the type that readExcel derives from sheet 浏览量-事件.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("事件");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("事件");
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("事件");
                    userHistoryFromExcel = userHistoryFromExcelNext;
                }


                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;

                content_source_id =userHistoryFromExcel.getSourceId();
                content_source_name = userHistoryFromExcel.getTitle();
                content_title = userHistoryFromExcel.getTitle();
                content_source_type = ApiConstants.SOURCETYPE_EVENT;


                content_identifier = userHistoryFromExcel.getExcelId();
                EventTemp temp = eventTempService.selectEventTempBySourceIdAndIdentifier2(content_source_id,content_identifier);
                if(temp!=null){
                    if("1".equals(temp.getIsHot())){
                        is_recommend="是";
                    }else{
                        is_recommend="否";
                    }
                }
                module_name = "知识";
                module_name_show = "事件详情";
                module_type ="事件详情";
            }
            //物产  --- content_source_name，content_source_id，content_source_type，title,IsRecommend,content_identifier
            if(userHistory.getTitle().equals("物产详情")){

                // Draws from the 物产 pool, the type that readExcel derives from sheet 浏览量-物产.
                UserHistoryFromExcel userHistoryFromExcel =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("物产");
                if(userHistoryFromExcel==null){
                    UserHistoryFromExcel before = new UserHistoryFromExcel();
                    before.setType("物产");
                    userHistoryFromExcelService.updateUserHistoryFromExcelViewNoUseByType(before);

                    //从新读取
                    UserHistoryFromExcel userHistoryFromExcelNext =userHistoryFromExcelService.selectUserHistoryFromExcelNoUse("物产");
                    userHistoryFromExcel = userHistoryFromExcelNext;
                }

                userHistoryFromExcelId = userHistoryFromExcel.getId();
                viewNoUse = userHistoryFromExcel.getViewNoUse()-1;
                content_source_id =userHistoryFromExcel.getSourceId();
                content_source_name = userHistoryFromExcel.getTitle();
                content_title = userHistoryFromExcel.getTitle();
                content_source_type = ApiConstants.SOURCETYPE_PRODUCT;


                content_identifier = userHistoryFromExcel.getExcelId();
                ProductTemp temp = productTempService.selectProductTempBySourceIdAndIdentifier2(content_source_id,content_identifier);
                if(temp!=null){
                    if("1".equals(temp.getIsHot())){
                        is_recommend="是";
                    }else{
                        is_recommend="否";
                    }
                }
                module_name = "知识";
                module_name_show = "物产详情";
                module_type ="物产详情";
            }

        // A non-blank legacy user id is matched against registerFromUserid, not the user's own id.
        // A blank one is an anonymous visit, resolved by IP in the else branch.
        if(StringUtils.isNotBlank(userHistory.getUserId())){
                //旧数据的用户实际存的是user_from_userid
                // 查询登录用户信息
                UsercInfo usercInfo = new UsercInfo();
                // Here the probe filters only on the legacy id.
                usercInfo.setRegisterFromUserid(userHistory.getUserId());
                List<UsercInfo> usercInfos = usercInfoService.selectUsercInfoList(usercInfo);
                // With several matches, the first one supplies all the login fields.
                if(usercInfos!=null&&usercInfos.size()>0){
                    login_user_id =usercInfos.get(0).getUsercId()+"";
                    login_is_whitelist = usercInfos.get(0).getIsWhitelist();
                    login_user_name = usercInfos.get(0).getUsercName();
                    login_user_email = usercInfos.get(0).getEmail();
                    login_user_from = usercInfos.get(0).getRegisterFrom();
                    login_user_from_userid = usercInfos.get(0).getRegisterFromUserid();
                }else{
                    //去用户管理补充用户,然后查询
                    usercInfo.setUsercName(userHistory.getUserId());
                    // A missing registered user is created on the fly, named after the legacy id
                    // and whitelisted. The same probe object, now carrying these fields, is then
                    // used to re-select the row and read its generated id.
                    usercInfo.setRegisterFrom("旧数据");
                    usercInfo.setRegisterFromUserid(userHistory.getUserId());
                    usercInfo.setIsWhitelist("是");
                    usercInfo.setUsercType("注册用户");

                    usercInfoService.insertUsercInfo(usercInfo);
                    List<UsercInfo> usercInfos1 = usercInfoService.selectUsercInfoList(usercInfo);
                    login_user_id =usercInfos1.get(0).getUsercId()+"";
                    login_is_whitelist = usercInfos1.get(0).getIsWhitelist();
                    login_user_name = usercInfos1.get(0).getUsercName();

                    // Users created here get no email, so that field stays empty for them.
                    login_user_from_userid = userHistory.getUserId();
                    login_user_from = "旧数据";

                }

            }else{
                //匿名用户，根据ip
                // 查询是否存在这个ip
                // 保存登录用户信息
                UsercInfo usercInfo = new UsercInfo();
                // Anonymous visitors are matched on the raw history IP, before
                // removeTrailingDotZero, while the IP log below uses the cleaned value.
                usercInfo.setLoginIp(userHistory.getIp());
                List<UsercInfo> usercInfos = usercInfoService.selectUsercInfoList(usercInfo);
                if(usercInfos!=null&&usercInfos.size()>0){
                    login_user_id =usercInfos.get(0).getUsercId()+"";
                    login_is_whitelist = usercInfos.get(0).getIsWhitelist();
                    login_user_name = usercInfos.get(0).getUsercName();
                    login_user_email = usercInfos.get(0).getEmail();
                    login_user_from = usercInfos.get(0).getRegisterFrom();
                    login_user_from_userid = usercInfos.get(0).getRegisterFromUserid();

                }else{

                    // Visitor names are numbered from the highest existing code: a code of 41
                    // gives YK42, and no code gives YK1. A non-numeric code makes parseInt throw,
                    // which stops the whole addEnter run.
                    String maxCode = usercInfoService.getMaxYKNameCode();
                    if(StringUtils.isNotBlank(maxCode)){
                        int num = Integer.parseInt(maxCode)+1;
                        usercInfo.setUsercName("YK"+num);
                    }else{
                        usercInfo.setUsercName("YK"+1);
                    }

                    // The probe still carries the raw login IP set above when it is inserted and
                    // then re-selected.
                    usercInfo.setUsercType("游客");
                    usercInfo.setRegisterFrom("旧数据");
                    usercInfo.setIsWhitelist("否");
                    usercInfoService.insertUsercInfo(usercInfo);
                    List<UsercInfo> usercInfos1 = usercInfoService.selectUsercInfoList(usercInfo);
                    login_user_id =usercInfos1.get(0).getUsercId()+"";
                    login_is_whitelist = usercInfos1.get(0).getIsWhitelist();
                    login_user_name = usercInfos1.get(0).getUsercName();
                    login_user_from = "旧数据";
                }

            }


        // Runs for every history row whatever its title, recording the user against the cleaned IP
        // with the 旧数据 device.
        UsercInfoIpLog usercInfoIpLog = new UsercInfoIpLog();
        usercInfoIpLog.setLoginIpLog(access_ip);
        // Both branches above set login_user_id to a stored user id as text, and it is parsed back
        // to a number here.
        usercInfoIpLog.setUsercId(Long.parseLong(login_user_id));
        usercInfoIpLog.setAccessIpCountry(access_ip_country);
        usercInfoIpLog.setAccessIpProvince(access_ip_province);
        usercInfoIpLog.setAccessIpCity(access_ip_city);
        usercInfoIpLog.setAccessDevices(access_devices);
        usercInfoIpLog.setLoginTime(new Date());

        // Must come after the user is resolved, because the IP log is keyed on the user id.
        addUpdateUsercInfoIpLog(usercInfoIpLog);

            //创建
        UsercAccessLogEnterAddFromUserHistory usercAccessLogEnter =new UsercAccessLogEnterAddFromUserHistory();

            // Copies the values gathered above; the staging id and count set at the end are what
            // addSave reads to update the staging row.
            usercAccessLogEnter.setAccessDevices(access_devices);
            usercAccessLogEnter.setModuleLevel(module_level);
            usercAccessLogEnter.setAccessIp(access_ip);
            usercAccessLogEnter.setAccessIpCity(access_ip_city);

            usercAccessLogEnter.setAccessIpCountry(access_ip_country);
            usercAccessLogEnter.setAccessIpProvince(access_ip_province);

            usercAccessLogEnter.setAccessStartTime(access_start_time);
            usercAccessLogEnter.setAccessTime(access_time);

            usercAccessLogEnter.setAccessUuid(access_uuid);

            usercAccessLogEnter.setContentSourceId(content_source_id);
            usercAccessLogEnter.setContentSourceName(content_source_name);
            usercAccessLogEnter.setContentSourceType(content_source_type);
            usercAccessLogEnter.setContentVolume(content_volume);

            usercAccessLogEnter.setContentIdentifier(content_identifier);
            usercAccessLogEnter.setContentTitle(content_title);
            usercAccessLogEnter.setIsRecommend(is_recommend);

            usercAccessLogEnter.setLoginUserId(login_user_id);
            usercAccessLogEnter.setLoginUserEmail(login_user_email);
            usercAccessLogEnter.setLoginIsWhitelist(login_is_whitelist);
            usercAccessLogEnter.setLoginUserName(login_user_name);
            usercAccessLogEnter.setLoginUserFrom(login_user_from);
            usercAccessLogEnter.setLoginUserFromUserid(login_user_from_userid);
            usercAccessLogEnter.setCreateTime(create_time);

            usercAccessLogEnter.setModuleName(module_name);
            usercAccessLogEnter.setModuleNameShow(module_name_show);
            usercAccessLogEnter.setModuleType(module_type);
            usercAccessLogEnter.setUserHistoryFromExcelId(userHistoryFromExcelId);
            usercAccessLogEnter.setViewNoUse(viewNoUse);

        return usercAccessLogEnter;
    }


    // Strips a trailing .0 only from five-part dotted strings, so a.b.c.d.0 becomes a.b.c.d. A
    // normal four-part value such as a.b.c.0 is returned unchanged, and so is null.
    public static String removeTrailingDotZero(String ipAddress) {
        // 检查输入是否为null
        if (ipAddress == null) {
            return ipAddress;
        }

        // 检查是否包含4个点
        if (!containsExactlyFourDots(ipAddress)) {
            return ipAddress; // 如果不包含4个点，则直接返回原字符串
        }

        // 检查IP地址是否以".0"结尾
        if (ipAddress.endsWith(".0")) {
            // 如果是，则去掉最后的".0"
            return ipAddress.substring(0, ipAddress.length() - 2);
        } else {
            // 如果不是，则直接返回原IP地址
            return ipAddress;
        }
    }

    // Counts dot-separated parts, not dots. String.split drops trailing empty parts, so a.b.c.d.
    // with four dots gives 4 parts and returns false, while a..b.c.d gives 5 parts and returns
    // true.
    public static boolean containsExactlyFourDots(String address) {
        // 按点分割输入的字符串
        String[] parts = address.split("\\.");

        // 检查分割后的部分数量是否正好为5
        return parts.length == 5;
    }




}
