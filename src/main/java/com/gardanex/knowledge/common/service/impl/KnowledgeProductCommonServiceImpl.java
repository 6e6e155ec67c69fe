/*
 * Cascades physical deletes, soft-delete flag changes and source renames for product records
 * across the product, yield, temp, description, relation and group-relation tables. Every public
 * method runs in one transaction and returns true when it finishes, so failures show up only as
 * exceptions. Callers pass either a comma-separated list of source ids or a single source id with
 * one or more identifiers, and the batch methods repeat the same per-source steps for each id. The
 * two flag-changing methods also keep each group's knowledge total and group flag in step with the
 * relations being flagged. They read group-relation rows under their current flags before the
 * final group-relation update rewrites them, so that order must be kept.
 */
package com.gardanex.knowledge.common.service.impl;

import cn.hutool.core.convert.Convert;

import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgeProductCommonService;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupMapper;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductMergeMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("knowledgeProductCommonServiceImpl")
public class KnowledgeProductCommonServiceImpl implements IKnowledgeProductCommonService
{
    public static final Logger log = LoggerFactory.getLogger(KnowledgeProductCommonServiceImpl.class);

    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private ProductYieldMapper productYieldMapper;
    @Autowired
    private ProductTempMapper productTempMapper;
    @Autowired
    private ProductDesMapper productDesMapper;
    @Autowired
    private GroupMapper groupMapper;
    @Autowired
    private GroupRelationMapper groupRelationMapper;
    @Autowired
    private RelationMapper relationMapper;
    @Autowired
    private ProductMergeMapper productMergeMapper;

    /**
     * rollbackFor = Exception.class makes checked exceptions from any mapper undo the whole batch
     * too, not only runtime exceptions, so the six tables never end up partly cleared for a
     * source.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchProductBySourceIds(String sourceIds) throws Exception
    {
        // Convert.toStrArray splits the comma-separated ids, so "a,b" runs all six deletes for "a"
        // and then for "b". Group rows and their knowledge totals are not touched here, only their
        // relations.
        for (String sourceId : Convert.toStrArray(sourceIds))
        {
            productMapper.deleteBatchProductBySourceId(sourceId);
            productYieldMapper.deleteBatchProductYieldBySourceId(sourceId);
            productTempMapper.deleteBatchProductTempBySourceId(sourceId);
            productDesMapper.deleteBatchProductDesBySourceId(sourceId);
            groupRelationMapper.deleteBatchGroupRelationBySourceId(sourceId);
            relationMapper.deleteBatchKnowledgeBySourceId(sourceId);
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchProductDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception
    {
        String[] sourceIdArr = Convert.toStrArray(sourceIds);

        // An empty id list is refused with a ServiceException before any table is changed.
        if (StringUtils.isEmpty(sourceIdArr))
        {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }

        // Each source id is handled on its own. Its five table flag updates get both the new flag
        // and oldDelFlag, while the group-relation update that ends the iteration gets only the
        // new delFlag.
        for (int i = 0; i < sourceIdArr.length; i++)
        {
            String sourceId = sourceIdArr[i];
            // 修改基础文献逻辑删除标记
            productMapper.updateBatchProductDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);

            // 修改基础文献中间表逻辑删除标记
            productTempMapper.updateBatchProductTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);

            // 修改基础文献描述逻辑删除标记
            productDesMapper.updateBatchProductDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);

            // 修改基础文献产出逻辑删除标记
            productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);

            // 修改基础文献关联文献逻辑删除标记
            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "product", delFlag, oldDelFlag, updateBy, updateTime);

            // 处理分组文献关系信息
            // 清空groupList的值
            List<Group> includeSourceIdGroupList = null;
            // 如果delFlag是"0"或者"2"，则设置includeSourceIdGroupList的值为 删除标记为 1 删除的知识文献
            if ("0".equals(delFlag) || "2".equals(delFlag))
            {
                // Restoring ("0") or moving to "2" looks for groups holding this source's
                // relations flagged "1"; deleting ("1") looks for relations flagged "0". Any other
                // delFlag leaves the list null, so only the flag updates and the final relation
                // update run.
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId,
                        "340", "1");
            }
            else if ("1".equals(delFlag))
            {
                // 如果delFlag是"1", 说明是删除操作, 则设置includeSourceIdGroupList的值为 删除标记为 0 的知识文献
                includeSourceIdGroupList = groupMapper.selectIncludeSourceIdGroupList(sourceId,
                        "340", "0");
            }
            // A null or empty group list skips the bookkeeping. This block must run before the
            // group-relation flag update that closes the loop body, because its counts read
            // relations still carrying their old flags.
            if (StringUtils.isNotEmpty(includeSourceIdGroupList))
            {
                for (int j = 0; j < includeSourceIdGroupList.size(); j++)
                {
                    Group group = includeSourceIdGroupList.get(j);
                    // On delete, each matched group loses this source's still-live relations from
                    // its total.
                    if ("1".equals(delFlag))
                    {
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setSourceType("340");
                        groupRelation.setDelFlag("0");
                        // This subtracts this source's relations in the group that are still
                        // flagged "0". For example, a total of 5 with 2 such relations stores 3,
                        // while a total of 2 with 2 or more such relations gives 0 or less, and
                        // the whole group is flagged "1" instead of having its total saved.
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        if (knowledgeTotal == 0 || knowledgeTotal < 0)
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                        else
                        {
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                    }
                    else if ("0".equals(delFlag))
                    {
                        // On restore, every matched group is flagged "0" again; a group that kept
                        // flag "0" gets this source's deleted relations added back to its total.
                        if ("0".equals(group.getDelFlag()))
                        {
                            GroupRelation groupRelation = new GroupRelation();
                            groupRelation.setGroupRid(group.getRid());
                            groupRelation.setSourceId(sourceId);
                            groupRelation.setSourceType("340");
                            groupRelation.setDelFlag("1");
                            // This adds back this source's relations flagged "1" in this group, so
                            // a total of 3 with 2 deleted relations stores 5. A matched group with
                            // any other flag keeps its stored total and is only re-flagged below.
                            int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                            group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                            groupMapper.updateGroup(group);
                        }
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                    }
                    else if ("2".equals(delFlag))
                    {
                        // Moving to "2" only carries along groups now flagged "1". Totals are left
                        // as stored, and groups flagged "0" stay as they are.
                        if ("1".equals(group.getDelFlag()))
                            groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                    }
                }
            }
            // 修改基础文献分组文献关系逻辑删除标记
            groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndDelFlag(sourceId, "340", delFlag);
        }
        return true;
    }

    /**
     * These are the same six physical deletes as the batch method, narrowed to the given
     * identifiers under one source id. They again leave group rows and totals untouched.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBatchProductBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception
    {
        productMapper.deleteBatchProductBySourceIdAndIdentifiers(sourceId, identifiers);
        productYieldMapper.deleteBatchProductYieldBySourceIdAndIdentifiers(sourceId, identifiers);
        productTempMapper.deleteBatchProductTempBySourceIdAndIdentifiers(sourceId, identifiers);
        productDesMapper.deleteBatchProductDesBySourceIdAndIdentifiers(sourceId, identifiers);
        groupRelationMapper.deleteBatchGroupRelationBySourceIdAndIdentifiers(sourceId, identifiers);
        relationMapper.deleteBatchKnowledgeBySourceIdAndIdentifiers(sourceId, identifiers);
        return true;
    }

    /**
     * This is the single-identifier counterpart of the batch flag update. Every mapper call and
     * both group queries add the identifier filter, so group totals shift only by that
     * identifier's relations within the source. There is no empty-input check here.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchProductDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception
    {
        // 修改基础文献逻辑删除标记
        productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        // 修改基础文献中间表逻辑删除标记
        productTempMapper.updateBatchProductTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        // 修改基础文献描述逻辑删除标记
        productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        // 修改基础文献产出逻辑删除标记
        productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        // 修改基础文献关联文献逻辑删除标记
        relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

        // 处理分组文献关系信息
        // 清空groupList的值
        List<Group> includeSourceIdGroupList = null;
        // 如果delFlag是"0"或者"2"，则设置includeSourceIdGroupList的值为 删除标记为 1 删除的知识文献
        if ("0".equals(delFlag) || "2".equals(delFlag))
        {
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId,
                    "340", identifier, "1");
        }
        else if ("1".equals(delFlag))
        {
            // 如果delFlag是"1", 说明是删除操作, 则设置includeSourceIdGroupList的值为 删除标记为 0 的知识文献
            includeSourceIdGroupList = groupMapper.selectIncludeIdentifierGroupList(sourceId,
                    "340", identifier, "0");
        }
        // Totals and group flags are settled before the closing group-relation update, so the
        // relation counts below still see the flags as they were before this call.
        if (StringUtils.isNotEmpty(includeSourceIdGroupList))
        {
            for (int j = 0; j < includeSourceIdGroupList.size(); j++)
            {
                Group group = includeSourceIdGroupList.get(j);
                if ("1".equals(delFlag))
                {
                    GroupRelation groupRelation = new GroupRelation();
                    groupRelation.setGroupRid(group.getRid());
                    groupRelation.setSourceId(sourceId);
                    groupRelation.setIdentifier(identifier);
                    groupRelation.setSourceType("340");
                    groupRelation.setDelFlag("0");
                    // For example, a group total of 4 with 1 live relation for this identifier
                    // stores 3, and a total of 1 flags the group "1".
                    int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) - groupRelationMapper.selectGroupRelationList(groupRelation).size();
                    if (knowledgeTotal == 0 || knowledgeTotal < 0)
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "1");
                    else
                    {
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                }
                else if ("0".equals(delFlag))
                {
                    if ("0".equals(group.getDelFlag()))
                    {
                        GroupRelation groupRelation = new GroupRelation();
                        groupRelation.setGroupRid(group.getRid());
                        groupRelation.setSourceId(sourceId);
                        groupRelation.setIdentifier(identifier);
                        groupRelation.setSourceType("340");
                        groupRelation.setDelFlag("1");
                        int knowledgeTotal = Convert.toInt(group.getKnowledgeTotal()) + groupRelationMapper.selectGroupRelationList(groupRelation).size();
                        group.setKnowledgeTotal(Convert.toLong(knowledgeTotal));
                        groupMapper.updateGroup(group);
                    }
                    groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "0");
                }
                else if ("2".equals(delFlag))
                {
                    if ("1".equals(group.getDelFlag()))
                        groupMapper.updateBatchGroupDelFlagByRidsAndDelFlag(group.getRid(), "2");
                }
            }
        }
        // 修改基础文献分组文献关系逻辑删除标记
        groupRelationMapper.updateBatchGroupRelationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
        return true;
    }

    /**
     * Renames the source only in the product and product-temp tables, matching on both source id
     * and source type. The other product tables are not changed by this method.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateProductSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception
    {
        productMapper.updateProductSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        productTempMapper.updateProductTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        return true;
    }
}
