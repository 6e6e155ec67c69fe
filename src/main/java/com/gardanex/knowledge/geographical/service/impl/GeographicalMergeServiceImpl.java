/*
 * Spring service that handles create, read, update and delete for GeographicalMerge records keyed
 * by rid by handing each call to the injected mapper. Before saving, insert stamps the record's
 * create time and update stamps its update time. Batch delete turns its single rids string into an
 * array for the mapper.
 */
package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalMerge;
import com.gardanex.knowledge.geographical.mapper.GeographicalMergeMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalMergeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理索引Service业务层处理
 */
@Service
public class GeographicalMergeServiceImpl implements IGeographicalMergeService {
    /**
     * Spring injects this mapper; every method here returns its result unchanged.
     */
    @Autowired
    private GeographicalMergeMapper geographicalMergeMapper;

    /**
     * 查询地理索引
     *
     * @param rid 地理索引主键
     * @return 地理索引
     */
    @Override
    public GeographicalMerge selectGeographicalMergeByRid(String rid) {
        return geographicalMergeMapper.selectGeographicalMergeByRid(rid);
    }

    /**
     * 查询地理索引列表
     */
    @Override
    public List<GeographicalMerge> selectGeographicalMergeList(GeographicalMerge geographicalMerge) {
        return geographicalMergeMapper.selectGeographicalMergeList(geographicalMerge);
    }

    /**
     * 新增地理索引
     */
    @Override
    public int insertGeographicalMerge(GeographicalMerge geographicalMerge) {
        // The timestamp is written onto the caller's own object, so after the call the caller sees
        // the new create time, replacing any value it had set.
        geographicalMerge.setCreateTime(DateUtils.getNowDate());
        return geographicalMergeMapper.insertGeographicalMerge(geographicalMerge);
    }

    /**
     * 修改地理索引
     */
    @Override
    public int updateGeographicalMerge(GeographicalMerge geographicalMerge) {
        // This overwrites any update time the caller supplied.
        geographicalMerge.setUpdateTime(DateUtils.getNowDate());
        return geographicalMergeMapper.updateGeographicalMerge(geographicalMerge);
    }

    /**
     * 批量删除地理索引
     *
     * @param rids 需要删除的地理索引主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalMergeByRids(String rids) {
        // The rids string is converted with Convert.toStrArray before the mapper receives it.
        return geographicalMergeMapper.deleteGeographicalMergeByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除地理索引信息
     *
     * @param rid 地理索引主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalMergeByRid(String rid) {
        return geographicalMergeMapper.deleteGeographicalMergeByRid(rid);
    }
}
