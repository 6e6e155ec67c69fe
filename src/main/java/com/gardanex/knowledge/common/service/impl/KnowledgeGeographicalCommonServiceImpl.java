/*
 * Keeps the geographical knowledge tables, the shared relation table and the group tables
 * consistent for a whole source or for single records within one source. The flag updates apply
 * one delete-flag change to ten geographical tables and the relation table. They then adjust group
 * reference totals and group flags from the group relation rows, and only after that change the
 * flag on those group relation rows, so the counting has to come before that last update. The
 * other methods copy a new source name into five tables or delete rows outright from every table.
 * Each public method runs in a single Spring transaction that rolls back on any exception, checked
 * ones included.
 */
package com.gardanex.knowledge.common.service.impl;

import cn.hutool.core.convert.Convert;

import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.geographical.mapper.GeographicalAbbreviateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalAzimuthMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalCoordinateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalEvolutionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalJurisdictionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMergeMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSourceMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSubjectionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalVariantNameMapper;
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
 * 地理实体Service业务层处理
 *
 */
@Service
public class KnowledgeGeographicalCommonServiceImpl implements IKnowledgeGeographicalCommonService {
    public static final Logger log = LoggerFactory.getLogger(KnowledgeGeographicalCommonServiceImpl.class);

    /**
     * One mapper per geographical table; most methods below send the same source id, and sometimes
     * identifier, to each of them in turn.
     */
    @Autowired
    private GeographicalAbbreviateMapper geographicalAbbreviateMapper;
    @Autowired
    private GeographicalAzimuthMapper geographicalAzimuthMapper;
    @Autowired
    private GeographicalCoordinateMapper geographicalCoordinateMapper;
    @Autowired
    private GeographicalEvolutionMapper geographicalEvolutionMapper;
    @Autowired
    private GeographicalJurisdictionMapper geographicalJurisdictionMapper;
    @Autowired
    private GeographicalMergeMapper geographicalMergeMapper;
    @Autowired
    private GeographicalMapper geographicalMapper;
    @Autowired
    private GeographicalSourceMapper geographicalSourceMapper;
    @Autowired
    private GeographicalSubjectionMapper geographicalSubjectionMapper;
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;

    /**
     * The group mappers are read and written only by the two flag-update methods to keep group
     * totals and flags in step; the deletes also remove group relation rows.
     */
    @Autowired
    private GroupMapper groupMapper;
    @Autowired
    private GroupRelationMapper groupRelationMapper;

    /**
     * In the source-wide flag update the relation rows are narrowed with the literal
     * "geographical" as well as the source id; the identifier-based calls pass no such type.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * 批量修改地理实体基础表、原始表、变迁表、缩写表、同名地名表、坐标表、管辖地区表、管辖单位表、变更名称表删除标志
     *
     * @param sourceIds
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchGeographicalDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag,
                                                                       String updateBy, Date updateTime) throws Exception {
        // Hutool splits the comma-joined input, so "a,b" yields two ids; each id is processed
        // completely, from the table flags through the group relation rows, before the next one
        // starts.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        // Input that yields no ids is rejected with a ServiceException before any table is
        // touched.
        if (StringUtils.isEmpty(sourceIdArr)) {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }

        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];

            //从表删除标志修改
            geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);

            //关联表 relation 对应的删除标志
            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "geographical", delFlag, oldDelFlag, updateBy, updateTime);

            //知识圈引用计数处理
            List<Group> includeSourceIdGroupList = null;
            // Picks which membership to inspect: a delFlag of "0" or "2" looks for groups holding
            // this source through relation rows flagged "1", and "1" looks for rows flagged "0".
            // Any other delFlag leaves the list null, which skips the group step, and only the
            // flag updates run.
            if ("0".equals(delFlag) || "2".equals(delFlag)) {
                //恢复正常/彻底删除，查询已删除成员列表
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "330", "1");
            } else if ("1".equals(delFlag)) {
                //删除状态更新为1，查询未删除成员列表
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId, "330", "0");
            }
            // Must stay ahead of the group relation update at the end of the loop body, because
            // both the group query and the per-group counts filter those rows by their current
            // flag and would find nothing once the rows have been flipped.
            if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {
                // Exactly one branch applies to each group, chosen by delFlag; with "2", only
                // groups already flagged "1" move on to "2", so a live group keeps its flag.
                for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                    Group group = includeSourceIdGroupList.get(j);
                    // For a delete, the group total drops by the number of this source's
                    // still-active relation rows in that group. For example, a total of 5 with 2
                    // such rows becomes 3 and is saved, while a total of 2 with 2 rows reaches 0
                    // and the group is flagged "1" instead.
                    if ("1".equals(delFlag)) {
                        //删除状态更新为1
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setSourceType("330");
                        groupRelation.setDelFlag("0");
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        // Zero and negative results are handled alike, so this branch never stores
                        // a total below 1.
                        if (knowledgeTotal == 0 || knowledgeTotal < 0) {
                            //更新知识圈删除标志
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                        } else {
                            //更新知识圈引用计数
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                    } else if ("0".equals(delFlag)) {
                        //知识圈删除标志正常
                        if ("0".equals(group.getDelFlag())) {
                            //恢复知识圈引用计数
                            GroupRelation groupRelation = new GroupRelation();
                            // For a restore, a group still at "0" gets back this source's flagged
                            // rows, so a total of 3 with 2 flagged rows returns to 5; a group that
                            // is not at "0" keeps its stored total.
                            groupRelation.setGroupRid(group.getRid());
                            groupRelation.setSourceId(sourceId);
                            groupRelation.setSourceType("330");
                            groupRelation.setDelFlag("1");
                            int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                        // Every group found during a restore ends at flag "0", including one that
                        // was flagged earlier because its total reached zero.
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                    } else if ("2".equals(delFlag) && "1".equals(group.getDelFlag())) {
                        //知识圈删除标志更新为2
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                    }
                }
            }

            //知识圈关联表更新
            groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndDelFlag(sourceId, "330", delFlag);

        }
        // Only true is ever returned; any failure surfaces as an exception and rolls back every id
        // processed so far.
        return true;
    }

    /**
     * 按sourceId和identifier修改地理实体相关表删除标志
     *
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchGeographicalDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag,
                                                  String updateBy, Date updateTime) throws Exception {
        //从表删除标志修改
        geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        // Follows the same sequence as the source-wide variant, narrowed to one record by its
        // identifier. First the ten geographical tables and the relation table change flag, then
        // the group totals are adjusted, and then the group relation rows are flipped.
        geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
        geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        //关联表 relation 对应的删除标志
        relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        //知识圈引用计数处理
        List<Group> includeSourceIdGroupList = null;
        // Groups are found by source id, identifier and relation flag: "1" for a delFlag of "0" or
        // "2", and "0" for "1". Any other flag leaves the list null, and group handling is
        // skipped.
        if ("0".equals(delFlag) || "2".equals(delFlag)) {
            //恢复正常/彻底删除，查询已删除成员列表
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "330", identifier,"1");
        } else if ("1".equals(delFlag)) {
            //删除状态更新为1，查询未删除成员列表
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId, "330", identifier,"0");
        }
        // The counts below read group relation rows by their current flag, so this block has to
        // run before the final group relation update at the end of the method.
        if (StringUtils.isNotEmpty(includeSourceIdGroupList)) {
            for (int j = 0; j < includeSourceIdGroupList.size(); j++) {
                Group group = includeSourceIdGroupList.get(j);
                if ("1".equals(delFlag)) {
                    //删除状态更新为1
                    GroupRelation groupRelation = new GroupRelation();
                    groupRelation.setGroupRid(group.getRid());
                    groupRelation.setSourceId(sourceId);
                    // Setting the identifier limits the count to this record's rows, so a group
                    // holding several records from the same source loses only this record's share.
                    // For example, a total of 4 with one active row for this identifier becomes 3.
                    groupRelation.setIdentifier(identifier);
                    groupRelation.setSourceType("330");
                    groupRelation.setDelFlag("0");
                    int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationMapper.selectGroupRelationList(groupRelation).size();
                    // A result at or below zero flags the group "1" instead of storing the count.
                    if (knowledgeTotal == 0 || knowledgeTotal < 0) {
                        //更新知识圈删除标志
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                    } else {
                        //更新知识圈引用计数
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                } else if ("0".equals(delFlag)) {
                    //知识圈删除标志正常
                    if ("0".equals(group.getDelFlag())) {
                        //恢复知识圈引用计数
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        // A restore counts only this record's flagged rows in the same way and
                        // adds them to the total of a group already at "0".
                        groupRelation.setIdentifier(identifier);
                        groupRelation.setSourceType("330");
                        groupRelation.setDelFlag("1");
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                    // As in the source-wide method, every matched group is set to "0" whichever
                    // count path it took.
                    groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                } else if ("2".equals(delFlag) && "1".equals(group.getDelFlag())) {
                    //知识圈删除标志更新为2
                    groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                }
            }
        }

        //知识圈关联表更新
        groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,delFlag);
        return true;
    }

    /**
     * 修改地理实体相关表中的sourceName
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateGeographicalSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception {
        // Writes the new name to rows matching both source id and source type in the base,
        // jurisdiction, source, subjection and temp tables. No other geographical table is changed
        // by this method.
        geographicalMapper.updateGeographicalSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        geographicalJurisdictionMapper.updateGeographicalJurisdictionRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        geographicalSourceMapper.updateGeographicalSourceSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        geographicalSubjectionMapper.updateGeographicalSubjectionRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        geographicalTempMapper.updateGeographicalTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        return true;
    }

    /**
     * 根据SourceId删除地理实体相关表
     *
     * @param sourceIds
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchGeographicalBySourceIds(String sourceIds) throws Exception {
        // For each comma-separated source id, deletes the rows in the ten geographical tables,
        // then the group relation rows and the relation rows. The group table itself is neither
        // read nor updated here.
        for (String sourceId : Convert.toStrArray(sourceIds))
        {
            geographicalAbbreviateMapper.deleteBatchGeographicalAbbreviateBySourceId(sourceId);
            geographicalAzimuthMapper.deleteBatchGeographicalAzimuthBySourceId(sourceId);
            geographicalCoordinateMapper.deleteBatchGeographicalCoordinateBySourceId(sourceId);
            geographicalEvolutionMapper.deleteBatchGeographicalEvolutionBySourceId(sourceId);
            geographicalJurisdictionMapper.deleteBatchGeographicalJurisdictionBySourceId(sourceId);
            geographicalMapper.deleteBatchGeographicalBySourceId(sourceId);
            geographicalSourceMapper.deleteBatchGeographicalSourceBySourceId(sourceId);
            geographicalSubjectionMapper.deleteBatchGeographicalSubjectionBySourceId(sourceId);
            geographicalTempMapper.deleteBatchGeographicalTempBySourceId(sourceId);
            geographicalVariantNameMapper.deleteBatchGeographicalVariantNameBySourceId(sourceId);
            // Because all of these deletes share one transaction, a failure on any table or any id
            // restores every table for every id.
            groupRelationMapper.deleteBatchGroupRelationBySourceId(sourceId);
            relationMapper.deleteBatchKnowledgeBySourceId(sourceId);
        }
        return true;
    }

    /**
     * 根据SourceId和identifier删除地理实体相关表
     *
     * @param sourceId
     * @param identifiers
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchGeographicalBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception {
        // Performs the same deletes as the source-wide method, each limited to the given
        // identifiers of one source. The whole array goes to each mapper in one call instead of
        // through a loop.
        geographicalAbbreviateMapper.deleteBatchGeographicalAbbreviateBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalAzimuthMapper.deleteBatchGeographicalAzimuthBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalCoordinateMapper.deleteBatchGeographicalCoordinateBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalEvolutionMapper.deleteBatchGeographicalEvolutionBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalJurisdictionMapper.deleteBatchGeographicalJurisdictionBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalMapper.deleteBatchGeographicalBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalSourceMapper.deleteBatchGeographicalSourceBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalSubjectionMapper.deleteBatchGeographicalSubjectionBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalTempMapper.deleteBatchGeographicalTempBySourceIdAndIdentifiers(sourceId, identifiers);
        geographicalVariantNameMapper.deleteBatchGeographicalVariantNameBySourceIdAndIdentifiers(sourceId, identifiers);
        groupRelationMapper.deleteBatchGroupRelationBySourceIdAndIdentifiers(sourceId, identifiers);
        relationMapper.deleteBatchKnowledgeBySourceIdAndIdentifiers(sourceId, identifiers);
        return true;
    }




}
