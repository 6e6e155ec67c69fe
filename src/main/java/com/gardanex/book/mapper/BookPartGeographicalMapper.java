/*
 * Declares the MyBatis operations on BookPartGeographical rows: single-row CRUD, batch insert, an
 * update of refSourceName by sourceId, and bulk deletes and flag updates keyed by sourceId or by
 * sourceId plus partRid. Each int returned by a write is the affected-row count. A count query by
 * sourceId, identifier and delFlag returns a primitive int.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartGeographical;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息部件-地理区划Mapper接口
 * 
 */
public interface BookPartGeographicalMapper {

    /**
     * 查询书目信息部件-地理区划
     * 
     * @param rid 书目信息部件-地理区划主键
     * @return 书目信息部件-地理区划
     */
    BookPartGeographical selectBookPartGeographicalByRid(String rid);

    /**
     * 查询书目信息部件-地理区划列表
     * 
     * @param bookPartGeographical 书目信息部件-地理区划
     * @return 书目信息部件-地理区划集合
     */
    List<BookPartGeographical> selectBookPartGeographicalList(BookPartGeographical bookPartGeographical);

    /**
     * 新增书目信息部件-地理区划
     * 
     * @param bookPartGeographical 书目信息部件-地理区划
     * @return 结果
     */
    int insertBookPartGeographical(BookPartGeographical bookPartGeographical);

    /**
     * Sends the whole list through one statement and returns the total count of rows written.
     */
    int batchInsert(List<BookPartGeographical> bookPartGeographicalList);

    /**
     * 修改书目信息部件-地理区划
     * 
     * @param bookPartGeographical 书目信息部件-地理区划
     * @return 结果
     */
    int updateBookPartGeographical(BookPartGeographical bookPartGeographical);

    /**
     * Binds the new value as "refSourceName"; the matching Ref mapper uses "sourceName" for its
     * own statement.
     */
    int updateBookPartGeographicalRefSourceNameBySourceId(@Param("refSourceName") String refSourceName, @Param(
        "sourceId") String sourceId);

    /**
     * 删除书目信息部件-地理区划
     * 
     * @param rid 书目信息部件-地理区划主键
     * @return 结果
     */
    int deleteBookPartGeographicalByRid(String rid);

    /**
     * 批量删除书目信息部件-地理区划
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookPartGeographicalByRids(String[] rids);

    int deleteBatchBookPartGeographicalBySourceId(String sourceId);

    int updateBatchBookPartGeographicalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param(
            "updateTime") Date updateTime);

    int updateBatchBookPartGeographicalDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,
        @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * A primitive int, so a null result from the statement makes MyBatis throw rather than return
     * zero.
     */
    int selectBookPartGeographicalNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param(
        "delFlag") String delFlag);

}
