/*
 * Declares the MyBatis operations on BookPartGeographicalRef rows: lookup by rid, by a filled-in
 * example or as a list, single-row insert, update and delete, a name update by sourceId, and bulk
 * deletes and flag updates keyed by sourceId or by sourceId plus partRid. Rows are inserted one at
 * a time through insertBookPartGeographicalRef.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartGeographicalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息部件-地理区划引用Mapper接口
 * 
 */
public interface BookPartGeographicalRefMapper {

    /**
     * 查询书目信息部件-地理区划引用
     * 
     * @param rid 书目信息部件-地理区划引用主键
     * @return 书目信息部件-地理区划引用
     */
    BookPartGeographicalRef selectBookPartGeographicalRefByRid(String rid);

    /**
     * 查询书目信息部件-地理区划引用
     * 
     * @param bookPartGeographicalRef 书目信息部件-地理区划引用
     * @return 书目信息部件-地理区划引用
     */
    BookPartGeographicalRef selectBookPartGeographicalRefByParams(BookPartGeographicalRef bookPartGeographicalRef);

    /**
     * 查询书目信息部件-地理区划引用列表
     * 
     * @param bookPartGeographicalRef 书目信息部件-地理区划引用
     * @return 书目信息部件-地理区划引用集合
     */
    List<BookPartGeographicalRef> selectBookPartGeographicalRefList(BookPartGeographicalRef bookPartGeographicalRef);

    /**
     * 新增书目信息部件-地理区划引用
     * 
     * @param bookPartGeographicalRef 书目信息部件-地理区划引用
     * @return 结果
     */
    int insertBookPartGeographicalRef(BookPartGeographicalRef bookPartGeographicalRef);

    /**
     * 修改书目信息部件-地理区划引用
     * 
     * @param bookPartGeographicalRef 书目信息部件-地理区划引用
     * @return 结果
     */
    int updateBookPartGeographicalRef(BookPartGeographicalRef bookPartGeographicalRef);

    /**
     * Binds the new value as "sourceName", not "refSourceName" as in BookPartGeographicalMapper,
     * so each statement must read its own key.
     */
    int updateBookPartGeographicalRefSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId")
    String sourceId);

    /**
     * 删除书目信息部件-地理区划引用
     * 
     * @param rid 书目信息部件-地理区划引用主键
     * @return 结果
     */
    int deleteBookPartGeographicalRefByRid(String rid);

    /**
     * 批量删除书目信息部件-地理区划引用
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookPartGeographicalRefByRids(String[] rids);

    int deleteBatchBookPartGeographicalRefBySourceId(String sourceId);

    int updateBatchBookPartGeographicalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param(
            "updateTime") Date updateTime);

    /**
     * Takes a partRid within the sourceId, along with the new delFlag, oldDelFlag, updateBy and
     * updateTime. The returned int is the count of rows the update touched.
     */
    int updateBatchBookPartGeographicalRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,
        @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

}
