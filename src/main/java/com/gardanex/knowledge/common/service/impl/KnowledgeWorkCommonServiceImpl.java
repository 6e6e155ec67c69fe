/*
 * Propagates a renamed source to the work table and six related work tables: abstract,
 * classification, keyword, other title, subject and temp. The single method issues one update per
 * mapper, keyed by source id and source type, inside one transaction. It returns true when all
 * seven updates finish.
 */
package com.gardanex.knowledge.common.service.impl;

import com.gardanex.knowledge.common.service.IKnowledgeWorkCommonService;
import com.gardanex.knowledge.work.mapper.WorkAbstractMapper;
import com.gardanex.knowledge.work.mapper.WorkClassificationMapper;
import com.gardanex.knowledge.work.mapper.WorkKeywordMapper;
import com.gardanex.knowledge.work.mapper.WorkMapper;
import com.gardanex.knowledge.work.mapper.WorkOtherTitleMapper;
import com.gardanex.knowledge.work.mapper.WorkSubjectMapper;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("knowledgeWorkCommonServiceImpl")
public class KnowledgeWorkCommonServiceImpl implements IKnowledgeWorkCommonService
{
    public static final Logger log = LoggerFactory.getLogger(KnowledgeWorkCommonServiceImpl.class);

    @Autowired
    private WorkMapper workMapper;
    @Autowired
    private WorkTempMapper workTempMapper;
    @Autowired
    private WorkAbstractMapper workAbstractMapper;
    @Autowired
    private WorkClassificationMapper workClassificationMapper;
    @Autowired
    private WorkKeywordMapper workKeywordMapper;
    @Autowired
    private WorkOtherTitleMapper workOtherTitleMapper;
    @Autowired
    private WorkSubjectMapper workSubjectMapper;

    /**
     * Updates run in a fixed order, from the main table first to the temp table last. Because
     * rollbackFor covers Exception, even a checked exception from the last update reverts the
     * earlier six. Rows that match the id under a different source type keep their old name.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateWorkSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception
    {
        workMapper.updateWorkSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        workAbstractMapper.updateWorkAbstractSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        workClassificationMapper.updateWorkClassificationSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        workKeywordMapper.updateWorkKeywordSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        workOtherTitleMapper.updateWorkOtherTitleSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        workSubjectMapper.updateWorkSubjectSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        workTempMapper.updateWorkTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        return true;
    }
}
