/*
 * Declares the service for LiteratureClassification records. It offers a lookup by rid, CRUD and a
 * classification count. Batch delete-flag updates and batch deletes select rows by sourceId,
 * optionally narrowed by identifier.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureClassification;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ILiteratureClassificationService
{
    public LiteratureClassification selectLiteratureClassificationById(String rid);

    public List<LiteratureClassification> selectLiteratureClassificationList(LiteratureClassification literatureClassification);

    public int insertLiteratureClassification(LiteratureClassification literatureClassification);

    public int updateLiteratureClassification(LiteratureClassification literatureClassification);

    public int deleteLiteratureClassificationByIds(String ids);

    public int deleteLiteratureClassificationById(String rid);

    /**
     * The inner values are raw-typed HashMap<Map, String>, so the key types inside them are
     * unchecked and callers must cast.
     */
    public Map<String, HashMap<Map, String>> classificationCount();

    public int updateBatchLiteratureClassificationDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Despite the plural in its name, it takes one identifier string, like the other narrowed
     * batch methods.
     */
    public int updateBatchLiteratureClassificationDelFlagBySourceIdAndIdentifiersAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Takes only sourceId; the next method narrows by identifier as well.
     */
    public int deleteBatchLiteratureClassificationBySourceId(String sourceId);

    public int deleteBatchLiteratureClassificationBySourceIdAndIdentifier(String sourceId, String identifier);
}
