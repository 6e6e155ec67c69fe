/*
 * Cascades changes to person records that come from a base source across the person tables, the
 * knowledge relation table and the group tables, keyed by a source id and optionally by record
 * identifiers. The two flag methods run in one transaction that rolls back on any exception. For
 * each source they first stamp every person table and the knowledge relations with the new flag.
 * They then adjust the linked groups' knowledgeTotal and flags, and flag the group relations last,
 * because the group queries and relation counts read the relation flags in their prior state. The
 * other methods rename the source in some person tables or hard-delete rows table by table.
 */
package com.gardanex.knowledge.common.service.impl;

import cn.hutool.core.convert.Convert;

import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupMapper;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.personal.mapper.PersonalBiographyMapper;
import com.gardanex.knowledge.personal.mapper.PersonalEmploymentMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNationalityMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNativePlaceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNotesMapper;
import com.gardanex.knowledge.personal.mapper.PersonalSourceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.mapper.PersonalVariantNameMapper;
import com.gardanex.knowledge.personal.mapper.PersonalWritingMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 人物公共Service层处理
 */
@Service
public class KnowledgePersonalCommonServiceImpl implements IKnowledgePersonalCommonService {
    public static final Logger log = LoggerFactory.getLogger(KnowledgePersonalCommonServiceImpl.class);

    /**
     * Field-injected by Spring. Each person-table mapper from here down to personalWritingMapper
     * is called in both flag methods and both delete methods, but only some of them take part in
     * the source-name update.
     */
    @Autowired
    private PersonalBiographyMapper personalBiographyMapper;

    @Autowired
    private PersonalEmploymentMapper personalEmploymentMapper;

    @Autowired
    private PersonalKinshipRefMapper personalKinshipRefMapper;

    @Autowired
    private PersonalKinshipMapper personalKinshipMapper;

    @Autowired
    private PersonalNationalityMapper personalNationalityMapper;

    @Autowired
    private PersonalNativePlaceMapper personalNativePlaceMapper;

    @Autowired
    private PersonalNonKinshipRefMapper personalNonKinshipRefMapper;

    @Autowired
    private PersonalNonKinshipMapper personalNonKinshipMapper;

    @Autowired
    private PersonalNotesMapper personalNotesMapper;

    @Autowired
    private PersonalMapper personalMapper;

    @Autowired
    private PersonalSourceMapper personalSourceMapper;

    @Autowired
    private PersonalTempMapper personalTempMapper;

    @Autowired
    private PersonalVariantNameMapper personalVariantNameMapper;

    @Autowired
    private PersonalWritingMapper personalWritingMapper;

    /**
     * Used only by the two flag methods: it selects the groups linked to a source, writes group
     * flags and stores recalculated knowledgeTotal values.
     */
    @Autowired
    private GroupMapper groupMapper;

    /**
     * Counts a group's relations for one source in a given flag state, and bulk-flags or deletes
     * relations by source.
     */
    @Autowired
    private GroupRelationMapper groupRelationMapper;

    /**
     * Knowledge relation rows are flagged together with the person tables and deleted together
     * with them.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * 通过基础文献id，修改人物，修改人物相关数据刚删除标识
     *
     * @param sourceIds
     * @param delFlag
     * @param oldDelFlag
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchPersonalDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // Hutool splits the comma-separated string, so "a,b" gives two source ids processed in
        // turn.
        String sourceIdArr[] = Convert.toStrArray(sourceIds);

        // The input is checked before anything is written, so this exception leaves the database
        // unchanged.
        if (StringUtils.isEmpty(sourceIdArr)) {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }

        // Each source is handled completely (person tables, groups, relations) before the next
        // one. Because the whole method is one transaction, an exception on a later source also
        // undoes the work already done for earlier ones.
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];

            // Every person table for this source gets the same target flag, expected old flag,
            // updateBy and updateTime. The call order among these tables carries no dependency.
            personalMapper.updateBatchPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            // Unlike the per-identifier variant below, this relation update also takes the
            // "personal" tag alongside the source id.
            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "personal", delFlag, oldDelFlag, updateBy, updateTime);

            // Stays null for any delFlag outside "0", "1" and "2". The isNotEmpty check below then
            // skips the group loop.
            List<Group> includeSourceIdGroupList = null;
            // The group lookup depends on the target flag. Restoring ("0") or marking "2" looks at
            // groups whose relations to this source are flagged "1", while deleting ("1") looks at
            // relations still at "0". Any other delFlag leaves the list null, so only the relation
            // flags below are updated.
            if ("0".equals(delFlag) || "2".equals(delFlag)) {
                // "300" is the source type used for every group and group-relation query in this
                // class. The last argument is the group-relation flag that is matched.
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "300", "1");
            } else if ("1".equals(delFlag)) {
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "300", "0");
            }
            if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {
                for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                    Group group = includeSourceIdGroupList.get(j);
                    // Deleting: the group's count drops by this source's relations in the group
                    // that are still "0". They are still "0" because the relation update runs only
                    // after this loop.
                    if ("1".equals(delFlag)) {
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setSourceType("300");
                        groupRelation.setDelFlag("0");
                        // Example: knowledgeTotal 5 with 2 active relations for this source gives
                        // 3, which is stored. A total of 2 with 2 relations gives 0, which goes to
                        // the branch that flags the group.
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        // When the count reaches zero or below, the group itself is flagged "1"
                        // and the new count is not written. The stored knowledgeTotal therefore
                        // keeps its value from before this delete.
                        if (knowledgeTotal == 0 || knowledgeTotal < 0) {
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                        } else {
                            // Only a positive remainder is persisted. updateGroup writes the whole
                            // group object that was loaded by the select above.
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                    } else if ("0".equals(delFlag)) {
                        // Restoring sets the group back to "0"; a group still at "0" gets the
                        // restored relations of this source added back to knowledgeTotal.
                        if ("0".equals(group.getDelFlag())) {
                            // Counts this source's relations in the group that are still "1".
                            // Example: a live group with total 3 and 2 such relations is saved
                            // with total 5.
                            GroupRelation groupRelation = new GroupRelation();
                            groupRelation.setGroupRid(group.getRid());
                            groupRelation.setSourceId(sourceId);
                            groupRelation.setSourceType("300");
                            groupRelation.setDelFlag("1");
                            int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                        // Runs for every selected group, live or not. A group that the delete
                        // branch flagged at zero still holds its old total, so restoring it only
                        // needs this flag change.
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                    } else if ("2".equals(delFlag)) {
                        // Marking "2" moves only groups already at "1". Live groups keep their
                        // flag and count, and only their relations for this source change below.
                        if ("1".equals(group.getDelFlag())) {
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                        }
                    }
                }
            }
            // Must follow the group loop, because the selects and counts above read relations in
            // their previous state. Running it first would make those counts come out as zero.
            // This call takes only the target flag, with no old flag, updateBy or updateTime.
            groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndDelFlag(sourceId, "300", delFlag);
        }
        // No path returns false. Failures surface only as exceptions.
        return true;
    }

    /**
     * 通过基础文献id，编号，修改人物，修改人物相关数据刚删除标识
     *
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchPersonalDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {

        // Same cascade as the multi-source method, narrowed to one identifier within one source.
        // There is no splitting and no empty-input check here, and the relation update below takes
        // no "personal" tag.
        personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        // Group selection follows the same flag rule as the multi-source method, but the query
        // also filters by identifier, so only groups holding this record are touched.
        List<Group> includeSourceIdGroupList = null;
        if ("0".equals(delFlag) || "2".equals(delFlag)) {
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "300", identifier, "1");
        } else if ("1".equals(delFlag)) {
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "300", identifier, "0");
        }
        if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {
            for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                Group group = includeSourceIdGroupList.get(j);
                if ("1".equals(delFlag)) {
                    // Because the identifier is set on the query object, only this record's
                    // still-active relations in the group are subtracted from its count.
                    GroupRelation groupRelation = new GroupRelation();
                    groupRelation.setGroupRid(group.getRid());
                    groupRelation.setSourceId(sourceId);
                    groupRelation.setIdentifier(identifier);
                    groupRelation.setSourceType("300");
                    groupRelation.setDelFlag("0");
                    int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationMapper.selectGroupRelationList(groupRelation).size();
                    if (knowledgeTotal == 0 || knowledgeTotal < 0) {
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                    } else {
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                } else if ("0".equals(delFlag)) {
                    // The restore count includes only this record's relations that are still "1",
                    // matching the identifier-scoped selection above.
                    if ("0".equals(group.getDelFlag())) {
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setIdentifier(identifier);
                        groupRelation.setSourceType("300");
                        groupRelation.setDelFlag("1");
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                    groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                } else if ("2".equals(delFlag)) {
                    if ("1".equals(group.getDelFlag())) {
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                    }
                }
            }
        }
        // Runs after the group loop for the same reason as in the multi-source method: the counts
        // above need the relations' old flags.
        groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);

        return true;
    }

    /**
     * 通过基础文献id，修改人物，人物相关数据文献名称
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updatePersonalSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception {
        // Only eight person-level tables receive the new source name. Biography, employment,
        // nationality, notes, variant-name and writing rows, groups and relations are left as they
        // are.
        personalMapper.updatePersonalSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        personalKinshipMapper.updatePersonalKinshipRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        personalKinshipRefMapper.updatePersonalKinshipRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        personalNativePlaceMapper.updatePersonalNativePlaceRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        personalNonKinshipMapper.updatePersonalNonKinshipRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        personalNonKinshipRefMapper.updatePersonalNonKinshipRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        personalSourceMapper.updatePersonalSourceSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        personalTempMapper.updatePersonalTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);

        return true;
    }

    /**
     * 根据基础文献记录标识号批量删除人物相关表
     */
    @Override
    public boolean deleteBatchPersonalBySourceIds(String sourceIds) throws Exception {
        // Unlike the flag method, there is no emptiness check. Each id from the comma-separated
        // string is hard-deleted from every person table, its group relations and its knowledge
        // relations.
        for (String sourceId : Convert.toStrArray(sourceIds))
        {
            personalBiographyMapper.deleteBatchPersonalBiographyBySourceId(sourceId);
            personalEmploymentMapper.deleteBatchPersonalEmploymentBySourceId(sourceId);
            personalKinshipRefMapper.deleteBatchPersonalKinshipRefBySourceId(sourceId);
            personalKinshipMapper.deleteBatchPersonalKinshipBySourceId(sourceId);
            personalNationalityMapper.deleteBatchPersonalNationalityBySourceId(sourceId);
            personalNativePlaceMapper.deleteBatchPersonalNativePlaceBySourceId(sourceId);
            personalNonKinshipRefMapper.deleteBatchPersonalNonKinshipRefBySourceId(sourceId);
            personalNonKinshipMapper.deleteBatchPersonalNonKinshipBySourceId(sourceId);
            personalNotesMapper.deleteBatchPersonalNotesBySourceId(sourceId);
            personalMapper.deleteBatchPersonalBySourceId(sourceId);
            personalSourceMapper.deleteBatchPersonalSourceBySourceId(sourceId);
            personalTempMapper.deleteBatchPersonalTempBySourceId(sourceId);
            personalVariantNameMapper.deleteBatchPersonalVariantNameBySourceId(sourceId);
            personalWritingMapper.deleteBatchPersonalWritingBySourceId(sourceId);
            // Group relations are removed by source id alone, without the "300" source type used
            // in the flag methods. Group rows and their knowledgeTotal are not changed here.
            groupRelationMapper.deleteBatchGroupRelationBySourceId(sourceId);
            relationMapper.deleteBatchKnowledgeBySourceId(sourceId);
        }
        return true;
    }

    /**
     * 根据基础文献记录标识号和记录标识号删除人物相关表
     */
    @Override
    public boolean deleteBatchPersonalBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception {
        // The same set of tables as the per-source delete, limited to the given identifiers under
        // one source. Every mapper receives the identifier array as it was passed in.
        personalBiographyMapper.deleteBatchPersonalBiographyBySourceIdAndIdentifiers(sourceId, identifiers);
        personalEmploymentMapper.deleteBatchPersonalEmploymentBySourceIdAndIdentifiers(sourceId, identifiers);
        personalKinshipRefMapper.deleteBatchPersonalKinshipRefBySourceIdAndIdentifiers(sourceId, identifiers);
        personalKinshipMapper.deleteBatchPersonalKinshipBySourceIdAndIdentifiers(sourceId, identifiers);
        personalNationalityMapper.deleteBatchPersonalNationalityBySourceIdAndIdentifiers(sourceId, identifiers);
        personalNativePlaceMapper.deleteBatchPersonalNativePlaceBySourceIdAndIdentifiers(sourceId, identifiers);
        personalNonKinshipRefMapper.deleteBatchPersonalNonKinshipRefBySourceIdAndIdentifiers(sourceId, identifiers);
        personalNonKinshipMapper.deleteBatchPersonalNonKinshipBySourceIdAndIdentifiers(sourceId, identifiers);
        personalNotesMapper.deleteBatchPersonalNotesBySourceIdAndIdentifiers(sourceId, identifiers);
        personalMapper.deleteBatchPersonalBySourceIdAndIdentifiers(sourceId, identifiers);
        personalSourceMapper.deleteBatchPersonalSourceBySourceIdAndIdentifiers(sourceId, identifiers);
        personalTempMapper.deleteBatchPersonalTempBySourceIdAndIdentifiers(sourceId, identifiers);
        personalVariantNameMapper.deleteBatchPersonalVariantNameBySourceIdAndIdentifiers(sourceId, identifiers);
        personalWritingMapper.deleteBatchPersonalWritingBySourceIdAndIdentifiers(sourceId, identifiers);
        groupRelationMapper.deleteBatchGroupRelationBySourceIdAndIdentifiers(sourceId, identifiers);
        relationMapper.deleteBatchKnowledgeBySourceIdAndIdentifiers(sourceId, identifiers);
        // Always returns true once all sixteen deletes have run without an exception.
        return true;
    }

}
