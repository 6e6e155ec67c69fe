package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.WorkKeyword;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 作品关键词Mapper接口
 *
 */
public interface WorkKeywordMapper {
    /**
     * 查询作品关键词
     *
     * @param rid 作品关键词主键
     * @return 作品关键词
     */
    public WorkKeyword selectWorkKeywordByRid(String rid);

    /**
     * 查询作品关键词列表
     *
     * @param workKeyword 作品关键词
     * @return 作品关键词集合
     */
    List<WorkKeyword> selectWorkKeywordList(WorkKeyword workKeyword);

    /**
     * 新增作品关键词
     *
     * @param workKeyword 作品关键词
     * @return 结果
     */
    public int insertWorkKeyword(WorkKeyword workKeyword);

    /**
     * 修改作品关键词
     *
     * @param workKeyword 作品关键词
     * @return 结果
     */
    public int updateWorkKeyword(WorkKeyword workKeyword);

    /**
     * 批量匹配修改作品关键词的sourceName
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    public int updateWorkKeywordSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                                  @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);
    /**
     * 删除作品关键词
     *
     * @param rid 作品关键词主键
     * @return 结果
     */
    public int deleteWorkKeywordByRid(String rid);

    /**
     * 批量删除作品关键词
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkKeywordByRids(String[] rids);
}
