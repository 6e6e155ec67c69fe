package com.gardanex.video.service;

import com.gardanex.video.domain.VideoCategory;

import java.util.List;

/**
 * 分类信息Service接口
 */
public interface IVideoCategoryService 
{
    /**
     * 查询分类信息
     * 
     * @param rid 分类信息ID
     * @return 分类信息
     */
    public VideoCategory selectVideoCategoryById(String rid);

    /**
     * 查询分类信息列表
     * 
     * @param videoCategory 分类信息
     * @return 分类信息集合
     */
    public List<VideoCategory> selectVideoCategoryList(VideoCategory videoCategory);

    /**
     * 新增分类信息
     * 
     * @param videoCategory 分类信息
     * @return 结果
     */
    public int insertVideoCategory(VideoCategory videoCategory);

    /**
     * 修改分类信息
     * 
     * @param videoCategory 分类信息
     * @return 结果
     */
    public int updateVideoCategory(VideoCategory videoCategory);

    /**
     * 批量删除分类信息
     * 
     * @param rids 需要删除的分类信息ID
     * @return 结果
     */
    public int deleteVideoCategoryByIds(String rids);

    /**
     * 删除分类信息信息
     * 
     * @param rid 分类信息ID
     * @return 结果
     */
    public int deleteVideoCategoryById(String rid);
}
