package com.gardanex.system.mapper;

import com.gardanex.system.domain.CmsHomeShow;
import java.util.List;

/**
 * 首页展示 数据层
 */
public interface CmsHomeShowMapper
{
    /**
     * 查询首页展示
     */
    public CmsHomeShow selectCmsHomeShowByHomeShowId(Long homeShowId);

    /**
     * 查询首页展示列表（未删除的）
     */
    public List<CmsHomeShow> selectCmsHomeShowList(CmsHomeShow cmsHomeShow);

    /**
     * 新增首页展示
     */
    public int insertCmsHomeShow(CmsHomeShow cmsHomeShow);

    /**
     * 修改首页展示（只改非空字段）
     */
    public int updateCmsHomeShow(CmsHomeShow cmsHomeShow);

    /**
     * 标记删除同一展示类型下不在 homeShowIds 中的首页展示
     */
    public int updateDelFlagByHomeShowIds(CmsHomeShow cmsHomeShow);

    /**
     * 按展示类型和资源名称修改是否展示
     */
    public int changeMenuIsShow(CmsHomeShow cmsHomeShow);

    /**
     * 删除首页展示
     */
    public int deleteCmsHomeShowByHomeShowId(Long homeShowId);

    /**
     * 批量删除首页展示
     */
    public int deleteCmsHomeShowByHomeShowIds(String[] homeShowIds);
}
