/*
 * Declares the MyBatis operations on BookOrgRef rows: lookup by rid or by a filled-in example
 * object, single-row insert, update and delete, and bulk flag updates and deletes keyed by
 * sourceId, identifier or refSourceIdentifier. Rows are inserted one at a time through
 * insertBookOrgRef.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookOrgRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息与人物机构关系-引用Mapper接口
 * 
 */
public interface BookOrgRefMapper {

    /**
     * 查询书目信息与人物机构关系-引用
     * 
     * @param rid 书目信息与人物机构关系-引用主键
     * @return 书目信息与人物机构关系-引用
     */
    BookOrgRef selectBookOrgRefByRid(String rid);

    /**
     * 查询书目信息与人物机构关系-引用列表
     * 
     * @param bookOrgRef 书目信息与人物机构关系-引用
     * @return 书目信息与人物机构关系-引用集合
     */
    List<BookOrgRef> selectBookOrgRefList(BookOrgRef bookOrgRef);

    /**
     * 新增书目信息与人物机构关系-引用
     * 
     * @param bookOrgRef 书目信息与人物机构关系-引用
     * @return 结果
     */
    int insertBookOrgRef(BookOrgRef bookOrgRef);

    /**
     * Returns one BookOrgRef built from the example's fields. It is null when nothing matches, and
     * MyBatis throws when more than one row matches.
     */
    BookOrgRef selectBookOrgRefByParams(BookOrgRef bookOrgRef);

    /**
     * 修改书目信息与人物机构关系-引用
     * 
     * @param bookOrgRef 书目信息与人物机构关系-引用
     * @return 结果
     */
    int updateBookOrgRef(BookOrgRef bookOrgRef);

    /**
     * Binds the new value as "sourceName", whereas the BookOrgMapper method of the same name binds
     * "refSourceName". Each key must match the one its own statement uses.
     */
    int updateBookOrgRefSourceNameByBookSourceId(@Param("sourceName") String sourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除书目信息与人物机构关系-引用
     * 
     * @param rid 书目信息与人物机构关系-引用主键
     * @return 结果
     */
    int deleteBookOrgRefByRid(String rid);

    /**
     * 批量删除书目信息与人物机构关系-引用
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookOrgRefByRids(String[] rids);

    int updateBatchBookOrgRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    int updateBatchBookOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchBookOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
        @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier,
        @Param("delFlag")
        String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
        Date updateTime);

    int deleteBatchBookOrgRefBySourceId(String sourceId);

    int deleteBatchBookOrgRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

}
