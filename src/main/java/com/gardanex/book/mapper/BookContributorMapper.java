package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookContributor;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for book contributor rows. The refSourceName update rewrites the name on every
 * row tied to bookSourceId.
 */
public interface BookContributorMapper 
{
    /**
     * 查询电子书贡献者
     * 
     * @param id 电子书贡献者主键
     * @return 电子书贡献者
     */
    public BookContributor selectBookContributorById(String id);

    /**
     * 查询电子书贡献者列表
     * 
     * @param bookContributor 电子书贡献者
     * @return 电子书贡献者集合
     */
    public List<BookContributor> selectBookContributorList(BookContributor bookContributor);

    /**
     * 新增电子书贡献者
     * 
     * @param bookContributor 电子书贡献者
     * @return 结果
     */
    public int insertBookContributor(BookContributor bookContributor);
    /**
     * 批量新增电子书贡献者
     *
     * @param bookContributors 电子书贡献者
     * @return 结果
     */
    int batchInsert(List<BookContributor> bookContributors);

    /**
     * 修改电子书贡献者
     * 
     * @param bookContributor 电子书贡献者
     * @return 结果
     */
    public int updateBookContributor(BookContributor bookContributor);
    /**
     * 修改电子书贡献者
     *
     * @param refSourceName
     * @param bookSourceId
     */
    int updateBookContributorRefSourceNameByBookSourceId(@Param("refSourceName") String refSourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除电子书贡献者
     * 
     * @param id 电子书贡献者主键
     * @return 结果
     */
    public int deleteBookContributorById(String id);

    /**
     * 批量删除电子书贡献者
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookContributorByIds(String[] ids);

    /**
     * 批量逻辑删除或恢复电子书贡献者信息by sourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookContributorDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId, @Param("delFlag") String delFlag,
                                                              @Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,
                                                              @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书贡献者信息by sourceId and identifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookContributorDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                           @Param("delFlag") String delFlag,
                                                                           @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                           @Param("updateTime") Date now);

    /**
     * 删除电子书贡献者信息by bookSourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookContributorBySourceId(String bookSourceId);

    /**
     * 删除电子书贡献者信息by bookSourceId and bookIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookContributorBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);

}
