package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookPartChart;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for book chart rows. Most bulk methods select by sourceId, optionally narrowed by
 * identifier, and soft delete by switching delFlag instead of removing rows.
 */
public interface BookChartMapper
{
    /**
     * 查询电子书表格
     * 
     * @param id 电子书表格主键
     * @return 电子书表格
     */
    public BookChart selectBookChartById(String id);

    /**
     * 查询电子书表格列表
     * 
     * @param bookChart 电子书表格
     * @return 电子书表格集合
     */
    public List<BookChart> selectBookChartList(BookChart bookChart);

    /**
     * 新增电子书表格
     * 
     * @param bookChart 电子书表格
     * @return 结果
     */
    public int insertBookChart(BookChart bookChart);
    /**
     * 批量新增电子书表格
     *
     * @param bookCharts 电子书表格
     * @return 结果
     */
    int batchInsert(List<BookChart> bookCharts);

    /**
     * 修改电子书表格
     * 
     * @param bookChart 电子书表格
     * @return 结果
     */
    public int updateBookChart(BookChart bookChart);

    /**
     * 修改电子书表格
     *
     * @param refSourceName
     * @param bookSourceId
     */
    int updateBookChartRefSourceNameByBookSourceId(@Param("refSourceName") String refSourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除电子书表格
     * 
     * @param id 电子书表格主键
     * @return 结果
     */
    public int deleteBookChartById(String id);

    /**
     * 批量删除电子书表格
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookChartByIds(String[] ids);
    /**
     * 根据bookChart属性获取电子书表格数量
     * @param bookChart 电子书表格
     * @return 电子书表格数量
     */
    public int selectCountByBookChart(BookChart bookChart);

    /**
     * 根据查询电子书表格的关联图集 by uuid
     * @param params
     * @return
     */
    List<Map<String, Object>> selectBookChartListByIdentifier(Map<String, Object> params);

    /**
     * 根据查询电子书表格的关联图集 by books
     * @param params
     * @return
     */
    List<Map<String, Object>> selectBookChartListBySourceId(Map<String, Object> params);

    /**
     * Returns plain strings for the charts under one sourceId and identifier, not whole BookChart
     * objects.
     */
    List<String> selectBookChartByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 逻辑删除或恢复表格图片信息
     * @param sourceId 表格对应书籍sourceId
     * @param identifier 表格对应书籍identifier
     * @param flag 逻辑删除标识
     */
    void removeOrRevertBookChart(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String flag);

    /**
     * 删除引用相应的表格图片信息byIdentifierAndSorceId
     * @param sourceId 表格对应书籍sourceId
     * @param identifier 表格对应书籍identifier
     */
    void deleteBookChartByRefIdentifierAndSourceId(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    /**
     * 批量逻辑删除或恢复表格图片信息by sourceId
     * @param sourceId 表格对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param userName 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookChartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                               @Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String userName,
                                               @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复表格图片信息by sourceId and identifier
     * @param sourceId 表格对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookChartDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                            @Param("delFlag") String delFlag,
                                                            @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                            @Param("updateTime") Date now);
    /**
     * 逻辑删除或恢复关联表格图片信息by sourceId and refSourceIdentifier
     * @param sourceId 表格对应书籍sourceId
     * @param delFlag 删除标识
     * @return 处理condition数量
     */
    int updateBatchBookChartDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("refSourceIdentifier") String refSourceIdentifier,
                                                                               @Param("delFlag") String delFlag);

    /**
     * 删除表格图片信息by bookSourceId
     * @param bookSourceId 表格对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookChartBySourceId(String bookSourceId);

    /**
     * 删除表格图片信息by bookSourceId and bookIdentifier
     * @param bookSourceId 表格对应书籍sourceId
     * @param identifier 表格对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookChartBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String identifier);

    /**
     * 根据书籍partRid查询书籍电子书表格列表
     * @param sourceId
     * @param partRid
     * @return
     */
    List<BookPartChart> selectBookPartChartList(@Param("sourceId") String sourceId, @Param("partRid") String partRid);

    /**
     * Declared to return a single String, so the statement must yield at most one row. More than
     * one row makes MyBatis throw.
     */
    String selectBookByChart(@Param("identifier") String identifier);

    /**
     * Counts charts for one sourceId and identifier at the given delFlag. The flag is bound as
     * "delFlag" even though the Java parameter is named flag.
     */
    int selectBookChartCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,
                                                              @Param("delFlag") String flag);

}
