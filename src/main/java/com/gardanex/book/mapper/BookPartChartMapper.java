/*
 * Declares the MyBatis operations on BookPartChart rows, which carry a refSourceName and a
 * refSourceIdentifier. Bulk flag updates are keyed by sourceId, by sourceId plus partRid, or by
 * sourceId plus refSourceIdentifier. Each int returned by a write is the affected-row count.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartChart;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息部件-图表Mapper接口
 * 
 */
public interface BookPartChartMapper {

    /**
     * 查询书目信息部件-图表
     * 
     * @param rid 书目信息部件-图表主键
     * @return 书目信息部件-图表
     */
    BookPartChart selectBookPartChartByRid(String rid);

    /**
     * 查询书目信息部件-图表列表
     * 
     * @param bookPartChart 书目信息部件-图表
     * @return 书目信息部件-图表集合
     */
    List<BookPartChart> selectBookPartChartList(BookPartChart bookPartChart);

    /**
     * 新增书目信息部件-图表
     * 
     * @param bookPartChart 书目信息部件-图表
     * @return 结果
     */
    int insertBookPartChart(BookPartChart bookPartChart);

    int batchInsert(List<BookPartChart> bookPartChartList);

    /**
     * 修改书目信息部件-图表
     * 
     * @param bookPartChart 书目信息部件-图表
     * @return 结果
     */
    int updateBookPartChart(BookPartChart bookPartChart);

    /**
     * Sets refSourceName on every row matched by sourceId and returns how many rows changed.
     */
    int updateBookPartChartRefSourceNameBySourceId(@Param("refSourceName") String refSourceName, @Param("sourceId")
    String sourceId);

    /**
     * 删除书目信息部件-图表
     * 
     * @param rid 书目信息部件-图表主键
     * @return 结果
     */
    int deleteBookPartChartByRid(String rid);

    /**
     * 批量删除书目信息部件-图表
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookPartChartByRids(String[] rids);

    int deleteBatchBookPartChartBySourceId(String sourceId);

    int updateBatchBookPartChartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    /**
     * Narrows the bulk update to a partRid within the sourceId. It also takes oldDelFlag, updateBy
     * and updateTime.
     */
    int updateBatchBookPartChartDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param(
            "updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Takes only sourceId, refSourceIdentifier and delFlag, so callers cannot pass oldDelFlag,
     * updateBy or updateTime as they can with the two updates above.
     */
    int updateBatchBookPartChartDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
        @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

}
