package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.WorkTemp;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 作品模板Mapper接口
 * 
 */
public interface WorkTempMapper 
{
    /**
     * 查询作品模板
     * 
     * @param rid 作品模板主键
     * @return 作品模板
     */
    public WorkTemp selectWorkTempByRid(String rid);

    /**
     * 查询作品模板列表
     * 
     * @param workTemp 作品模板
     * @return 作品模板集合
     */
    List<WorkTemp> selectWorkTempList(WorkTemp workTemp);

    /**
     * 新增作品模板
     * 
     * @param workTemp 作品模板
     * @return 结果
     */
    public int insertWorkTemp(WorkTemp workTemp);

    /**
     * 修改作品模板
     * 
     * @param workTemp 作品模板
     * @return 结果
     */
    public int updateWorkTemp(WorkTemp workTemp);

    /**
     * 批量匹配修改作品模板的sourceName
     * @param sourceName
     * @param sourceId
     * @return
     */
    public int updateWorkTempSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                               @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 批量更新作品发布状态
     * @param sourceId
     * @param isRelease
     * @return
     */
    public int updateBatchWorkTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 删除作品模板
     * 
     * @param rid 作品模板主键
     * @return 结果
     */
    public int deleteWorkTempByRid(String rid);

    /**
     * 批量删除作品模板
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkTempByRids(String[] rids);

    /**
     * 查询热点素材作品信息
     * @param workTemp
     * @return
     */
    List<WorkTemp> selectWorkTempListByClickNum(WorkTemp workTemp);
    /**
     * 查询热点素材作品信息总条数
     * @param workTemp
     * @return
     */
    int selectCountByWorkTemp(WorkTemp workTemp);

    /**
     * 根据基础记录表id和作品识别号查询作品模板表信息
     * @param sourceId
     * @param identifier
     * @return
     */
    WorkTemp selectWorkTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据基础记录表id和作品识别号查询作品已发布的模板表信息个数
     * @param sourceId
     * @param identifier
     * @return
     */
    int selectWorkTempReleaseCountBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
