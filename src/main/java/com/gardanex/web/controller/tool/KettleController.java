/*
 * Serves /kettle endpoints that inspect, check and import XML resource files kept on an FTP
 * server, reached through FTPService. Most endpoints list the subfolders of a path and derive a
 * source id from each: either a last segment containing "jh", or the 18 characters after the last
 * "metadata/". They then query the logic, properties, temp or record services for that id. The
 * count endpoints download XML files and parse them into root DTOs to count entries, and the check
 * endpoints return warnings before an import. Imports run through ftpXmlImport, which copies each
 * XML into the local dirPath folder, routes it by file name to one logic service, then deletes the
 * copy; the XmlRecord for the task gets its final status there or in importXmlByPaths.
 */
package com.gardanex.web.controller.tool;

import com.gardanex.api.logic.AnalyzingChapterXmlService;
import com.gardanex.api.logic.EventLogicService;
import com.gardanex.api.logic.GeographicalLogicService;
import com.gardanex.api.logic.OrgLogicService;
import com.gardanex.api.logic.PZLogicService;
import com.gardanex.api.logic.PersonalLogicService;
import com.gardanex.api.logic.ProductLogicService;
import com.gardanex.api.logic.TBLogicService;
import com.gardanex.api.manager.AnalyzingXmlAsyncManager;
import com.gardanex.api.manager.factory.AnalyzingXmlAsyncFactory;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.FtpFile;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.domain.AnalyzingXmlCountDTO;
import com.gardanex.common.domain.chapter.ChapterPartXmlDTO;
import com.gardanex.common.domain.chapter.ChapterRootXmlDTO;
import com.gardanex.common.domain.chapter.ChapterXmlDTO;
import com.gardanex.common.domain.chart.ChartRootXmlDTO;
import com.gardanex.common.domain.event.EventRootXmlDTO;
import com.gardanex.common.domain.geographical.GeographicalRootXmlDTO;
import com.gardanex.common.domain.org.OrgRootXmlDTO;
import com.gardanex.common.domain.personal.PersonalRootXmlDTO;
import com.gardanex.common.domain.product.ProductRootXmlDTO;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.XmlBuilder;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperTempService;
import com.gardanex.system.domain.XmlRecord;
import com.gardanex.system.service.IXmlRecordService;
import com.gardanex.web.controller.demo.domain.XmlWarnModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.xml.sax.SAXException;

/**
 * @Description： FTP中XML资源的解析与导入
 */
@Controller
@RequestMapping("/kettle")
public class KettleController extends BaseController {

    /**
     * Local folder that getLocalPath writes downloaded XML copies into, each named after its FTP
     * file name; ftpXmlImport deletes every copy once it has been imported.
     */
    @Value("${kettle.script.path}")
    private String dirPath;

    /**
     * One logic service per XML kind; importXml picks among them by file name, and ftpXmlImport
     * also calls them to clear existing newspaper data of a kind before importing that kind again.
     */
    @Resource
    private ProductLogicService productLogicService;

    @Resource
    private GeographicalLogicService geographicalLogicService;

    @Resource
    private EventLogicService eventLogicService;

    @Resource
    private OrgLogicService orgLogicService;

    @Resource
    private TBLogicService tbLogicService;

    @Resource
    private PZLogicService pzLogicService;

    @Resource
    private PersonalLogicService personalLogicService;

    /**
     * Supplies directory listings, per-kind XML path lists and file streams; every endpoint here
     * reads FTP content only through it.
     */
    @Autowired
    private FTPService ftpService;

    /**
     * XmlRecord rows track each parse or import task; the analyzing endpoints, xmlRecord,
     * importXmlByPaths and ftpXmlImport write their status and time fields.
     */
    @Autowired
    private IXmlRecordService xmlRecordService;

    /**
     * Properties services tell the handle*PropertiesFlag checks whether a source id has a
     * properties row; the temp services count rows for skipOrCoverXml.
     */
    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private IBookTempService bookTempService;

    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    @Autowired
    private INewspaperTempService newspaperTempService;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;


    @Autowired
    private ILiteratureTempService literatureTempService;

    /**
     * Builds the background task for a record id; analyzingXml and analyzingXmlTime hand that task
     * to AnalyzingXmlAsyncManager.
     */
    @Autowired
    private AnalyzingXmlAsyncFactory analyzingXmlAsyncFactory;

    @Autowired
    private AnalyzingChapterXmlService analyzingChapterXmlService;

    /**
     * 解析XML数据
     * */
    @PostMapping("/analyzingXml")
    @ResponseBody
    public AjaxResult analyzingXml(String paths,String currentPath,Integer analyzingNum,String sourceIds){
        // Both lists are required and comma-separated, and they are paired by position, so the
        // i-th path belongs to the i-th id.
        if(StringUtils.isEmpty(paths) || StringUtils.isEmpty(sourceIds)){
            return error("暂无需要解析的XML数据!");
        }
        List<String> sourceIdList = Arrays.asList(sourceIds.split(","));
        List<String> pathList = Arrays.asList(paths.split(","));
        // Example: paths "p1,p2" with sourceIds "s1" gives 2 against 1, so the task is refused
        // before any record is written.
        if(sourceIdList.size() != pathList.size()){
            return error("解析的XML记录标识号数据和路径数量不一致!");
        }
        // Any id that already has a counted XmlRecord blocks the whole request, as the message
        // says work is running or waiting. The check runs before the insert, so a refused call
        // adds no record.
        for(int i = 0; i < sourceIdList.size(); i++){
            Integer count = xmlRecordService.selectAnalyzingXmlRecordCountBySourceId(sourceIdList.get(i));
            if(count > 0){
                return error("存在正在解析或待解析的XML数据!");
            }
        }
        // The factory receives only recordId, so the paths, ids and count for the task travel on
        // this record and must be stored before queueing.
        XmlRecord record = new XmlRecord();
        String recordId = IdUtils.simpleUUID();
        record.setRid(recordId);
        record.setXmlPath(currentPath);
        record.setUserName(getLoginName());
        record.setUserId(Convert.toStr(getUserId()));
        record.setStartTime(DateUtils.getNowDate());
        // Both analyzing endpoints start their task record with status "3"; importXmlByPaths and
        // ftpXmlImport write "1" or "2" when they end a record.
        record.setStatus("3");
        record.setAnalyzingNum(analyzingNum);
        record.setAnalyzingContent(paths);
        record.setAnalyzingSourceId(sourceIds);
        // Type "1" marks this immediate path; analyzingXmlTime writes "2" and also stores the
        // planned run time.
        record.setAnalyzingType("1");
        xmlRecordService.insertXmlRecord(record);
        // If queueing throws, the caller gets an error but the record inserted above is not
        // removed.
        try{
            AnalyzingXmlAsyncManager.me().execute(analyzingXmlAsyncFactory.analyzingXmlData(recordId));
        }catch (Exception e){
            e.printStackTrace();
            return error("新增解析XML任务失败!");
        }
        return success("新增解析XML任务成功!");
    }

    /**
     * 解析XML数据(定时操作)
     * */
    @PostMapping("/analyzingXmlTime")
    @ResponseBody
    public AjaxResult analyzingXmlTime(String time,String paths,String currentPath,Integer analyzingNum,String sourceIds){
        // The time string is parsed with DateUtils.parseDate, and the gap in seconds from now
        // decides whether the task is accepted.
        if(StringUtils.isEmpty(time)){
            return error("解析XML资源执行时间不能为空!");
        }
        Date analyzingDate = DateUtils.parseDate(time);
        // Example: a time 20 seconds ahead gives second = 20 and is refused by the 30-second rule.
        // A time 45 seconds ahead passes and the task runs after a 45 second delay.
        long second = DateUtils.getSecBetweenTwoDate(new Date(),analyzingDate);
        // A negative gap means the requested time is already past.
        if(second < 0){
            return error("解析XML资源执行时间不能早于当前时间!");
        }
        if(second < 30){
            return error("解析XML资源执行时间最少在30秒后!");
        }
        if(StringUtils.isEmpty(paths) || StringUtils.isEmpty(sourceIds)){
            return error("暂无需要解析的XML数据!");
        }
        // Same pairing rule as analyzingXml: the number of ids must equal the number of paths.
        List<String> sourceIdList = Arrays.asList(sourceIds.split(","));
        List<String> pathList = Arrays.asList(paths.split(","));
        if(sourceIdList.size() != pathList.size()){
            return error("解析的XML记录标识号数据和路径数量不一致!");
        }
        XmlRecord record = new XmlRecord();
        String recordId = IdUtils.simpleUUID();
        record.setRid(recordId);
        record.setXmlPath(currentPath);
        record.setUserName(getLoginName());
        record.setUserId(Convert.toStr(getUserId()));
        record.setStatus("3");
        record.setAnalyzingNum(analyzingNum);
        // Type "2" marks the scheduled path; no start time is set here, only the planned analyzing
        // time.
        record.setAnalyzingType("2");
        record.setAnalyzingTime(analyzingDate);
        record.setAnalyzingContent(paths);
        record.setAnalyzingSourceId(sourceIds);
        xmlRecordService.insertXmlRecord(record);
        try{
            // The delay computed above is passed as is, so the run moment is fixed when the
            // request is handled and is not recomputed later.
            AnalyzingXmlAsyncManager.me().executeAfterTime(analyzingXmlAsyncFactory.analyzingXmlData(recordId),second);
        }catch (Exception e){
            e.printStackTrace();
            return error("创建解析XML定时任务失败!");
        }
        return success("创建解析XML定时任务成功!");
    }

    /**
     * 解析XML对应的WC-SJ-DM-TB-PZ数量
     * */
    @PostMapping("/analyzingXmlCount")
    @ResponseBody
    public EasyUITableDataInfo analyzingXmlCount(String path){
        // Builds one table row per subdirectory of path, holding its source id, its directory and
        // seven entry counts.
        List<Map<String,Object>> list = new ArrayList<>();
        List<String> directoryList = ftpService.getDirectoryListByPath(path);
        if(directoryList != null && directoryList.size() > 0){
            for(String directory : directoryList){
                // A last segment containing "jh" is used as the id as is. Otherwise the id is the
                // 18 characters after the last "metadata/", which is 9 characters long, hence
                // index + 9 to index + 27. Example: ".../metadata/ABCD123EFGHIJKLMNO/sub" yields
                // "ABCD123EFGHIJKLMNO".
                String sourceId = directory.substring(directory.lastIndexOf("/") + 1);
                if(!sourceId.contains("jh")){
                    int index = directory.lastIndexOf("metadata/");
                    sourceId = directory.substring(index + 9,index + 27);
                }
                Map<String,Object> map = new HashMap<>();
                map.put("sourceId",sourceId);
                map.put("path",directory);
                //解析WC XML
                List<String> wcPathList = ftpService.getXmlByPath(directory, "340", "WC");
                if(wcPathList != null && wcPathList.size() > 0){
                    for(String wcPath : wcPathList){
                        Integer count = handleXmlToBeanGetNum(wcPath, "product");
                        map.put("wcCount",count);
                    }
                }else{
                    // A null or empty list gives 0, so every row carries all seven count keys.
                    map.put("wcCount",0);
                }
                //解析DM XML
                List<String> dmPathList = ftpService.getXmlByPath(directory, "330", "DM");
                if(dmPathList != null && dmPathList.size() > 0){
                    for(String dmPath : dmPathList){
                        Integer count = handleXmlToBeanGetNum(dmPath, "geographical");
                        map.put("dmCount",count);
                    }
                }else{
                    map.put("dmCount",0);
                }
                //解析SJ XML
                List<String> sjPathList = ftpService.getXmlByPath(directory, "320", "SJ");
                if(sjPathList != null && sjPathList.size() > 0){
                    for(String sjPath : sjPathList){
                        Integer count = handleXmlToBeanGetNum(sjPath, "event");
                        map.put("sjCount",count);
                    }
                }else{
                    map.put("sjCount",0);
                }
                //解析JG XML
                List<String> jgPathList = ftpService.getXmlByPath(directory, "310", "JG");
                if(jgPathList != null && jgPathList.size() > 0){
                    for(String jgPath : jgPathList){
                        Integer count = handleXmlToBeanGetNum(jgPath, "org");
                        map.put("jgCount",count);
                    }
                }else{
                    map.put("jgCount",0);
                }
                //解析RW XML
                List<String> rwPathList = ftpService.getXmlByPath(directory, "300", "RW");
                if(rwPathList != null && rwPathList.size() > 0){
                    for(String rwPath : rwPathList){
                        Integer count = handleXmlToBeanGetNum(rwPath, "personal");
                        map.put("rwCount",count);
                    }
                }else{
                    map.put("rwCount",0);
                }
                //解析TB XML
                List<String> tbPathList = ftpService.getXmlByPath(directory, "210", "TB");
                if(tbPathList != null && tbPathList.size() > 0){
                    for(String tbPath : tbPathList){
                        Integer count = handleXmlToBeanGetNum(tbPath, "chart");
                        map.put("tbCount",count);
                    }
                }else{
                    map.put("tbCount",0);
                }
                //解析PZ XML
                List<String> pzPathList = ftpService.getXmlByPath(directory, "200", "PZ");
                if(pzPathList != null && pzPathList.size() > 0){
                    for(String pzPath : pzPathList){
                        // PZ files are counted as chapters, including chapters nested inside
                        // parts.
                        Integer count = handleXmlToBeanGetNum(pzPath, "chapter");
                        map.put("pzCount",count);
                    }
                }else{
                    map.put("pzCount",0);
                }
                list.add(map);
            }
        }
        // Total is simply the row count; no paging is applied.
        EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo();
        easyUITableDataInfo.setTotal(list.size());
        easyUITableDataInfo.setRows(list);
        return easyUITableDataInfo;
    }

    /**
     * 解析报纸XML对应的WC-SJ-DM-TB-PZ数量
     * */
    @PostMapping("/analyzingNewspaperXmlCount")
    @ResponseBody
    public EasyUITableDataInfo analyzingNewspaperXmlCount(String path){
        // Every directory is read as lying under metadata/, and rows are merged per source id
        // after counting.
        List<AnalyzingXmlCountDTO> list = new ArrayList<>();
        List<String> directoryList = ftpService.getDirectoryListByPath(path);
        if(directoryList != null && directoryList.size() > 0){
            for(String directory : directoryList){
                // Id is always the 18 characters after the last "metadata/"; there is no "jh" case
                // here.
                int index = directory.lastIndexOf("metadata/");
                String sourceId = directory.substring(index + 9,index + 27);
                AnalyzingXmlCountDTO analyzingXmlCountDTO = new AnalyzingXmlCountDTO();
                analyzingXmlCountDTO.setSourceId(sourceId);
                analyzingXmlCountDTO.setPath(directory);
                //解析WC XML
                int wcCount = 0;
                List<String> wcPathList = ftpService.getXmlByPath(directory, "340", "WC");
                if(wcPathList != null && wcPathList.size() > 0){
                    for(String wcPath : wcPathList){
                        wcCount = handleXmlToBeanGetNum(wcPath, "product");
                    }
                }
                analyzingXmlCountDTO.setWcCount(wcCount);
                //解析DM XML
                int dmCount = 0;
                List<String> dmPathList = ftpService.getXmlByPath(directory, "330", "DM");
                if(dmPathList != null && dmPathList.size() > 0){
                    for(String dmPath : dmPathList){
                        dmCount = handleXmlToBeanGetNum(dmPath, "geographical");
                    }
                }
                analyzingXmlCountDTO.setDmCount(dmCount);
                //解析SJ XML
                int sjCount = 0;
                List<String> sjPathList = ftpService.getXmlByPath(directory, "320", "SJ");
                if(sjPathList != null && sjPathList.size() > 0){
                    for(String sjPath : sjPathList){
                        sjCount = handleXmlToBeanGetNum(sjPath, "event");
                    }
                }
                analyzingXmlCountDTO.setSjCount(sjCount);
                //解析JG XML
                int jgCount = 0;
                List<String> jgPathList = ftpService.getXmlByPath(directory, "310", "JG");
                if(jgPathList != null && jgPathList.size() > 0){
                    for(String jgPath : jgPathList){
                        jgCount = handleXmlToBeanGetNum(jgPath, "org");
                    }
                }
                analyzingXmlCountDTO.setJgCount(jgCount);
                //解析RW XML
                int rwCount = 0;
                List<String> rwPathList = ftpService.getXmlByPath(directory, "300", "RW");
                if(rwPathList != null && rwPathList.size() > 0){
                    for(String rwPath : rwPathList){
                        rwCount = handleXmlToBeanGetNum(rwPath, "personal");
                    }
                }
                analyzingXmlCountDTO.setRwCount(rwCount);
                //解析TB XML
                int tbCount = 0;
                List<String> tbPathList = ftpService.getXmlByPath(directory, "210", "TB");
                if(tbPathList != null && tbPathList.size() > 0){
                    for(String tbPath : tbPathList){
                        tbCount = handleXmlToBeanGetNum(tbPath, "chart");
                    }
                }
                analyzingXmlCountDTO.setTbCount(tbCount);
                //解析PZ XML
                int pzCount = 0;
                List<String> pzPathList = ftpService.getXmlByPath(directory, "200", "PZ");
                if(pzPathList != null && pzPathList.size() > 0){
                    for(String pzPath : pzPathList){
                        pzCount = handleXmlToBeanGetNum(pzPath, "chapter");
                    }
                }
                analyzingXmlCountDTO.setPzCount(pzCount);
                list.add(analyzingXmlCountDTO);
            }
        }
        List<AnalyzingXmlCountDTO> resultList = new ArrayList<>();
        // Directories sharing an id are merged into one row. groupingBy collects into a HashMap,
        // so rows come out in hash order rather than listing order.
        Map<String, List<AnalyzingXmlCountDTO>> collect = list.stream().collect(Collectors.groupingBy(AnalyzingXmlCountDTO::getSourceId));
        for(Map.Entry<String,List<AnalyzingXmlCountDTO>> entry : collect.entrySet()){
            AnalyzingXmlCountDTO xmlCountDTO = new AnalyzingXmlCountDTO();
            xmlCountDTO.setSourceId(entry.getKey());
            List<AnalyzingXmlCountDTO> analyzingXmlCountDTOList = entry.getValue();
            if(analyzingXmlCountDTOList != null && analyzingXmlCountDTOList.size() > 0){
                String firstPath = analyzingXmlCountDTOList.get(0).getPath();
                // The row path is cut right after the 18-character id at lastIndexOf("metadata/")
                // + 27. Example: ".../metadata/ABCD123EFGHIJKLMNO/01" becomes
                // ".../metadata/ABCD123EFGHIJKLMNO".
                String sourcePath = firstPath.substring(0, firstPath.lastIndexOf("metadata/") + 27);
                xmlCountDTO.setPath(sourcePath);
                // Each count is summed across the group. Example: pz counts 3 and 4 in two
                // subfolders give pzCount 7.
                int pzCount = analyzingXmlCountDTOList.stream().mapToInt(entity -> entity.getPzCount()).sum();
                int tbCount = analyzingXmlCountDTOList.stream().mapToInt(entity -> entity.getTbCount()).sum();
                int rwCount = analyzingXmlCountDTOList.stream().mapToInt(entity -> entity.getRwCount()).sum();
                int jgCount = analyzingXmlCountDTOList.stream().mapToInt(entity -> entity.getJgCount()).sum();
                int sjCount = analyzingXmlCountDTOList.stream().mapToInt(entity -> entity.getSjCount()).sum();
                int dmCount = analyzingXmlCountDTOList.stream().mapToInt(entity -> entity.getDmCount()).sum();
                int wcCount = analyzingXmlCountDTOList.stream().mapToInt(entity -> entity.getWcCount()).sum();
                xmlCountDTO.setPzCount(pzCount);
                xmlCountDTO.setTbCount(tbCount);
                xmlCountDTO.setRwCount(rwCount);
                xmlCountDTO.setJgCount(jgCount);
                xmlCountDTO.setSjCount(sjCount);
                xmlCountDTO.setDmCount(dmCount);
                xmlCountDTO.setWcCount(wcCount);
                resultList.add(xmlCountDTO);
            }
        }
        EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo();
        easyUITableDataInfo.setTotal(resultList.size());
        easyUITableDataInfo.setRows(resultList);
        return easyUITableDataInfo;
    }

    /**
     * 跳过(根据记录标识号不勾选)/覆盖(根据记录标识号勾选)
     * */
    @PostMapping("/skipOrCoverXml")
    @ResponseBody
    public AjaxResult skipOrCoverXml(String sourceIds){
        // Returns only ids for which selectTempCountBySourceId finds temp rows; ids with none are
        // left out of the list.
        List<String> result = new ArrayList<>();
        List<String> sourceIdList = Arrays.asList(sourceIds.split(","));
        for(String sourceId : sourceIdList){
            Boolean flag = true;
            // Ids containing "jh" are always checked as books. Other ids carry their type in
            // characters 4 to 6, e.g. "123" in "ABCD123EFGHIJKLMNO".
            if(sourceId.contains("jh")){
                flag = selectTempCountBySourceId(sourceId,ResourceTypeConstants.RESOURCE_BOOK);
            }else{
                String sourceType = sourceId.substring(4,7);
                flag = selectTempCountBySourceId(sourceId,sourceType);
            }
            if(flag){
                result.add(sourceId);
            }
        }
        return success(result);
    }

    /**
     * Counts temp rows for the id in the table chosen by type. Book rows are counted by id alone,
     * while newspaper and literature rows count only with delFlag "0". A type matching none of the
     * three leaves count at 0, so the result is false.
     */
    public Boolean selectTempCountBySourceId(String sourceId,String sourceType){
        Integer count = 0;
        if(ResourceTypeConstants.RESOURCE_BOOK.equals(sourceType)){
            count = bookTempService.selectBookTempCountBySourceId(sourceId);
        }else if(ResourceTypeConstants.RESOURCE_NEWSPAPER.equals(sourceType)){
            count = newspaperTempService.selectNewspaperTempCountBySourceIdAndDelFlag(sourceId,"0");
        }else if(ResourceTypeConstants.RESOURCE_LITERATURE.equals(sourceType)){
            count = literatureTempService.selectLiteratureTempCountBySourceIdAndDelFlag(sourceId,"0");
        }
        return count > 0 ? true : false;
    }

    /**
     * 根据路径判断属性表是否存在(全自动解析XML)
     * */
    @PostMapping("/isExistPropertiesByXmlPath")
    @ResponseBody
    public AjaxResult isExistPropertiesByXmlPath(String path){
        // Collects two warnings per directory: a properties check (flag 1 when there is no row, 2
        // when the row has isRelease "0", else 0) and a record check (flag 3 or 0).
        List<XmlWarnModel> list = new ArrayList<>();
        List<String> directoryList = ftpService.getDirectoryListByPath(path);
        if(directoryList != null && directoryList.size() > 0){
            for(String directory : directoryList){
                String sourceId = directory.substring(directory.lastIndexOf("/") + 1);
                if(sourceId.contains("jh")){
                    list.add(handleBookPropertiesFlag(sourceId,directory));
                    list.add(handleAnalyzingXmlData(sourceId,directory));
                }else{
                    int index = directory.lastIndexOf("metadata/");
                    String metadataSourceId = directory.substring(index + 9,index + 27);
                    // Types other than book, newspaper and literature get no properties check,
                    // only the record check below.
                    String sourceType = metadataSourceId.substring(4,7);
                    if(ResourceTypeConstants.RESOURCE_BOOK.equals(sourceType)){
                        list.add(handleBookPropertiesFlag(metadataSourceId,directory));
                    }else if(ResourceTypeConstants.RESOURCE_NEWSPAPER.equals(sourceType)){
                        list.add(handleNewspaperPropertiesFlag(metadataSourceId,directory));
                    }else if(ResourceTypeConstants.RESOURCE_LITERATURE.equals(sourceType)){
                        list.add(handleLiteraturePropertiesFlag(metadataSourceId,directory));
                    }
                    list.add(handleAnalyzingXmlData(metadataSourceId,directory));
                }
            }
        }
        Map<String,Object> result = new HashMap<>();
        // Flags are reported by priority: any flag 1 entries are returned alone, else flag 2, else
        // flag 3, and entries with 0 are never listed. Example: one missing properties row plus
        // two pending records returns flag 1 with just that one entry.
        List<XmlWarnModel> list1 = list.stream().filter(item -> item.getFlag() == 1).collect(Collectors.toList());
        if(list1.size() > 0){
            result.put("flag",1);
            result.put("list",list1);
            return success(result);
        }
        List<XmlWarnModel> list2 = list.stream().filter(item -> item.getFlag() == 2).collect(Collectors.toList());
        if(list2.size() > 0){
            result.put("flag",2);
            result.put("list",list2);
            return success(result);
        }
        List<XmlWarnModel> list3 = list.stream().filter(item -> item.getFlag() == 3).collect(Collectors.toList());
        if(list3.size() > 0){
            result.put("flag",3);
            result.put("list",list3);
            return success(result);
        }
        // With no warnings, the map is empty and has no flag key.
        return success(result);
    }

    /**
     * 处理解析XML的数据
     * */
    private XmlWarnModel handleAnalyzingXmlData(String sourceId,String path){
        XmlWarnModel xmlWarnModel = new XmlWarnModel();
        xmlWarnModel.setSourceId(sourceId);
        xmlWarnModel.setPath(path);
        // Flag 3 uses the same record count that analyzingXml uses to refuse a new task.
        Integer count = xmlRecordService.selectAnalyzingXmlRecordCountBySourceId(sourceId);
        xmlWarnModel.setFlag(count > 0 ? 3 : 0);
        return xmlWarnModel;
    }

    /**
     * 根据记录标识号判断图书属性表是否存在/是否发布
     * */
    public XmlWarnModel handleBookPropertiesFlag(String sourceId,String directory){
        XmlWarnModel xmlWarnModel = new XmlWarnModel();
        xmlWarnModel.setSourceId(sourceId);
        xmlWarnModel.setPath(directory);
        // Only rows with delFlag "0" count. No row gives flag 1, a row whose isRelease is "0"
        // gives flag 2, and any other isRelease gives 0.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
        if(bookProperties == null){
            xmlWarnModel.setFlag(1);
        }else{
            xmlWarnModel.setFlag("0".equals(bookProperties.getIsRelease()) ? 2 : 0);
        }
        return xmlWarnModel;
    }

    /**
     * 根据记录标识号判断报纸属性表是否存在/是否发布
     * */
    public XmlWarnModel handleNewspaperPropertiesFlag(String sourceId,String directory){
        XmlWarnModel xmlWarnModel = new XmlWarnModel();
        xmlWarnModel.setSourceId(sourceId);
        xmlWarnModel.setPath(directory);
        // Same rule as handleBookPropertiesFlag, checked against newspaper properties.
        NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
        if(newspaperProperties == null){
            xmlWarnModel.setFlag(1);
        }else{
            xmlWarnModel.setFlag("0".equals(newspaperProperties.getIsRelease()) ? 2 : 0);
        }
        return xmlWarnModel;
    }

    /**
     * 根据记录标识号判断文学属性表是否存在/是否发布
     * */
    public XmlWarnModel handleLiteraturePropertiesFlag(String sourceId,String directory){
        XmlWarnModel xmlWarnModel = new XmlWarnModel();
        xmlWarnModel.setSourceId(sourceId);
        xmlWarnModel.setPath(directory);
        // Same rule as handleBookPropertiesFlag, checked against literature properties.
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
        if(literatureProperties == null){
            xmlWarnModel.setFlag(1);
        }else{
            xmlWarnModel.setFlag("0".equals(literatureProperties.getIsRelease()) ? 2 : 0);
        }
        return xmlWarnModel;
    }

    /**
     * 判断PZ与文献是否已经发布或者存在
     * */
    @PostMapping("/findProperties")
    @ResponseBody
    public AjaxResult findProperties(String path) {
        // sourceIdList gathers ids with no properties and sourceIdList2 gathers ids where
        // hasIsReleaseBySourceId is true; the two maps stop any id from being queried twice.
        List<String> sourceIdList = new ArrayList<>();
        List<String> sourceIdList2 = new ArrayList<>();
        List<String> sourceIdByPath = ftpService.getDirectoryListByPath(path);
        Map<String, String> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        if(sourceIdByPath != null && sourceIdByPath.size() > 0){
            for(int i = 0; i < sourceIdByPath.size(); i++){
                String sourcePath = sourceIdByPath.get(i);
                String sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") + 1,sourcePath.length());

                // An 18-character last segment without "jh" is read as a child folder, so the 18
                // characters before the last slash become the id. If that span holds a slash, the
                // parent was shorter, and the 18 characters after "metadata/" are used instead.
                // Example: ".../metadata/ABCD123EFGHIJKLMNO/XYZW456ABCDEFGHIJK" gives
                // "ABCD123EFGHIJKLMNO".
                if(sourceId.length() == 18 && !sourceId.contains("jh")){
                    sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") - 18,sourcePath.lastIndexOf("/"));
                    if(sourceId.contains("/") && sourcePath.contains("metadata/")){
                        sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);
                    }
                } else if (sourceId.length() != 18 && sourcePath.contains("metadata/")) {
                    sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);
                }

                if(!map.containsKey(sourceId)){
                    Boolean hasPropertiesBySourceId = pzLogicService.hasPropertiesBySourceId(sourceId);
                    if (! hasPropertiesBySourceId){
                        map.put(sourceId,sourceId);
                        sourceIdList.add(sourceId);
                    }
                }

                if(!map2.containsKey(sourceId)){
                    Boolean hasIsReleaseBySourceId = pzLogicService.hasIsReleaseBySourceId(sourceId);
                    if (hasIsReleaseBySourceId){
                        map2.put(sourceId,sourceId);
                        sourceIdList2.add(sourceId);
                    }
                }
            }
        }
        // Missing properties take precedence: the release list is reported only when every id has
        // properties.
        if(sourceIdList.size() > 0){
            return AjaxResult.error("以下记录标识号文献不存在,请先创建文献",sourceIdList);
        } else if (sourceIdList.size() == 0 && sourceIdList2.size() > 0) {
            return AjaxResult.error("请将以下记录标识号文献下架再进行解析",sourceIdList2);
        }
        return AjaxResult.success();
    }

    /**
     * 判断是否存在相关属性数据PZ表
     * */
    @PostMapping("/findHasBeanImportData")
    @ResponseBody
    public EasyUITableDataInfo findHasBeanImportData(String path) {
        // Only ids for which hasDataBySourceId is true reach the table, marked isImport 1; objects
        // set to 0 are discarded.
        List<FtpFile> list = new ArrayList<>();
        String sourceId = path.substring(path.lastIndexOf("/") + 1, path.length());
        //如果是传入的是jh的文件路径
        if(sourceId.contains("jh")){

            // A last segment containing "jh" is itself the id, and only that one path is checked.
            FtpFile ftpFile = new FtpFile();
            ftpFile.setSourceId(sourceId);
            ftpFile.setFtpFilePath(path);
            Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
            if (hasDataBySourceId) {
                ftpFile.setIsImport(1);
                list.add(ftpFile);
            }else {
                ftpFile.setIsImport(0);
            }
            //如果传入的是其他文件路径
        }else if (path.contains("metadata/") && sourceId.length() == 18
                && !sourceId.substring(4,7).equals(ResourceTypeConstants.RESOURCE_NEWSPAPER)
                && !sourceId.substring(4,7).equals(ResourceTypeConstants.RESOURCE_LITERATURE)){
            // Reached when the last segment is 18 characters and its type is neither newspaper nor
            // literature, so the id after "metadata/" is used instead. The length test comes first
            // in the condition, so substring(4,7) never runs on a shorter name.
            sourceId = path.substring(path.lastIndexOf("metadata/") + 9, path.lastIndexOf("metadata/") + 27);
            FtpFile ftpFile = new FtpFile();
            ftpFile.setSourceId(sourceId);
            ftpFile.setFtpFilePath(path);
            Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
            if (hasDataBySourceId) {
                ftpFile.setIsImport(1);
                list.add(ftpFile);
            }else {
                ftpFile.setIsImport(0);
            }
        }else if (sourceId.length() == 18 && (sourceId.substring(4, 7).equals(ResourceTypeConstants.RESOURCE_NEWSPAPER) || sourceId.substring(4, 7).equals(ResourceTypeConstants.RESOURCE_LITERATURE))){
            // For newspaper and literature paths, the 18-character last segment itself is the id.
            FtpFile ftpFile = new FtpFile();
            ftpFile.setSourceId(sourceId);
            ftpFile.setFtpFilePath(path);
            Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
            if (hasDataBySourceId) {
                ftpFile.setIsImport(1);
                list.add(ftpFile);
            }else {
                ftpFile.setIsImport(0);
            }
        } else {

            // Any other path is treated as a parent folder. Its subdirectories are listed, ids are
            // derived as in findProperties, and each id is checked once, keeping the first
            // subdirectory path seen for it.
            List<String> sourceIdByPath = ftpService.getDirectoryListByPath(path);
            Map<String, String> map = new HashMap<>();
            if(sourceIdByPath != null && sourceIdByPath.size() > 0){
                for(int i = 0; i < sourceIdByPath.size(); i++){
                    String sourcePath = sourceIdByPath.get(i);
                    sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") + 1,sourcePath.length());
                    if(sourceId.length() == 18 && !sourceId.contains("jh")){
                        sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") - 18,sourcePath.lastIndexOf("/"));
                        if(sourceId.contains("/") && sourcePath.contains("metadata/")){
                            sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);
                        }
                    }else if (sourceId.length() != 18 && sourcePath.contains("metadata/")){
                        sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);

                    }
                    if(!map.containsKey(sourceId)){
                        FtpFile ftpFile = new FtpFile();
                        ftpFile.setSourceId(sourceId);
                        map.put(sourceId,sourceId);

                        ftpFile.setFtpFilePath(sourcePath);
                        Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
                        if (hasDataBySourceId) {
                            ftpFile.setIsImport(1);
                            list.add(ftpFile);
                        }else {
                            ftpFile.setIsImport(0);
                        }
                    }
                }
            }
        }

        if(list.size() > 0){
            return getEasyUIDataTable(list);
        }
        return getEasyUIDataTable(list);
    }

    /**
     * 判断是否存在相关属性数据PZ表
     * */
    @GetMapping("/coverOrSkip")
    public String coverOrSkip(String path,String recordId,ModelMap map) {
        // Same classification and checks as findHasBeanImportData, but the list goes into a page
        // model instead of a JSON table.
        List<FtpFile> list = new ArrayList<>();
        String sourceId = path.substring(path.lastIndexOf("/") + 1, path.length());
        //如果是传入的是jh的文件路径
        if(sourceId.contains("jh")){

            FtpFile ftpFile = new FtpFile();
            ftpFile.setSourceId(sourceId);
            ftpFile.setFtpFilePath(path);
            Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
            if (hasDataBySourceId) {
                ftpFile.setIsImport(1);
                list.add(ftpFile);
            }else {
                ftpFile.setIsImport(0);
            }
        //如果传入的是其他文件路径
        }else if (path.contains("metadata/") && sourceId.length() == 18
                && !sourceId.substring(4,7).equals(ResourceTypeConstants.RESOURCE_NEWSPAPER)
                && !sourceId.substring(4,7).equals(ResourceTypeConstants.RESOURCE_LITERATURE)){
            sourceId = path.substring(path.lastIndexOf("metadata/") + 9, path.lastIndexOf("metadata/") + 27);
            FtpFile ftpFile = new FtpFile();
            ftpFile.setSourceId(sourceId);
            ftpFile.setFtpFilePath(path);
            Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
            if (hasDataBySourceId) {
                ftpFile.setIsImport(1);
                list.add(ftpFile);
            }else {
                ftpFile.setIsImport(0);
            }
        }else if (sourceId.length() == 18 && (sourceId.substring(4, 7).equals(ResourceTypeConstants.RESOURCE_NEWSPAPER) || sourceId.substring(4, 7).equals(ResourceTypeConstants.RESOURCE_LITERATURE))){
            FtpFile ftpFile = new FtpFile();
            ftpFile.setSourceId(sourceId);
            ftpFile.setFtpFilePath(path);
            Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
            if (hasDataBySourceId) {
                ftpFile.setIsImport(1);
                list.add(ftpFile);
            }else {
                ftpFile.setIsImport(0);
            }
        } else {

            List<String> sourceIdByPath = ftpService.getDirectoryListByPath(path);
            Map<String, String> map2 = new HashMap<>();
            if(sourceIdByPath != null && sourceIdByPath.size() > 0){
                for(int i = 0; i < sourceIdByPath.size(); i++){
                    String sourcePath = sourceIdByPath.get(i);
                    sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") + 1,sourcePath.length());
                    if(sourceId.length() == 18 && !sourceId.contains("jh")){
                        sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") - 18,sourcePath.lastIndexOf("/"));
                        if(sourceId.contains("/") && sourcePath.contains("metadata/")){
                            sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);
                        }
                    }else if (sourceId.length() != 18 && sourcePath.contains("metadata/")){
                        sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);

                    }
                    if(!map2.containsKey(sourceId)){
                        FtpFile ftpFile = new FtpFile();
                        ftpFile.setSourceId(sourceId);
                        map2.put(sourceId,sourceId);

                        ftpFile.setFtpFilePath(sourcePath);
                        Boolean hasDataBySourceId = pzLogicService.hasDataBySourceId(sourceId);
                        if (hasDataBySourceId) {
                            ftpFile.setIsImport(1);
                            list.add(ftpFile);
                        }else {
                            ftpFile.setIsImport(0);
                        }
                    }
                }
            }
        }
        // The book/bookProperties/coverOrSkip view receives the original path, the recordId and
        // the list of ids that already have data.
        map.put("path", path);
        map.put("recordId", recordId);
        map.put("list", list);
        return "book/bookProperties/coverOrSkip";
    }

    /**
     * 通过数组路径导入
     * */
    @PostMapping("/importXmlByPaths")
    @ResponseBody
    public AjaxResult importXmlByPaths(String paths,String recordId) {
        // Each path in the comma list is imported in turn through ftpXmlImport, and one failure
        // does not stop the later paths.
        AjaxResult result = AjaxResult.success();
        String[] pathArr = Convert.toStrArray(paths);
        // An empty path array throws ServiceException instead of returning an error result.
        if (StringUtils.isEmpty(pathArr)) {
            throw new ServiceException("路径不能为空！");
        }
        AjaxResult failure = null;
        for(int i = 0; i < pathArr.length; i++){
            String path = pathArr[i];
            result = ftpXmlImport(path, recordId);
            // Keeps only the first non-success result; success means the code tag equals
            // AjaxResult.Type.SUCCESS.
            if(failure == null && !Integer.valueOf(AjaxResult.Type.SUCCESS.value()).equals(result.get(AjaxResult.CODE_TAG))){
                failure = result;
            }
        }
        // With a recordId, the record ends as "1" when every path succeeded and "2" otherwise,
        // with the end time set. Without one, no record is touched.
        if(StringUtils.isNotBlank(recordId)){
            XmlRecord record = xmlRecordService.selectXmlRecordByRid(recordId);
            if(record != null){
                record.setStatus(failure == null ? "1" : "2");
                record.setEndTime(DateUtils.getNowDate());
                xmlRecordService.updateXmlRecord(record);
            }
        }
        // Returns the first failure, or the last success result when every path succeeded.
        return failure == null ? result : failure;
    }

    /**
     * 记录
     * */
    @PostMapping("/xmlRecord")
    @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult xmlRecord(String path){
        // Creates a record with status "0" and a start time and returns it, so its rid can be
        // passed as recordId to ftpXmlImport or importXmlByPaths.
        if (StringUtils.isBlank(path)) {
            return AjaxResult.error("导入资源路径不能为空");
        }
        XmlRecord record = new XmlRecord();
        record.setRid(IdUtils.simpleUUID());
        record.setXmlPath(path);
        record.setUserName(getLoginName());
        record.setUserId(Convert.toStr(getUserId()));
        record.setStartTime(DateUtils.getNowDate());
        record.setStatus("0");
        xmlRecordService.insertXmlRecord(record);
        return AjaxResult.success(record);
    }

    /**
     * 自动化解析XML
     * */
    @PostMapping("/ftpXmlImport")
    @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult ftpXmlImport(String path, String recordId) {
        // Only directories are accepted: any path containing ".xml" is refused before FTP is
        // touched.
        if (StringUtils.isBlank(path)) {
            return AjaxResult.error("导入资源路径不能为空");
        }
        if (path.contains(".xml")) {
            return AjaxResult.error("资源导入只能以目录形式导入");
        }
        // A savepoint is taken only inside an actual transaction. On failure the catch rolls back
        // to it, undoing this call's imports while leaving earlier work in the same transaction in
        // place.
        Object savepoint = TransactionSynchronizationManager.isActualTransactionActive() ? TransactionAspectSupport.currentTransactionStatus().createSavepoint() : null;
        try {
            // Collects the distinct source ids under path using the same rules as findProperties;
            // they drive the newspaper deletes below.
            List<String> sourceIdByPath = ftpService.getDirectoryListByPath(path);
            List<String> sourceIdList = new ArrayList<>();
            if(sourceIdByPath != null && sourceIdByPath.size() > 0){
                Map<String, String> map = new HashMap<>();
                if(sourceIdByPath != null && sourceIdByPath.size() > 0){
                    for(int i = 0; i < sourceIdByPath.size(); i++){
                        String sourcePath = sourceIdByPath.get(i);
                        String sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") + 1,sourcePath.length());
                        if(sourceId.length() == 18 && !sourceId.contains("jh")){
                            sourceId = sourcePath.substring(sourcePath.lastIndexOf("/") - 18,sourcePath.lastIndexOf("/"));
                            if(sourceId.contains("/") && sourcePath.contains("metadata/")){
                                sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);
                            }
                        } else if (sourceId.length() != 18 && sourcePath.contains("metadata/")) {
                            sourceId = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9,sourcePath.lastIndexOf("metadata/") + 27);
                        }
                        if(!map.containsKey(sourceId)){
                            sourceIdList.add(sourceId);
                            map.put(sourceId,sourceId);
                        }
                    }
                }
            }
            // XML files of all seven kinds are listed for the whole path up front, before any
            // import runs.
            List<String> wcPathList = ftpService.getXmlByPath(path, "340", "WC");
            List<String> dmPathList = ftpService.getXmlByPath(path, "330", "DM");
            List<String> sjPathList = ftpService.getXmlByPath(path, "320", "SJ");
            List<String> jgPathList = ftpService.getXmlByPath(path, "310", "JG");
            List<String> rwPathList = ftpService.getXmlByPath(path, "300", "RW");
            List<String> tbPathList = ftpService.getXmlByPath(path, "210", "TB");
            List<String> pzPathList = ftpService.getXmlByPath(path, "200", "PZ");
            // WC, DM, SJ, JG and RW are each processed in both passes of this loop, deletes
            // included; TB and PZ below run once, after them.
            for(int i = 0; i < 2; i++){
                if(wcPathList != null && wcPathList.size() > 0){
                    // Before a kind is imported, existing data of that kind is deleted for each id
                    // whose type at offset 4 is the newspaper constant, the same position
                    // substring(4,7) reads elsewhere. Ids of other types keep their data.
                    sourceIdList.stream().filter(id -> id.startsWith(ResourceTypeConstants.RESOURCE_NEWSPAPER, 4)).forEach(productLogicService::deleteNewspaperProductBySourceId);
                    // Each file is downloaded to dirPath, imported from the local copy, and the
                    // copy is then deleted. The result of importXml is not checked, so only a
                    // thrown exception makes this method report failure.
                    for (String ftpPath : wcPathList) {
                        //同步路径
                        String localPath = getLocalPath(ftpPath);
                        //导入XML
                        importXml(localPath);
                        File outputFile = new File(localPath);
                        outputFile.delete();
                    }
                }
                if(dmPathList != null && dmPathList.size() > 0){
                    sourceIdList.stream().filter(id -> id.startsWith(ResourceTypeConstants.RESOURCE_NEWSPAPER, 4)).forEach(geographicalLogicService::deleteNewspaperGeographicalBySourceId);
                    for(String ftpPath : dmPathList){
                        //同步路径
                        String localPath = getLocalPath(ftpPath);
                        //导入xml
                        importXml(localPath);
                        File outputFile = new File(localPath);
                        outputFile.delete();
                    }
                }
                if(sjPathList != null && sjPathList.size() > 0){
                    sourceIdList.stream().filter(id -> id.startsWith(ResourceTypeConstants.RESOURCE_NEWSPAPER, 4)).forEach(eventLogicService::deleteNewspaperEventBySourceId);
                    for(String ftpPath : sjPathList){
                        //同步路径
                        String localPath = getLocalPath(ftpPath);
                        //导入xml
                        importXml(localPath);
                        File outputFile = new File(localPath);
                        outputFile.delete();
                    }
                }
                if(jgPathList != null && jgPathList.size() > 0){
                    sourceIdList.stream().filter(id -> id.startsWith(ResourceTypeConstants.RESOURCE_NEWSPAPER, 4)).forEach(orgLogicService::deleteNewspaperOrgBySourceId);
                    for(String ftpPath : jgPathList){
                        //同步路径
                        String localPath = getLocalPath(ftpPath);
                        //导入xml
                        importXml(localPath);
                        File outputFile = new File(localPath);
                        outputFile.delete();
                    }
                }
                if(rwPathList != null && rwPathList.size() > 0){
                    sourceIdList.stream().filter(id -> id.startsWith(ResourceTypeConstants.RESOURCE_NEWSPAPER, 4)).forEach(personalLogicService::deleteNewspaperPersonalBySourceId);
                    for(String ftpPath : rwPathList){
                        //同步路径
                        String localPath = getLocalPath(ftpPath);
                        //导入xml
                        importXml(localPath);
                        File outputFile = new File(localPath);
                        outputFile.delete();
                    }
                }
            }
            // TB and PZ follow the same steps: delete newspaper data, then download, import and
            // delete each local copy.
            if(tbPathList != null && tbPathList.size() > 0) {
                sourceIdList.stream().filter(id -> id.startsWith(ResourceTypeConstants.RESOURCE_NEWSPAPER, 4)).forEach(tbLogicService::deleteNewspaperChartBySourceId);
                for (String ftpPath : tbPathList) {
                    //同步路径
                    String localPath = getLocalPath(ftpPath);
                    //导入xml
                    importXml(localPath);
                    File outputFile = new File(localPath);
                    outputFile.delete();
                }
            }
            if(pzPathList != null && pzPathList.size() > 0){
                sourceIdList.stream().filter(id -> id.startsWith(ResourceTypeConstants.RESOURCE_NEWSPAPER, 4)).forEach(pzLogicService::deleteNewspaperChapterBySourceId);
                for(String ftpPath : pzPathList){
                    //同步路径
                    String localPath = getLocalPath(ftpPath);
                    //导入xml
                    importXml(localPath);
                    File outputFile = new File(localPath);
                    outputFile.delete();
                }
            }
        } catch (Exception e) {
            // Any exception, including IO errors wrapped by getLocalPath, ends the whole import
            // for this path.
            e.printStackTrace();
            if(savepoint != null){
                TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);
            }
            // The record is marked "2" with an end time only after the savepoint rollback, so this
            // update is not undone by it.
            if(StringUtils.isNotBlank(recordId)){
                XmlRecord record = xmlRecordService.selectXmlRecordByRid(recordId);
                if(record != null){
                    record.setStatus("2");
                    record.setEndTime(DateUtils.getNowDate());
                    xmlRecordService.updateXmlRecord(record);
                }
            }
            // The error message is the exception's toString, which includes the class name.
            return AjaxResult.error(e.toString());
        }
        return AjaxResult.success();
    }

    private String getLocalPath(String ftpPath) {
        String path = "";
        try {
            // Example: "/a/b/X.xml" is fetched from folder "/a/b" as "X.xml" and written to
            // dirPath/X.xml.
            String fileName = ftpPath.substring(ftpPath.lastIndexOf("/") + 1);
            InputStream inputStream = ftpService.ftpDownload(ftpPath.substring(0, ftpPath.lastIndexOf("/")), fileName);
            path = dirPath + File.separator + fileName;
            File outputFile = new File(path);
            // Parent folders are created only when the target file does not exist yet; an existing
            // file of the same name is overwritten by the stream.
            if (!outputFile.exists()) {
                outputFile.getParentFile().mkdirs();
            }
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            // Copies in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.close();
            return path;
        } catch (IOException e) {
            // IO failures become unchecked, so ftpXmlImport's catch handles them together with
            // import errors.
            throw new RuntimeException(e);
        }
    }

    /**
     * 解析XML
     * */
    private AjaxResult importXml(String path){
        AjaxResult result = null;
        String fileName = "";
        // Local paths are built with File.separator, so both backslash and slash are tried to
        // isolate the file name.
        if(path.contains("\\")){
            fileName = path.substring(path.lastIndexOf("\\") + 1);
        }else{
            fileName = path.substring(path.lastIndexOf("/") + 1);
        }
        // Each branch matches either the 3-character code at positions 4 to 6 of the name or the
        // tag anywhere in it, so names shorter than 7 characters throw here. Branches are tried in
        // order, so a name containing "PZ" goes to PZ whatever its code. Example:
        // "ABCD210X_TB.xml" matches the second branch by code.
        if (fileName.substring(4,7).equals("200") || fileName.contains("PZ")) {//PZ
            result = pzLogicService.pZXMLLogic(path);
        } else if (fileName.substring(4,7).equals("210") || fileName.contains("TB")) {//TB
            result = tbLogicService.tBXMLLogic(path);
        } else if (fileName.substring(4,7).equals("340") || fileName.contains("WC")) { // WC
            result = productLogicService.productXmlLogic(path);
        } else if (fileName.substring(4,7).equals("330") || fileName.contains("DM")) {//DM
            result = geographicalLogicService.geographicalXMLLogic(path);
        } else if (fileName.substring(4,7).equals("320") || fileName.contains("SJ")) {//SJ
            result = eventLogicService.eventXMLLogic(path);
        } else if (fileName.substring(4,7).equals("310") || fileName.contains("JG")) { //JG
            result = orgLogicService.orgXMLLogic(path);
        } else if (fileName.substring(4,7).equals("300") || fileName.contains("RW")) {//RW
            result = personalLogicService.personalXMLLogic(path);
        }
        // Null when no branch matches.
        return result;
    }

    /**
     * 将XML转换为对象并返回数量
     * */
    public Integer handleXmlToBeanGetNum(String path,String type){
        // A blank path counts as 0 without any download.
        if(StringUtils.isNotBlank(path)){
            // Splits the path into the folder, keeping its trailing slash, and the file name that
            // ftpDownload expects.
            String xmlDirectoryPath = path.substring(0, path.lastIndexOf("/") + 1);
            String xmlName = path.substring(path.lastIndexOf("/") + 1);
            StringBuilder contentBuilder = new StringBuilder();
            try {
                InputStream inputStream = ftpService.ftpDownload(xmlDirectoryPath, xmlName);
                // Reads the stream as UTF-8 one char at a time, dropping U+FEFF wherever it
                // appears.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                    int character;
                    while ((character = reader.read()) != -1) {
                        if(!isUtf8BomCharacter((char) character)) {
                            contentBuilder.append((char) character);
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                // Download or read errors are only printed; parsing then runs on whatever text was
                // gathered, possibly none.
                e.printStackTrace();
            }
            // type picks the root DTO; any value other than the six named ones, such as "chapter",
            // falls to the chapter branch.
            if("personal".equals(type)){
                PersonalRootXmlDTO personalRootXmlDTO = (PersonalRootXmlDTO) XmlBuilder.XmlToBean(PersonalRootXmlDTO.class, contentBuilder.toString());
                return personalRootXmlDTO.getPersonalXmlDTOList().size();
            }else if("event".equals(type)){
                EventRootXmlDTO eventRootXmlDTO = (EventRootXmlDTO) XmlBuilder.XmlToBean(EventRootXmlDTO.class, contentBuilder.toString());
                return eventRootXmlDTO.getEventXmlDTOList().size();
            }else if("org".equals(type)){
                OrgRootXmlDTO orgRootXmlDTO = (OrgRootXmlDTO) XmlBuilder.XmlToBean(OrgRootXmlDTO.class, contentBuilder.toString());
                return orgRootXmlDTO.getOrgXmlDTOList().size();
            }else if("geographical".equals(type)){
                GeographicalRootXmlDTO geographicalRootXmlDTO = (GeographicalRootXmlDTO) XmlBuilder.XmlToBean(GeographicalRootXmlDTO.class, contentBuilder.toString());
                return geographicalRootXmlDTO.getGeographicalXmlDTOList().size();
            }else if("product".equals(type)){
                ProductRootXmlDTO productRootXmlDTO = (ProductRootXmlDTO) XmlBuilder.XmlToBean(ProductRootXmlDTO.class, contentBuilder.toString());
                return productRootXmlDTO.getProductList().size();
            }else if("chart".equals(type)) {
                ChartRootXmlDTO chartRootXmlDTO = (ChartRootXmlDTO) XmlBuilder.XmlToBean(ChartRootXmlDTO.class, contentBuilder.toString());
                return chartRootXmlDTO.getChartXmlDTOList().size();
            }else {
                // The total is the top-level chapters plus every chapter inside parts at any
                // depth. Example: 2 top-level chapters and one part holding 3 chapters and a
                // sub-part with 1 gives 2 + 3 + 1 = 6.
                ChapterRootXmlDTO chapterRootXmlDTO = (ChapterRootXmlDTO) XmlBuilder.XmlToBean(ChapterRootXmlDTO.class, contentBuilder.toString());
                List<ChapterXmlDTO> chapterList = chapterRootXmlDTO.getChapterList(); //处理章节的一级数据
                List<ChapterXmlDTO> partChapterList = new ArrayList<>(); //用于统计多级part中的data数量的集合
                List<ChapterPartXmlDTO> partList = chapterRootXmlDTO.getPartList(); //利用迭代,获取多级part中的data数量
                handlePartChapterCount(partList,partChapterList); //递推做累加
                return chapterList.size() + partChapterList.size();
            }

        }else{
            return 0;
        }
    }

    /**
     * 处理part数据中存在data的数量
     * */
    private void handlePartChapterCount(List<ChapterPartXmlDTO> partList,List<ChapterXmlDTO> chapterList){
        // Walks depth first: a part's own chapters are appended before its sub-parts are visited,
        // and every level adds to the one shared list, whose size becomes the total. partList and
        // each part's chapter list must be non-null, while null or empty sub-parts simply end that
        // branch.
        for(ChapterPartXmlDTO partXmlDTO : partList){
            chapterList.addAll(partXmlDTO.getChapterList());
            List<ChapterPartXmlDTO> chapterPartXmlDTOS = partXmlDTO.getPartList();
            if(chapterPartXmlDTOS != null && chapterPartXmlDTOS.size() > 0){
                handlePartChapterCount(chapterPartXmlDTOS,chapterList);
            }
        }
    }



    /**
     * Diagnostic endpoint: for each comma-separated folder it downloads every XML, and for PZ
     * files prints the root's child element names and the position of each top-level part element.
     * It imports nothing.
     */
    @PostMapping("/test")
    @ResponseBody
    public AjaxResult test(String paths) {
        long startTime = System.currentTimeMillis();
        System.out.println("开始时间:"+ startTime);

        if(StringUtils.isEmpty(paths)) {
            return error("文件路径不能为空!");
        }
        List<String> pathList = Arrays.asList(Convert.toStrArray(paths));
        for(String path : pathList) {
            //获取出所有的xml
            List<String> xmlPathList = ftpService.getXmlFileListByPath(path);

            // Every XML is downloaded to dirPath whatever its kind; only PZ files, matched by tag
            // or by the code at positions 4 to 6, are then parsed.
            for (String xmlPath : xmlPathList) {
                String xmlName = xmlPath.substring(xmlPath.lastIndexOf("/") + 1);
                String sourceType = xmlName.substring(4, 7); //资源类别
                String localPath = getLocalPath(xmlPath);

                if(xmlName.contains("PZ") || "200".equals(sourceType)) {
                    SAXReader reader = new SAXReader();
                    Document doc = null;
                    File file = new File(localPath);
                    String absolutePath = file.getAbsolutePath();
                    //序列号
                    String rid = absolutePath.substring(absolutePath.lastIndexOf("\\") + 1, absolutePath.indexOf(".xml"));

                    try {
                        //禁止加载外部实体
                        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        // Also turns off loading of an external DTD, so parsing reads only the
                        // local file.
                        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                        //读取XML文件，获得document对象
                        doc = reader.read(file);
                    } catch (DocumentException | SAXException e) {
                        //标记事务回滚
                        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                        // After the rollback mark, the parse error is rethrown unchecked and ends
                        // the request.
                        throw new RuntimeException(e);
                    }

                    // 获取根节点
                    Element root = doc.getRootElement();

                    // Prints the name of each direct child element in document order.
                    List<Element> elements = root.elements();
                    for (int p = 0; p < elements.size(); p++) {
                        Element childElement = elements.get(p);
                        String name = childElement.getName();
                        System.out.println("name: "+name);
                    }
                    //先获取出所有的一级part xml文件
                    List<Element> partXMLList = root.elements("part");

                    for (int i = 0; i < partXMLList.size(); i++) {
                        Element element = partXMLList.get(i);
                        //获取part节点在根节点中的位置
                        int index = root.indexOf(element);
                        // root.indexOf counts every child node, text included, so the printed
                        // index can differ from the element's place in elements().
                        System.out.println("index: "+index);
                    }
                }
            }
        }
        return success();
    }

    /**
     * Called by handleXmlToBeanGetNum for each decoded char; it matches U+FEFF anywhere in the
     * text, not only at the start.
     */
    private static boolean isUtf8BomCharacter(char c) {
        // UTF-8 BOM字符十六进制编码EF BB BF 对应的Java char表示
        return c == '\uFEFF';
    }
}
