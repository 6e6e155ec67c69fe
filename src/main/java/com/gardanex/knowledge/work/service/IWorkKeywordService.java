package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.WorkKeyword;

import java.util.List;

/**
 * 作品系统关键词Service接口
 * 
 */
public interface IWorkKeywordService 
{
    /**
     * 查询作品系统关键词
     * 
     * @param rid 作品系统关键词ID
     * @return 作品系统关键词
     */
    public WorkKeyword selectWorkKeywordByRid(String rid);

    /**
     * 查询作品系统关键词列表
     * 
     * @param workKeyword 作品系统关键词
     * @return 作品系统关键词集合
     */
    public List<WorkKeyword> selectWorkKeywordList(WorkKeyword workKeyword);

    /**
     * 新增作品系统关键词
     * 
     * @param workKeyword 作品系统关键词
     * @return 结果
     */
    public int insertWorkKeyword(WorkKeyword workKeyword);

    /**
     * 修改作品系统关键词
     * 
     * @param workKeyword 作品系统关键词
     * @return 结果
     */
    public int updateWorkKeyword(WorkKeyword workKeyword);
    /**
     * 根据sourceId，sourceType维度备新sourceName
     *
     * @param sourceName 新的来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateWorkKeywordSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除作品系统关键词
     * 
     * @param rids 需要删除的作品系统关键词ID
     * @return 结果
     */
    public int deleteWorkKeywordByRids(String rids);

    /**
     * 删除作品系统关键词信息
     * 
     * @param rid 作品系统关键词ID
     * @return 结果
     */
    public int deleteWorkKeywordByRid(String rid);
}
