/*
 * Serves the public front-end endpoints under /api/commonApi: dictionary entries for one type, FTP
 * file downloads returned as PDF or JPEG bytes, a single FTP upload, and a sorted knowledge
 * category list. Dictionary reads go through DictUtils' cache first and fall back to the
 * dictionary data service, then store the result in the cache. Every file read first passes its
 * name through checkFilePath. It then splits the name at its last "/" into an FTP directory and a
 * file name. Failures are logged and turned into an error AjaxResult, or into a null or empty
 * response body, rather than being rethrown.
 */
package com.gardanex.api.front.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.utils.DictUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.knowledge.common.domain.Category;
import com.gardanex.knowledge.common.service.ICategoryService;
import com.gardanex.system.service.ISysDictDataService;
import com.gardanex.system.service.ISysDictTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.search.SearcherManager;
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

@Api(value="公共接口管理",tags="公共接口管理")
@RestController
@RequestMapping("/api/commonApi")
public class CommonApiController extends BaseApiController {

	private static final Logger log = LoggerFactory.getLogger(CommonApiController.class);

	@Autowired
	private LettuceUtil redisUtil;

	@Autowired
	private ISysDictTypeService dictTypeService;

	@Autowired
	private ISysDictDataService dictDataService;

	@Autowired
	private FTPService ftpService;// ftp服务

	@Autowired
	private SearcherManager searcherManager;

	@Autowired
	private ICategoryService categoryService;

	/**
	 * Splits on both "/" and "\" so that a ".." segment is rejected whichever separator is used,
	 * e.g. "docs/../x.pdf" throws while "docs/a..b.pdf" passes; a null name throws
	 * NullPointerException, which each caller's catch block logs.
	 */
	private static String checkFilePath(String fileName) {
		for (String part : fileName.split("[/\\\\]")) {
			if ("..".equals(part)) {
				throw new IllegalArgumentException("非法的文件路径");
			}
		}
		return fileName;
	}


	@PassToken
	@ApiOperation("字典列表")
	@ApiImplicitParam(name = "dictType", value = "字典类型", required = true, dataType = "String")
	@PostMapping("/dictDataList")
	public AjaxResult getSysDictList(String dictType) {
		// Any failure, including one from the cache or the database query, is logged with the
		// requested type and reported as an error result instead of propagating.
		try {
			JSONArray jsonArray = new JSONArray();
			List<SysDictData> list = DictUtils.getDictCache(dictType);
			// A null from the cache means a miss. The query result, even an empty list, is then
			// cached, so later calls for the same type skip the database.
			if (list == null){
				// 查询数据字典条目
				SysDictData sysDictData = new SysDictData();
				sysDictData.setDictType(dictType);
				sysDictData.setStatus(ApiConstants.SYS_DICT_STATUS_NORMAL);
				list = dictDataService.selectDictDataListSortAsc(sysDictData);
				//存入缓存中
				DictUtils.setDictCache(dictType,list);
			}
			// Sorted again by dictSort even when the list came from the cache, so the output order
			// does not depend on how the cached list was built.
			list = list.stream().sorted(Comparator.comparing(SysDictData :: getDictSort)).collect(Collectors.toList());
			for (int i = 0; i < list.size(); i ++) {
				SysDictData obj = list.get(i);
				if (StringUtils.isNotNull(obj)) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("dictCode", obj.getDictCode());
					jsonObject.put("dictLabel", obj.getDictLabel());
					jsonObject.put("dictValue", obj.getDictValue());
					jsonObject.put("dictType", obj.getDictType());
					// contentNum is always 0 here; this endpoint does no counting.
					jsonObject.put("contentNum", 0); //展示文件数量
					jsonArray.add(jsonObject);
				}
			}
			return AjaxResult.success(jsonArray);
		} catch (Exception e) {
			log.error("根据参数【dictType：{}】查询字典数据失败",dictType, e);
			return AjaxResult.error("查询字典数据失败");
		}

	}

	@PassToken
	@ApiOperation("FTP-PDF预览")
	@ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
	@GetMapping("/ftpViewer")
	public byte[] ftpViewer(HttpServletResponse response,String fileName) throws Exception{
		try {
			// The path check runs before any response header is set or any FTP call is made.
			checkFilePath(fileName);
			// 设置输出内容的形式和编码
			response.setCharacterEncoding("UTF-8");
			response.setContentType("application/pdf");
			// For "docs/a/b.pdf" the directory is "docs/a" and the file is "b.pdf". A name with no
			// "/" gives lastIndexOf -1, so substring(0,-1) throws, the exception is logged, and
			// null is returned.
			InputStream inputStream = ftpService.ftpDownload(fileName.substring(0,fileName.lastIndexOf("/")),fileName.substring(fileName.lastIndexOf("/")+1));
			// The whole file is read into memory before it is returned as the response body.
			byte[] bytes = IOUtils.toByteArray(inputStream);
			inputStream.close();
			return bytes;
		}catch (Exception e){
			log.error("FTP-PDF预览失败fileName:{}",fileName,e);
		}
		return null;
	}

	@PassToken
	@ApiOperation("FTP-PDF预览直接在浏览器里查看")
	@ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
	@GetMapping("/ftpViewerOfHtml")
	public void ftpViewerOfHtml(HttpServletResponse response,String fileName) throws Exception{
		try {
			// Same path check and directory/file split as ftpViewer, but the bytes are written
			// straight to the servlet output stream instead of being returned.
			checkFilePath(fileName);
			// 设置输出内容的形式和编码
			response.setCharacterEncoding("UTF-8");
			response.setContentType("application/pdf");
			InputStream inputStream = ftpService.ftpDownload(fileName.substring(0,fileName.lastIndexOf("/")),fileName.substring(fileName.lastIndexOf("/")+1));
			OutputStream outputStream = response.getOutputStream();
			IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
			inputStream.close();
		}catch (Exception e){
			log.error("FTP-PDF预览直接在浏览器里查看fileName:{}",fileName,e);
		}
	}

	@PassToken
	@ApiOperation("FTP-JPG预览")
	@ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
	@GetMapping("/jpgViewer")
	public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String fileName) throws Exception{
		try{
			checkFilePath(fileName);
			// 设置输出内容的形式和编码
			response.setCharacterEncoding("UTF-8");
			response.setContentType("image/jpeg");
			// Unlike the PDF endpoints, the FTP root path is prefixed to the directory part, so
			// fileName here is relative to that root.
			InputStream inputStream = ftpService.ftpDownload(ftpService.getRootPath()+fileName.substring(0,fileName.lastIndexOf("/")),fileName.substring(fileName.lastIndexOf("/")+1));
			OutputStream outputStream = response.getOutputStream();
			IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
			outputStream.close();
			inputStream.close();
		}catch (Exception e){
			log.error("FTP-JPG预览fileName:{}",fileName,e);
		}
	}

	@PassToken
	@ApiOperation("FTP-JPG预览")
	@ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
	@RequestMapping("/jpgViewerOfByte")
	public byte[] jpgViewerOfByte(HttpServletResponse response, HttpServletRequest request, String fileName) throws Exception{
		try{
			String imageFlag = request.getHeader("imageFlag");
			// Without a non-empty imageFlag request header, null is returned before the path check
			// or any FTP access.
			if (ObjectUtils.isEmpty(imageFlag)) {
				return null;
			}
			checkFilePath(fileName);
			// 设置输出内容的形式和编码
			response.setCharacterEncoding("UTF-8");
			response.setContentType("image/jpeg");
			// Same root-prefixed directory/file split as jpgViewer, but the bytes are returned as
			// the response body.
			InputStream inputStream = ftpService.ftpDownload(ftpService.getRootPath()+fileName.substring(0,fileName.lastIndexOf("/")),fileName.substring(fileName.lastIndexOf("/")+1));
			byte[] bytes = IOUtils.toByteArray(inputStream);
			inputStream.close();
			return bytes;
		}catch (Exception e){
			log.error("FTP-PDF预览失败fileName:{}",fileName,e);
		}
		return null;
	}

	@PassToken
	@ApiOperation("FTP-上传")
	@PostMapping("/ftpUpload")
	public AjaxResult ftpUpload(@RequestParam("file") MultipartFile file, RedirectAttributes redirectAttributes) {
		try{
			// Always uploads to "/". FilenameUtils.getName keeps only the last path segment of the
			// client's file name, e.g. "C:\\tmp\\a.pdf" becomes "a.pdf". The boolean from the FTP
			// service is wrapped as the success data.
			boolean upload = ftpService.upload(file.getInputStream(),"/",FilenameUtils.getName(file.getOriginalFilename()));
			return AjaxResult.success(upload);
		}catch (Exception e){
			log.error("FTP上传失败",e);
			return AjaxResult.error("FTP上传失败");
		}
	}

	@PassToken
	@ApiOperation("获取知识资源分类导航信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceType", value = "资源类型", required = true, dataType = "string",paramType="query"),
			@ApiImplicitParam(name = "categoryType", value = "分类类型", required = false, dataType = "string",paramType="query"),
			@ApiImplicitParam(name = "advancedRetrievalParams", value = "检索条件组合", required = false, dataType = "String",paramType="query"),
	})
	@PostMapping("/getKnowledgeCategory")
	public AjaxResult getKnowledgeCategory(@RequestParam("sourceType") String sourceType, @RequestParam(value = "categoryType",required = false) String categoryType,@RequestParam(value = "advancedRetrievalParams",required = false) String advancedRetrievalParams) {
		try{
			Category category = new Category();
			// Status "0" is always applied as a filter alongside the source type.
			category.setStatus("0");
			category.setSourceType(sourceType);
			// With a comma, e.g. "1,2", the values go to the service as the list ["1","2"] under
			// the "categoryTypeArray" param. Otherwise the raw value, possibly null or blank, is
			// set as the single category type.
			if (StringUtils.isNotBlank(categoryType) && categoryType.contains(",")) {
				//如果传入了多个，需要进行分割获取数据
				List<String> categoryTypeArray = Arrays.asList(categoryType.split(","));
				Map<String,Object> mapParams = new HashMap<>();
				mapParams.put("categoryTypeArray",categoryTypeArray);
				category.setParams(mapParams);
			}else {
				category.setCategoryType(categoryType);
			}
			List<Category> categoryList = categoryService.getKnowledgeCategoryTreeList(category,advancedRetrievalParams);
			List<Category> listCategorySort = new ArrayList<>();
			// The service's list is re-sorted by orderNum before it is returned.
			listCategorySort = categoryList.stream().sorted(Comparator.comparing(Category::getOrderNum)).collect(Collectors.toList());
			return AjaxResult.success(listCategorySort);
		}catch (Exception e){
			log.error("根据参数【categoryType:{}】，获取知识分类导航信息失败",categoryType,e);
			return AjaxResult.error("获取知识分类导航信息失败");
		}

	}

}
