/*
 * Propagates changes to event knowledge records across the event tables, the knowledge relation
 * table and topic groups, keyed by a source id and optionally one identifier within it. Each
 * public method runs in one Spring transaction that rolls back on any exception. The two flag
 * methods follow the same order: set the new flag on the event tables, look up the affected
 * groups, adjust each group's knowledgeTotal or flag, then change the group relation flags last.
 * The other methods rename the source on six event tables or call the mappers' delete methods.
 */
package com.gardanex.knowledge.common.service.impl;

import cn.hutool.core.convert.Convert;

import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgeEventCommonService;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.mapper.EventMergeMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalRefMapper;
import com.gardanex.knowledge.event.mapper.EventPlaceMapper;
import com.gardanex.knowledge.event.mapper.EventSourceMapper;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupMapper;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The mappers are injected by Spring and shared across calls; the class keeps no per-request
 * state, so each method works only through its arguments and database rows.
 */
@Service
public class KnowledgeEventCommonServiceImpl implements IKnowledgeEventCommonService
{

    public final static Logger log = LoggerFactory.getLogger(KnowledgeEventCommonServiceImpl.class);

    @Autowired
    private EventAbbreviateMapper eventAbbreviateMapper;

    @Autowired
    private EventAchievementMapper eventAchievementMapper;

    @Autowired
    private EventDesMapper eventDesMapper;

    @Autowired
    private EventMergeMapper eventMergeMapper;

    @Autowired
    private EventPersonalRefMapper eventPersonalRefMapper;

    @Autowired
    private EventPersonalMapper eventPersonalMapper;

    @Autowired
    private EventPlaceMapper eventPlaceMapper;

    @Autowired
    private EventMapper eventMapper;

    @Autowired
    private EventSourceMapper eventSourceMapper;

    @Autowired
    private EventTempMapper eventTempMapper;
    @Autowired
    private GroupMapper groupMapper;

    @Autowired
    private GroupRelationMapper groupRelationMapper;

    @Autowired
    private RelationMapper relationMapper;

    /**
     * 更新基础文献标识为删除
     * 
     * @param sourceIds 基础文献标识
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchEventDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception
    {
        // Hutool converts the comma-separated string into an array, so "7,9" yields two source ids
        // that are processed one after another in the loop below.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        // Throwing here rolls back the transaction before any mapper has run, so a call that
        // yields no ids changes nothing.
        if (StringUtils.isEmpty(sourceIdArr)) {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }
        for (int i = 0; i < sourceIdArr.length; i++)
        {
            String sourceId = sourceIdArr[i];
            // Each call passes both delFlag and oldDelFlag to the mapper, so every table gets the
            // same transition values and audit fields for this source id.
            eventMapper.updateBatchEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            // Unlike the event mappers, this call also passes the literal "event" as a type
            // argument.
            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "event", delFlag, oldDelFlag, updateBy, updateTime);

            // Null stays in place for any delFlag other than "0", "1" or "2". The group handling
            // is then skipped, but the relation flags at the end of the loop body are still
            // changed.
            List<Group> includeSourceIdGroupList = null;
            //恢复删除或回收站
            if ("0".equals(delFlag) || "2".equals(delFlag)) {
                //查询包含的专题分组关联
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "320", "1");
            } else if ("1".equals(delFlag)) {
                //移动到回收站
                //查询包含的专题分组关联
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "320", "0");
            }
            // The group lookup passes source type "320" together with "1" for restore or delete
            // and "0" for moving to the bin. Each group returned is then handled according to
            // delFlag.
            if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {//包含的专题
                for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                    Group group = includeSourceIdGroupList.get(j);
                    //移动到回收站
                    if ("1".equals(delFlag)) {
                        // The probe counts this source's relations to the group that are still at
                        // flag "0". It must run before the relation flags change at the end of the
                        // loop body. Otherwise the list would be empty and nothing would be
                        // subtracted.
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setSourceType("320");
                        groupRelation.setDelFlag("0");
                        List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(groupRelation);
                        // Example: knowledgeTotal 5 with 2 live relations gives 3, which is
                        // written back. A total of 2 with 2 relations gives 0, so the group is
                        // flagged "1" instead.
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationList.size();
                        if (knowledgeTotal == 0 || knowledgeTotal < 0) {//知识个数不大于0 则专题移动到回收站
                            // In this branch updateGroup is not called, so the stored
                            // knowledgeTotal keeps its value from before the subtraction.
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                        } else {
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                        //恢复删除或回收站
                    } else if ("0".equals(delFlag)) {
                        // On restore the whole group is set back to "0" even if it went to the
                        // recycle bin for another reason. A group still at "0" gets the restored
                        // relations of this source added back to its knowledgeTotal.
                        if ("0".equals(group.getDelFlag())) {
                            //恢复专题知识个数
                            GroupRelation groupRelation = new GroupRelation();
                            groupRelation.setGroupRid(group.getRid());
                            groupRelation.setSourceId(sourceId);
                            groupRelation.setSourceType("320");
                            groupRelation.setDelFlag("1");
                            // The relations counted here still carry flag "1" because their flags
                            // have not been reset yet. Example: total 3 plus 2 relations in the
                            // bin gives 5.
                            int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                    } else if ("2".equals(delFlag)) {
                        //只有回收站中的专题随之删除
                        if ("1".equals(group.getDelFlag())) {
                            // Groups still at "0" keep both their flag and their knowledgeTotal
                            // when a source is deleted for good.
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                        }
                    }
                }
            }
            // This relation update runs once per source id, after that source's groups have all
            // been processed.
            groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndDelFlag(sourceId, "320", delFlag);
        }
        // The method returns true whenever it finishes. Any failure surfaces as an exception and a
        // rollback, not as false.
        return true;
    }

    /**
     * 更新基础文献标识为删除
     *
     * @param sourceId 基础文献标识
     * @param identifier 素材标识
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchEventDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // The same cascade as the batch method, narrowed to one identifier within one source.
        // There is no empty-input check here, and the relation mapper is called without the
        // "event" type argument.
        eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        // Groups are found by source, type "320" and identifier. The last argument is "1" for
        // restore or delete and "0" for moving to the bin, matching the batch method.
        List<Group> includeSourceIdGroupList = null;
        //恢复删除或回收站
        if ("0".equals(delFlag) || "2".equals(delFlag)) {
            //查询包含的专题分组关联
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "320", identifier, "1");
        } else if ("1".equals(delFlag)) {
            //移动到回收站
            //查询包含的专题分组关联
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "320", identifier, "0");
        }
        if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {//包含的专题
            for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                Group group = includeSourceIdGroupList.get(j);
                //移动到回收站
                if ("1".equals(delFlag)) {
                    GroupRelation groupRelation = new GroupRelation();
                    groupRelation.setGroupRid(group.getRid());
                    groupRelation.setSourceId(sourceId);
                    // Setting the identifier limits the count to relations for this identifier, so
                    // other identifiers of the same source do not reduce the group's total.
                    groupRelation.setIdentifier(identifier);
                    groupRelation.setSourceType("320");
                    groupRelation.setDelFlag("0");
                    List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(groupRelation);
                    // Example: knowledgeTotal 4 with 1 live relation for this identifier gives 3,
                    // which is saved. A total of 1 gives 0, so the group moves to flag "1" and
                    // keeps its stored total.
                    int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationList.size();
                    if (knowledgeTotal == 0 || knowledgeTotal < 0) {//知识个数不大于0 则专题移动到回收站
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                    } else {
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                    //恢复删除或回收站
                } else if ("0".equals(delFlag)) {
                    if ("0".equals(group.getDelFlag())) {
                        //恢复专题知识个数
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setIdentifier(identifier);
                        groupRelation.setSourceType("320");
                        groupRelation.setDelFlag("1");
                        // The count covers relations at flag "1" for this identifier only. These
                        // relations are reset afterwards by the final relation update.
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                    groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                } else if ("2".equals(delFlag)) {
                    //只有回收站中的专题随之删除
                    if ("1".equals(group.getDelFlag())) {
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                    }
                }
            }
        }
        // Relation flags change last, for the same ordering reason as in the batch method. The
        // live relation lookup above must still see them as "0".
        groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
        return true;
    }

    /**
     * 更新知识来源名称
     *
     * @param sourceName 内容来源
     * @param sourceId 基础文献标识
     * @param sourceType 基础文献类型
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateEventSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception {
        // The new source name is written to six tables matched by source id and type. Group
        // counts, flags and relations are left unchanged.
        eventMapper.updateEventSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        eventPersonalMapper.updateEventPersonalRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        eventPersonalRefMapper.updateEventPersonalRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        eventPlaceMapper.updateEventPlaceRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        eventSourceMapper.updateEventSourceSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        eventTempMapper.updateEventTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        return true;
    }

    /**
     * 批量删除基础文献
     *
     * @param sourceIds 基础文献ID
     * @return 是否成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchEventBySourceIds(String sourceIds) throws Exception {
        // Each parsed id is deleted from eleven mapper-backed tables, including group relations
        // and knowledge relations. Group rows and their knowledgeTotal are not adjusted here. An
        // empty string gives no ids and no deletes.
        for (String sourceId : Convert.toStrArray(sourceIds))
        {
            eventAbbreviateMapper.deleteBatchEventAbbreviateBySourceId(sourceId);
            eventAchievementMapper.deleteBatchEventAchievementBySourceId(sourceId);
            eventDesMapper.deleteBatchEventDesBySourceId(sourceId);
            eventPersonalRefMapper.deleteBatchEventPersonalRefBySourceId(sourceId);
            eventPersonalMapper.deleteBatchEventPersonalBySourceId(sourceId);
            eventPlaceMapper.deleteBatchEventPlaceBySourceId(sourceId);
            // Dependent event tables are deleted before the main event mapper, and the relation
            // tables last. This order is repeated in the identifier variant.
            eventMapper.deleteBatchEventBySourceId(sourceId);
            eventSourceMapper.deleteBatchEventSourceBySourceId(sourceId);
            eventTempMapper.deleteBatchEventTempBySourceId(sourceId);
            groupRelationMapper.deleteBatchGroupRelationBySourceId(sourceId);
            relationMapper.deleteBatchKnowledgeBySourceId(sourceId);
        }
        return true;
    }

    /**
     * 批量删除基础文献
     *
     * @param sourceId 基础文献标识
     * @param identifiers 素材标识
     * @return 是否成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchEventBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception {
        // The whole identifiers array is passed to each mapper in a single call, so every table is
        // cleared for all listed identifiers of this one source.
        eventAbbreviateMapper.deleteBatchEventAbbreviateBySourceIdAndIdentifiers(sourceId, identifiers);
        eventAchievementMapper.deleteBatchEventAchievementBySourceIdAndIdentifiers(sourceId, identifiers);
        eventDesMapper.deleteBatchEventDesBySourceIdAndIdentifiers(sourceId, identifiers);
        eventPersonalRefMapper.deleteBatchEventPersonalRefBySourceIdAndIdentifiers(sourceId, identifiers);
        eventPersonalMapper.deleteBatchEventPersonalBySourceIdAndIdentifiers(sourceId, identifiers);
        eventPlaceMapper.deleteBatchEventPlaceBySourceIdAndIdentifiers(sourceId, identifiers);
        eventMapper.deleteBatchEventBySourceIdAndIdentifiers(sourceId, identifiers);
        eventSourceMapper.deleteBatchEventSourceBySourceIdAndIdentifiers(sourceId, identifiers);
        eventTempMapper.deleteBatchEventTempBySourceIdAndIdentifiers(sourceId, identifiers);
        // As in the per-source delete, group relation rows are removed without recomputing the
        // knowledgeTotal of the groups that held them.
        groupRelationMapper.deleteBatchGroupRelationBySourceIdAndIdentifiers(sourceId, identifiers);
        relationMapper.deleteBatchKnowledgeBySourceIdAndIdentifiers(sourceId, identifiers);
        return true;
    }
}
