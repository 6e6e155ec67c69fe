/*
 * Copies a changed source name into the seven object tables that carry it, matching rows by source
 * id and source type. The one method issues one update per table inside a Spring transaction that
 * rolls back on any exception, so either every table takes the new name or none does. It returns
 * true whenever no exception is thrown.
 */
package com.gardanex.knowledge.common.service.impl;

import com.gardanex.knowledge.common.service.IKnowledgeObjectCommonService;
import com.gardanex.knowledge.object.mapper.ObjectAbstractMapper;
import com.gardanex.knowledge.object.mapper.ObjectClassificationMapper;
import com.gardanex.knowledge.object.mapper.ObjectInfoMapper;
import com.gardanex.knowledge.object.mapper.ObjectKeywordMapper;
import com.gardanex.knowledge.object.mapper.ObjectOtherTitleMapper;
import com.gardanex.knowledge.object.mapper.ObjectSubjectMapper;
import com.gardanex.knowledge.object.mapper.ObjectTempMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 公共基础类Service业务层处理
 *
 */
@Service("knowledgeObjectCommonServiceImpl")
public class KnowledgeObjectCommonServiceImpl implements IKnowledgeObjectCommonService {
    public static final Logger log = LoggerFactory.getLogger(KnowledgeObjectCommonServiceImpl.class);

    /**
     * Each mapper serves one object table and is used only by the name update below.
     */
    @Autowired
    private ObjectInfoMapper objectInfoMapper;
    @Autowired
    private ObjectTempMapper objectTempMapper;
    @Autowired
    private ObjectAbstractMapper objectAbstractMapper;
    @Autowired
    private ObjectClassificationMapper objectClassificationMapper;
    @Autowired
    private ObjectKeywordMapper objectKeywordMapper;
    @Autowired
    private ObjectOtherTitleMapper objectOtherTitleMapper;
    @Autowired
    private ObjectSubjectMapper objectSubjectMapper;

    /**
     * 修改公共基础类相关表中的sourceName
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateObjectSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception {
        // None of these updates reads the result of another, so their order, from the info table
        // to the temp table, carries no data dependency.
        objectInfoMapper.updateObjectInfoSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);

        objectAbstractMapper.updateObjectAbstractSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);

        objectClassificationMapper.updateObjectClassificationSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);

        objectKeywordMapper.updateObjectKeywordSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);

        objectOtherTitleMapper.updateObjectOtherTitleSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);

        objectSubjectMapper.updateObjectSubjectSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);

        objectTempMapper.updateObjectTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        return true;
    }
}
