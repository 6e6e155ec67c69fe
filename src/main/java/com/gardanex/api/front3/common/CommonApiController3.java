/*
 * Serves the public endpoints under /api3/commonApi: dictionary entries, files fetched from an FTP
 * server, FTP uploads, the knowledge category tree, one-off corrections of relation and personal
 * records, and the maintenance-status config value. Each handler hands its work to an injected
 * service and wraps the outcome in an AjaxResult or writes raw bytes. Each handler catches every
 * exception, so a failure is logged and returned as an error result, a null body or nothing at
 * all. The four file-serving handlers share one path: check the name with checkFileName, split it
 * at the last slash into directory and file name, then copy the FTP stream to the response.
 */
package com.gardanex.api.front3.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.CommonApiController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.utils.DictUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.knowledge.common.domain.Category;
import com.gardanex.knowledge.common.service.ICategoryService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.relation.service.IRelationService;
import com.gardanex.system.service.ISysConfigService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 公共接口
 */
@Api(value = "公共接口管理", tags = "公共接口管理")
@RestController
@RequestMapping("/api3/commonApi")
public class CommonApiController3 extends BaseApiController3
{

    private static final Logger log = LoggerFactory.getLogger(CommonApiController.class);

    /**
     * Each injected service serves one group of handlers: dictionary, FTP files, categories,
     * relation fixes, personal-record fixes and system config.
     */
    @Autowired
    private ISysDictDataService dictDataService;

    @Autowired
    private FTPService ftpService;

    @Autowired
    private ICategoryService categoryService;

    @Autowired
    private IRelationService relationService;

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private ISysConfigService configService;

    /**
     * 获取字典列表
     *
     * @return 结果
     */
    @PassToken
    @ApiOperation("字典列表")
    @ApiImplicitParam(name = "dictType", value = "字典类型", required = true, dataType = "String")
    @PostMapping("/dictDataList")
    public AjaxResult getSysDictList(String dictType){
        try {
            JSONArray jsonArray = new JSONArray();
            //根据dictType查询出字典数据
            List<SysDictData> list = DictUtils.getDictCache(dictType);
            // A null from the cache means this type has no cached entry, so the database is
            // queried for this dictType with normal status, and the result is passed to
            // setDictCache so later calls can skip the query.
            if (list == null){
                //没有从缓存里取到值，就直接从数据库查询
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                sysDictData.setStatus(ApiConstants.SYS_DICT_STATUS_NORMAL);
                list = dictDataService.selectDictDataListSortAsc(sysDictData);
                //将值放入缓存
                DictUtils.setDictCache(dictType,list);
            }
            // The list is sorted by dictSort on every path, so cached and fresh lists come out in
            // the same order; for example dictSort values 3, 1, 2 are emitted as 1, 2, 3. A null
            // dictSort would make the comparator throw, which ends in the error result below.
            list = list.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
            for(int i=0;i<list.size();i++){
                SysDictData obj = list.get(i);
                if(StringUtils.isNotNull(obj)){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode",obj.getDictCode());
                    jsonObject.put("dictLabel",obj.getDictLabel());
                    jsonObject.put("dictValue",obj.getDictValue());
                    jsonObject.put("dictType",obj.getDictType());
                    // contentNum is always written as 0; no count is computed for the entry.
                    jsonObject.put("contentNum",0);
                    jsonArray.add(jsonObject);
                }
            }
            return AjaxResult.success(jsonArray);
        }catch(Exception e){
            log.error("根据参数【dictType：{}】查询字典数据失败", dictType, e);
            return AjaxResult.error("查询字典数据失败");
        }
    }

    /**
     * FTP文件预览
     */
    @PassToken
    @ApiOperation("FTP-PDF预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping(value = "/ftpViewer")
    public byte[] ftpViewer(HttpServletResponse response, String fileName) throws Exception {
        try{
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/pdf");
            // Throws IllegalArgumentException on a ".." segment; the catch below turns it into a
            // logged failure and a null body.
            checkFileName(fileName);
            // The name is split at its last slash: "/docs/a/report.pdf" gives directory "/docs/a"
            // and file "report.pdf", while "/report.pdf" gives an empty directory. A name with no
            // slash makes lastIndexOf return -1, so substring(0, -1) throws and the request ends
            // in the catch.
            final InputStream inputStream = ftpService.ftpDownload(fileName.substring(0,fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/")+1));
            //读入到数组中
            byte[] data = IOUtils.toByteArray(inputStream);
            inputStream.close();
            return data;
        } catch (Exception e) {
            log.error("FTP-PDF预览失败fileName:{}" , fileName, e);
        }
        // Reached only after an exception. The PDF content type may already be set, but the body
        // is null.
        return null;
    }

    /**
     * FTP文件预览直接在浏览器里查看
     */
    @PassToken
    @ApiOperation("FTP-PDF预览直接在浏览器里查看")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping(value = "/ftpViewerOfHtml")
    public void ftpViewerOfHtml(HttpServletResponse response, String fileName) throws Exception {
        try{
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/pdf");
            checkFileName(fileName);
            final InputStream inputStream = ftpService.ftpDownload(fileName.substring(0,fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/")+1));
            // Unlike ftpViewer, this writes the bytes straight to the servlet output stream and
            // returns nothing. On failure the client gets whatever was written before the
            // exception.
            OutputStream os = response.getOutputStream();
            IOUtils.write(IOUtils.toByteArray(inputStream), os);
            inputStream.close();
        } catch (Exception e) {
            log.error("FTP-PDF预览直接在浏览器里查看fileName:{}" , fileName, e);
        }
    }

    /**
     * FTP图片预览文件预览
     */
    @PassToken
    @ApiOperation("FTP-JPG预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping(value = "/jpgViewer")
    public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String fileName) throws Exception {
        try{
            response.setCharacterEncoding("UTF-8");
            response.setContentType("image/jpeg");
            checkFileName(fileName);
            // Unlike the PDF handlers, the FTP root path is prepended to the directory by plain
            // string concatenation. With root "/data" and name "/img/x.jpg", the download uses
            // directory "/data/img" and file "x.jpg".
            final InputStream inputStream = ftpService.ftpDownload(ftpService.getRootPath()+fileName.substring(0,fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/")+1));
            OutputStream os = response.getOutputStream();
            IOUtils.write(IOUtils.toByteArray(inputStream), os);
            inputStream.close();
        } catch (Exception e) {
            log.error("FTP-JPG预览fileName:{}" , fileName, e);
        }
    }


    /**
     * FTP图片预览文件预览
     */
    @PassToken
    @ApiOperation("FTP-JPG预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @RequestMapping(value="/jpgViewerOfByte")
    public byte[] jpgViewerOfByte(HttpServletResponse response, HttpServletRequest request, String fileName) throws Exception {
        try{
            // Without a non-empty imageFlag header (null or "" both count as empty), null is
            // returned at once, before the content type is set or the FTP server is contacted.
            if (ObjectUtils.isEmpty(request.getHeader("imageFlag"))){
                return null;
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("image/jpeg");
            checkFileName(fileName);
            // The root-path prefix and last-slash split are the same as in jpgViewer; only the
            // delivery differs, since the bytes are returned as the body.
            final InputStream inputStream = ftpService.ftpDownload(ftpService.getRootPath()+fileName.substring(0,fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/")+1));
            //读入到数组中
            byte[] data = IOUtils.toByteArray(inputStream);
            inputStream.close();
            return data;
        } catch (Exception e) {
            log.error("FTP-PDF预览失败fileName:{}" , fileName, e);
        }
        return null;
    }

    /**
     * FTP上传
     */
    @PassToken
    @ApiOperation("FTP-上传")
    @PostMapping(value = "/ftpUpload")
    public AjaxResult ftpUpload(@RequestParam("file") MultipartFile file, RedirectAttributes redirectAttributes) {
        try{
            // Only the base name of the client's file name is kept, so "C:\dir\a.png" or "x/a.png"
            // is stored as "a.png" in the FTP directory "/". The service's boolean is returned as
            // the result data.
            boolean uploaded = ftpService.upload(file.getInputStream(), "/", FilenameUtils.getName(file.getOriginalFilename()));
            return AjaxResult.success(uploaded);
        }catch (Exception e) {
            log.error("FTP上传失败" , e);
            return AjaxResult.error("FTP上传失败");
        }
    }


    /**
     * 获取知识资源分类导航信息
     * */
    @PassToken
    @ApiOperation("获取知识资源分类导航信息")
    @ApiImplicitParams( {
            @ApiImplicitParam(name = "sourceType", value = "资源类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "检索条件组合", required = false, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/getKnowledgeCategory")
    public AjaxResult getKnowledgeCategory(@RequestParam(value="sourceType") String sourceType,
                                           @RequestParam(value="categoryType", required = false) String categoryType,
                                           @RequestParam(value="advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        try{
            Category category=new Category();
            // The query object carries status "0", the optional categoryType (null when omitted)
            // and the required sourceType. The advancedRetrievalParams string is passed through
            // unparsed, and the service builds the tree from both.
            category.setStatus("0");
            category.setCategoryType(categoryType);
            category.setSourceType(sourceType);
            List<Category> categoryList=categoryService.getGTKnowledgeCategoryTreeList(category, advancedRetrievalParams);
            return AjaxResult.success(categoryList);
        }catch(Exception e) {
            log.error("根据参数【categoryType:{}】，获取知识分类导航信息失败", categoryType, e);
            return AjaxResult.error("获取知识分类导航信息失败");
        }
    }

    /**
     * 将zsk_personal_temp表中period为空的数据改为不详
     */
    @UserLoginToken
    @ApiOperation("将zsk_personal_temp表中period为空的数据改为不详")
    @PostMapping(value = "/updatePersonalPeriodData")
    public AjaxResult updatePersonalPeriodData() {
        try{
            // Unlike the PassToken handlers, this correction needs a login token. It takes no
            // input, and the service does the whole update.
            personalTempService.updatePersonalPeriodData();
            return AjaxResult.success();
        }catch(Exception e) {
            log.error("修改关联表数据失败", e);
            return AjaxResult.error("修改关联表数据失败");
        }
    }

    /**
     * 将zsk_relation表中relation_type_name录属改成隶属
     */
    @UserLoginToken
    @ApiOperation("将zsk_relation表中relation_type_name录属改成隶属")
    @PostMapping(value = "/updateRelationRelationTypeNameLishu")
    public AjaxResult updateRelationRelationTypeNameLishu() {
        try{
            // This correction has the same shape as the two below: no parameters, one service
            // call, and the operation description reused as both log text and error message.
            relationService.updateRelationRelationTypeNameLishu();
            return AjaxResult.success();
        }catch(Exception e) {
            log.error("将zsk_relation表中relation_type_name录属改成隶属", e);
            return AjaxResult.error("将zsk_relation表中relation_type_name录属改成隶属");
        }
    }

    /**
     * 将zsk_relation表中relation_type_name地名改成地址
     */
    @UserLoginToken
    @ApiOperation("将zsk_relation表中relation_type_name地名改成地址")
    @PostMapping(value = "/updateRelationRelationTypeNameDizhi")
    public AjaxResult updateRelationRelationTypeNameDizhi() {
        try{
            // Same pattern as the correction above, with a different target value applied by the
            // service.
            relationService.updateRelationRelationTypeNameDizhi();
            return AjaxResult.success();
        }catch(Exception e) {
            log.error("将zsk_relation表中relation_type_name地名改成地址", e);
            return AjaxResult.error("将zsk_relation表中relation_type_name地名改成地址");
        }
    }

    /**
     * 将zsk_relation表中relation_type_name产于改成产地
     */
    @UserLoginToken
    @ApiOperation("将zsk_relation表中relation_type_name产于改成产地")
    @PostMapping(value = "/updateRelationRelationTypeNameChandi")
    public AjaxResult updateRelationRelationTypeNameChandi() {
        try{
            // Same pattern as the two corrections above; success carries no data.
            relationService.updateRelationRelationTypeNameChandi();
            return AjaxResult.success();
        }catch(Exception e) {
            log.error("将zsk_relation表中relation_type_name产于改成产地", e);
            return AjaxResult.error("将zsk_relation表中relation_type_name产于改成产地");
        }
    }

    /**
     * 查询系统状态是否为停机维护状态
     */
    @PassToken
    @ApiOperation("查询系统状态是否为停机维护状态")
    @PostMapping(value = "/getWebSetStauts")
    public AjaxResult getWebSetStauts() {
        try{
            // The raw string stored under this config key is returned unchanged, and the caller
            // must interpret it.
            String webSetStauts = configService.selectConfigByKey("sys.webSet.stopStatus");
            return AjaxResult.success(webSetStauts);
        }catch(Exception e) {
            log.error("查询系统状态是否为停机维护状态", e);
            return AjaxResult.error("查询系统状态是否为停机维护状态失败");
        }
    }

    /**
     * 校验文件路径中不包含上级目录
     */
    private static void checkFileName(String fileName) {
        // Splits on both forward slash and backslash and rejects only segments that are exactly
        // "..". For example, "a/../b" and "a\..\b" are refused, while "a/..b" and "./b" pass. A
        // null fileName throws NullPointerException here, which each caller's catch absorbs.
        for (String part : fileName.split("[/\\\\]")) {
            if ("..".equals(part)) {
                throw new IllegalArgumentException("非法的文件路径");
            }
        }
    }

}
