package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.WorkSubject;

import java.util.List;

/**
 * 作品系统主题Service接口
 * 
 */
public interface IWorkSubjectService 
{
    /**
     * 查询作品系统主题
     * 
     * @param rid 作品系统主题ID
     * @return 作品系统主题
     */
    public WorkSubject selectWorkSubjectByRid(String rid);

    /**
     * 查询作品系统主题列表
     * 
     * @param workSubject 作品系统主题
     * @return 作品系统主题集合
     */
    public List<WorkSubject> selectWorkSubjectList(WorkSubject workSubject);

    /**
     * 新增作品系统主题
     * 
     * @param workSubject 作品系统主题
     * @return 结果
     */
    public int insertWorkSubject(WorkSubject workSubject);

    /**
     * 修改作品系统主题
     * 
     * @param workSubject 作品系统主题
     * @return 结果
     */
    public int updateWorkSubject(WorkSubject workSubject);

     /**
     * 根据sourceId，sourceType维度备新sourceName
     *
     * @param sourceName 新的来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateWorkSubjectSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除作品系统主题
     * 
     * @param rids 需要删除的作品系统主题ID
     * @return 结果
     */
    public int deleteWorkSubjectByRids(String rids);

    /**
     * 删除作品系统主题信息
     * 
     * @param rid 作品系统主题ID
     * @return 结果
     */
    public int deleteWorkSubjectByRid(String rid);
}
