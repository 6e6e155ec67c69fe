package com.gardanex.system.service;

import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.system.domain.SysCategory;
import java.util.List;

/**
 * 资源分类 服务层
 */
public interface ISysCategoryService
{
    /**
     * 查询资源分类
     */
    public SysCategory selectSysCategoryByCategoryId(Long categoryId);

    /**
     * 查询资源分类列表
     */
    public List<SysCategory> selectSysCategoryList(SysCategory sysCategory);

    /**
     * 新增资源分类
     */
    public int insertSysCategory(SysCategory sysCategory);

    /**
     * 修改资源分类
     */
    public int updateSysCategory(SysCategory sysCategory);

    /**
     * 批量删除资源分类（连同子分类）
     */
    public int deleteSysCategoryByCategoryIds(String categoryIds);

    /**
     * 删除资源分类（连同子分类）
     */
    public int deleteSysCategoryById(Long categoryId);

    /**
     * 展示树形节点
     */
    public List<SysCategory> selectTreeNode(SysCategory sysCategory);

    /**
     * 查询树形结构节点
     */
    public List<ZtreeCategory> selectsysCategoryTree(Long groupId, String excludeId);

    /**
     * 导入分类数据
     */
    public String importSysCategory(List<SysCategory> sysCategoryList, boolean updateSupport, boolean bigCategory, Long groupId, String loginName);
}
