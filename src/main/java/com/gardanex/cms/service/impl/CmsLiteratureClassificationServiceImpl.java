/*
 * Service for literature classifications that wraps CmsLiteratureClassificationMapper and builds
 * trees in memory from the flat rows the mapper returns. The two public tree methods set empty
 * parent ids to "0", group rows by parent id, attach each group as the children of the row with
 * the matching id, and return only the "0" rows as roots. classificationTreeData instead emits a
 * flat node list that carries parent ids. Inserts stamp a fresh id and a create time, updates
 * stamp an update time, and the name check reports "1" or "0".
 */
package com.gardanex.cms.service.impl;

import com.gardanex.cms.domain.ClassificationTree;
import com.gardanex.cms.domain.CmsLiteratureClassification;
import com.gardanex.cms.domain.dto.CmsLiteratureClassificationTreeDTO;
import com.gardanex.cms.mapper.CmsLiteratureClassificationMapper;
import com.gardanex.cms.service.ICmsLiteratureClassificationService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文学栏目Service业务层处理
 */
@Service
public class CmsLiteratureClassificationServiceImpl implements ICmsLiteratureClassificationService
{
    @Autowired
    private CmsLiteratureClassificationMapper cmsLiteratureClassificationMapper;

    /**
     * 查询文学栏目
     * 
     * @param id 文学栏目ID
     * @return 文学栏目
     */
    @Override
    public CmsLiteratureClassification selectCmsLiteratureClassificationById(String id)
    {
        return cmsLiteratureClassificationMapper.selectCmsLiteratureClassificationById(id);
    }

    /**
     * 查询文学栏目列表
     * 
     * @param cmsLiteratureClassification 文学栏目
     * @return 文学栏目
     */
    @Override
    public List<CmsLiteratureClassification> selectCmsLiteratureClassificationList(CmsLiteratureClassification cmsLiteratureClassification)
    {
        return cmsLiteratureClassificationMapper.selectCmsLiteratureClassificationList(cmsLiteratureClassification);
    }

    /**
     * 查询文学栏目树列表（多级）
     *
     * @param cmsLiteratureClassification 文学栏目
     * @return 所有文学栏目信息
     */
    @Override
    public List<CmsLiteratureClassification> selectCmsLiteratureClassificationTreeList(CmsLiteratureClassification cmsLiteratureClassification)
    {
        // Example: A (parent empty), B (parent A) and C (parent B) give the map "0"->[A], A->[B],
        // B->[C]. A gets [B], B gets [C], C gets null, and only A is returned, with the rest
        // reachable through it.
        List<CmsLiteratureClassification> classificationList = cmsLiteratureClassificationMapper.selectCmsLiteratureClassificationList(cmsLiteratureClassification);
        classificationList.stream().forEach(classification -> {
            // The mapper's rows are changed in place, and "0" marks a root. Parent ids must be
            // non-null by the grouping below, because Collectors.groupingBy rejects null keys.
            if (StringUtils.isEmpty(classification.getParentId())) classification.setParentId("0");
        });
        Map<String, List<CmsLiteratureClassification>> parentIdChildrenMap = classificationList.stream().collect(Collectors.groupingBy(CmsLiteratureClassification::getParentId));
        classificationList.stream().forEach(classification -> {
            // Leaves get null rather than an empty list, since Map.get returns null for an id that
            // has no children.
            classification.setChildren(parentIdChildrenMap.get(classification.getId()));
        });
        // A row whose parent is not "0" and whose parent was filtered out by the query is attached
        // to nothing, so it drops out of the result.
        return classificationList.stream().filter(classification -> "0".equals(classification.getParentId())).collect(Collectors.toList());
    }

    /**
     * 查询文学栏目树列表(ztree)
     *
     * @return 所有文学栏目tree树形列表
     */
    @Override
    public List<CmsLiteratureClassificationTreeDTO> selectCmsLiteratureClassificationTreeData()
    {
        List<CmsLiteratureClassificationTreeDTO> classificationTreeList = cmsLiteratureClassificationMapper.selectCmsLiteratureClassificationTreeData();
        classificationTreeList.stream().forEach(classification -> {
            if (StringUtils.isEmpty(classification.getParentId())) classification.setParentId("0");
        });
        // This is the same grouping as the entity tree above, applied to DTO rows: each DTO
        // receives its children list or null, and only parent "0" nodes are returned.
        Map<String, List<CmsLiteratureClassificationTreeDTO>> parentIdChildrenMap = classificationTreeList.stream().collect(Collectors.groupingBy(CmsLiteratureClassificationTreeDTO::getParentId));
        classificationTreeList.stream().forEach(classification -> {
            classification.setChildren(parentIdChildrenMap.get(classification.getId()));
        });
        return classificationTreeList.stream().filter(classification -> "0".equals(classification.getParentId())).collect(Collectors.toList());
    }

    /**
     * 根据所有列表，递归查询树
     * @param treeList
     * @param classification
     */
    private void recursionFn2(List<CmsLiteratureClassification> treeList, CmsLiteratureClassification classification)
    {
        // 得到子节点列表
        List<CmsLiteratureClassification> childList = getChildList2(treeList, classification);
        // getChildList2 removes the children from treeList before the recursion, so each node is
        // attached once and later scans cover fewer rows.
        classification.setChildren(childList);
        for (CmsLiteratureClassification newClassification : childList)
        {
            if (hasChild(treeList, newClassification))
            {
                recursionFn2(treeList, newClassification);
            }
        }
    }

    private List<CmsLiteratureClassification> getChildList2(List<CmsLiteratureClassification> treeList, CmsLiteratureClassification classification)
    {
        List<CmsLiteratureClassification> childList = new ArrayList<>();
        Iterator<CmsLiteratureClassification> it = treeList.iterator();
        while (it.hasNext()) {
            CmsLiteratureClassification n = it.next();
            // equals is called on the parent id, so every row in treeList needs a non-null parent
            // id.
            if (n.getParentId().equals(classification.getId()))
            {
                childList.add(n);
                it.remove();//对于已经在childList里的元素，可以从treeList从删除，减少遍历元素
            }
        }
        return childList;
    }

    private boolean hasChild(List<CmsLiteratureClassification> treeList, CmsLiteratureClassification classification)
    {
        int rows = 0;
        Iterator<CmsLiteratureClassification> it = treeList.iterator();
        while (it.hasNext()) {
            CmsLiteratureClassification n = it.next();
            if (n.getParentId().equals(classification.getId()))
            {
                rows++;
            }
        }
        // Returns true when at least one row in treeList names this node as its parent; the count
        // itself is not used further.
        return rows > 0 ? true : false;
    }

    /**
     * 新增文学栏目
     * 
     * @param cmsLiteratureClassification 文学栏目
     * @return 结果
     */
    @Override
    public int insertCmsLiteratureClassification(CmsLiteratureClassification cmsLiteratureClassification)
    {
        cmsLiteratureClassification.setCreateTime(DateUtils.getNowDate());
        // Any id the caller supplied is overwritten with a new IdUtils.simpleUUID value before the
        // insert.
        cmsLiteratureClassification.setId(IdUtils.simpleUUID());
        return cmsLiteratureClassificationMapper.insertCmsLiteratureClassification(cmsLiteratureClassification);
    }

    /**
     * 修改文学栏目
     * 
     * @param cmsLiteratureClassification 文学栏目
     * @return 结果
     */
    @Override
    public int updateCmsLiteratureClassification(CmsLiteratureClassification cmsLiteratureClassification)
    {
        // Only the update time is stamped; the id and create time go to the mapper as the caller
        // set them.
        cmsLiteratureClassification.setUpdateTime(DateUtils.getNowDate());
        return cmsLiteratureClassificationMapper.updateCmsLiteratureClassification(cmsLiteratureClassification);
    }

    /**
     * 批量删除文学栏目
     * 
     * @param ids 需要删除的文学栏目ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureClassificationByIds(String ids)
    {
        return cmsLiteratureClassificationMapper.deleteCmsLiteratureClassificationByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除文学栏目信息
     * 
     * @param id 文学栏目ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureClassificationById(String id)
    {
        return cmsLiteratureClassificationMapper.deleteCmsLiteratureClassificationById(id);
    }

    /**
     * 校验栏目名称是否唯一
     *
     * @param cmsLiteratureClassification 栏目信息
     * @return 结果
     */
    @Override
    public String checkClassificationNameUnique(CmsLiteratureClassification cmsLiteratureClassification)
    {
        // A new record has a null id, which becomes "0" here. When the record being edited is
        // itself the name match, the ids are equal and there is no conflict.
        String id = StringUtils.isNull(cmsLiteratureClassification.getId()) ? "0" : cmsLiteratureClassification.getId();
        CmsLiteratureClassification info = cmsLiteratureClassificationMapper.checkClassificationNameUnique(cmsLiteratureClassification);
        // Returns "1" only when a row with this name exists under a different id. For example,
        // editing id X named N finds X itself and yields "0", while a new record named N finds X
        // and yields "1".
        if (StringUtils.isNotNull(info) && !info.getId().equals(id))
        {
            return "1";
        }
        return "0";
    }


    /**
     * 查询栏目树信息
     * 
     * @return 所有栏目信息
     */
    @Override
    public List<ClassificationTree> classificationTreeData()
    {
        // null is passed as the query filter, and parent ids are copied unchanged, without the "0"
        // normalization that the other tree methods apply.
        List<CmsLiteratureClassification> classificationList = cmsLiteratureClassificationMapper.selectCmsLiteratureClassificationList(null);
        List<ClassificationTree> ztrees = new ArrayList<ClassificationTree>();
        for (CmsLiteratureClassification classification : classificationList)
        {
            ClassificationTree ztree = new ClassificationTree();
            ztree.setId(classification.getId());
            ztree.setpId(classification.getParentId());
            ztree.setName(classification.getClassificationName());
            ztree.setTitle(classification.getClassificationName());
            ztrees.add(ztree);
        }
        return ztrees;
    }

    /**
     * 根据父节点ID查询栏目数量
     *
     * @param parentId 父节点ID
     * @return 栏目数量
     */
    @Override
    public int selectCountByParentId(String parentId)
    {
        return cmsLiteratureClassificationMapper.selectCountByParentId(parentId);
    }
}
