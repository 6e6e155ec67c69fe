/*
 * Passes video category requests from the controller to VideoCategoryMapper, adding only two steps
 * of its own. Insert and update stamp the current time on the entity before the mapper call, and
 * the batch delete converts the id string into the String array the mapper takes. Reads and single
 * deletes go straight through unchanged.
 */
package com.gardanex.video.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.video.domain.VideoCategory;
import com.gardanex.video.mapper.VideoCategoryMapper;
import com.gardanex.video.service.IVideoCategoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分类信息Service业务层处理
 */
@Service
public class VideoCategoryServiceImpl implements IVideoCategoryService 
{
    /**
     * A single mapper is shared by every method, and the service holds no other state.
     */
    @Autowired
    private VideoCategoryMapper videoCategoryMapper;

    /**
     * 查询分类信息
     * 
     * @param rid 分类信息ID
     * @return 分类信息
     */
    @Override
    public VideoCategory selectVideoCategoryById(String rid)
    {
        return videoCategoryMapper.selectVideoCategoryById(rid);
    }

    /**
     * 查询分类信息列表
     * 
     * @param videoCategory 分类信息
     * @return 分类信息
     */
    @Override
    public List<VideoCategory> selectVideoCategoryList(VideoCategory videoCategory)
    {
        return videoCategoryMapper.selectVideoCategoryList(videoCategory);
    }

    /**
     * 新增分类信息
     * 
     * @param videoCategory 分类信息
     * @return 结果
     */
    @Override
    public int insertVideoCategory(VideoCategory videoCategory)
    {
        // Sets createTime on the caller's own object before the insert so the mapper receives it,
        // while createBy is left as supplied.
        videoCategory.setCreateTime(DateUtils.getNowDate());
        return videoCategoryMapper.insertVideoCategory(videoCategory);
    }

    /**
     * 修改分类信息
     * 
     * @param videoCategory 分类信息
     * @return 结果
     */
    @Override
    public int updateVideoCategory(VideoCategory videoCategory)
    {
        // Same pattern for updateTime, which is set again on every update call.
        videoCategory.setUpdateTime(DateUtils.getNowDate());
        return videoCategoryMapper.updateVideoCategory(videoCategory);
    }

    /**
     * 删除分类信息对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteVideoCategoryByIds(String ids)
    {
        // The count returned is whatever the mapper reports for the whole array.
        return videoCategoryMapper.deleteVideoCategoryByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除分类信息信息
     * 
     * @param rid 分类信息ID
     * @return 结果
     */
    @Override
    public int deleteVideoCategoryById(String rid)
    {
        return videoCategoryMapper.deleteVideoCategoryById(rid);
    }
}
