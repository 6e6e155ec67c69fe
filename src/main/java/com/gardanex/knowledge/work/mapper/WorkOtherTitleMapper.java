package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.WorkOtherTitle;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 作品别题Mapper接口
 *
 */
public interface WorkOtherTitleMapper
{
    /**
     * 查询作品别题
     * 
     * @param rid 作品别题主键
     * @return 作品别题
     */
    public WorkOtherTitle selectWorkOtherTitleByRid(String rid);

    /**
     * 查询作品别题列表
     * 
     * @param workOtherTitle 作品别题
     * @return 作品别题集合
     */
    List<WorkOtherTitle> selectWorkOtherTitleList(WorkOtherTitle workOtherTitle);

    /**
     * 新增作品别题
     * 
     * @param workOtherTitle 作品别题
     * @return 结果
     */
    public int insertWorkOtherTitle(WorkOtherTitle workOtherTitle);

    /**
     * 修改作品别题
     * 
     * @param workOtherTitle 作品别题
     * @return 结果
     */
    public int updateWorkOtherTitle(WorkOtherTitle workOtherTitle);

    /**
     * 批量匹配修改作品别题的sourceName
     * @param sourceName
     * @param sourceId
     * @return
     */
    public int updateWorkOtherTitleSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                                     @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除作品别题
     * 
     * @param rid 作品别题主键
     * @return 结果
     */
    public int deleteWorkOtherTitleByRid(String rid);

    /**
     * 批量删除作品别题
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkOtherTitleByRids(String[] rids);
}
