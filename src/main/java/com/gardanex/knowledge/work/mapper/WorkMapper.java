package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.Work;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 作品信息Mapper接口
 *
 */
public interface WorkMapper {
    /**
     * 查询作品信息
     *
     * @param rid 作品信息主键
     * @return 作品信息
     */
    public Work selectWorkByRid(String rid);

    /**
     * 查询作品信息列表
     *
     * @param work 作品信息
     * @return 作品信息集合
     */
    List<Work> selectWorkList(Work work);

    /**
     * 新增作品信息
     *
     * @param work 作品信息
     * @return 结果
     */
    public int insertWork(Work work);

    /**
     * 修改作品信息
     *
     * @param work 作品信息
     * @return 结果
     */
    public int updateWork(Work work);

    /**
     * 批量匹配修改作品信息的sourceName
     *
     * @param sourceName
     * @param sourceId
     * @return
     */
    public int updateWorkSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                           @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 批量更新发布状态
     *
     * @param sourceId
     * @param isRelease
     * @return
     */
    public int updateBatchWorkIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 删除作品信息
     *
     * @param rid 作品信息主键
     * @return 结果
     */
    public int deleteWorkByRid(String rid);

    /**
     * 批量删除作品信息
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkByRids(String[] rids);
}
