package com.gardanex.cms.service;

import com.gardanex.cms.domain.CmsLiteratureChapter;

import java.util.List;

/**
 * 章节属性Service接口
 *
 */
public interface ICmsLiteratureChapterService {
    /**
     * 查询章节属性
     *
     * @param id 章节属性ID
     * @return 章节属性
     */
    public CmsLiteratureChapter selectCmsLiteratureChapterById(String id);

    /**
     * 查询章节属性列表
     *
     * @param cmsLiteratureChapter 章节属性
     * @return 章节属性集合
     */
    public List<CmsLiteratureChapter> selectCmsLiteratureChapterList(CmsLiteratureChapter cmsLiteratureChapter);

    /**
     * 新增章节属性
     *
     * @param cmsLiteratureChapter 章节属性
     * @return 结果
     */
    public int insertCmsLiteratureChapter(CmsLiteratureChapter cmsLiteratureChapter);

    /**
     * 修改章节属性
     *
     * @param cmsLiteratureChapter 章节属性
     * @return 结果
     */
    public int updateCmsLiteratureChapter(CmsLiteratureChapter cmsLiteratureChapter);

    /**
     * 批量删除章节属性
     *
     * @param ids 需要删除的章节属性ID
     * @return 结果
     */
    public int deleteCmsLiteratureChapterByIds(String ids);

    /**
     * 删除章节属性信息
     *
     * @param id 章节属性ID
     * @return 结果
     */
    public int deleteCmsLiteratureChapterById(String id);

    /**
     * 根据内容ID查询章节信息
     *
     * @param contentId 内容ID
     * @return 章节属性
     */
    public CmsLiteratureChapter selectCmsLiteratureChapterByContentId(String contentId);

    /**
     * 修改章节属性（根据内容ID）
     *
     * @param cmsLiteratureChapter 章节属性
     */
    public void updateCmsLiteratureChapterByContentId(CmsLiteratureChapter cmsLiteratureChapter);
}
