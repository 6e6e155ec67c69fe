package com.gardanex.system.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.system.domain.CmsHomeShow;
import java.util.List;
import org.springframework.web.multipart.MultipartFile;

/**
 * 首页展示 服务层
 */
public interface ICmsHomeShowService
{
    /**
     * 查询首页展示
     */
    public CmsHomeShow selectCmsHomeShowByHomeShowId(Long homeShowId);

    /**
     * 查询首页展示列表
     */
    public List<CmsHomeShow> selectCmsHomeShowList(CmsHomeShow cmsHomeShow);

    /**
     * 保存一个展示类型的全部首页展示（JSON 数组）
     */
    public List<CmsHomeShow> insertCmsHomeShow(String homeShows, String showType, String sourceType);

    /**
     * 修改菜单是否展示
     */
    public int changeMenuIsShow(CmsHomeShow cmsHomeShow);

    /**
     * 修改首页展示是否展示
     */
    public List<CmsHomeShow> changeIsShow(Long homeShowId, String isShow, String showType);

    /**
     * 修改首页展示
     */
    public int updateCmsHomeShow(CmsHomeShow cmsHomeShow);

    /**
     * 修改首页banner图片
     */
    public AjaxResult updateBannerImage(MultipartFile file);

    /**
     * 新增展示 - banner图
     */
    public int insertBannerImage(CmsHomeShow homeShow);

    /**
     * 批量删除首页展示
     */
    public int deleteCmsHomeShowByHomeShowIds(String homeShowIds);

    /**
     * 删除首页展示
     */
    public int deleteCmsHomeShowByHomeShowId(Long homeShowId);
}
