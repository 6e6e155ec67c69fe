/*
 * Provides the service layer for content titles: single-row CRUD, spreadsheet-style batch imports,
 * status changes and recycle-bin handling, mostly delegating to MyBatis-style mappers. The two
 * import methods check each incoming row and resolve its parent literature by source id. They find
 * or create the volume and build one chapter and a run of page-image records per row, collecting
 * everything in memory. Only when every row is valid do they write the collected rows in chunks of
 * 100. The status methods update chapters by content id before updating the content rows
 * themselves.
 */
package com.gardanex.cms.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.cms.domain.CmsLiteratureContentImg;
import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.mapper.CmsLiteratureChapterMapper;
import com.gardanex.cms.mapper.CmsLiteratureContentImgMapper;
import com.gardanex.cms.mapper.CmsLiteratureContentMapper;
import com.gardanex.cms.mapper.CmsLiteratureMapper;
import com.gardanex.cms.mapper.CmsLiteratureVolumeMapper;
import com.gardanex.cms.service.ICmsLiteratureContentService;
import com.gardanex.cms.util.NumberUtil;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.file.ftp.properties.FTPProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 古籍内容详情Service业务层处理
 */
@Service
public class CmsLiteratureContentServiceImpl implements ICmsLiteratureContentService {
    @Autowired
    private CmsLiteratureContentMapper cmsLiteratureContentMapper;

    @Autowired
    private CmsLiteratureVolumeMapper cmsLiteratureVolumeMapper;

    @Autowired
    private CmsLiteratureMapper cmsLiteratureMapper;

    @Autowired
    private CmsLiteratureChapterMapper cmsLiteratureChapterMapper;

    @Autowired
    private CmsLiteratureContentImgMapper cmsLiteratureContentImgMapper;

    /**
     * Supplies the base URLs (one for literature, one for archives) that the imports prefix onto
     * every image and PDF path.
     */
    @Autowired
    private FTPProperties ftpProperties;

    /**
     * 查询古籍内容详情
     *
     * @param id 古籍内容详情ID
     * @return 古籍内容详情
     */
    @Override
    public CmsLiteratureContent selectCmsLiteratureContentById(String id) {
        return cmsLiteratureContentMapper.selectCmsLiteratureContentById(id);
    }

    /**
     * 查询古籍内容详情列表
     *
     * @param cmsLiteratureContent 古籍内容详情
     * @return 古籍内容详情
     */
    @Override
    public List<CmsLiteratureContent> selectCmsLiteratureContentList(CmsLiteratureContent cmsLiteratureContent) {
        return cmsLiteratureContentMapper.selectCmsLiteratureContentList(cmsLiteratureContent);
    }

    /**
     * 新增古籍内容详情
     *
     * @param cmsLiteratureContent 古籍内容详情
     * @return 结果
     */
    @Override
    public int insertCmsLiteratureContent(CmsLiteratureContent cmsLiteratureContent) {
        // A caller-supplied id is kept; only a null or blank id is replaced with a fresh simple
        // UUID, so the mapper insert always receives an id.
        if (StringUtils.isBlank(cmsLiteratureContent.getId())) {
            cmsLiteratureContent.setId(IdUtils.simpleUUID());
        }
        return cmsLiteratureContentMapper.insertCmsLiteratureContent(cmsLiteratureContent);
    }

    /**
     * 更新古籍内容详情
     *
     * @param cmsLiteratureContent 古籍内容详情
     * @return 结果
     */
    @Override
    public int updateCmsLiteratureContent(CmsLiteratureContent cmsLiteratureContent) {
        // Stamps the current time on the object before delegating, overwriting any update time the
        // caller set.
        cmsLiteratureContent.setUpdateTime(DateUtils.getNowDate());
        return cmsLiteratureContentMapper.updateCmsLiteratureContent(cmsLiteratureContent);
    }

    /**
     * 删除古籍内容详情对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureContentByIds(String ids) {
        // The comma-separated id string is split into an array by Convert.toStrArray and deleted
        // in one mapper call; the return value is the mapper's affected-row count.
        return cmsLiteratureContentMapper.deleteCmsLiteratureContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除古籍内容详情信息
     *
     * @param id 古籍内容详情ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureContentById(String id) {
        return cmsLiteratureContentMapper.deleteCmsLiteratureContentById(id);
    }

    /**
     * 查询分类列表
     */
    @Override
    public List<String> selectContentCategoryList() {
        return cmsLiteratureContentMapper.selectContentCategoryList();
    }

    /**
     * 查询类型列表
     */
    @Override
    public List<String> selectContentTypeList() {
        return cmsLiteratureContentMapper.selectContentTypeList();
    }

    /**
     * 古籍题名批量索引
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String importLiteratureContent(List<CmsLiteratureContent> literatureContentList, Boolean isUpdateSupport, String operName) {
        // Start time is kept only for the elapsed-time line printed to standard output on both the
        // success and failure exits.
        long startTimes = System.currentTimeMillis();
        // A null or empty list is rejected before any lookup, so the method never writes anything
        // for it.
        if (StringUtils.isNull(literatureContentList) || literatureContentList.size() == 0) {
            throw new ServiceException("导入数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        // Holds ids of volumes whose page numbers are shifted by one in this call; it starts empty
        // on every call, so the shift depends on row order within a single import.
        Set<String> volumeIdSet = new HashSet<>();
        // Collects each distinct literature touched by a valid row so its cover image is refreshed
        // once at the end, however many rows share it.
        Set<String> literatureIdSet = new HashSet<>();
        List<CmsLiteratureContent> contentList = new ArrayList<>();
        List<CmsLiteratureChapter> chapterList = new ArrayList<>();
        List<CmsLiteratureContentImg> contentImgList = new ArrayList<>();
        for (CmsLiteratureContent literatureContent : literatureContentList) {
            //验证数据是否正确
            if (StringUtils.isEmpty(literatureContent.getSourceId()) || StringUtils.isEmpty(literatureContent.getVolumeCode())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、" + "古籍种书号或册书号不能为空");
                continue;
            }
            if (StringUtils.isEmpty(literatureContent.getTitle())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、" + "题名不能为空");
                continue;
            }
            //验证种书号是否存在
            CmsLiterature cmsLiterature = cmsLiteratureMapper.selectCmsLiteratureBySourceId(literatureContent.getSourceId());
            if (cmsLiterature == null) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍种类书号 " + literatureContent.getSourceId() + " 不存在");
                continue;
            }
            literatureIdSet.add(cmsLiterature.getId());
            //查询该种书下是否存在此分册
            CmsLiteratureVolume literatureVolume = cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeByLiteratureIdAndVolumeCode(cmsLiterature.getId(), literatureContent.getVolumeCode());
            //不存在则创建
            if (literatureVolume == null) {
                literatureVolume = new CmsLiteratureVolume();
                literatureVolume.setId(IdUtils.simpleUUID());
                literatureVolume.setSourceId(cmsLiterature.getSourceId());
                literatureVolume.setLiteratureId(cmsLiterature.getId());
                literatureVolume.setVolumeCode(literatureContent.getVolumeCode());
                // The volume title comes from the row's file order and must parse as an integer: a
                // value such as "3" becomes 第 + NumberUtil.convertToChinese(3) + 册. A non-numeric
                // value makes Integer.parseInt throw, and the whole transaction rolls back.
                literatureVolume.setTitle(literatureContent.getFileOrder());
                literatureVolume.setType("2");
                literatureVolume.setReadType("2");
                String s = NumberUtil.convertToChinese(Integer.parseInt(literatureVolume.getTitle()));
                String volumeName = "第" + s + "册";
                literatureVolume.setVolumeName(volumeName);
                literatureVolume.setCreateTime(new Date());
                cmsLiteratureVolumeMapper.insertCmsLiteratureVolume(literatureVolume);
            }
            CmsLiteratureChapter literatureChapter = new CmsLiteratureChapter();
            //新增古籍信息
            literatureContent.setId(IdUtils.simpleUUID());
            literatureContent.setLiteratureName(cmsLiterature.getTitle());
            literatureContent.setLiteratureId(cmsLiterature.getId());
            literatureContent.setVolumeId(literatureVolume.getId());
            literatureContent.setVolumeName(literatureVolume.getVolumeName());
            literatureContent.setType("2");

            if (StringUtils.isNotBlank(literatureContent.getStartFileName()) && StringUtils.isNotBlank(literatureContent.getEndFileName())) {
                String startFileName = literatureContent.getStartFileName();
                String endFileName = literatureContent.getEndFileName();
                // When either file name is blank or has no dot, no images, image pages or file
                // path are built; the content row is still inserted.
                if (startFileName.contains(".") && endFileName.contains(".")) {
                    // Only the part before the first dot is kept and parsed, so "0012.jpg" yields
                    // 12. A non-numeric prefix throws NumberFormatException and rolls back the
                    // import.
                    startFileName = startFileName.substring(0, startFileName.indexOf("."));
                    endFileName = endFileName.substring(0, endFileName.indexOf("."));
                    int start = Integer.parseInt(startFileName);
                    int end = Integer.parseInt(endFileName);
                    literatureContent.setImageStartPage(start);
                    literatureContent.setImageEndPage(end);
                    // Page numbers are shifted up by one when the range starts at 0, or when an
                    // earlier row of the same volume in this call already triggered the shift. For
                    // example, volume V with rows 0–4 then 5–9 gives chapters 1–5 and 6–10. If the
                    // 5–9 row came first, it would stay 5–9.
                    if (start == 0 || volumeIdSet.contains(literatureVolume.getId())) {
                        literatureChapter.setPageStartNum(start + 1);
                        literatureChapter.setPageEndNum(end + 1);
                        volumeIdSet.add(literatureVolume.getId());
                    } else {
                        literatureChapter.setPageStartNum(start);
                        literatureChapter.setPageEndNum(end);
                    }
                    // The range counts both ends: start 5 and end 9 give 5 pages. It is computed
                    // from the unshifted values, so it is the same whether or not the shift
                    // applied.
                    literatureChapter.setPageRang(end - start + 1);
                    String cmsLiteratureUrl = ftpProperties.getCmsLiteratureUrl();
                    StringBuilder builder = new StringBuilder(cmsLiteratureUrl);
                    builder.append("/");
                    builder.append(cmsLiterature.getSourceId());
                    builder.append("/");
                    builder.append(literatureVolume.getVolumeCode());
                    builder.append("/");
                    String pdfPath = builder.toString();
                    // The image base path is the PDF base with every occurrence of the text "PDF"
                    // replaced by "JPG"; the two paths differ only where that text appears in the
                    // configured URL or the codes.
                    String imgPath = pdfPath.replaceAll("PDF", "JPG");
                    // One image record per page, inclusive of both ends; if end is less than
                    // start, the loop runs zero times and the content gets no images and no file
                    // path.
                    for (int i = start; i <= end; i++) {
                        CmsLiteratureContentImg contentImg = new CmsLiteratureContentImg();
                        contentImg.setId(IdUtils.simpleUUID());
                        contentImg.setLiteratureId(cmsLiterature.getId());
                        contentImg.setVolumeId(literatureVolume.getId());
                        contentImg.setContentId(literatureContent.getId());
                        // Page numbers are zero-padded to four digits, so page 7 becomes
                        // "0007.jpg" and "0007.pdf". Values of 10000 or more simply print wider.
                        contentImg.setImgPath(imgPath + String.format("%04d", i) + ".jpg");
                        contentImg.setPdfPath(pdfPath + String.format("%04d", i) + ".pdf");
                        contentImg.setRealName(String.format("%04d", i) + ".jpg");
                        // The volume is checked after the chapter branch above has possibly added
                        // it, so images of a row that just triggered the shift are numbered i + 1
                        // like its chapter pages.
                        int num = volumeIdSet.contains(literatureVolume.getId()) ? (i + 1) : i;
                        contentImg.setPriority(num);
                        contentImg.setPageNum(num);
                        contentImgList.add(contentImg);
                        // The first page's image path becomes the content's file path, giving the
                        // row a representative image.
                        if (i == start) {
                            literatureContent.setFilePath(imgPath + String.format("%04d", i) + ".jpg");
                        }
                    }
                }
            }
            contentList.add(literatureContent);
            //新增章节
            literatureChapter.setId(IdUtils.simpleUUID());
            literatureChapter.setContentId(literatureContent.getId());
            literatureChapter.setLiteratureId(cmsLiterature.getId());
            literatureChapter.setVolumeId(literatureVolume.getId());
            literatureChapter.setChapterName(literatureContent.getTitle());
            chapterList.add(literatureChapter);

            successNum++;
            successMsg.append("<br/>" + successNum + "、数据 " + literatureContent.getTitle() + " 导入成功");
        }
        // Any failure aborts the whole import by throwing after the loop. Because the method is
        // transactional for all exceptions, volumes inserted during the loop are rolled back too,
        // and no content, chapter or image rows are written.
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            System.out.print("导入用时: " + (System.currentTimeMillis() - startTimes) + "\n");
            throw new ServiceException(failureMsg.toString());
        } else {
            //新增题名
            int contentNum = contentList.size() / 100;
            for (int i = 0; i * 100 < contentList.size(); i++) {
                if (i == contentNum) {
                    cmsLiteratureContentMapper.batchInsertCmsLiteratureContent(contentList.subList(i * 100, contentList.size()));
                    cmsLiteratureChapterMapper.batchInsertCmsLiteratureChapter(chapterList.subList(i * 100, chapterList.size()));
                } else {
                    cmsLiteratureContentMapper.batchInsertCmsLiteratureContent(contentList.subList(i * 100, (i + 1) * 100));
                    cmsLiteratureChapterMapper.batchInsertCmsLiteratureChapter(chapterList.subList(i *  100, (i + 1) * 100));
                }
            }
            //新增插图
            int imgNum = contentImgList.size() / 100;
            for (int i = 0; i * 100 < contentImgList.size(); i++) {
                if (i == imgNum) {
                    cmsLiteratureContentImgMapper.batchInsertCmsLiteratureContentImg(contentImgList.subList(i * 100, contentImgList.size()));
                } else {
                    cmsLiteratureContentImgMapper.batchInsertCmsLiteratureContentImg(contentImgList.subList(i * 100, (i + 1) * 100));
                }
            }
            // Runs after all images are inserted so the cover update can see the new image rows of
            // each touched literature.
            for (String literatureId : literatureIdSet) {
                cmsLiteratureMapper.updateCmsLiteratureCoverImg(literatureId);
            }
            // The summary header is inserted at position 0 so it precedes the numbered per-row
            // lines accumulated in the loop.
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
            System.out.print("导入用时: " + (System.currentTimeMillis() - startTimes) + "\n");
            return successMsg.toString();
        }
    }

    /**
     * 档案题名批量索引
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String importArchivesContent(List<CmsLiteratureContent> literatureContentList, Boolean isUpdateSupport, String operName) {
        long startTime = System.currentTimeMillis();
        if (StringUtils.isNull(literatureContentList) || literatureContentList.size() == 0) {
            throw new ServiceException("导入数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        Set<String> volumeIdSet = new HashSet<>();
        Set<String> literatureIdSet = new HashSet<>();
        List<CmsLiteratureContent> contentList = new ArrayList<>();
        List<CmsLiteratureChapter> chapterList = new ArrayList<>();
        List<CmsLiteratureContentImg> contentImgList = new ArrayList<>();
        for (CmsLiteratureContent literatureContent : literatureContentList) {
            //验证数据是否正确
            if (StringUtils.isEmpty(literatureContent.getSourceId()) || StringUtils.isEmpty(literatureContent.getVolumeCode())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、" + "案卷唯一标识或卷册标识符不能为空");
                continue;
            }
            if (StringUtils.isEmpty(literatureContent.getTitle())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、" + "题名不能为空");
                continue;
            }
            //验证案卷是否存在
            CmsLiterature cmsLiterature = cmsLiteratureMapper.selectCmsLiteratureBySourceId(literatureContent.getSourceId());
            if (cmsLiterature == null) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、案卷唯一标识 " + literatureContent.getSourceId() + " 不存在");
                continue;
            }
            literatureIdSet.add(cmsLiterature.getId());
            //查询案卷下是否存在此卷册
            CmsLiteratureVolume literatureVolume = cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeByLiteratureIdAndVolumeCode(cmsLiterature.getId(), literatureContent.getVolumeCode());
            //不存在则创建卷册
            if (literatureVolume == null) {
                literatureVolume = new CmsLiteratureVolume();
                literatureVolume.setId(IdUtils.simpleUUID());
                literatureVolume.setSourceId(cmsLiterature.getSourceId());
                literatureVolume.setLiteratureId(cmsLiterature.getId());
                literatureVolume.setVolumeCode(literatureContent.getVolumeCode());
                // For archives both the volume title and the numeral in the volume name come from
                // the volume code, which must therefore parse as an integer: code "2" yields 第 +
                // NumberUtil.convertToChinese(2) + 册.
                literatureVolume.setTitle(literatureContent.getVolumeCode());
                literatureVolume.setType("1");
                String s = NumberUtil.convertToChinese(Integer.parseInt(literatureVolume.getVolumeCode()));
                String volumeName = "第" + s + "册";
                literatureVolume.setVolumeName(volumeName);
                literatureVolume.setReadType("1");
                literatureVolume.setCreateTime(new Date());
                cmsLiteratureVolumeMapper.insertCmsLiteratureVolume(literatureVolume);
            }
            //新增古籍内容
            literatureContent.setId(IdUtils.simpleUUID());
            literatureContent.setLiteratureName(cmsLiterature.getTitle());
            literatureContent.setLiteratureId(cmsLiterature.getId());
            literatureContent.setVolumeId(literatureVolume.getId());
            literatureContent.setVolumeName(literatureVolume.getVolumeName());
            literatureContent.setType("1");

            CmsLiteratureChapter literatureChapter = new CmsLiteratureChapter();
            literatureChapter.setId(IdUtils.simpleUUID());
            literatureChapter.setContentId(literatureContent.getId());
            literatureChapter.setLiteratureId(cmsLiterature.getId());
            literatureChapter.setVolumeId(literatureVolume.getId());
            // Page bounds are read straight from the row as Integer values and are unboxed in the
            // arithmetic below.
            Integer startPage = literatureContent.getImageStartPage();
            Integer endPage = literatureContent.getImageEndPage();
            // Same order-dependent rule as the literature import: a range starting at 0, or any
            // later row of a volume already marked in this call, has its page numbers raised by
            // one. Here the set is updated for every valid row, not just those with file names.
            if (startPage == 0 || volumeIdSet.contains(literatureVolume.getId())) {
                literatureChapter.setPageStartNum(startPage + 1);
                literatureChapter.setPageEndNum(endPage + 1);
                volumeIdSet.add(literatureVolume.getId());
            } else {
                literatureChapter.setPageStartNum(startPage);
                literatureChapter.setPageEndNum(endPage);
            }
            literatureChapter.setPageRang(endPage - startPage + 1);
            literatureChapter.setChapterName(literatureContent.getTitle());
            chapterList.add(literatureChapter);

            //构造路径
            String cmsArchivesUrl = ftpProperties.getCmsArchivesUrl();
            StringBuilder builder = new StringBuilder(cmsArchivesUrl);
            builder.append("/");
            builder.append(cmsLiterature.getAncestorCode());
            builder.append("/");
            builder.append(cmsLiterature.getSourceId());
            builder.append("/");
            builder.append(literatureVolume.getVolumeCode());
            builder.append("/");
            String imgPath = builder.toString();
            String pdfPath = imgPath.replaceAll("JPG", "PDF");
            // Image records are built exactly as in the literature import, with four-digit
            // zero-padded names, the same one-page shift and the first page recorded as the
            // content's file path.
            for (int i = startPage; i <= endPage; i++) {
                CmsLiteratureContentImg contentImg = new CmsLiteratureContentImg();
                contentImg.setId(IdUtils.simpleUUID());
                contentImg.setLiteratureId(cmsLiterature.getId());
                contentImg.setVolumeId(literatureVolume.getId());
                contentImg.setContentId(literatureContent.getId());
                contentImg.setImgPath(imgPath + String.format("%04d", i) + ".jpg");
                contentImg.setPdfPath(pdfPath + String.format("%04d", i) + ".pdf");
                contentImg.setRealName(String.format("%04d", i) + ".jpg");
                int num = volumeIdSet.contains(literatureVolume.getId()) ? (i + 1) : i;
                contentImg.setPriority(num);
                contentImg.setPageNum(num);
                contentImgList.add(contentImg);
                if (i == startPage) {
                    literatureContent.setFilePath(imgPath + String.format("%04d", i) + ".jpg");
                }
            }
            //处理密级
            if (StringUtils.isNotBlank(literatureContent.getSecrecyLevel())) {
                if (literatureContent.getSecrecyLevel().equals("公开")) {
                    literatureContent.setSecrecyLevel("0");
                } else {
                    literatureContent.setSecrecyLevel("1");
                }
            } else {
                literatureContent.setSecrecyLevel("0");
            }
            // As in the literature import, every valid archive row is added to contentList
            // whether or not it has images.
            contentList.add(literatureContent);
            successNum++;
            successMsg.append("<br/>" + successNum + "、数据 " + literatureContent.getTitle() + " 导入成功");
        }
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            System.out.print("导入用时: " + (System.currentTimeMillis() - startTime) + "\n");
            throw new ServiceException(failureMsg.toString());
        } else {
            //新增题名
            int contentNum = contentList.size() / 100;
            for (int i = 0; i * 100 < contentList.size(); i++) {
                if (i == contentNum) {
                    // Archives use a separate batch-insert statement for content, while chapters
                    // and images share the literature mappers. The chunk arithmetic matches the
                    // literature import, e.g. 130 rows write 0–99 then 100–129.
                    cmsLiteratureContentMapper.batchInsertCmsArchivesContent(contentList.subList(i * 100, contentList.size()));
                    cmsLiteratureChapterMapper.batchInsertCmsLiteratureChapter(chapterList.subList(i * 100, chapterList.size()));
                } else {
                    cmsLiteratureContentMapper.batchInsertCmsArchivesContent(contentList.subList(i * 100, (i + 1) * 100));
                    cmsLiteratureChapterMapper.batchInsertCmsLiteratureChapter(chapterList.subList(i * 100, (i + 1) * 100));
                }
            }
            //新增插图
            int imgNum = contentImgList.size() / 100;
            for (int i = 0; i * 100 < contentImgList.size(); i++) {
                if (i == imgNum) {
                    cmsLiteratureContentImgMapper.batchInsertCmsLiteratureContentImg(contentImgList.subList(i * 100, contentImgList.size()));
                } else {
                    cmsLiteratureContentImgMapper.batchInsertCmsLiteratureContentImg(contentImgList.subList(i * 100, (i + 1) * 100));
                }
            }
            for (String literatureId : literatureIdSet) {
                cmsLiteratureMapper.updateCmsLiteratureCoverImg(literatureId);
            }
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
            System.out.print("导入用时: " + (System.currentTimeMillis() - startTime) + "\n");
            return successMsg.toString();
        }
    }

    /**
     * 上架
     */
    @Override
    public int groundingCmsLiteratureContentByIds(String ids) {
        // The id string is split twice, once per mapper call. Chapters whose content id is listed
        // are updated first, and the returned count covers content rows only.
        cmsLiteratureChapterMapper.groundingCmsLiteratureChapterByContentIds(Convert.toStrArray(ids));
        return cmsLiteratureContentMapper.groundingCmsLiteratureContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 下架
     */
    @Override
    public int underCmsLiteratureContentByIds(String ids) {
        // Same two-step pattern as publishing: chapters of the listed contents first, then the
        // content rows, returning the content count.
        cmsLiteratureChapterMapper.underCmsLiteratureChapterByContentIds(Convert.toStrArray(ids));
        return cmsLiteratureContentMapper.underCmsLiteratureContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 移入回收站
     */
    @Override
    public int removeCmsLiteratureContentByIds(String ids) {
        // Moving to the recycle bin also goes through the chapters first, so a content and its
        // chapters change status together when both calls succeed.
        cmsLiteratureChapterMapper.removeCmsLiteratureChapterByContentIds(Convert.toStrArray(ids));
        return cmsLiteratureContentMapper.removeCmsLiteratureContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 增加阅读量
     */
    @Override
    public int plusReadNum(CmsLiteratureContent literatureContent) {
        // The increment itself happens in the mapper statement; the passed object carries whatever
        // identifies the row.
        return cmsLiteratureContentMapper.plusReadNum(literatureContent);
    }

    /**
     * 查询题名列表
     */
    @Override
    public List<CmsLiteratureContent> selectCmsLiteratureContentListByIds(String ids) {
        return cmsLiteratureContentMapper.selectCmsLiteratureContentListByIds(Convert.toStrArray(ids));
    }

    /**
     * 更新排序
     */
    @Override
    public int updateCmsLiteratureContentOrderNum(String ids) {
        int count = 0;
        // The argument is a JSON array text of objects with "id" and optional "orderNum", e.g.
        // [{"id":"a","orderNum":3}]. Each element is applied with its own mapper call.
        JSONArray jsonArray = JSONArray.parseArray(ids);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            CmsLiteratureContent literatureContent = new CmsLiteratureContent();
            literatureContent.setId(jsonObject.getString("id"));
            // When "orderNum" is missing or null the field is left unset on the update object, and
            // only the id is passed for that element.
            if (jsonObject.getInteger("orderNum") != null) {
                literatureContent.setOrderNum(jsonObject.getInteger("orderNum"));
            }
            // Sums the per-element affected counts, so the result can be lower than the array size
            // when an id matches no row.
            count += cmsLiteratureContentMapper.updateCmsLiteratureContentOrderNum(literatureContent);
        }
        return count;
    }

    /**
     * 查询回收站题名列表
     */
    @Override
    public List<CmsLiteratureContent> selectCmsLiteratureContentRecycleBinList(CmsLiteratureContent cmsLiteratureContent) {
        return cmsLiteratureContentMapper.selectCmsLiteratureContentRecycleBinList(cmsLiteratureContent);
    }

    /**
     * 批量恢复回收站
     */
    @Override
    public int revertCmsLiteratureContentByIds(String ids) {
        // Restoring mirrors removal: chapters of the listed contents are reverted first, then the
        // contents, and the content count is returned.
        cmsLiteratureChapterMapper.revertCmsLiteratureChapterByContentIds(Convert.toStrArray(ids));
        return cmsLiteratureContentMapper.revertCmsLiteratureContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 清空回收站
     */
    @Override
    public int cleanCmsLiteratureContent(String type, String volumeId) {
        // The same filter object drives both steps: recycle-bin rows of this type and volume are
        // listed to find whose chapters to delete, and the clean statement is then called with the
        // same type and volume.
        CmsLiteratureContent cmsLiteratureContent = new CmsLiteratureContent();
        cmsLiteratureContent.setType(type);
        cmsLiteratureContent.setVolumeId(volumeId);
        List<CmsLiteratureContent> literatureContents = cmsLiteratureContentMapper.selectCmsLiteratureContentRecycleBinList(cmsLiteratureContent);
        List<String> idList = literatureContents.stream().map(CmsLiteratureContent::getId).collect(Collectors.toList());
        // When the recycle bin holds nothing matching, this is an empty array, which is still
        // passed to the chapter delete.
        String[] ids = idList.toArray(new String[idList.size()]);
        cmsLiteratureChapterMapper.deleteCmsLiteratureChapterByContentIds(ids);
        // Chapters go first so their content ids are still known from the listing. The returned
        // count is for content rows only.
        return cmsLiteratureContentMapper.cleanCmsLiteratureContent(type, volumeId);
    }
}
