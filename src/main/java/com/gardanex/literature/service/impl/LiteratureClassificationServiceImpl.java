/*
 * Service-layer wrapper over LiteratureClassificationMapper for physical content classification
 * records. Each method makes one mapper call; insert and update first set the create or update
 * time on the passed object, and classificationCount hands back the mapper's result map as is.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureClassification;
import com.gardanex.literature.mapper.LiteratureClassificationMapper;
import com.gardanex.literature.service.ILiteratureClassificationService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文献物理内容分类 服务层实现
 *
 */
@Service("literatureClassificationServiceImpl")
public class LiteratureClassificationServiceImpl implements ILiteratureClassificationService {
    /**
     * This is the only collaborator; all reads, writes and the count query go through it.
     */
    @Autowired
    private LiteratureClassificationMapper literatureClassificationMapper;

    /**
     * 查询文献物理内容分类
     *
     * @param rid 文献物理内容分类ID
     * @return 文献物理内容分类
     */
    @Override
    public LiteratureClassification selectLiteratureClassificationById(String rid) {
        return literatureClassificationMapper.selectLiteratureClassificationById(rid);
    }

    /**
     * 查询文献物理内容分类列表
     *
     * @param literatureClassification 文献物理内容分类
     * @return 文献物理内容分类
     */
    @Override
    public List<LiteratureClassification> selectLiteratureClassificationList(LiteratureClassification literatureClassification) {
        return literatureClassificationMapper.selectLiteratureClassificationList(literatureClassification);
    }

    /**
     * 新增文献物理内容分类
     *
     * @param literatureClassification 文献物理内容分类
     * @return 结果
     */
    @Override
    public int insertLiteratureClassification(LiteratureClassification literatureClassification) {
        // The current time overwrites any create time set by the caller before the insert.
        literatureClassification.setCreateTime(DateUtils.getNowDate());
        return literatureClassificationMapper.insertLiteratureClassification(literatureClassification);
    }

    /**
     * 修改文献物理内容分类
     *
     * @param literatureClassification 文献物理内容分类
     * @return 结果
     */
    @Override
    public int updateLiteratureClassification(LiteratureClassification literatureClassification) {
        // The update time is overwritten with the current time just before the update.
        literatureClassification.setUpdateTime(DateUtils.getNowDate());
        return literatureClassificationMapper.updateLiteratureClassification(literatureClassification);
    }

    /**
     * 批量删除文献物理内容分类对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureClassificationByIds(String ids) {
        // The ids string is turned into a String array by Convert.toStrArray and deleted in one
        // mapper call.
        return literatureClassificationMapper.deleteLiteratureClassificationByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除文献物理内容分类信息
     *
     * @param rid 文献物理内容分类ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureClassificationById(String rid) {
        return literatureClassificationMapper.deleteLiteratureClassificationById(rid);
    }

    /**
     * 分类统计
     */
    @Override
    public Map<String, HashMap<Map, String>> classificationCount() {
        // The statistics map is returned exactly as the mapper builds it; no grouping or totals
        // are added here.
        return literatureClassificationMapper.classificationCount();
    }

    @Override
    public int updateBatchLiteratureClassificationDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Flag update for the records of one source; every argument, including oldDelFlag and the
        // audit fields, is passed through unchanged.
        return literatureClassificationMapper.updateBatchLiteratureClassificationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchLiteratureClassificationDelFlagBySourceIdAndIdentifiersAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Delegates to the mapper's IdentifierAndDelFlag method, passing the single identifier
        // string along with the new and old flags.
        return literatureClassificationMapper.updateBatchLiteratureClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchLiteratureClassificationBySourceId(String sourceId) {
        // Deletes through the mapper by sourceId alone.
        return literatureClassificationMapper.deleteBatchLiteratureClassificationBySourceId(sourceId);
    }

    @Override
    public int deleteBatchLiteratureClassificationBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Same delete as above, narrowed by identifier as well as sourceId.
        return literatureClassificationMapper.deleteBatchLiteratureClassificationBySourceIdAndIdentifier(sourceId, identifier);
    }
}
