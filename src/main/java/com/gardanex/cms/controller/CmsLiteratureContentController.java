/*
 * Spring MVC controller serving the pages and JSON endpoints that manage content entries of type
 * "2" under a volume of a literature record, keeping one chapter record per content entry
 * alongside it. Adding an entry looks up the volume and then the literature to copy their codes,
 * names and ids onto the content, builds a chapter from it through packageLiteratureChapter, and
 * inserts the chapter and then the content. Editing rebuilds the chapter and updates it by content
 * id. Removal goes to a recycle bin, which has revert, clean and permanent-delete endpoints. The
 * chapter-tree endpoint hides a chosen entry's chapter and its subtree, imports map Excel rows
 * onto content entities, and changeFilePath uploads a file over FTP and records its path.
 */
package com.gardanex.cms.controller;

import com.gardanex.cms.domain.ClassificationTree;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.domain.dto.CmsLiteratureContentImport;
import com.gardanex.cms.service.ICmsLiteratureChapterService;
import com.gardanex.cms.service.ICmsLiteratureContentService;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.cms.service.ICmsLiteratureVolumeService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.file.ftp.properties.FTPProperties;
import com.gardanex.file.ftp.properties.FTPService;

import java.util.ArrayList;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * CMS古籍篇章
 */
@Controller
@RequestMapping("/cms/literatureContent")
public class CmsLiteratureContentController extends BaseController{
	
	/**
	 * Every page handler returns this prefix joined to a page name, for example
	 * "cms/content/edit".
	 */
	private String prefix = "cms/content";

	@Autowired
	private ICmsLiteratureContentService cmsLiteratureContentService;

	@Autowired
	private ICmsLiteratureVolumeService cmsLiteratureVolumeService;

	@Autowired
	private ICmsLiteratureService cmsLiteratureService;

	@Autowired
	private ICmsLiteratureChapterService cmsLiteratureChapterService;

	/**
	 * Used only by changeFilePath, together with ftpProperties, which supplies the upload
	 * directory.
	 */
	@Autowired
	private FTPService ftpService;

	@Autowired
	private FTPProperties ftpProperties;


	/**
	 * Loads the volume only to learn its literature id for the page; if the lookup returns null,
	 * getLiteratureId throws a NullPointerException.
	 */
	@RequiresPermissions("cms:literatureContent:view")
	@GetMapping("/{volumeId}")
	public String content(@PathVariable("volumeId") String volumeId,ModelMap map) {
		//根据volumeId获取csmLiteratureVolume
		CmsLiteratureVolume cmsLiteratureVolume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(volumeId);

		map.put("literatureId",cmsLiteratureVolume.getLiteratureId());
		map.put("volumeId",volumeId);
	    return prefix + "/content";
	}
	
	/**
	 * 查询cms古籍篇章列表数据
	 * @param cmsLiteratureContent
	 * @return
	 */
	@RequiresPermissions("cms:literatureContent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(CmsLiteratureContent cmsLiteratureContent) {
		// Paging is started right before the select, and any client-sent type is overwritten with
		// "2" before the filter reaches the service.
		easyUIStartPage();
		cmsLiteratureContent.setType("2");
		List<CmsLiteratureContent> list = cmsLiteratureContentService.selectCmsLiteratureContentList(cmsLiteratureContent);
		return getEasyUIDataTable(list);
	}

	/**
	 * 基于volumeId查询cms编原著列表数据
	 * @param cmsLiteratureContent
	 * @return
	 */
	@PostMapping("/selectContentListByVolumeId")
	@ResponseBody
	public List<CmsLiteratureContent> selectContentListByVolumeId(CmsLiteratureContent cmsLiteratureContent){
		// Unlike list, this neither pages nor forces a type, so the filter is exactly what was
		// bound from the request.
		return cmsLiteratureContentService.selectCmsLiteratureContentList(cmsLiteratureContent);
	}

	/**
	 * 跳转添加古籍篇章
	 */
	@GetMapping("/add/{literatureId}/{volumeId}")
	public String add(@PathVariable("literatureId")String literatureId,@PathVariable("volumeId")String volumeId, ModelMap map)
	{
		// An empty parentId with the name "主目录" puts the new entry at the root level, the same
		// pair edit uses for root entries.
		map.put("literatureId",literatureId);
		map.put("volumeId",volumeId);
		map.put("parentId", "");
		map.put("chapterName", "主目录");
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍篇章
	 */
	@RequiresPermissions("cms:literatureContent:add")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(CmsLiteratureContent cmsLiteratureContent)
	{
		// The id is set before packageLiteratureChapter runs so that the chapter's contentId
		// points at this entry.
		cmsLiteratureContent.setId(IdUtils.simpleUUID());

		//根据volumeId获取资源id
		CmsLiteratureVolume cmsLiteratureVolume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(cmsLiteratureContent.getVolumeId());
		// Volume code and name, plus literature id, title and sourceId, are taken from the stored
		// volume and literature, so any literatureId sent by the client is replaced.
		cmsLiteratureContent.setVolumeCode(cmsLiteratureVolume.getVolumeCode());
		cmsLiteratureContent.setVolumeName(cmsLiteratureVolume.getVolumeName());
		CmsLiterature cmsLiterature = cmsLiteratureService.selectCmsLiteratureById(cmsLiteratureVolume.getLiteratureId());
		cmsLiteratureContent.setLiteratureId(cmsLiterature.getId());
		cmsLiteratureContent.setLiteratureName(cmsLiterature.getTitle());
		cmsLiteratureContent.setSourceId(cmsLiterature.getSourceId());

		//构建篇章信息
		CmsLiteratureChapter chapter = packageLiteratureChapter(cmsLiteratureContent);
		// The chapter gets its own UUID, separate from the content id, and is inserted first; the
		// returned result reflects only the content insert.
		chapter.setId(IdUtils.simpleUUID());
		cmsLiteratureChapterService.insertCmsLiteratureChapter(chapter);
		return toAjax(cmsLiteratureContentService.insertCmsLiteratureContent(cmsLiteratureContent));
	}

	/**
	 * 跳转修改古籍篇章
	 */
	@RequiresPermissions("cms:literatureContent:edit")
	@GetMapping("/edit/{id}")
	public String edit(@PathVariable("id") String id, ModelMap mmap)
	{
		CmsLiteratureContent cmsLiteratureContent = cmsLiteratureContentService.selectCmsLiteratureContentById(id);
		// The parent name is resolved in three hops: this entry's chapter, then its parent
		// chapter, then that chapter's content title. If a parent id is set but either lookup
		// returns null, parentId and parentName stay as loaded instead of falling back to root.
		CmsLiteratureChapter chapter = cmsLiteratureChapterService.selectCmsLiteratureChapterByContentId(cmsLiteratureContent.getId());
		if(chapter != null && StringUtils.isNotBlank(chapter.getParentId())){
			CmsLiteratureChapter literatureChapter = cmsLiteratureChapterService.selectCmsLiteratureChapterById(chapter.getParentId());
			if(literatureChapter != null){
				CmsLiteratureContent literatureContent = cmsLiteratureContentService.selectCmsLiteratureContentById(literatureChapter.getContentId());
				if(literatureContent !=null){
					cmsLiteratureContent.setParentName(literatureContent.getTitle());
					cmsLiteratureContent.setParentId(literatureChapter.getId());
				}
			}
		}else{
			// Reached when there is no chapter or its parentId is blank, so the page shows the
			// entry under the root.
			cmsLiteratureContent.setParentId("");
			cmsLiteratureContent.setParentName("主目录");
		}
		mmap.put("literatureContent", cmsLiteratureContent);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍篇章
	 */
	@RequiresPermissions("cms:literatureContent:edit")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(CmsLiteratureContent cmsLiteratureContent)
	{
		//构建篇章信息
		CmsLiteratureChapter chapter = packageLiteratureChapter(cmsLiteratureContent);
		// No volume or literature lookup happens here, so the chapter is built only from request
		// fields, and the update is matched on the content id carried in the request.
		cmsLiteratureChapterService.updateCmsLiteratureChapterByContentId(chapter);
		return toAjax(cmsLiteratureContentService.updateCmsLiteratureContent(cmsLiteratureContent));
	}
	
	/**
	 * 删除古籍篇章至回收站
	 */
	@RequiresPermissions("cms:literatureContent:remove")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids){
		// All selected entries are checked before anything is removed; with three ids where one
		// has isRelease "0", count is 1, an error is returned and none are removed.
		List<CmsLiteratureContent> list = cmsLiteratureContentService.selectCmsLiteratureContentListByIds(ids);
		Long count = list.stream().filter(article -> "0".equals(article.getIsRelease())).count();
		if(count > 0){
			return AjaxResult.error("不能删除已上架的古籍篇章信息,请先做下架操作!");
		}
		return toAjax(cmsLiteratureContentService.removeCmsLiteratureContentByIds(ids));
	}

	/**
	 * 保存古籍篇章排序
	 */
	@RequiresPermissions("cms:literatureContent:sort")
	@Log(title = "古籍篇章保存排序", businessType = BusinessType.UPDATE)
	@PostMapping("/saveOrderNum")
	@ResponseBody
	public AjaxResult saveOrderNum(String ids)
	{
		// An empty ids string is rejected before the service is called.
		if(StringUtils.isEmpty(ids)){
			return AjaxResult.error("暂无需要保存顺序的数据!");
		}
		return toAjax(cmsLiteratureContentService.updateCmsLiteratureContentOrderNum(ids));
	}


	@RequiresPermissions("cms:literatureContent:literatureList")
	@PostMapping("/searchLiteratureList")
	@ResponseBody
	public AjaxResult searchLiteratureList() {
		// Passes null as the filter to the literature list query.
		List<CmsLiterature> literatures =cmsLiteratureService.selectCmsLiteratureList(null);
		return AjaxResult.success(literatures);
	}

	@RequiresPermissions("cms:literatureContent:literatureVolumeList")
	@GetMapping("/searchLiteratureVolumeList/{sourceId}")
	@ResponseBody
	public AjaxResult searchLiteratureVolumeList(@PathVariable("sourceId")String sourceId) {
		// The volume filter carries only the source id taken from the path.
		CmsLiteratureVolume cmsLiteratureVolume = new CmsLiteratureVolume();
		cmsLiteratureVolume.setSourceId(sourceId);
		List<CmsLiteratureVolume> literatureVolumes =cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
		return AjaxResult.success(literatureVolumes);
	}

	/**
	 * 跳转古籍篇章回收站页面
	 */
	@GetMapping("/recovery/{literatureId}/{volumeId}")
	public String recovery(@PathVariable("literatureId")String literatureId,@PathVariable("volumeId")String volumeId, ModelMap map)
	{
		// Only passes the literature and volume ids through to the recycle-bin page.
		map.put("literatureId",literatureId);
		map.put("volumeId",volumeId);
		return prefix + "/recovery";
	}

	/**
	 * 查询古籍篇章回收站列表数据
	 * @param cmsLiteratureContent
	 * @return
	 */
	@RequiresPermissions("cms:literatureContent:recycleBin")
	@PostMapping("/recycleBinList")
	@ResponseBody
	public EasyUITableDataInfo recycleBinList(CmsLiteratureContent cmsLiteratureContent) {
		// As in list, the type is forced to "2" and paging starts before the recycle-bin select.
		cmsLiteratureContent.setType("2");
		easyUIStartPage();
		List<CmsLiteratureContent> list = cmsLiteratureContentService.selectCmsLiteratureContentRecycleBinList(cmsLiteratureContent);
		return getEasyUIDataTable(list);
	}

	/**
	 * 从回收站还原古籍篇章
	 */
	@RequiresPermissions("cms:literatureContent:revert")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.UPDATE)
	@PostMapping("/revert")
	@ResponseBody
	public AjaxResult revert(String ids) {
		// The ids string is handed to the service unchanged; its format is defined there.
		return toAjax(cmsLiteratureContentService.revertCmsLiteratureContentByIds(ids));
	}

	/**
	 * 回收站清空操作
	 */
	@RequiresPermissions("cms:literatureContent:clean")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.DELETE)
	@PostMapping("/clean")
	@ResponseBody
	public AjaxResult clean(String type,String volumeId) {

		// Unlike the list endpoints, type is not forced here; both type and volumeId come straight
		// from the client.
		return toAjax(cmsLiteratureContentService.cleanCmsLiteratureContent(type,volumeId));
	}
	/**
	 * 上架古籍篇章
	 */
	@RequiresPermissions("cms:literatureContent:grounding")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.UPDATE)
	@PostMapping("/grounding")
	@ResponseBody
	public AjaxResult grounding(String ids){
		return toAjax(cmsLiteratureContentService.groundingCmsLiteratureContentByIds(ids));
	}

	/**
	 * 下架古籍篇章
	 */
	@RequiresPermissions("cms:literatureContent:under")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.UPDATE)
	@PostMapping("/under")
	@ResponseBody
	public AjaxResult under(String ids){
		return toAjax(cmsLiteratureContentService.underCmsLiteratureContentByIds(ids));
	}

	/**
	 * 从回收站彻底删除古籍篇章
	 */
	@RequiresPermissions("cms:literatureContent:delete")
	@Log(title = "CMS古籍篇章", businessType = BusinessType.DELETE)
	@PostMapping("/delete")
	@ResponseBody
	public AjaxResult delete(String ids) {
		return toAjax(cmsLiteratureContentService.deleteCmsLiteratureContentByIds(ids));
	}

	/**
	 * 跳转古籍篇章树
	 */
	@GetMapping("/selectChapterTree/{volumeId}/{contentId}")
	public String selectChapterTree(@PathVariable("volumeId")String volumeId,@PathVariable("contentId")String contentId,ModelMap map)
	{
		// Builds a synthetic root node with id "0" named "主目录"; tree data gives every top-level
		// chapter the parent id "0", so they hang beneath this node.
		CmsLiteratureChapter literatureChapter = new CmsLiteratureChapter();
		literatureChapter.setVolumeId(volumeId);
		literatureChapter.setContentId(contentId);
		literatureChapter.setId("0");
		literatureChapter.setChapterName("主目录");
		map.put("literatureChapter", literatureChapter);
		return prefix + "/chapterTree";
	}

	/**
	 * 加载古籍篇章树列表
	 */
	@GetMapping("/selectChapterTreeData")
	@ResponseBody
	public List<ClassificationTree> selectChapterTreeData(@RequestParam("volumeId")String volumeId,@RequestParam("contentId")String contentId)
	{
		// Only chapters of this volume with isRelease "0" are loaded, and the same list feeds both
		// the descendant search and the tree.
		CmsLiteratureChapter literatureChapter = new CmsLiteratureChapter();
		literatureChapter.setVolumeId(volumeId);
		literatureChapter.setIsRelease("0");
		List<CmsLiteratureChapter> chapterList = cmsLiteratureChapterService.selectCmsLiteratureChapterList(literatureChapter);
		List<String> idList = new ArrayList<>();
		// A contentId of "0" excludes nothing. Otherwise the entry's chapter and all of its
		// descendants go into idList; for A with child B and B with child C, requesting A's
		// content removes A, B and C from the tree.
		if(!"0".equals(contentId)){
			CmsLiteratureChapter cmsLiteratureChapter = cmsLiteratureChapterService.selectCmsLiteratureChapterByContentId(contentId);
			idList = new ArrayList<>();
			if(cmsLiteratureChapter != null){
				idList.add(cmsLiteratureChapter.getId());
				getChapterChildList(cmsLiteratureChapter.getId(),chapterList,idList);
			}
		}
		List<ClassificationTree> ztrees = new ArrayList<ClassificationTree>();
		for (CmsLiteratureChapter chapter : chapterList)
		{
			ClassificationTree ztree = new ClassificationTree();
			ztree.setId(chapter.getId());
			// An empty parent id becomes "0" so that the node attaches to the root node built in
			// selectChapterTree.
			String pid = StringUtils.isEmpty(chapter.getParentId()) ? "0":chapter.getParentId();
			ztree.setpId(pid);
			ztree.setName(chapter.getChapterName());
			ztree.setTitle(chapter.getChapterName());
			// Nodes whose ids were collected are skipped, so the returned tree omits the whole
			// excluded subtree.
			if(!idList.contains(chapter.getId())){
				ztrees.add(ztree);
			}
		}
		return ztrees;
	}

	/**
	 * Depth-first walk: each call scans the whole list for chapters whose parentId equals id,
	 * records each one, and recurses into it, so the cost grows with list size times the number of
	 * nodes visited.
	 */
	private void getChapterChildList(String id,List<CmsLiteratureChapter> chapterList,List<String> idList){
		for (CmsLiteratureChapter chapter : chapterList){
			if(StringUtils.isNotBlank(chapter.getParentId()) && chapter.getParentId().equals(id)){
				idList.add(chapter.getId());
				getChapterChildList(chapter.getId(),chapterList,idList);
			}
		}
	}

	/**
	 * 根据古籍篇章构建篇章目录信息
	 * @param cmsLiteratureContent
	 * @return
	 */
	public CmsLiteratureChapter packageLiteratureChapter(CmsLiteratureContent cmsLiteratureContent){
		// Field mapping from content to chapter, where the content title becomes the chapter name.
		// The start page, end page and paperNum (stored as pageRang) are copied only when both
		// image pages are non-null; otherwise they stay unset.
		CmsLiteratureChapter cmsLiteratureChapter = new CmsLiteratureChapter();
		cmsLiteratureChapter.setLiteratureId(cmsLiteratureContent.getLiteratureId());
		cmsLiteratureChapter.setVolumeId(cmsLiteratureContent.getVolumeId());
		cmsLiteratureChapter.setContentId(cmsLiteratureContent.getId());
		cmsLiteratureChapter.setParentId(cmsLiteratureContent.getParentId());
		cmsLiteratureChapter.setChapterName(cmsLiteratureContent.getTitle());
		if(cmsLiteratureContent.getImageStartPage() != null && cmsLiteratureContent.getImageEndPage() != null){
			cmsLiteratureChapter.setPageStartNum(cmsLiteratureContent.getImageStartPage());
			cmsLiteratureChapter.setPageEndNum(cmsLiteratureContent.getImageEndPage());
			cmsLiteratureChapter.setPageRang(cmsLiteratureContent.getPaperNum());
		}
		return cmsLiteratureChapter;
	}


	/**
	 * 导入古籍篇章数据
	 * @param file
	 * @param updateSupport
	 * @return
	 * @throws Exception
	 */
	@Log(title = "CMS古籍篇章导入", businessType = BusinessType.IMPORT)
	@RequiresPermissions("cms:literatureContent:import")
	@PostMapping("/importData")
	@ResponseBody
	public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception
	{
		// Each Excel row is copied by matching property names onto a new content entity. A null or
		// empty sheet leaves the list empty, and it is still passed to the service, whose message
		// is returned as success.
		ExcelUtil<CmsLiteratureContentImport> util = new ExcelUtil<CmsLiteratureContentImport>(CmsLiteratureContentImport.class);
		List<CmsLiteratureContentImport>  literatureContentImportList = util.importExcel(file.getInputStream());
		List<CmsLiteratureContent>  list = new ArrayList<>();
		if (literatureContentImportList!=null && literatureContentImportList.size()>0) {
			for (CmsLiteratureContentImport cmsLiteratureContentImport : literatureContentImportList) {
				CmsLiteratureContent cmsLiteratureContent = new CmsLiteratureContent();
				BeanUtils.copyProperties(cmsLiteratureContentImport,cmsLiteratureContent);
				list.add(cmsLiteratureContent);
			}
		}
		String message = cmsLiteratureContentService.importLiteratureContent(list, updateSupport, getLoginName());
		return AjaxResult.success(message);
	}

	/**
	 * 导入古籍篇章数据模板下载
	 * @return
	 */
	@RequiresPermissions("cms:literatureContent:view")
	@GetMapping("/importTemplate")
	@ResponseBody
	public AjaxResult importTemplate()
	{
		// Builds the template from the same import class used by importData, so both share one
		// column layout.
		ExcelUtil<CmsLiteratureContentImport> util = new ExcelUtil<CmsLiteratureContentImport>(CmsLiteratureContentImport.class);
		return util.importTemplateExcel("古籍篇目元著录数据");
	}

	@RequiresPermissions("cms:literatureContent:edit")
	@Log(title = "CMS古籍篇章封面信息", businessType = BusinessType.UPDATE)
	@PostMapping("/changeFilePath")
	@ResponseBody
	public AjaxResult changeFilePath(@RequestParam("fileObject")MultipartFile fileObject,@RequestParam("id")String id){
		String url = "";
		boolean result = false;
		// The upload directory comes from configuration and is created on the FTP server if it
		// does not exist.
		String uploadUrl = ftpProperties.getCmsLiteratureUrl();
		try {
			if(!ftpService.isExsits(uploadUrl)) {
				ftpService.mkDir(uploadUrl);
			}
			// Any client-side directory part is stripped; blank names and the names "." and ".."
			// are rejected before upload.
			String fileName = baseName(fileObject.getOriginalFilename());
			if (StringUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
				return error("文件上传失败");
			}
			// A UUID prefix makes stored names distinct, so "cover.jpg" becomes
			// "<uuid>_cover.jpg".
			fileName = IdUtils.simpleUUID() + "_" + fileName;
			url = uploadUrl + "/"  + fileName;
			// Collapses a doubled slash, so uploadUrl "/cms/" gives "/cms//x.jpg" and then
			// "/cms/x.jpg".
			url = url.replaceAll("//","/");
			result = ftpService.upload(fileObject.getInputStream(),uploadUrl,fileName);
			if(result) {
				// The update object carries only the id and the new filePath.
				CmsLiteratureContent content = new CmsLiteratureContent();
				content.setFilePath(url);
				content.setId(id);
				return  toAjax(cmsLiteratureContentService.updateCmsLiteratureContent(content));
			}else{
				return error("文件上传失败");
			}
		} catch (Exception e) {
			// Any exception from the FTP calls or the update yields the same generic upload-failed
			// error.
			e.printStackTrace();
			return error("文件上传失败");
		}
	}

	private static String baseName(String fileName) {
		if (fileName == null) {
			return null;
		}
		// Takes whichever separator comes last; with none, the index is -1 and substring(0)
		// returns the whole name, so "C:\a\cover.jpg" gives "cover.jpg".
		int index = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
		return fileName.substring(index + 1);
	}

}
