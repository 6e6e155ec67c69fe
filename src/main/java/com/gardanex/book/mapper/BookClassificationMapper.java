package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookClassification;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for book classification rows. Bulk changes are keyed by sourceId and optionally
 * by identifier, and the oldDelFlag argument limits an update to rows currently at that flag.
 */
public interface BookClassificationMapper 
{
    /**
     * 查询电子书分类
     * 
     * @param id 电子书分类主键
     * @return 电子书分类
     */
    public BookClassification selectBookClassificationById(String id);

    /**
     * 查询电子书分类列表
     * 
     * @param bookClassification 电子书分类
     * @return 电子书分类集合
     */
    public List<BookClassification> selectBookClassificationList(BookClassification bookClassification);

    /**
     * 新增电子书分类
     * 
     * @param bookClassification 电子书分类
     * @return 结果
     */
    public int insertBookClassification(BookClassification bookClassification);
    /**
     * 批量新增电子书分类
     *
     * @param bookClassifications 电子书分类
     * @return 结果
     */
    public int batchInsert(List<BookClassification> bookClassifications);
    /**
     * 修改电子书分类
     * 
     * @param bookClassification 电子书分类
     * @return 结果
     */
    public int updateBookClassification(BookClassification bookClassification);

    /**
     * 删除电子书分类
     * 
     * @param id 电子书分类主键
     * @return 结果
     */
    public int deleteBookClassificationById(String id);

    /**
     * 批量删除电子书分类
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookClassificationByIds(String[] ids);
    /**
     * 分类数量统计
     *  @return 结果
     */
    @MapKey("keyStr")
    public Map<String, HashMap<Map,String>> classificationCount();

    /**
     * 批量逻辑删除或恢复电子书分类信息by sourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookClassificationDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId, @Param("delFlag") String delFlag,
                                                                 @Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,
                                                                 @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书分类信息by sourceId and identifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                              @Param("delFlag") String delFlag,
                                                                              @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                              @Param("updateTime") Date now);

    /**
     * 删除电子书分类信息by bookSourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookClassificationBySourceId(String bookSourceId);

    /**
     * 删除电子书分类信息by bookSourceId and bookIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookClassificationBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);

}
