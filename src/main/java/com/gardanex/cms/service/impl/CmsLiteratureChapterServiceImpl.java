/*
 * Chapter service that passes each call straight to CmsLiteratureChapterMapper and adds no checks,
 * ids or timestamps of its own. Lookups, lists, inserts, updates and deletes all return whatever
 * the mapper returns.
 */
package com.gardanex.cms.service.impl;

import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.mapper.CmsLiteratureChapterMapper;
import com.gardanex.cms.service.ICmsLiteratureChapterService;
import com.gardanex.common.core.text.Convert;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文学章节Service业务层处理
 */
@Service
public class CmsLiteratureChapterServiceImpl implements ICmsLiteratureChapterService 
{
    /**
     * Injected by Spring and the only collaborator, so each method's behaviour rests entirely on
     * this mapper's statements.
     */
    @Autowired
    private CmsLiteratureChapterMapper cmsLiteratureChapterMapper;

    /**
     * 查询文学章节
     * 
     * @param id 文学章节ID
     * @return 文学章节
     */
    @Override
    public CmsLiteratureChapter selectCmsLiteratureChapterById(String id)
    {
        return cmsLiteratureChapterMapper.selectCmsLiteratureChapterById(id);
    }

    /**
     * 查询文学章节列表
     * 
     * @param cmsLiteratureChapter 文学章节
     * @return 文学章节
     */
    @Override
    public List<CmsLiteratureChapter> selectCmsLiteratureChapterList(CmsLiteratureChapter cmsLiteratureChapter)
    {
        return cmsLiteratureChapterMapper.selectCmsLiteratureChapterList(cmsLiteratureChapter);
    }

    /**
     * 新增文学章节
     * 
     * @param cmsLiteratureChapter 文学章节
     * @return 结果
     */
    @Override
    public int insertCmsLiteratureChapter(CmsLiteratureChapter cmsLiteratureChapter)
    {
        // Unlike the classification, image and folder services, this method sets no id or create
        // time, so the caller must fill them before inserting.
        return cmsLiteratureChapterMapper.insertCmsLiteratureChapter(cmsLiteratureChapter);
    }

    /**
     * 修改文学章节
     * 
     * @param cmsLiteratureChapter 文学章节
     * @return 结果
     */
    @Override
    public int updateCmsLiteratureChapter(CmsLiteratureChapter cmsLiteratureChapter)
    {
        return cmsLiteratureChapterMapper.updateCmsLiteratureChapter(cmsLiteratureChapter);
    }

    /**
     * 批量删除文学章节
     * 
     * @param ids 需要删除的文学章节ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureChapterByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into an array, and the returned count is the
        // mapper's row count for the whole batch.
        return cmsLiteratureChapterMapper.deleteCmsLiteratureChapterByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除文学章节信息
     * 
     * @param id 文学章节ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureChapterById(String id)
    {
        return cmsLiteratureChapterMapper.deleteCmsLiteratureChapterById(id);
    }

    @Override
    public CmsLiteratureChapter selectCmsLiteratureChapterByContentId(String contentId) {
        // Looks a chapter up by its content id rather than by its own id, and the result is a
        // single chapter.
        return cmsLiteratureChapterMapper.selectCmsLiteratureChapterByContentId(contentId);
    }

    @Override
    public void updateCmsLiteratureChapterByContentId(CmsLiteratureChapter cmsLiteratureChapter) {
        // The mapper's row count is discarded, so callers cannot tell whether any chapter matched
        // the content id.
        cmsLiteratureChapterMapper.updateCmsLiteratureChapterByContentId(cmsLiteratureChapter);
    }
}
