package com.gardanex.system.mapper;

import com.gardanex.system.domain.SysCategory;
import java.util.List;

/**
 * 资源分类 数据层
 */
public interface SysCategoryMapper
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
     * 新增资源分类（回填 categoryId）
     */
    public int insertSysCategory(SysCategory sysCategory);

    /**
     * 修改资源分类
     */
    public int updateSysCategory(SysCategory sysCategory);

    /**
     * 删除资源分类
     */
    public int deleteSysCategoryByCategoryId(Long categoryId);
}
