package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.WorkAbstract;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 作品简介Mapper接口
 *
 */
public interface WorkAbstractMapper {
    /**
     * 查询作品简介
     *
     * @param rid 作品简介主键
     * @return 作品简介
     */
    public WorkAbstract selectWorkAbstractByRid(String rid);

    /**
     * 查询作品简介列表
     *
     * @param workAbstract 作品简介
     * @return 作品简介集合
     */
    List<WorkAbstract> selectWorkAbstractList(WorkAbstract workAbstract);

    /**
     * 新增作品简介
     *
     * @param workAbstract 作品简介
     * @return 结果
     */
    public int insertWorkAbstract(WorkAbstract workAbstract);

    /**
     * 修改作品简介
     *
     * @param workAbstract 作品简介
     * @return 结果
     */
    public int updateWorkAbstract(WorkAbstract workAbstract);

    /**
     * 批量匹配修改作品简介的sourceName
     *
     * @param sourceName
     * @param sourceId
     * @return
     */
    public int updateWorkAbstractSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除作品简介
     *
     * @param rid 作品简介主键
     * @return 结果
     */
    public int deleteWorkAbstractByRid(String rid);

    /**
     * 批量删除作品简介
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkAbstractByRids(String[] rids);
}
