package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;
import com.gardanex.knowledge.work.service.IWorkTempService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 临时作品Service业务层处理
 * 
 */
@Service
public class WorkTempServiceImpl implements IWorkTempService 
{
    /**
     * Spring injects the mapper; besides plain delegation this service exposes lookup by source
     * and identifier, click-ordered listing and counting.
     */
    @Autowired
    private WorkTempMapper workTempMapper;

    /**
     * 查询临时作品
     * 
     * @param rid 临时作品ID
     * @return 临时作品
     */
    @Override
    public WorkTemp selectWorkTempByRid(String rid)
    {
        return workTempMapper.selectWorkTempByRid(rid);
    }

    /**
     * 查询临时作品列表
     * 
     * @param workTemp 临时作品
     * @return 临时作品
     */
    @Override
    public List<WorkTemp> selectWorkTempList(WorkTemp workTemp)
    {
        return workTempMapper.selectWorkTempList(workTemp);
    }

    /**
     * 根据sourceId和identifier查询作品是否存在
     * 
     * @param sourceId 来源ID
     * @param identifier 标识
     * @return 临时作品
     */
    @Override
    public WorkTemp selectWorkTempBySourceIdAndIdentifier(String sourceId,String identifier)
    {
        // Used to check whether a work from this source already exists; a null result means none
        // was found under both values.
        return workTempMapper.selectWorkTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * 查询临时作品列表(根据点击量排序)
     * 
     * @param workTemp 临时作品
     * @return 临时作品集合
     */
    @Override
    public List<WorkTemp> selectWorkTempListByClickNum(WorkTemp workTemp){
        // Same filter object as the plain list, but the mapper orders the result by click count.
        return workTempMapper.selectWorkTempListByClickNum(workTemp);
    }

    /**
     * 根据条件查询数量
     *
     * @param workTemp 条件
     * @return 数量
     */
    @Override
    public int selectCountByWorkTemp(WorkTemp workTemp){
        // Counts rows matching the filter object without loading them; zero when none match.
        return workTempMapper.selectCountByWorkTemp(workTemp);
    }

    /**
     * 新增临时作品
     * 
     * @param workTemp 临时作品
     * @return 结果
     */
    @Override
    public int insertWorkTemp(WorkTemp workTemp)
    {
        // Overwrites the create time on the caller's object before insert, so inserted rows carry
        // the server time.
        workTemp.setCreateTime(DateUtils.getNowDate());
        return workTempMapper.insertWorkTemp(workTemp);
    }

    /**
     * 修改临时作品
     * 
     * @param workTemp 临时作品
     * @return 结果
     */
    @Override
    public int updateWorkTemp(WorkTemp workTemp)
    {
        // Sets the update time on the caller's object, which it keeps after the call.
        workTemp.setUpdateTime(DateUtils.getNowDate());
        return workTempMapper.updateWorkTemp(workTemp);
    }

    /**
     * 批量删除临时作品
     * 
     * @param rids 需要删除的临时作品ID
     * @return 结果
     */
    @Override
    public int deleteWorkTempByRids(String rids)
    {
        // Splits the comma-separated rids into an array so one mapper call deletes every listed
        // temp work.
        return workTempMapper.deleteWorkTempByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除临时作品信息
     * 
     * @param rid 临时作品ID
     * @return 结果
     */
    @Override
    public int deleteWorkTempByRid(String rid)
    {
        return workTempMapper.deleteWorkTempByRid(rid);
    }

    /**
     * Renames the source on temp rows matching both sourceId and sourceType; returns the number of
     * rows changed.
     */
    @Override
    public int updateWorkTempSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        return workTempMapper.updateWorkTempSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
