/*
 * Cascades a change of one organization source across every organization table and the two
 * cross-cutting tables (group relations and the relation table), so the whole source changes state
 * together. The two flag methods pass the new flag and the expected old flag (plus the updater and
 * time, on most calls) to each table's mapper. They then load the groups that hold this source,
 * under type "310", by the current flag of those group relations, and adjust each group's
 * knowledge_total or its own flag. Only after that do they update the group relations themselves.
 * The rename method pushes one new name through twelve mappers, and the two delete methods remove
 * rows by source id, optionally narrowed to object identifiers. Each public method runs in one
 * Spring transaction that rolls back on any exception, and returns true whenever it finishes.
 */
package com.gardanex.knowledge.common.service.impl;

import cn.hutool.core.convert.Convert;

import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupMapper;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.mapper.OrgAchievementMapper;
import com.gardanex.knowledge.organization.mapper.OrgAddrMapper;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgMergeMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgSourceMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton with no per-call state: its fields are only the logger and injected mappers, so
 * concurrent calls share nothing but the mappers.
 */
@Service
public class KnowledgeOrgCommonServiceImpl implements IKnowledgeOrgCommonService {
    public static final Logger log = LoggerFactory.getLogger(KnowledgeOrgCommonServiceImpl.class);

    @Autowired
    private OrgAbbreviateMapper orgAbbreviateMapper;

    @Autowired
    private OrgAchievementMapper orgAchievementMapper;

    @Autowired
    private OrgAddrMapper orgAddrMapper;

    @Autowired
    private OrgDesMapper orgDesMapper;

    @Autowired
    private OrgEventRefMapper orgEventRefMapper;

    @Autowired
    private OrgEventMapper orgEventMapper;

    @Autowired
    private OrgMergeMapper orgMergeMapper;

    @Autowired
    private OrgNextRefMapper orgNextRefMapper;

    @Autowired
    private OrgNextMapper orgNextMapper;

    @Autowired
    private OrgPersonalRefMapper orgPersonalRefMapper;

    @Autowired
    private OrgPersonalMapper orgPersonalMapper;

    @Autowired
    private OrgPrevMapper orgPrevMapper;

    @Autowired
    private OrgPrevRefMapper orgPrevRefMapper;

    @Autowired
    private OrgMapper orgMapper;

    @Autowired
    private OrgSourceMapper orgSourceMapper;

    @Autowired
    private OrgTempMapper orgTempMapper;

    /**
     * Loads groups by the flag of their relations to a source, and writes back a group's
     * knowledge_total or its own delete flag.
     */
    @Autowired
    private GroupMapper groupMapper;

    /**
     * Counts a group's relations to a source for the knowledge_total arithmetic, and later changes
     * or deletes those relations.
     */
    @Autowired
    private GroupRelationMapper groupRelationMapper;

    /**
     * The source-wide flag update passes it the literal type "organization"; the object-scoped
     * update passes the identifier instead.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * 根据基础文献记录标识号批量修改组织
     * @param delFlag 删除标识
     *                0: 正常
     *                1: 删除到回收站
     *                2: 彻底删除
     * @param oldDelFlag 原删除标识
     * @param sourceIds 资源id
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchOrgDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        //批量删除资源id
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        // Input that yields no ids is rejected before any mapper runs, so nothing is written for
        // it.
        if (StringUtils.isEmpty(sourceIdArr)) {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }
        // Each id is taken through org tables, relation table, groups and group relations before
        // the next id starts; because all ids share one transaction, a failure on the second id
        // also undoes the writes already made for the first.
        for(int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            //修改组织 核心表
            orgMapper.updateBatchOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改标引表-单位组织-关系表
            orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-单位缩略-关系表
            orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-学术成就-关系表
            orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-单位描述-关系表
            orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-参与事件-关系表
            orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改事件表
            orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-下级单位-关系表
            orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改下级单位
            orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-相关人物-关系表
            orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-人物表
            orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改上级单位
            orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-上级单位-关系表
            orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织-上级单位表
            orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改组织地址
            orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            //修改热搜-对象标识号-关系表
            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "organization", delFlag, oldDelFlag, updateBy, updateTime);
            //根据资源id、资源类型（组织）查询分组-资源列表(分组id)
            List<Group> includeSourceIdGroupList = null;

            //根据 删除标识为0/2查询，批量恢复分组
            if ("0".equals(delFlag) || "2".equals(delFlag)) {
                // For a restore ("0") or a permanent delete ("2"), only groups holding relations of
                // this source flagged "1" are loaded.
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "310", "1");
                //根据 删除标识为1/新增分组-修改分组-资源关系 查询，批量修改分组已添加数量
            } else if ("1".equals(delFlag)) {
                // For a move to the recycle bin, only groups holding live relations ("0") of this
                // source are loaded, so their knowledge_total can be reduced.
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "310", "0");
            }
            // For a delFlag other than "0", "1" or "2" no group query runs above and the list
            // stays null; this guard is what keeps the group loop from running then.
            if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {
                for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                    // Each listed group is adjusted by itself; a group appears here because at
                    // least one of its relations to this source carries the flag the query asked
                    // for.
                    Group group = includeSourceIdGroupList.get(j);
                    //根据资源id、资源类型（组织）查询分组-资源关系数量（分组id）
                    //分组-资源列表 归档为1
                    if ("1".equals(delFlag)) {
                        // Counts this group's relations to this source that are still "0", i.e.
                        // the entries about to leave the group's live total; this read must run
                        // before the group-relation update at the end of the loop body, which
                        // would otherwise have changed the flags it filters on.
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setSourceType("310");
                        groupRelation.setDelFlag("0");
                        List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(groupRelation);
                        //更新后的总值
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationList.size();
                        // Worked case: knowledge_total 5 with 2 live relations gives 3, so the
                        // group keeps flag "0" with total 3; total 2 with 2 relations gives 0, and
                        // a stale total of 1 gives -1, and both of those move the whole group to
                        // flag "1" instead of storing the count.
                        if (knowledgeTotal == 0 || knowledgeTotal < 0) {
                            //批量修改分组删除标识为回收站
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                        } else {
                            //修改分组的已添加总数 knowledge_total
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            // The group entity read from the query is written back with only its
                            // total changed here, so any other fields it carries go back as they
                            // were loaded.
                            groupMapper.updateGroup(group);
                        }
                        //执行更新-正常
                    } else if ("0".equals(delFlag)) {
                        // On restore, only a group already at "0" has its total raised; a group
                        // whose own flag is "1" (for instance one emptied and binned above) keeps
                        // its stored total and is just set back to "0" below. Example: a live
                        // group at 3 with 2 relations flagged "1" for this source becomes 5.
                        if ("0".equals(group.getDelFlag())) {
                            //修改分组的已添加总数 knowledge_total
                            GroupRelation groupRelation = new GroupRelation();
                            groupRelation.setGroupRid(group.getRid());
                            groupRelation.setSourceId(sourceId);
                            groupRelation.setSourceType("310");
                            groupRelation.setDelFlag("1");
                            // The added count is the number of this group's relations to this
                            // source still flagged "1", read before the closing group-relation
                            // update touches them.
                            int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                        //批量修改分组删除标识为正常
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                        //执行更新-彻底删除 只更新修改的分组-资源关系数据
                    } else if ("2".equals(delFlag)) {
                        //批量修改分组删除标识为彻底删除
                        if ("1".equals(group.getDelFlag())) {
                            // A permanent delete marks a group "2" only when its flag is "1".
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                        }
                    }
                }
            }
            //修改分组-资源关系
            groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndDelFlag(sourceId, "310", delFlag);
        }

        // Reached only when every id has been processed; any failure instead surfaces as an
        // exception and rolls the whole batch back.
        return true;
    }

    /**
     * 根据基础文献记录标识号和对象标识号批量修改组织
     * @param delFlag 删除标识
     *                0: 正常
     *                1: 删除到回收站
     *                2: 彻底删除
     * @param oldDelFlag 原删除标识
     * @param sourceId 资源id
     * @param identifier 对象id
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchOrgDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        //修改组织 核心表
        orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改标引表-单位组织-关系表
        orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-单位缩略-关系表
        orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-学术成就-关系表
        orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-单位描述-关系表
        orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-参与事件-关系表
        orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改事件表
        orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-下级单位-关系表
        orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改下级单位
        orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-相关人物-关系表
        orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-人物表
        orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改上级单位
        orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改组织-上级单位-关系表
        orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
        //修改组织-上级单位表
        orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
        //修改组织地址
        orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //修改热搜-对象标识号-关系表
        relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        //根据资源id、知识资源标识号、资源类型（组织）查询分组-资源列表(分组id)
        List<Group> includeSourceIdGroupList = null;

        //根据 删除标识为0/2查询，批量恢复分组
        if ("0".equals(delFlag) || "2".equals(delFlag)) {
            // For a restore or a permanent delete, only groups holding relations of this object
            // flagged "1" are loaded.
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "310", identifier, "1");
            //根据 删除标识为1/新增分组-修改分组-资源关系 查询，批量修改分组已添加数量
        } else if ("1".equals(delFlag)) {
            // For a move to the recycle bin, only groups with live relations ("0") of this source,
            // object and type "310" are loaded.
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "310",identifier, "0");
        }
        // As in the source-wide method, the list stays null unless delFlag is "0", "1" or "2", and
        // this guard skips group work then.
        if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {
            for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                // Same per-group rules as the source-wide method, except that every count below is
                // narrowed to one object identifier inside the source.
                Group group = includeSourceIdGroupList.get(j);
                //根据资源id、知识资源标识号、资源类型（组织）查询分组-资源关系数量（分组id）
                //分组-资源列表 归档为1
                if ("1".equals(delFlag)) {
                    // Counts only live relations of this group that match source, identifier and
                    // type "310", so other objects of the same source in the group are not
                    // subtracted.
                    GroupRelation groupRelation = new GroupRelation();
                    groupRelation.setGroupRid(group.getRid());
                    groupRelation.setSourceId(sourceId);
                    groupRelation.setIdentifier(identifier);
                    groupRelation.setSourceType("310");
                    groupRelation.setDelFlag("0");
                    List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(groupRelation);
                    //更新后的总值
                    int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationList.size();
                    // Example: a group total of 4 holding 1 live relation to this object drops to
                    // 3 and is stored; a total of 1 drops to 0 and the group is moved to flag "1"
                    // instead.
                    if (knowledgeTotal == 0 || knowledgeTotal < 0) {
                        //批量修改分组删除标识为回收站
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                    } else {
                        //修改分组的已添加总数 knowledge_total
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        // Writes the reduced total back through the group entity that was loaded
                        // by the list query.
                        groupMapper.updateGroup(group);
                    }
                    //执行更新-正常
                } else if ("0".equals(delFlag)) {
                    // Only groups already at flag "0" are recounted; the rest are just set back to
                    // "0" below. Example: total 3 plus 1 relation of this object flagged "1" gives
                    // 4.
                    if ("0".equals(group.getDelFlag())) {
                        //修改分组的已添加总数 knowledge_total
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setIdentifier(identifier);
                        groupRelation.setSourceType("310");
                        groupRelation.setDelFlag("1");
                        // The relations counted are those still flagged "1", so this read has to
                        // come before the group-relation update at the end of the method.
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                    //批量修改分组删除标识为正常
                    groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                    //执行更新-彻底删除 只更新修改的分组-资源关系数据
                } else if ("2".equals(delFlag)) {
                    //批量修改分组删除标识为彻底删除
                    if ("1".equals(group.getDelFlag())) {
                        // A group is marked "2" only if its own flag was "1"; a live group that
                        // merely contained this object keeps its flag and its total.
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                    }
                }
            }
        }
        //修改分组-资源关系
        groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
        // Returns true once every table has been updated; errors propagate as exceptions and roll
        // everything back.
        return true;
    }

    /**
     * 根据基础文献记录标识号和来源类型批量修改单位组织名称
     * @param sourceName 资源名称
     * @param sourceId 资源id
     * @param sourceType 资源类型
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateOrgSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception {
        //修改组织 核心表
        orgMapper.updateOrgSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改组织-地址填充表名称
        orgAddrMapper.updateOrgAddrRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改组织-参与事件-填充表名称
        orgEventMapper.updateOrgEventRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改事件表-组织名称
        orgEventRefMapper.updateOrgEventRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改组织-下级单位-填充表名称
        orgNextMapper.updateOrgNextRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改下级单位-组织名称
        orgNextRefMapper.updateOrgNextRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改组织-相关人物-填充表名称
        orgPersonalMapper.updateOrgPersonalRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改相关人物-组织名称
        orgPersonalRefMapper.updateOrgPersonalRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改组织-上级单位-填充表名称
        orgPrevMapper.updateOrgPrevRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改上级单位-组织名称
        orgPrevRefMapper.updateOrgPrevRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改一级组织-组织名称
        orgSourceMapper.updateOrgSourceSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        //修改标引信息-组织名称
        orgTempMapper.updateOrgTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        // Only the name columns reached through the twelve mappers above are changed; group and
        // relation rows are not touched, and no row count is checked before returning true.
        return true;
    }

    /**
     * 根据基础文献记录标识号批量删除组织
     * @param sourceIds 基础文献记录标识号
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchOrgBySourceIds(String sourceIds) throws Exception {
        // Each converted id gets the same seventeen delete calls; an input that yields an empty
        // array runs no delete and still returns true.
        for (String sourceId : Convert.toStrArray(sourceIds))
        {
            // Every call in this loop is keyed only by the source id, and all of them run in the
            // one transaction, so a failure on a later id also undoes the deletes already made for
            // earlier ids.
            orgAbbreviateMapper.deleteBatchOrgAbbreviateBySourceId(sourceId);
            orgAchievementMapper.deleteBatchOrgAchievementBySourceId(sourceId);
            orgAddrMapper.deleteBatchOrgAddrBySourceId(sourceId);
            orgDesMapper.deleteBatchOrgDesBySourceId(sourceId);
            orgEventRefMapper.deleteBatchOrgEventRefBySourceId(sourceId);
            orgEventMapper.deleteBatchOrgEventBySourceId(sourceId);
            orgNextRefMapper.deleteBatchOrgNextRefBySourceId(sourceId);
            orgNextMapper.deleteBatchOrgNextBySourceId(sourceId);
            orgPersonalRefMapper.deleteBatchOrgPersonalRefBySourceId(sourceId);
            orgPersonalMapper.deleteBatchOrgPersonalBySourceId(sourceId);
            orgPrevMapper.deleteBatchOrgPrevBySourceId(sourceId);
            orgPrevRefMapper.deleteBatchOrgPrevRefBySourceId(sourceId);
            orgMapper.deleteBatchOrgBySourceId(sourceId);
            orgSourceMapper.deleteBatchOrgSourceBySourceId(sourceId);
            orgTempMapper.deleteBatchOrgTempBySourceId(sourceId);
            // Only the group relations of this source are deleted here; the group rows, their
            // knowledge_total and their delete flags are left as they are, unlike in the
            // flag-update path.
            groupRelationMapper.deleteBatchGroupRelationBySourceId(sourceId);
            // The relation table is cleared by source id alone, with no type argument, in contrast
            // to the source-wide flag update above that passes "organization".
            relationMapper.deleteBatchKnowledgeBySourceId(sourceId);
        }
        // Returns true once all ids are done; it does not report how many rows were removed.
        return true;
    }

    /**
     * 根据基础文献记录标识号和对象标识号批量删除组织
     * @param sourceId 资源id
     * @param identifiers 对象id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchOrgBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception {
        // The whole identifiers array goes to each mapper in one call, so each table is hit once
        // per request rather than once per identifier.
        orgAbbreviateMapper.deleteBatchOrgAbbreviateBySourceIdAndIdentifiers(sourceId, identifiers);
        orgAchievementMapper.deleteBatchOrgAchievementBySourceIdAndIdentifiers(sourceId, identifiers);
        orgAddrMapper.deleteBatchOrgAddrBySourceIdAndIdentifiers(sourceId, identifiers);
        orgDesMapper.deleteBatchOrgDesBySourceIdAndIdentifiers(sourceId, identifiers);
        orgEventRefMapper.deleteBatchOrgEventRefBySourceIdAndIdentifiers(sourceId, identifiers);
        orgEventMapper.deleteBatchOrgEventBySourceIdAndIdentifiers(sourceId, identifiers);
        orgNextRefMapper.deleteBatchOrgNextRefBySourceIdAndIdentifiers(sourceId, identifiers);
        orgNextMapper.deleteBatchOrgNextBySourceIdAndIdentifiers(sourceId, identifiers);
        orgPersonalRefMapper.deleteBatchOrgPersonalRefBySourceIdAndIdentifiers(sourceId, identifiers);
        orgPersonalMapper.deleteBatchOrgPersonalBySourceIdAndIdentifiers(sourceId, identifiers);
        orgPrevMapper.deleteBatchOrgPrevBySourceIdAndIdentifiers(sourceId, identifiers);
        orgPrevRefMapper.deleteBatchOrgPrevRefBySourceIdAndIdentifiers(sourceId, identifiers);
        orgMapper.deleteBatchOrgBySourceIdAndIdentifiers(sourceId, identifiers);
        orgSourceMapper.deleteBatchOrgSourceBySourceIdAndIdentifiers(sourceId, identifiers);
        orgTempMapper.deleteBatchOrgTempBySourceIdAndIdentifiers(sourceId, identifiers);
        // Removes only this source's group relations for the given identifiers; groups keep their
        // stored totals and flags.
        groupRelationMapper.deleteBatchGroupRelationBySourceIdAndIdentifiers(sourceId, identifiers);
        relationMapper.deleteBatchKnowledgeBySourceIdAndIdentifiers(sourceId, identifiers);
        // Returns true after all seventeen deletes; any exception from a mapper rolls back the
        // ones already run.
        return true;
    }
}
