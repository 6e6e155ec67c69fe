package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.WorkSubject;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 作品主题Mapper接口
 * 
 */
public interface WorkSubjectMapper
{
    /**
     * 查询作品主题
     * 
     * @param rid 作品主题主键
     * @return 作品主题
     */
    public WorkSubject selectWorkSubjectByRid(String rid);

    /**
     * 查询作品主题列表
     * 
     * @param workSubject 作品主题
     * @return 作品主题集合
     */
    List<WorkSubject> selectWorkSubjectList(WorkSubject workSubject);

    /**
     * 新增作品主题
     * 
     * @param workSubject 作品主题
     * @return 结果
     */
    public int insertWorkSubject(WorkSubject workSubject);

    /**
     * 修改作品主题
     * 
     * @param workSubject 作品主题
     * @return 结果
     */
    public int updateWorkSubject(WorkSubject workSubject);

    /**
     * 批量匹配修改作品主题的sourceName
     * @param sourceName
     * @param sourceId
     * @return
     */
    public int updateWorkSubjectSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                                  @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);
    
    /**
     * 删除作品主题
     * 
     * @param rid 作品主题主键
     * @return 结果
     */
    public int deleteWorkSubjectByRid(String rid);

    /**
     * 批量删除作品主题
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkSubjectByRids(String[] rids);
}
