/*
 * Builds background tasks that load one stored import record, mark it running, and for each
 * directory path it lists, download that directory's XML files over FTP, route each file by its
 * name to a logic service, then save the record as finished or failed with the error text.
 * analyzingXmlData owns every status change of the record and calls ftpXmlImport once per path.
 * ftpXmlImport walks one directory kind by kind, running a delete method before the first file of
 * a kind when the source id carries the newspaper code. getLocalPath copies one remote file under
 * the configured script path, and importXml picks the service for that local file.
 */
package com.gardanex.api.manager.factory;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.EventLogicService;
import com.gardanex.api.logic.GeographicalLogicService;
import com.gardanex.api.logic.OrgLogicService;
import com.gardanex.api.logic.PZLogicService;
import com.gardanex.api.logic.PersonalLogicService;
import com.gardanex.api.logic.ProductLogicService;
import com.gardanex.api.logic.TBLogicService;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.system.domain.XmlRecord;
import com.gardanex.system.service.IXmlRecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 任务执行工厂类
 */
@Component
public class AnalyzingXmlAsyncFactory {

    private static final Logger log = LoggerFactory.getLogger(AnalyzingXmlAsyncFactory.class);

    /**
     * Local directory where getLocalPath writes each downloaded file; ftpXmlImport deletes the
     * copy after importing it.
     */
    @Value("${kettle.script.path}")
    private String dirPath;

    @Autowired
    private IXmlRecordService xmlRecordService;

    @Autowired
    private FTPService ftpService;

    @Autowired
    private PZLogicService pzLogicService;

    @Autowired
    private TBLogicService tbLogicService;

    @Autowired
    private ProductLogicService productLogicService;

    @Autowired
    private PersonalLogicService personalLogicService;

    @Autowired
    private OrgLogicService orgLogicService;

    @Autowired
    private GeographicalLogicService geographicalLogicService;

    @Autowired
    private EventLogicService eventLogicService;

    /**
     * 异步解析xml文件入库
     */
    public TimerTask analyzingXmlData(final String recordId) {
        // The returned task does nothing until scheduled, for example through
        // AnalyzingXmlAsyncManager.execute; the record is read again when the task runs, so its
        // state at that moment decides what happens.
        return new TimerTask(){
            @Override
            public void run() {
                XmlRecord xmlRecord = xmlRecordService.selectXmlRecordByRid(recordId);
                try{
                    // Only a record with status "3" is processed; a missing record or any other
                    // status leaves the task with nothing to do. Because status "0" is saved
                    // before any import starts, a second run of the same task skips the record.
                    if(xmlRecord != null && "3".equals(xmlRecord.getStatus())){
                        //更新为正在执行
                        xmlRecord.setStatus("0");
                        // For analyzing type "2" with no start time yet, the start time is taken
                        // from analyzingTime and saved together with status "0".
                        if("2".equals(xmlRecord.getAnalyzingType()) && xmlRecord.getStartTime() == null){
                            xmlRecord.setStartTime(xmlRecord.getAnalyzingTime());
                        }
                        xmlRecordService.updateXmlRecord(xmlRecord);
                        String analyzingContent = xmlRecord.getAnalyzingContent();
                        String analyzingSourceId = xmlRecord.getAnalyzingSourceId();
                        String[] pathArr = Convert.toStrArray(analyzingContent);
                        // Entries are paired by position, so the i-th source id belongs to the
                        // i-th path; sourceIdArr needs at least as many entries as pathArr,
                        // otherwise the index fails and the catch saves status "2".
                        String[] sourceIdArr = Convert.toStrArray(analyzingSourceId);
                        // An empty path list throws, so the record ends with status "2" and this
                        // message as its error text.
                        if (StringUtils.isEmpty(pathArr)){
                            throw new ServiceException("路径不能为空！");
                        }
                        for(int i=0; i<pathArr.length; i++){
                            String path = pathArr[i];
                            String sourceId_ = sourceIdArr[i];
                            AjaxResult importResult = ftpXmlImport(path,sourceId_);
                            // A result whose code differs from the code of a fresh success result
                            // stops the loop, and its message becomes the record's error text.
                            // Directories imported before the failing one stay imported.
                            if(!AjaxResult.success().get(AjaxResult.CODE_TAG).equals(importResult.get(AjaxResult.CODE_TAG))){
                                throw new ServiceException(String.valueOf(importResult.get(AjaxResult.MSG_TAG)));
                            }
                        }
                        //解析完成 变更成功
                        xmlRecord.setStatus("1");
                        xmlRecord.setEndTime(DateUtils.getNowDate());
                        xmlRecordService.updateXmlRecord(xmlRecord);
                    }
                }catch(Exception e){
                    // Any exception from the services, the FTP calls, the local file copy or the
                    // string slicing ends here: the record is saved with status "2", an end time
                    // and the exception message.
                    xmlRecord.setStatus("2");
                    xmlRecord.setEndTime(DateUtils.getNowDate());
                    xmlRecord.setErrorText(e.getMessage());
                    xmlRecordService.updateXmlRecord(xmlRecord);
                    log.error("解析XML失败! {}", e);
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     *  ftp下载文件  入库
     *
     * @return Ajax结果
     */
    public AjaxResult ftpXmlImport(String path,String SourceId){

        // The returned error results make analyzingXmlData end the record with status "2" for a
        // blank or .xml path.
        if(StringUtils.isBlank(path))
        {
            return AjaxResult.error("导入资源路径不能为空");
        }
        // For example "/data/src/a.xml" is refused here, while "/data/src" goes on to the listing
        // below.
        if(path.contains(".xml")){
            return AjaxResult.error("资源导入只能以目录形式导入");
        }

        List<String> sourceIdByPath = ftpService.getDirectoryListByPath(path);

        if(sourceIdByPath != null && sourceIdByPath.size()>0){
            Map<String,String>map=new HashMap<>();

            if(sourceIdByPath != null && sourceIdByPath.size()>0){
                for(int i=0;i<sourceIdByPath.size();i++){
                    String sourcePath = sourceIdByPath.get(i);
                    String id = sourcePath.substring(sourcePath.lastIndexOf("/") + 1, sourcePath.length());
                    if(id.length() == 18 && !id.contains("jh")){
                        id = sourcePath.substring(sourcePath.lastIndexOf("/") - 18, sourcePath.lastIndexOf("/"));
                        if (id.contains("/")){
                            if(sourcePath.contains("metadata/")){
                                id = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9, sourcePath.lastIndexOf("metadata/") + 27);
                            }

                        }
                    }else if(id.length() != 18){
                        if(sourcePath.contains("metadata/")){
                            id = sourcePath.substring(sourcePath.lastIndexOf("metadata/") + 9, sourcePath.lastIndexOf("metadata/") + 27);
                        }
                    }
                    if(!map.containsKey(id)){
                        map.put(id,id);
                    }
                }
            }
        }



        // 功能逻辑（原报纸逻辑）
        List<String> wcPathList = ftpService.getXmlByPath(path, ApiConstants.SOURCETYPE_PRODUCT, "WC");
        // 地名逻辑
        List<String> dmPathList = ftpService.getXmlByPath(path, ApiConstants.SOURCETYPE_GEOGRAPHICAL, "DM");
        // 事件逻辑
        List<String> sjPathList = ftpService.getXmlByPath(path, ApiConstants.SOURCETYPE_EVENT, "SJ");
        // 机构逻辑
        List<String> jgPathList = ftpService.getXmlByPath(path, ApiConstants.SOURCETYPE_ORGANIZATION, "JG");
        // 人物逻辑
        List<String> rwPathList = ftpService.getXmlByPath(path, ApiConstants.SOURCETYPE_PERSONAL, "RW");
        // 条目逻辑
        List<String> tbPathList = ftpService.getXmlByPath(path, "210", "TB");
        // 批注逻辑
        List<String> pzPathList = ftpService.getXmlByPath(path, ApiConstants.SOURCETYPE_XLD, "PZ");

        for(int i=0; i < 2; i++){
            // 功能逻辑（原报纸逻辑）
            if(wcPathList != null && wcPathList .size() > 0){
                for(int j=0 ;j < wcPathList.size(); j++){
                    // SourceId.substring(4,7) takes the characters at index 4 to 6. When they
                    // equal the newspaper code, the delete method runs once, just before the first
                    // file of this list. The check only runs when the list has a file, and a
                    // SourceId shorter than 7 characters then throws, which analyzingXmlData saves
                    // as status "2".
                    if(j == 0 && SourceId.substring(4,7).equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                        productLogicService.deleteNewspaperProductBySourceId(SourceId);
                    }



                    // Each file is downloaded into dirPath, imported from there, and its local
                    // copy deleted right away. Every copy is named only by its file name, so files
                    // are handled strictly one after another in the same directory.
                    String localPath = getLocalPath(wcPathList.get(j));

                    importXml(localPath);
                    File outputFile = new File(localPath);
                    outputFile.delete();
                }

            }

            // 地名逻辑
            if(dmPathList != null && dmPathList .size() > 0){
                for(int j=0 ;j < dmPathList.size(); j++){
                    // Same delete-before-first-file rule as for the WC list, applied to place-name
                    // data.
                    if(j == 0 && SourceId.substring(4,7).equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                        geographicalLogicService.deleteNewspaperGeographicalBySourceId(SourceId);
                    }
                    String localPath = getLocalPath(dmPathList.get(j));

                    importXml(localPath);
                    File outputFile = new File(localPath);
                    outputFile.delete();
                }
            }

            // 事件逻辑
            if(sjPathList != null && sjPathList .size() > 0){
                for(int j=0 ;j < sjPathList.size(); j++){
                    if(j == 0 && SourceId.substring(4,7).equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                        eventLogicService.deleteNewspaperEventBySourceId(SourceId);
                    }
                    String localPath = getLocalPath(sjPathList.get(j));

                    importXml(localPath);
                    File outputFile = new File(localPath);
                    outputFile.delete();
                }
            }
            // 机构逻辑
            if(jgPathList != null && jgPathList .size() > 0){
                for(int j=0 ;j < jgPathList.size(); j++){
                    if(j == 0 && SourceId.substring(4,7).equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                        orgLogicService.deleteNewspaperOrgBySourceId(SourceId);
                    }
                    String localPath = getLocalPath(jgPathList.get(j));

                    importXml(localPath);
                    File outputFile = new File(localPath);
                    outputFile.delete();
                }
            }
            // 人物逻辑
            if(rwPathList != null && rwPathList .size() > 0){
                for(int j=0 ;j < rwPathList.size(); j++){
                    if(j == 0 && SourceId.substring(4,7).equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                        personalLogicService.deleteNewspaperPersonalBySourceId(SourceId);
                    }
                    String localPath = getLocalPath(rwPathList.get(j));

                    importXml(localPath);
                    File outputFile = new File(localPath);
                    outputFile.delete();
                }
            }
        }

        // 条目逻辑
        if(tbPathList != null && tbPathList .size() > 0){
            for(int j=0 ;j < tbPathList.size(); j++){
                if(j == 0 && SourceId.substring(4,7).equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                    tbLogicService.deleteNewspaperChartBySourceId(SourceId);
                }
                String localPath = getLocalPath(tbPathList.get(j));
                importXml(localPath);
                File outputFile = new File(localPath);
                outputFile.delete();
            }
        }
        // 批注逻辑
        if(pzPathList != null && pzPathList .size() > 0){
            for(int j=0 ;j < pzPathList.size(); j++){
                if(j == 0 && SourceId.substring(4,7).equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                    pzLogicService.deleteNewspaperChapterBySourceId(SourceId);
                }
                String localPath = getLocalPath(pzPathList.get(j));
                importXml(localPath);
                File outputFile = new File(localPath);
                outputFile.delete();
            }
        }
        // Success is also returned when the directory holds none of the seven kinds of files,
        // since every list step is skipped.
        return AjaxResult.success();
    }

    /**
     * ftp下载文件获取本地路径
     */
    private String getLocalPath(String ftpPath){
        String path = "";
        try {
            // Splits the remote path at its last slash: "/in/abc/x.xml" downloads x.xml from
            // "/in/abc" and writes it to dirPath followed by the separator and x.xml.
            String fileName = ftpPath.substring(ftpPath.lastIndexOf("/") + 1);
            InputStream inputStream = ftpService.ftpDownload(ftpPath.substring(0, ftpPath.lastIndexOf("/")), fileName);
            path = dirPath + File.separator + fileName;
            File outputFile = new File(path);
            // Parent directories are created before the first write. An existing file of the same
            // name is overwritten, because FileOutputStream truncates it on open.
            if(!outputFile.exists()){
                outputFile.getParentFile().mkdirs();
            }
            FileOutputStream outputStream = new FileOutputStream(outputFile);

            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies the stream in 1024-byte chunks until read returns -1 at end of stream;
            // bytesRead limits each write to the bytes actually read.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.close();

        } catch (IOException e) {
            // The IOException is wrapped unchecked, so it passes through ftpXmlImport to the catch
            // in analyzingXmlData, which saves the record with status "2".
            throw new RuntimeException(e);
        }
        return path;
    }

    /**
     * 导入xml
     * @param path
     */
    private AjaxResult importXml(String path){
        AjaxResult result = null;

        String fileName = "";
        // Takes the file name after the last backslash if the path has one, else after the last
        // slash, so local paths with either separator yield the bare name.
        if(path.contains("\\")){
            fileName = path.substring(path.lastIndexOf("\\") + 1);
        } else {
            fileName = path.substring(path.lastIndexOf("/") + 1);
        }
        // 批注逻辑
        if(fileName.substring(4,7).equals(ApiConstants.SOURCETYPE_XLD) || fileName.contains("PZ")){
            result = pzLogicService.pZXMLLogic(path);
            // 条目逻辑
        }else if(fileName.substring(4,7).equals("210") || fileName.contains("TB")){
            result = tbLogicService.tBXMLLogic(path);
            // 功能逻辑（原报纸逻辑）
        }else if(fileName.substring(4,7).equals(ApiConstants.SOURCETYPE_PRODUCT) || fileName.contains("WC")){
            result = productLogicService.productXmlLogic(path);
            // 地名逻辑
        } else if(fileName.substring(4,7).equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL) || fileName.contains("DM")){
            result = geographicalLogicService.geographicalXMLLogic(path);
            // 事件逻辑
        }else if(fileName.substring(4,7).equals(ApiConstants.SOURCETYPE_EVENT) || fileName.contains("SJ")){
            result = eventLogicService.eventXMLLogic(path);
            // 机构逻辑
        }else if(fileName.substring(4,7).equals(ApiConstants.SOURCETYPE_ORGANIZATION) || fileName.contains("JG")){
            result = orgLogicService.orgXMLLogic(path);
            // 人物逻辑
        }else if(fileName.substring(4,7).equals(ApiConstants.SOURCETYPE_PERSONAL) || fileName.contains("RW")){
            result = personalLogicService.personalXMLLogic(path);

        }
        return result;
    }
}
