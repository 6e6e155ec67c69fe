package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookGeographical;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for book map rows. It follows the same sourceId, identifier and
 * refSourceIdentifier layout and the same delFlag soft-delete scheme as the event mapper.
 */
public interface BookGeographicalMapper 
{
    /**
     * 查询电子书地图
     * 
     * @param id 电子书地图主键
     * @return 电子书地图
     */
    public BookGeographical selectBookGeographicalById(String id);

    /**
     * 查询电子书地图列表
     * 
     * @param bookGeographical 电子书地图
     * @return 电子书地图集合
     */
    public List<BookGeographical> selectBookGeographicalList(BookGeographical bookGeographical);

    /**
     * 新增电子书地图
     * 
     * @param bookGeographical 电子书地图
     * @return 结果
     */
    public int insertBookGeographical(BookGeographical bookGeographical);
    /**
     * 批量新增电子书地图
     *
     * @param bookGeographicals 电子书地图
     * @return 结果
     */
    int batchInsert(List<BookGeographical> bookGeographicals);
    /**
     * 修改电子书地图
     * 
     * @param bookGeographical 电子书地图
     * @return 结果
     */
    public int updateBookGeographical(BookGeographical bookGeographical);
    /**
     * 修改电子书地图
     *
     * @param refSourceName
     * @param bookSourceId
     */
    int updateBookGeographicalRefSourceNameByBookSourceId(@Param("refSourceName") String refSourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除电子书地图
     * 
     * @param id 电子书地图主键
     * @return 结果
     */
    public int deleteBookGeographicalById(String id);

    /**
     * 批量删除电子书地图
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookGeographicalByIds(String[] ids);
    /**
     * 根据bookGeographical属性获取电子书地图数量
     * @param bookGeographical 电子书地图
     * @return 电子书地图数量
     */
    public int selectCountByBookGeographical(BookGeographical bookGeographical);

    /**
     * 查询电子书地图的关联知识
     * @param params
     * @return
     */
    List<Map<String, Object>> selectBookGeographicalKnowledgeList(Map<String, Object> params);
    /**
     * 查询电子书地图的关联知识
     * @param params
     * @return
     */
    List<Map<String, Object>> selectBookPropertiesGeographicalKnowledgeList(Map<String, Object> params);
    /**
     * 根据sourceId和identifier查询电子书地图
     * @param bookSourceId
     * @param identifier
     * @return
     */
    List<String> selectBookGeographicalByIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String identifier);

    /**
     * 批量逻辑删除或恢复电子书地图信息by sourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookGeographicalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId, @Param("delFlag") String delFlag,
                                                               @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                               @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书地图信息by sourceId and identifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                            @Param("delFlag") String delFlag,
                                                                            @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                            @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书地图信息by sourceId,identifier and refSourceIdentifier
     * @param bookSourceId 地图所属书籍ID
     * @param bookIdentifier 地图所属书籍标识
     * @param refSourceIdentifier 相关书籍ID
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                                     @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                     @Param("delFlag") String delFlag,
                                                                                     @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                                     @Param("updateTime") Date now);

    /**
     * 删除电子书地图信息by bookSourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookGeographicalBySourceId(String bookSourceId);

    /**
     * 删除电子书地图信息by bookSourceId and bookIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookGeographicalBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);
    /**
     * Filters by the fields set on the given BookGeographical probe.
     */
    List<BookGeographical> selectBookKnowledgeGeographicalList(BookGeographical bookGeographical);

    /**
     * Same lookup keyed by sourceId and identifier at a given delFlag. The Java parameter
     * bookSourceId is bound as "sourceId".
     */
    List<BookGeographical> selectBookKnowledgeGeographicalList2(@Param("sourceId") String bookSourceId, @Param("identifier") String identifier,@Param("delFlag") String flag);
    /**
     * Keyed by refSourceIdentifier instead of identifier, so it returns the maps that reference a
     * source rather than those placed on it.
     */
    List<BookGeographical> selectBookKnowledgeGeographicalList3(@Param("sourceId") String sourceId,@Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String flag);

    /**
     * Clears refSourceIdentifier on every map row under this sourceId. The single argument is
     * unannotated.
     */
    int updateBookGeographicalRefSourceIdentifierNull(String sourceId);

    /**
     * Counts with the same three bound names as
     * selectBookGeographicalCountBySourceIdAndIdentifierAndDelFlag. Which rows each statement
     * counts is set by its own SQL.
     */
    int selectBookGeographicalNum(@Param("sourceId") String bookSourceId, @Param("identifier") String identifier,@Param("delFlag") String flag);

    /**
     * 根据sourceId,identifier属性获取电子书地图数量
     * @param bookSourceId 电子书地图所属书籍ID
     * @param identifier 电子书地图所属书籍页码标识
     * @param flag 删除标识
     * @return 电子书地图数量
     */
    int selectBookGeographicalCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId,@Param("identifier") String identifier,
                                                                     @Param("delFlag") String flag);
}
