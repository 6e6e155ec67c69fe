/*
 * Declares the service for LiteratureContent records. It has CRUD by rid and page-oriented queries
 * within a source and identifier. It also has batch delete-flag updates and deletions keyed by
 * sourceId, optionally narrowed by identifier.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureContent;
import java.util.Date;
import java.util.List;

public interface ILiteratureContentService
{
    public LiteratureContent selectLiteratureContentById(String rid);

    public List<LiteratureContent> selectLiteratureContentList(LiteratureContent literatureContent);

    public int insertLiteratureContent(LiteratureContent literatureContent);

    public int updateLiteratureContent(LiteratureContent literatureContent);

    public int deleteLiteratureContentByIds(String ids);

    public int deleteLiteratureContentById(String rid);

    /**
     * Page numbers come back as strings, so callers that compare them numerically must parse them
     * first.
     */
    public List<String> selectLiteratureContentPageNumberListByLiteratureSourceIdAndIdentifier(String literatureSourceId, String identifier);

    /**
     * Takes one example LiteratureContent as the filter and returns a list.
     */
    public List<LiteratureContent> selectContentOneAllByPageNumper(LiteratureContent literatureContent);

    /**
     * Pairs with the identifier-narrowed variant below; both take the new and old flag, the
     * updater and the time.
     */
    public int updateBatchLiteratureContentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    public int updateBatchLiteratureContentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    public int deleteBatchLiteratureContentBySourceId(String sourceId);

    public int deleteBatchLiteratureContentBySourceIdAndIdentifier(String sourceId, String identifier);
}
