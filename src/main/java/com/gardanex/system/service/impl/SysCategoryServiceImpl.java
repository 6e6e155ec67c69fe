/*
 * Stores and queries resource categories as a parent-child tree, where parentId points to a row's
 * parent and groupId to its top category. Deletion and the nested tree view both walk the tree
 * recursively, with one child query per node through selectSysCategoryList. initZtree flattens a
 * group's categories into id/pId nodes, dropping rows whose status is not "0", rows without a
 * parent and an excluded node. importSysCategory links imported rows by name, since a row's
 * parentCategoryName must equal its parent's categoryName, and roundInsert assigns real ids
 * top-down as it inserts each level.
 */
package com.gardanex.system.service.impl;

import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.system.domain.SysCategory;
import com.gardanex.system.mapper.SysCategoryMapper;
import com.gardanex.system.service.ISysCategoryService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资源分类 服务层实现
 * 
 */
@Service
public class SysCategoryServiceImpl implements ISysCategoryService {
    @Autowired
    private SysCategoryMapper sysCategoryMapper;

    /**
     * 查询资源分类
     * 
     * @param categoryId 资源分类ID
     * @return 资源分类
     */
    @Override
    public SysCategory selectSysCategoryByCategoryId(Long categoryId) {
        return sysCategoryMapper.selectSysCategoryByCategoryId(categoryId);
    }

    /**
     * 查询资源分类列表
     * 
     * @param sysCategory 资源分类
     * @return 资源分类
     */
    @Override
    public List<SysCategory> selectSysCategoryList(SysCategory sysCategory) {
        return sysCategoryMapper.selectSysCategoryList(sysCategory);
    }

    /**
     * 新增资源分类
     * 
     * @param sysCategory 资源分类
     * @return 结果
     */
    @Override
    public int insertSysCategory(SysCategory sysCategory) {
        sysCategory.setCreateTime(DateUtils.getNowDate());
        // An empty status (null or empty string) defaults to "0", the only status initZtree shows.
        sysCategory.setStatus(
                ObjectUtils.isEmpty(sysCategory.getStatus()) ? "0" : sysCategory.getStatus());
        return sysCategoryMapper.insertSysCategory(sysCategory);
    }

    /**
     * 修改资源分类
     * 
     * @param sysCategory 资源分类
     * @return 结果
     */
    @Override
    public int updateSysCategory(SysCategory sysCategory) {
        sysCategory.setUpdateTime(DateUtils.getNowDate());
        return sysCategoryMapper.updateSysCategory(sysCategory);
    }

    /**
     * 删除资源分类对象
     * 
     * @param categoryIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteSysCategoryByCategoryIds(String categoryIds) {

        // Each id is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException;
        // subtrees of ids before it are already deleted by then.
        String[] categoryNameList = Convert.toStrArray(categoryIds);
        for (String categoryId : categoryNameList) {
            SysCategory sysCategory = sysCategoryMapper.selectSysCategoryByCategoryId(Long.valueOf(categoryId));
            roundDelete(sysCategory);
        }
        // Returns 1 no matter how many rows were removed.
        return 1;
    }

    /**
     * 删除资源分类信息
     * 
     * @param categoryId 资源分类ID
     * @return 结果
     */
    @Override
    public int deleteSysCategoryById(Long categoryId) {
        SysCategory sysCategory = sysCategoryMapper.selectSysCategoryByCategoryId(categoryId);
        return roundDelete(sysCategory);
    }

    /**
     * Deletes the node, then finds its children by parentId and recurses into each, so a subtree
     * goes depth-first, parent before child. For A → B → C it deletes A, finds B, deletes B, finds
     * C, then deletes C. The return value is always 1.
     */
    private Integer roundDelete(SysCategory sysCategory) {
        sysCategoryMapper.deleteSysCategoryByCategoryId(sysCategory.getCategoryId());
        SysCategory sysCategoryTemp = new SysCategory();
        sysCategoryTemp.setParentId(sysCategory.getCategoryId());
        List<SysCategory> children = selectSysCategoryList(sysCategoryTemp);
        if (children.size() > 0) {
            for (SysCategory eve : children) {
                roundDelete(eve);
            }
        }
        return 1;
    }

    /**
     * 展示树形节点
     * 
     * @param sysCategory
     * @return
     */
    @Override
    public List<SysCategory> selectTreeNode(SysCategory sysCategory) {
        // Children are found by parentId equal to the given node's categoryId; the given node
        // itself is not in the result.
        SysCategory selectObj = new SysCategory();
        selectObj.setParentId(sysCategory.getCategoryId());
        List<SysCategory> childrenList = selectSysCategoryList(selectObj);
        for (SysCategory children : childrenList) {
            // Recursing fills each child's children before returning, at one query per node;
            // parentCategoryName is copied from the node whose children these are.
            children.setChildren(selectTreeNode(children));
            children.setParentCategoryName(sysCategory.getCategoryName());
        }
        return childrenList;
    }

    /**
     * 查询树形结构节点
     * 
     * @param groupId   组ID
     * @param excludeId 被排除节点ID
     * @return 树
     */
    @Override
    public List<ZtreeCategory> selectsysCategoryTree(Long groupId, String excludeId) {
        // Only groupId is set, so the query covers the categories of one group, which initZtree
        // then filters.
        SysCategory sysCategory = new SysCategory();
        sysCategory.setGroupId(groupId);
        List<SysCategory> sysCategoryList = sysCategoryMapper.selectSysCategoryList(sysCategory);
        return initZtree(sysCategoryList, excludeId);
    }

    /**
     * 对象转分类树
     * 
     * @param sysCategoryList 分类列表
     * @param excludeId       被排除的节点
     * @return
     */
    public List<ZtreeCategory> initZtree(List<SysCategory> sysCategoryList, String excludeId) {
        List<ZtreeCategory> ztrees = new ArrayList<ZtreeCategory>();
        for (SysCategory sysCategory : sysCategoryList) {
            if (!"0".equals(sysCategory.getStatus())) {
                continue;
            }

            // Drops the excluded node and, just below, its direct children, while deeper
            // descendants stay. With excludeId "5", node 5 and node 7 (parent 5) are dropped but
            // node 9 (parent 7) is kept. A null excludeId matches nothing.
            if (ObjectUtils.isNotEmpty(sysCategory.getCategoryId())
                    && sysCategory.getCategoryId().toString().equals(excludeId)) {
                continue;
            }
            if (ObjectUtils.isNotEmpty(sysCategory.getParentId())
                    && sysCategory.getParentId().toString().equals(excludeId)) {
                continue;
            }

            // Rows without a parentId are skipped, so a top category never becomes a tree node.
            if (ObjectUtils.isEmpty(sysCategory.getParentId())) {
                continue;
            }

            ZtreeCategory ztree = new ZtreeCategory();
            // Both ids go out as strings, and name and title share the category name.
            ztree.setId(sysCategory.getCategoryId().toString());
            ztree.setpId(sysCategory.getParentId().toString());
            ztree.setName(sysCategory.getCategoryName());
            ztree.setTitle(sysCategory.getCategoryName());
            ztrees.add(ztree);
        }
        return ztrees;
    }

    /**
     * 导入分类数据
     * ---解析sysCategoryList，并根据父子关联，为sysCategory的两个关联ID赋值，最后按层级导入sysCategory
     *
     * @param sysCategoryList 分类列表
     * @param updateSupport
     * @param bigCategory     是否导入大分类，false: 只导入属大分类ID (groupId) 下的小分类
     * @param groupId         分类数据库主键ID
     * @param loginName       操作人
     * @return 结果
     */
    @Override
    public String importSysCategory(List<SysCategory> sysCategoryList, boolean updateSupport, boolean bigCategory, Long groupId,
            String loginName) {
        SysCategory root=null;
        // With bigCategory the top category comes from the list itself, as the entry whose
        // parentCategoryName is "无"; if several match, the last one wins.
        if(bigCategory){

            for (SysCategory t : sysCategoryList) {
                if(t.getParentCategoryName().equals("无")){
                    root=t;
                }
            }
            SysCategory temp = new SysCategory();
            temp.setCategoryName(root.getCategoryName());
            temp.setParentCategoryName("无");
            // temp's status is always empty here, so the name check looks for an existing top
            // category with status "0".
            temp.setStatus(
                    ObjectUtils.isEmpty(temp.getStatus()) ? "0" : temp.getStatus());
            // A match ends the whole import with a message before anything is inserted.
            if(selectSysCategoryList(temp).size()>0){
                return "导入的大分类重名！";
            }
            // root.getCategoryId() is read after this insert and becomes the parentId and groupId
            // of every row below.
            sysCategoryMapper.insertSysCategory(root);
        }
        else{

            // Without bigCategory the top category is the existing row whose id is groupId, and
            // only its descendants are imported.
            root=selectSysCategoryByCategoryId(groupId);
        }
        List<SysCategory> rootList=new ArrayList<>();
        for (SysCategory t : sysCategoryList) {
            // The first level is every entry whose parentCategoryName equals the top category's
            // name.
            if(t.getParentCategoryName().equals(root.getCategoryName())){
                rootList.add(t);
            }

        }
        for (SysCategory v : rootList) {
            SysCategory temp = new SysCategory();
            temp.setCategoryName(v.getCategoryName());
            temp.setParentCategoryName(v.getParentCategoryName());
            // A first-level entry already stored with the same name and parent name is skipped
            // together with its subtree, since children are reached only through roundInsert.
            if(selectSysCategoryList(temp).size()>0){
                continue;
            }
            // First-level rows get the top category's id as both parentId and groupId.
            roundInsert(sysCategoryList, v, root.getCategoryId(), root.getCategoryId());
        }

        // Returned whether or not any entry was inserted.
        return "success";
    }


    /**
     * Inserts one entry, then recursively every list entry naming it as parent. With (A, parent 无)
     * stored as id 10, (B, parent A) gets parentId 10, groupId 10 and id 11, then (C, parent B)
     * gets parentId 11 and groupId 10. Names act as keys, so a child whose parent name matches two
     * list entries is inserted under each.
     */
    private void roundInsert(List<SysCategory> sysCategoryList, SysCategory root, Long parentId, Long groupId) {
        root.setParentId(parentId);
        root.setGroupId(groupId);
        root.setStatus(
                ObjectUtils.isEmpty(root.getStatus()) ? "0" : root.getStatus());


        sysCategoryMapper.insertSysCategory(root);
        // Read after the insert so that the children point to the new row.
        Long rootId = root.getCategoryId();

        List<SysCategory> children =
                sysCategoryList.stream()
                        .filter(sysCategory -> sysCategory.getParentCategoryName().equals(root.getCategoryName()))
                        .collect(Collectors.toList());
        if (children.size() > 0) {
            for (SysCategory t : children) {
                roundInsert(sysCategoryList, t, rootId, groupId);
            }
        }
    }
}
