/*
 * Declares the MyBatis operations on BookPartEvent rows: single-row CRUD, batch insert, an update
 * of refSourceName by sourceId, and bulk deletes and flag updates keyed by sourceId or by sourceId
 * plus partRid. It also offers a count query by sourceId, identifier and delFlag.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartEvent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息部件-事件Mapper接口
 * 
 */
public interface BookPartEventMapper {

    /**
     * 查询书目信息部件-事件
     * 
     * @param rid 书目信息部件-事件主键
     * @return 书目信息部件-事件
     */
    BookPartEvent selectBookPartEventByRid(String rid);

    /**
     * 查询书目信息部件-事件列表
     * 
     * @param bookPartEvent 书目信息部件-事件
     * @return 书目信息部件-事件集合
     */
    List<BookPartEvent> selectBookPartEventList(BookPartEvent bookPartEvent);

    /**
     * 新增书目信息部件-事件
     * 
     * @param bookPartEvent 书目信息部件-事件
     * @return 结果
     */
    int insertBookPartEvent(BookPartEvent bookPartEvent);

    int batchInsert(List<BookPartEvent> bookPartEventList);

    /**
     * 修改书目信息部件-事件
     * 
     * @param bookPartEvent 书目信息部件-事件
     * @return 结果
     */
    int updateBookPartEvent(BookPartEvent bookPartEvent);

    /**
     * Sets refSourceName on the rows matched by sourceId and returns the count of rows changed.
     */
    int updateBookPartEventRefSourceNameBySourceId(@Param("refSourceName") String refSourceName, @Param("sourceId")
    String sourceId);

    /**
     * 删除书目信息部件-事件
     * 
     * @param rid 书目信息部件-事件主键
     * @return 结果
     */
    int deleteBookPartEventByRid(String rid);

    /**
     * 批量删除书目信息部件-事件
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookPartEventByRids(String[] rids);

    int deleteBatchBookPartEventBySourceId(String sourceId);

    int updateBatchBookPartEventDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    int updateBatchBookPartEventDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param(
            "updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * A primitive int, so the statement must return a number. A null result makes MyBatis throw
     * instead of yielding zero.
     */
    int selectBookPartEventNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param(
        "delFlag") String delFlag);

}
