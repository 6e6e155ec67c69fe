package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookChartRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BookChartRefMapper
{
    /**
     * 查询电子书表格引用关系
     * 
     * @param rid 电子书表格引用关系主键
     * @return 电子书表格引用关系
     */
    public BookChartRef selectBookChartRefByRid(String rid);

    /**
     * 查询电子书表格引用关系列表
     * 
     * @param bookChartRef 电子书表格引用关系
     * @return 电子书表格引用关系集合
     */
    public List<BookChartRef> selectBookChartRefList(BookChartRef bookChartRef);

    /**
     * 新增电子书表格引用关系
     * 
     * @param bookChartRef 电子书表格引用关系
     * @return 结果
     */
    public int insertBookChartRef(BookChartRef bookChartRef);
    /**
     * 批量新增电子书表格引用关系
     *
     * @param bookChartRefs 电子书表格引用关系
     * @return 结果
     */
    public int batchInsert(List<BookChartRef> bookChartRefs);
    /**
     * 修改电子书表格引用关系
     * 
     * @param bookChartRef 电子书表格引用关系
     * @return 结果
     */
    public int updateBookChartRef(BookChartRef bookChartRef);

    /**
     * 修改电子书表格
     *
     * @param sourceName
     * @param bookSourceId
     */
    int updateBookChartRefSourceNameByBookSourceId(@Param("sourceName") String sourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除电子书表格引用关系
     * 
     * @param rid 电子书表格引用关系主键
     * @return 结果
     */
    public int deleteBookChartRefByRid(String rid);

    /**
     * 批量删除电子书表格引用关系
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookChartRefByRids(String[] rids);
    /**
     * 逻辑删除或恢复表格图片引用关系信息
     * @param sourceId 表格对应书籍sourceId
     * @param identifier 表格对应书籍identifier
     * @param flag 逻辑删除标识
     */
    void removeOrRevertBookChartRef(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String flag);

    /**
     * 删除相关表格图片引用关系信息byIdentifierAndSorceId
     * @param sourceId 表格对应书籍sourceId
     * @param identifier 表格对应书籍identifier
     */
    void deleteBookChartRefByRefIdentifierAndSourceId(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    /**
     * 批量逻辑删除或恢复表格图片引用关系信息by sourceId
     * @param sourceId 表格对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param userName 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookChartRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                           @Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String userName,
                                                           @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复表格图片引用关系信息by sourceId and identifier
     * @param sourceId 表格对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                        @Param("delFlag") String delFlag,
                                                                        @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                        @Param("updateTime") Date now);

    /**
     * 逻辑删除或恢复关联表格图片引用关系信息by sourceId and refSourceIdentifier
     * @param sourceId 表格对应书籍sourceId
     * @param delFlag 删除标识
     * @return 处理condition数量
     */
    int updateBatchBookChartRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                 @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                 @Param("delFlag") String delFlag);

    /**
     * 删除表格图片信息by bookSourceId
     * @param bookSourceId 表格对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookChartRefBySourceId(String bookSourceId);

    /**
     * 删除表格图片信息by bookSourceId and bookIdentifier
     * @param bookSourceId 表格对应书籍sourceId
     * @param identifier 表格对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookChartRefBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String identifier);
}
