package com.gardanex.cms.service;

import com.gardanex.cms.domain.CmsLiteratureContentImg;

import java.util.List;

/**
 * 内容图片Service接口
 *
  */
public interface ICmsLiteratureContentImgService {
    /**
     * 查询内容图片
     *
     * @param id 内容图片ID
     * @return 内容图片
     */
    public CmsLiteratureContentImg selectCmsLiteratureContentImgById(String id);

    /**
     * 查询内容图片列表
     *
     * @param cmsLiteratureContentImg 内容图片
     * @return 内容图片集合
     */
    public List<CmsLiteratureContentImg> selectCmsLiteratureContentImgList(CmsLiteratureContentImg cmsLiteratureContentImg);

    /**
     * 新增内容图片
     *
     * @param cmsLiteratureContentImg 内容图片
     * @return 结果
     */
    public int insertCmsLiteratureContentImg(CmsLiteratureContentImg cmsLiteratureContentImg);

    /**
     * 修改内容图片
     *
     * @param cmsLiteratureContentImg 内容图片
     * @return 结果
     */
    public int updateCmsLiteratureContentImg(CmsLiteratureContentImg cmsLiteratureContentImg);

    /**
     * 批量移除内容图片
     *
     * @param contentIds 需要移除图片的内容ID
     * @return 结果
     */
    public int removeCmsLiteratureContentImgByIds(String contentIds);

    /**
     * 批量删除内容图片
     *
     * @param ids 需要删除的内容图片ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentImgByIds(String ids);

    /**
     * 删除内容图片信息
     *
     * @param id 内容图片ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentImgById(String id);

    /**
     * 查询最大页码
     * @param cmsLiteratureContentImg 内容图片
     * @return 最大页码
     */
    Integer selectCmsLiteratureVolumeMaxPage(CmsLiteratureContentImg cmsLiteratureContentImg);
}
