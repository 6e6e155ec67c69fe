package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartContent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息部件-内容Mapper接口
 * 
 */
public interface BookPartContentMapper {

    /**
     * 查询书目信息部件-内容
     * 
     * @param rid 书目信息部件-内容主键
     * @return 书目信息部件-内容
     */
    BookPartContent selectBookPartContentByRid(String rid);

    /**
     * 查询书目信息部件-内容列表
     * 
     * @param bookPartContent 书目信息部件-内容
     * @return 书目信息部件-内容集合
     */
    List<BookPartContent> selectBookPartContentList(BookPartContent bookPartContent);

    /**
     * 新增书目信息部件-内容
     * 
     * @param bookPartContent 书目信息部件-内容
     * @return 结果
     */
    int insertBookPartContent(BookPartContent bookPartContent);

    /**
     * Batch insert of content parts. The count returned is for the whole list.
     */
    int batchInsert(List<BookPartContent> bookPartContentList);

    /**
     * 修改书目信息部件-内容
     * 
     * @param bookPartContent 书目信息部件-内容
     * @return 结果
     */
    int updateBookPartContent(BookPartContent bookPartContent);

    /**
     * 删除书目信息部件-内容
     * 
     * @param rid 书目信息部件-内容主键
     * @return 结果
     */
    int deleteBookPartContentByRid(String rid);

    /**
     * 批量删除书目信息部件-内容
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookPartContentByRids(String[] rids);

    /**
     * Deletes by source alone, with no flag condition passed in.
     */
    int deleteBatchBookPartContentBySourceId(String sourceId);

    /**
     * The caller passes the old and the new flag, plus the audit user and time.
     */
    int updateBatchBookPartContentDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    /**
     * Narrows the flag change to one part, bound as "partRid".
     */
    int updateBatchBookPartContentDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param(
            "updateBy") String updateBy, @Param("updateTime") Date updateTime);
}
