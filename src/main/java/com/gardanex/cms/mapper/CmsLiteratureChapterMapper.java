package com.gardanex.cms.mapper;

import com.gardanex.cms.domain.CmsLiteratureChapter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 章节属性Mapper接口
 *
 */
public interface CmsLiteratureChapterMapper {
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
     * 删除章节属性
     *
     * @param id 章节属性ID
     * @return 结果
     */
    public int deleteCmsLiteratureChapterById(String id);

    /**
     * 批量删除章节属性
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteCmsLiteratureChapterByIds(String[] ids);

    /**
     * 根据内容ID查询章节信息
     *
     * @param contentId 内容ID
     * @return 章节属性
     */
    public CmsLiteratureChapter selectCmsLiteratureChapterByContentId(@Param("contentId") String contentId);

    /**
     * 修改章节属性（根据内容ID）
     *
     * @param cmsLiteratureChapter 章节属性
     */
    public void updateCmsLiteratureChapterByContentId(CmsLiteratureChapter cmsLiteratureChapter);

    /**
     * 批量移除试读启用状态
     *
     * @param contentIds 内容ID
     */
    void removeCmsLiteratureChapterByContentIds(String[] contentIds);

    /**
     * 批量还原试读启用状态
     *
     * @param contentIds 内容ID
     */
    void revertCmsLiteratureChapterByContentIds(String[] contentIds);

    /**
     * 批量上架修改状态
     *
     * @param contentIds 内容ID
     */
    void groundingCmsLiteratureChapterByContentIds(String[] contentIds);

    /**
     * 批量下架修改状态
     *
     * @param contentIds 内容ID
     */
    void underCmsLiteratureChapterByContentIds(String[] contentIds);

    /**
     * 批量删除
     *
     * @param contentIds 内容ID
     */
    void deleteCmsLiteratureChapterByContentIds(String[] contentIds);

    /**
     * 批量新增章节
     *
     * @param chapterList 章节数据列表
     */
    void batchInsertCmsLiteratureChapter(@Param("chapterList") List<CmsLiteratureChapter> chapterList);
}
