package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperKeyword;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 关键词Mapper接口
 */
public interface NewspaperKeywordMapper {
    /**
     * 查询关键词
     *
     * @param id 关键词ID
     * @return 关键词
     */
    public NewspaperKeyword selectNewspaperKeywordById(String id);

    /**
     * 查询关键词列表
     *
     * @param newspaperKeyword 关键词
     * @return 关键词集合
     */
    public List<NewspaperKeyword> selectNewspaperKeywordList(NewspaperKeyword newspaperKeyword);

    /**
     * 按数量查询关键词
     *
     * @param number
     * @return
     */
    public List<String> selectNewspaperKeywordListByNumber(Integer number);

    /**
     * 新增关键词
     *
     * @param newspaperKeyword 关键词
     * @return 结果
     */
    public int insertNewspaperKeyword(NewspaperKeyword newspaperKeyword);

    /**
     * Inserts the whole list through one mapped statement. The returned int is the affected-row
     * count MyBatis reports.
     */
    public int batchInsert(List<NewspaperKeyword> newspaperKeywordList);

    /**
     * 修改关键词
     *
     * @param newspaperKeyword 关键词
     * @return 结果
     */
    public int updateNewspaperKeyword(NewspaperKeyword newspaperKeyword);

    /**
     * 删除关键词
     *
     * @param id 关键词ID
     * @return 结果
     */
    public int deleteNewspaperKeywordById(String id);

    /**
     * 批量删除关键词
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperKeywordByIds(String[] identityIds);

    int updateBatchNewspaperKeywordDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchNewspaperKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchNewspaperKeywordBySourceId(String sourceId);

    /**
     * The returned int is the affected-row count. Zero means nothing matched and is not an error.
     */
    int deleteBatchNewspaperKeywordBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
