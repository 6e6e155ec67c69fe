/*
 * Serves the admin pages and AJAX endpoints for archive content records inside a literature
 * volume, backed by content, chapter, volume and literature services plus an FTP store for
 * attached files. Page handlers return template names under prefix with ids placed in the model,
 * and POST handlers list, save, move to and restore from the recycle bin, purge, publish or
 * unpublish, export, import and upload. Saving a record also writes a chapter row keyed by the
 * content id, built by packageLiteratureChapter. The chapter tree endpoints read those rows so a
 * user can pick a parent without choosing the record itself or anything below it.
 */
package com.gardanex.cms.controller.archives;

import com.gardanex.cms.domain.ClassificationTree;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.domain.dto.CmsArchivesContentImport;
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

@Controller
@RequestMapping("/cms/archivesContent")
public class CmsArchivesContentController extends BaseController {
    /**
     * Base of every view name returned here; for example, appending "/content" gives
     * "cms/content/archives/content".
     */
    private String prefix = "cms/content/archives";

    @Autowired
    private ICmsLiteratureContentService cmsLiteratureContentService;

    @Autowired
    private ICmsLiteratureVolumeService cmsLiteratureVolumeService;

    @Autowired
    private ICmsLiteratureService cmsLiteratureService;

    @Autowired
    private ICmsLiteratureChapterService cmsLiteratureChapterService;

    /**
     * Supplies the FTP directory that changeFilePath uploads into; ftpService is used only by that
     * handler.
     */
    @Autowired
    private FTPProperties ftpProperties;

    @Autowired
    private FTPService ftpService;

    @RequiresPermissions("cms:archivesContent:view")
    @GetMapping("/{volumeId}")
    public String content(@PathVariable("volumeId") String volumeId, ModelMap map) {
        // The volume is loaded only to put its owning literature id into the model next to the
        // volume id.
        CmsLiteratureVolume cmsLiteratureVolume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(volumeId);
        map.put("literatureId", cmsLiteratureVolume.getLiteratureId());
        map.put("volumeId", volumeId);
        return prefix + "/content";
    }

    @RequiresPermissions("cms:archivesContent:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(CmsLiteratureContent cmsLiteratureContent) {
        // Paging is set up before the service query so that the query it is meant to page is the
        // one that runs next.
        easyUIStartPage();
        // Type is forced to "1" whatever the client sent, the same restriction recycleBinList and
        // export apply.
        cmsLiteratureContent.setType("1");
        List<CmsLiteratureContent> list = cmsLiteratureContentService.selectCmsLiteratureContentList(cmsLiteratureContent);
        return getEasyUIDataTable(list);
    }

    @GetMapping("/add/{literatureId}/{volumeId}")
    public String add(@PathVariable("literatureId") String literatureId, @PathVariable("volumeId") String volumeId, ModelMap map) {
        map.put("literatureId", literatureId);
        map.put("volumeId", volumeId);
        // An empty parent id with the root label makes a new record default to top level, the same
        // pair edit shows when a chapter has no parent.
        map.put("parentId", "");
        map.put("chapterName", "主目录");
        return prefix + "/add";
    }

    @RequiresPermissions("cms:archivesContent:add")
    @Log(title = "CMS档案件", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(CmsLiteratureContent cmsLiteratureContent) {
        // The id is generated here, before packageLiteratureChapter runs, because the chapter
        // copies it as its contentId; generating it later would leave the chapter unlinked.
        cmsLiteratureContent.setId(IdUtils.simpleUUID());
        // Volume code and name come from the stored volume, and the literature is found through
        // the volume's literatureId rather than any literature id the form sent.
        CmsLiteratureVolume cmsLiteratureVolume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(cmsLiteratureContent.getVolumeId());
        cmsLiteratureContent.setVolumeCode(cmsLiteratureVolume.getVolumeCode());
        cmsLiteratureContent.setVolumeName(cmsLiteratureVolume.getVolumeName());

        CmsLiterature cmsLiterature = cmsLiteratureService.selectCmsLiteratureById(cmsLiteratureVolume.getLiteratureId());
        // The resolved literature id is set before the chapter is built, so the chapter gets this
        // value and not the submitted one.
        cmsLiteratureContent.setLiteratureId(cmsLiterature.getId());
        cmsLiteratureContent.setLiteratureName(cmsLiterature.getTitle());
        cmsLiteratureContent.setSourceId(cmsLiterature.getSourceId());

        // 保存 cms_literature_chapter 表
        CmsLiteratureChapter chapter = this.packageLiteratureChapter(cmsLiteratureContent);
        // The chapter gets its own id, separate from the content id. It is inserted before the
        // content, and only the content insert's row count decides the response.
        chapter.setId(IdUtils.simpleUUID());
        cmsLiteratureChapterService.insertCmsLiteratureChapter(chapter);

        return toAjax(cmsLiteratureContentService.insertCmsLiteratureContent(cmsLiteratureContent));
    }

    @RequiresPermissions("cms:archivesContent:edit")
    @GetMapping("/edit/{id}")
    public String edit(@PathVariable("id") String id, ModelMap mmap) {
        // The parent title is resolved in a chain: content, then its chapter, then the parent
        // chapter, then that chapter's content. The parentId put on the form is a chapter id, not
        // a content id.
        CmsLiteratureContent cmsLiteratureContent = cmsLiteratureContentService.selectCmsLiteratureContentById(id);
        CmsLiteratureChapter chapter = cmsLiteratureChapterService.selectCmsLiteratureChapterByContentId(cmsLiteratureContent.getId());
        // The root fallback applies only when there is no chapter or its parent id is blank. If
        // the parent chapter or its content is missing, neither parentId nor parentName is set.
        if (chapter != null && StringUtils.isNotBlank(chapter.getParentId())) {
            CmsLiteratureChapter literatureChapter = cmsLiteratureChapterService.selectCmsLiteratureChapterById(chapter.getParentId());
            if (literatureChapter != null) {
                CmsLiteratureContent literatureContent = cmsLiteratureContentService.selectCmsLiteratureContentById(literatureChapter.getContentId());
                if (literatureContent != null) {
                    cmsLiteratureContent.setParentName(literatureContent.getTitle());
                    cmsLiteratureContent.setParentId(literatureChapter.getId());
                }
            }
        } else {
            cmsLiteratureContent.setParentId("");
            cmsLiteratureContent.setParentName("主目录");
        }
        mmap.put("archivesContent", cmsLiteratureContent);
        return prefix + "/edit";
    }

    @RequiresPermissions("cms:archivesContent:edit")
    @Log(title = "CMS档案件", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(CmsLiteratureContent cmsLiteratureContent) {
        // 修改 cms_literature_chapter 表
        CmsLiteratureChapter chapter = this.packageLiteratureChapter(cmsLiteratureContent);
        cmsLiteratureChapterService.updateCmsLiteratureChapterByContentId(chapter);

        return toAjax(cmsLiteratureContentService.updateCmsLiteratureContent(cmsLiteratureContent));
    }

    @RequiresPermissions("cms:archivesContent:detail")
    @GetMapping("/detail/{id}")
    public String detail(@PathVariable("id") String id, ModelMap mmap) {
        mmap.put("archivesContent", cmsLiteratureContentService.selectCmsLiteratureContentById(id));
        return prefix + "/detail";
    }

    /**
     *  保存顺序
     * @param ids 排序后的数据ID
     */
    @RequiresPermissions("cms:archivesContent:sort")
    @Log(title = "CMS档案件保存排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids) {
        // Null or empty ids are rejected here; how the id string is split is left to the service.
        if (StringUtils.isEmpty(ids)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        return toAjax(cmsLiteratureContentService.updateCmsLiteratureContentOrderNum(ids));
    }

    /**
     *  文献查询
     */
    @RequiresPermissions("cms:archivesContent:literatureList")
    @PostMapping("/searchLiteratureList")
    @ResponseBody
    public AjaxResult searchLiteratureList() {
        // A null filter is passed, so the result is whatever the service returns with no criteria.
        List<CmsLiterature> literatures = cmsLiteratureService.selectCmsLiteratureList(null);
        return AjaxResult.success(literatures);
    }

    /**
     *  全宗与类别异步搜索
     * @param sourceId
     */
    @RequiresPermissions("cms:archivesContent:literatureVolumeList")
    @GetMapping("/searchLiteratureVolumeList/{sourceId}")
    @ResponseBody
    public AjaxResult searchLiteratureVolumeList(@PathVariable("sourceId") String sourceId) {
        // Volumes are filtered by source id alone; every other criterion stays unset.
        CmsLiteratureVolume cmsLiteratureVolume = new CmsLiteratureVolume();
        cmsLiteratureVolume.setSourceId(sourceId);
        List<CmsLiteratureVolume> literatureVolumes = cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
        return AjaxResult.success(literatureVolumes);
    }

    /**
     * 移除到回收站
     *
     * @param ids 批量删除事项
     */
    @RequiresPermissions("cms:archivesContent:remove")
    @Log(title = "CMS档案件", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The whole batch is refused if any selected record has isRelease "0", the published state
        // according to the error text. For example, with three ids where one is "0", count is 1
        // and nothing is removed. Otherwise the service moves all of them to the recycle bin.
        List<CmsLiteratureContent> list = this.cmsLiteratureContentService.selectCmsLiteratureContentListByIds(ids);
        Long count = list.stream().filter(cmsLiteratureContent -> "0".equals(cmsLiteratureContent.getIsRelease())).count();
        if(count > 0){
            return AjaxResult.error("不能删除已上架的档案件信息,请先做下架操作!");
        }
        return toAjax(cmsLiteratureContentService.removeCmsLiteratureContentByIds(ids));
    }

    /**
     * 打开回收页面
     *
     * @param literatureId 文献ID
     * @param volumeId 卷ID
     */
    @GetMapping("/recovery/{literatureId}/{volumeId}")
    public String recovery(@PathVariable("literatureId") String literatureId, @PathVariable("volumeId") String volumeId, ModelMap map) {
        map.put("literatureId", literatureId);
        map.put("volumeId", volumeId);
        return prefix + "/recovery";
    }

    /**
     * 回收站查询
     *
     * @param cmsLiteratureContent
     */
    @RequiresPermissions("cms:archivesContent:recycleBin")
    @PostMapping("/recycleBinList")
    @ResponseBody
    public EasyUITableDataInfo recycleBinList(CmsLiteratureContent cmsLiteratureContent) {
        // The same type restriction as list applies, so the bin shows only records of that type.
        cmsLiteratureContent.setType("1");
        easyUIStartPage();
        List<CmsLiteratureContent> list = cmsLiteratureContentService.selectCmsLiteratureContentRecycleBinList(cmsLiteratureContent);
        return getEasyUIDataTable(list);
    }

    /**
     * 撤销到列表
     *
     * @param ids 批量修改数据ID
     */
    @RequiresPermissions("cms:archivesContent:revert")
    @Log(title = "CMS档案件", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String ids) {
        return toAjax(cmsLiteratureContentService.revertCmsLiteratureContentByIds(ids));
    }

    /**
     * 清空回收站
     */
    @RequiresPermissions("cms:archivesContent:clean")
    @Log(title = "CMS档案件", businessType = BusinessType.DELETE)
    @PostMapping("/clean")
    @ResponseBody
    public AjaxResult clean(String type, String volumeId) {
        // Both the type and the volume scope of the purge come straight from the request.
        return toAjax(cmsLiteratureContentService.cleanCmsLiteratureContent(type, volumeId));
    }

    /**
     * 上架数据
     *
     * @param ids
     */
    @RequiresPermissions("cms:archivesContent:grounding")
    @Log(title = "CMS档案件", businessType = BusinessType.UPDATE)
    @PostMapping("/grounding")
    @ResponseBody
    public AjaxResult grounding(String ids) {
        return toAjax(cmsLiteratureContentService.groundingCmsLiteratureContentByIds(ids));
    }

    /**
     * 下架数据
     *
     * @param ids 批量下架数据ID
     */
    @RequiresPermissions("cms:archivesContent:under")
    @Log(title = "CMS档案件", businessType = BusinessType.UPDATE)
    @PostMapping("/under")
    @ResponseBody
    public AjaxResult under(String ids) {
        return toAjax(cmsLiteratureContentService.underCmsLiteratureContentByIds(ids));
    }

    /**
     * 物理删除
     *
     * @param ids 批量删除事项
     */
    @RequiresPermissions("cms:archivesContent:delete")
    @Log(title = "CMS档案件", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        return toAjax(cmsLiteratureContentService.deleteCmsLiteratureContentByIds(ids));
    }

    /**
     * 打开章节树选择页面
     *
     * @param volumeId
     * @param contentId
     */
    @GetMapping("/selectChapterTree/{volumeId}/{contentId}")
    public String selectChapterTree(@PathVariable("volumeId") String volumeId, @PathVariable("contentId") String contentId, ModelMap map) {
        // The root node uses id "0" and the root label, matching the "0" pid that
        // selectChapterTreeData gives chapters with no parent, so top-level chapters hang under
        // it.
        CmsLiteratureChapter literatureChapter = new CmsLiteratureChapter();
        literatureChapter.setVolumeId(volumeId);
        literatureChapter.setContentId(contentId);
        literatureChapter.setId("0");
        literatureChapter.setChapterName("主目录");
        map.put("literatureChapter", literatureChapter);
        return prefix + "/chapterTree";
    }

    /**
     * 加载章节树列表数据，排除当前章节及其下级章节
     */
    @GetMapping("/selectChapterTreeData")
    @ResponseBody
    public List<ClassificationTree> selectChapterTreeData(@RequestParam("volumeId") String volumeId, @RequestParam("contentId") String contentId) {
        CmsLiteratureChapter literatureChapter = new CmsLiteratureChapter();
        literatureChapter.setVolumeId(volumeId);
        // Only chapters of this volume with isRelease "0" are loaded, and the subtree search below
        // sees only these rows.
        literatureChapter.setIsRelease("0");
        List<CmsLiteratureChapter> chapterList = cmsLiteratureChapterService.selectCmsLiteratureChapterList(literatureChapter);

        List<String> idList = new ArrayList<>();
        // 如果contentId = 0, 可以全量查询
        if (!"0".equals(contentId)) {
            CmsLiteratureChapter cmsLiteratureChapter = cmsLiteratureChapterService.selectCmsLiteratureChapterByContentId(contentId);
            idList = new ArrayList<>();
            idList.add(cmsLiteratureChapter.getId());
            this.getChapterChildList(cmsLiteratureChapter.getId(), chapterList, idList);
        }

        List<ClassificationTree> ztrees = new ArrayList<ClassificationTree>();
        for (CmsLiteratureChapter chapter : chapterList) {
            ClassificationTree ztree = new ClassificationTree();
            ztree.setId(chapter.getId());
            // An empty parent becomes "0" so the node attaches to the root node that the tree page
            // defines.
            String pid = StringUtils.isEmpty(chapter.getParentId()) ? "0" : chapter.getParentId();
            ztree.setpId(pid);
            ztree.setName(chapter.getChapterName());
            ztree.setTitle(chapter.getChapterName());
            // Excluded nodes are still built but skipped here, and the output keeps the order in
            // which the service returned the chapters.
            if (!idList.contains(chapter.getId())) {
                ztrees.add(ztree);
            }
        }
        return ztrees;
    }

    /**
     * Depth-first walk that scans the whole list for each node found, adding every chapter whose
     * parent id equals the given id and then recursing into it. It relies on parent links forming
     * no loop among the loaded chapters.
     */
    private void getChapterChildList(String id, List<CmsLiteratureChapter> chapterList, List<String> idList) {
        for (CmsLiteratureChapter chapter : chapterList) {
            if (StringUtils.isNotBlank(chapter.getParentId()) && chapter.getParentId().equals(id)) {
                idList.add(chapter.getId());
                this.getChapterChildList(chapter.getId(), chapterList, idList);
            }
        }
    }

    /**
     * 导出 cms_literature_content 列表
     */
    @RequiresPermissions("cms:archivesContent:export")
    @Log(title = "CMS档案件", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiteratureContent cmsLiteratureContent) {
        // The export applies the same type filter as list but sets up no paging, so every matching
        // row goes into the spreadsheet.
        cmsLiteratureContent.setType("1");
        List<CmsLiteratureContent> list = cmsLiteratureContentService.selectCmsLiteratureContentList(cmsLiteratureContent);
        ExcelUtil<CmsLiteratureContent> util = new ExcelUtil<CmsLiteratureContent>(CmsLiteratureContent.class);
        return util.exportExcel(list, "content数据");
    }

    /**
     * Builds an unsaved chapter from the content's literature, volume, id, parent and title; it
     * never sets the chapter's own id, which callers set or leave out. Page fields are copied only
     * when both image start and end pages are present. If either is null, start, end and range all
     * stay unset; otherwise the range is taken from paperNum.
     */
    public CmsLiteratureChapter packageLiteratureChapter(CmsLiteratureContent cmsLiteratureContent) {
        CmsLiteratureChapter cmsLiteratureChapter = new CmsLiteratureChapter();
        cmsLiteratureChapter.setLiteratureId(cmsLiteratureContent.getLiteratureId());
        cmsLiteratureChapter.setVolumeId(cmsLiteratureContent.getVolumeId());
        cmsLiteratureChapter.setContentId(cmsLiteratureContent.getId());
        cmsLiteratureChapter.setParentId(cmsLiteratureContent.getParentId());
        cmsLiteratureChapter.setChapterName(cmsLiteratureContent.getTitle());
        if (cmsLiteratureContent.getImageStartPage() != null && cmsLiteratureContent.getImageEndPage() != null) {
            cmsLiteratureChapter.setPageStartNum(cmsLiteratureContent.getImageStartPage());
            cmsLiteratureChapter.setPageEndNum(cmsLiteratureContent.getImageEndPage());
            cmsLiteratureChapter.setPageRang(cmsLiteratureContent.getPaperNum());
        }
        return cmsLiteratureChapter;
    }

    /**
     * 导入
     *
     * @param file
     * @param updateSupport
     * @throws Exception
     */
    @Log(title = "CMS古籍篇章导入", businessType = BusinessType.IMPORT)
    @RequiresPermissions("cms:archivesContent:import")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception {
        ExcelUtil<CmsArchivesContentImport> util = new ExcelUtil<>(CmsArchivesContentImport.class);
        // Rows are parsed into the import DTO first, then copied onto content objects by matching
        // property names, so only properties with the same name and a compatible type carry over.
        List<CmsArchivesContentImport> archivesContentImportList = util.importExcel(file.getInputStream());
        List<CmsLiteratureContent> list = new ArrayList<>();
        if (archivesContentImportList != null && archivesContentImportList.size() > 0) {
            for(CmsArchivesContentImport cmsArchivesContentImport:archivesContentImportList){
                CmsLiteratureContent cmsLiteratureContent = new CmsLiteratureContent();
                BeanUtils.copyProperties(cmsArchivesContentImport,cmsLiteratureContent);
                list.add(cmsLiteratureContent);
            }
        }
        // An empty or failed parse still reaches the service, as an empty list together with
        // updateSupport and the login name, and the service's message is returned as a success.
        String message = cmsLiteratureContentService.importArchivesContent(list, updateSupport, getLoginName());
        return AjaxResult.success(message);
    }

    /**
     * 导入模板
     */
    @RequiresPermissions("cms:archivesContent:view")
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate() {
        ExcelUtil<CmsArchivesContentImport> util = new ExcelUtil<>(CmsArchivesContentImport.class);
        return util.importTemplateExcel("档案文件级数据");
    }

    /**
     * 异步上传文件并更新文件路径
     *
     * @param fileObject 文件
     * @param id 档案件ID
     */
    @RequiresPermissions("cms:archivesContent:edit")
    @Log(title = "CMS档案件封面信息", businessType = BusinessType.UPDATE)
    @PostMapping("/changeFilePath")
    @ResponseBody
    public AjaxResult changeFilePath(@RequestParam("fileObject") MultipartFile fileObject, @RequestParam("id") String id) {
        String uploadUrl = ftpProperties.getCmsArchivesUrl();
        try {
            // The target directory is created when it is missing, before any upload is attempted.
            boolean isExsits = ftpService.isExsits(uploadUrl);
            if (!isExsits) {
                ftpService.mkDir(uploadUrl);
            }

            // Any directory part the client sent is stripped, so "C:\scans\a.pdf" becomes "a.pdf".
            // Names that come out empty, "." or ".." are rejected before anything is written.
            String fileName = baseFileName(fileObject.getOriginalFilename());
            if (StringUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
                return error("文件上传失败");
            }
            // A UUID prefix keeps two uploads with the same original name from landing on the same
            // remote file; for example, "a.pdf" becomes "<uuid>_a.pdf".
            fileName = IdUtils.simpleUUID() + "_" + fileName;
            // Joining can produce a doubled slash when the base ends in "/"; each "//" pair is
            // reduced to one, so "/dir/" plus "x" is stored as "/dir/x".
            String url = (uploadUrl + "/" + fileName).replaceAll("//", "/");

            boolean result = ftpService.upload(fileObject.getInputStream(), uploadUrl, fileName);
            if (result) {
                // A new object carrying only the id and the new path is passed to the general
                // update method.
                CmsLiteratureContent content = new CmsLiteratureContent();
                content.setFilePath(url);
                content.setId(id);
                return toAjax(this.cmsLiteratureContentService.updateCmsLiteratureContent(content));
            } else {
                return error("文件上传失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return error("文件上传失败");
        }
    }

    private String baseFileName(String originalFilename) {
        if (originalFilename == null) {
            return null;
        }
        // lastIndexOf returns -1 when there is no separator, so substring(0) keeps the whole name;
        // both separators are checked so names from Windows and Unix clients are handled.
        int index = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
        return originalFilename.substring(index + 1);
    }
}
