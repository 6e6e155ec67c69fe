/*
 * Manages resource directory entries through TptResourceNavigationMapper. The current time is
 * stamped on inserts, updates and status changes before each is delegated. setOrderSeq renumbers
 * entries from their position in a list. Deletion is offered both as a batch, over an id string
 * converted by Convert.toStrArray, and for a single id. Every other method returns the mapper's
 * result unchanged.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.template.domain.TptResourceNavigation;
import com.gardanex.template.mapper.TptResourceNavigationMapper;
import com.gardanex.template.service.ITptResourceNavigationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资源目录Service业务层处理
 */
@Service
public class TptResourceNavigationServiceImpl implements ITptResourceNavigationService {
    @Autowired
    private TptResourceNavigationMapper tptResourceNavigationMapper;

    /**
     * 查询资源目录
     *
     * @param navigationId 资源目录ID
     * @return 资源目录
     */
    @Override
    public TptResourceNavigation selectTptResourceNavigationByNavigationId(Long navigationId) {
        return tptResourceNavigationMapper.selectTptResourceNavigationByNavigationId(navigationId);
    }

    /**
     * 查询资源目录列表
     *
     * @param tptResourceNavigation 资源目录
     * @return 资源目录
     */
    @Override
    public List<TptResourceNavigation> selectTptResourceNavigationList(TptResourceNavigation tptResourceNavigation) {
        return tptResourceNavigationMapper.selectTptResourceNavigationList(tptResourceNavigation);
    }

    /**
     * 新增资源目录
     *
     * @param tptResourceNavigation 资源目录
     * @return 结果
     */
    @Override
    public int insertTptResourceNavigation(TptResourceNavigation tptResourceNavigation) {
        // The create time is set on the caller's object here, replacing any value it already
        // carried.
        tptResourceNavigation.setCreateTime(DateUtils.getNowDate());
        return tptResourceNavigationMapper.insertTptResourceNavigation(tptResourceNavigation);
    }

    /**
     * 修改资源目录
     *
     * @param tptResourceNavigation 资源目录
     * @return 结果
     */
    @Override
    public int updateTptResourceNavigation(TptResourceNavigation tptResourceNavigation) {
        // The update time is written onto the argument itself, so the caller sees the new
        // timestamp after the call returns.
        tptResourceNavigation.setUpdateTime(DateUtils.getNowDate());
        return tptResourceNavigationMapper.updateTptResourceNavigation(tptResourceNavigation);
    }

    /**
     * 资源目录状态修改
     *
     * @param tptResourceNavigation 资源目录信息
     * @return 结果
     */
    @Override
    public int changeStatus(TptResourceNavigation tptResourceNavigation) {
        // Goes through the same mapper update as updateTptResourceNavigation, so a status change
        // also refreshes the update time.
        tptResourceNavigation.setUpdateTime(DateUtils.getNowDate());
        return tptResourceNavigationMapper.updateTptResourceNavigation(tptResourceNavigation);
    }

    /**
     * 删除资源目录对象
     *
     * @param navigationIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteTptResourceNavigationByNavigationIds(String navigationIds) {
        return tptResourceNavigationMapper.deleteTptResourceNavigationByNavigationIds(Convert.toStrArray(navigationIds));
    }

    /**
     * 删除资源目录信息
     *
     * @param navigationId 资源目录ID
     * @return 结果
     */
    @Override
    public int deleteTptResourceNavigationByNavigationId(Long navigationId) {
        return tptResourceNavigationMapper.deleteTptResourceNavigationByNavigationId(navigationId);
    }

    /**
     * 设置排序字段
     *
     * @param ids 按顺序排列的资源目录ID
     */
    @Override
    public AjaxResult setOrderSeq(List<Long> ids) {
        // Positions become sortNum values starting at 1, so ids [12, 5] set 12 to 1 and 5 to 2.
        // These partial objects carry no update time. Success is returned whatever the row counts
        // are, including for an empty list.
        Integer orderSeq = 0;
        for (Long id : ids) {
            orderSeq++;
            TptResourceNavigation navigation = new TptResourceNavigation();
            navigation.setNavigationId(id);
            navigation.setSortNum(orderSeq);
            tptResourceNavigationMapper.updateTptResourceNavigation(navigation);
        }
        return AjaxResult.success();
    }

    /**
     * 统计指定资源类型下的资源目录数量
     *
     * @param typeId 资源类型ID
     */
    @Override
    public Integer selectTptResourceNavigationCountByResourceTypeId(Long typeId) {
        return tptResourceNavigationMapper.selectTptResourceNavigationCountByResourceTypeId(typeId);
    }
}
