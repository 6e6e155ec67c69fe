package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookGeographicalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BookGeographicalRefMapper 
{
    /**
     * 查询电子书地图引用关系
     * 
     * @param rid 电子书地图引用关系主键
     * @return 电子书地图引用关系
     */
    public BookGeographicalRef selectBookGeographicalRefByRid(String rid);

    /**
     * 查询电子书地图引用关系列表
     * 
     * @param bookGeographicalRef 电子书地图引用关系
     * @return 电子书地图引用关系集合
     */
    public List<BookGeographicalRef> selectBookGeographicalRefList(BookGeographicalRef bookGeographicalRef);
    /**
     * 根据 params 查询电子书地图引用关系
     *
     * @param bookGeographicalRef 电子书地图引用关系
     * @return 电子书地图引用关系
     */
    public BookGeographicalRef selectBookGeographicalRefByParams(BookGeographicalRef bookGeographicalRef);

    /**
     * 新增电子书地图引用关系
     * 
     * @param bookGeographicalRef 电子书地图引用关系
     * @return 结果
     */
    public int insertBookGeographicalRef(BookGeographicalRef bookGeographicalRef);

    /**
     * 修改电子书地图引用关系
     * 
     * @param bookGeographicalRef 电子书地图引用关系 
     * @return 结果
     */
    public int updateBookGeographicalRef(BookGeographicalRef bookGeographicalRef);
    /**
     * 修改电子书地图引用关系
     *
     * @param sourceName
     * @param bookSourceId
     */
    int updateBookGeographicalRefSourceNameByBookSourceId(@Param("sourceName") String sourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除电子书地图引用关系
     * 
     * @param rid 电子书地图引用关系主键
     * @return 结果
     */
    public int deleteBookGeographicalRefByRid(String rid);

    /**
     * 批量删除电子书地图引用关系
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookGeographicalRefByRids(String[] rids);
    /**
     * 批量逻辑删除或恢复电子书地图引用信息by sourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookGeographicalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId, @Param("delFlag") String delFlag,
                                                                  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                  @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书地图引用信息by sourceId and identifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                               @Param("delFlag") String delFlag,
                                                                               @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                               @Param("updateTime") Date now);
    /**
     * 批量逻辑删除或恢复电子书地图引用信息by sourceId,identifier and refSourceIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param refSourceIdentifier 关系对应知识标识
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                                        @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                        @Param("delFlag") String delFlag,
                                                                                        @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                                        @Param("updateTime") Date now);
    /**
     * 删除电子书地图引用信息by bookSourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookGeographicalRefBySourceId(String bookSourceId);
    /**
     * 删除电子书地图引用信息by bookSourceId and bookIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookGeographicalRefBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);
}
