/*
 * Declares the MyBatis operations on BookPartChartRef rows. It has the same shape as
 * BookPartChartMapper: single-row CRUD, batch insert, a name update by sourceId, and bulk flag
 * updates keyed by sourceId, partRid or refSourceIdentifier. Each int returned by a write is the
 * affected-row count.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartChartRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息部件-图表引用Mapper接口
 * 
 */
public interface BookPartChartRefMapper {

    /**
     * 查询书目信息部件-图表引用
     * 
     * @param rid 书目信息部件-图表引用主键
     * @return 书目信息部件-图表引用
     */
    BookPartChartRef selectBookPartChartRefByRid(String rid);

    /**
     * 查询书目信息部件-图表引用列表
     * 
     * @param bookPartChartRef 书目信息部件-图表引用
     * @return 书目信息部件-图表引用集合
     */
    List<BookPartChartRef> selectBookPartChartRefList(BookPartChartRef bookPartChartRef);

    /**
     * 新增书目信息部件-图表引用
     * 
     * @param bookPartChartRef 书目信息部件-图表引用
     * @return 结果
     */
    int insertBookPartChartRef(BookPartChartRef bookPartChartRef);

    /**
     * Writes the whole list through one statement and returns the total count, not a result for
     * each item.
     */
    int batchInsert(List<BookPartChartRef> bookPartChartRefList);

    /**
     * 修改书目信息部件-图表引用
     * 
     * @param bookPartChartRef 书目信息部件-图表引用
     * @return 结果
     */
    int updateBookPartChartRef(BookPartChartRef bookPartChartRef);

    /**
     * Binds the new value as "sourceName", while the chart mapper binds "refSourceName". The key
     * must match the one this statement uses.
     */
    int updateBookPartChartRefSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId")
    String sourceId);

    /**
     * 删除书目信息部件-图表引用
     * 
     * @param rid 书目信息部件-图表引用主键
     * @return 结果
     */
    int deleteBookPartChartRefByRid(String rid);

    /**
     * 批量删除书目信息部件-图表引用
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookPartChartRefByRids(String[] rids);

    int deleteBatchBookPartChartRefBySourceId(String sourceId);

    int updateBatchBookPartChartRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    int updateBatchBookPartChartRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param(
            "updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Unlike the partRid variant above, this takes only sourceId, refSourceIdentifier and delFlag,
     * with no oldDelFlag, updateBy or updateTime.
     */
    int updateBatchBookPartChartRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
        @Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier, @Param(
            "delFlag") String delFlag);
}
