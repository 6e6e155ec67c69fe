package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartEventRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息部件-事件引用Mapper接口
 * 
 */
public interface BookPartEventRefMapper {

    /**
     * 查询书目信息部件-事件引用
     * 
     * @param rid 书目信息部件-事件引用主键
     * @return 书目信息部件-事件引用
     */
    BookPartEventRef selectBookPartEventRefByRid(String rid);

    /**
     * 查询书目信息部件-事件引用
     * 
     * @param bookPartEventRef 书目信息部件-事件引用
     * @return 书目信息部件-事件引用
     */
    BookPartEventRef selectBookPartEventRefByParams(BookPartEventRef bookPartEventRef);

    /**
     * 查询书目信息部件-事件引用列表
     * 
     * @param bookPartEventRef 书目信息部件-事件引用
     * @return 书目信息部件-事件引用集合
     */
    List<BookPartEventRef> selectBookPartEventRefList(BookPartEventRef bookPartEventRef);

    /**
     * 新增书目信息部件-事件引用
     * 
     * @param bookPartEventRef 书目信息部件-事件引用
     * @return 结果
     */
    int insertBookPartEventRef(BookPartEventRef bookPartEventRef);

    /**
     * 修改书目信息部件-事件引用
     * 
     * @param bookPartEventRef 书目信息部件-事件引用
     * @return 结果
     */
    int updateBookPartEventRef(BookPartEventRef bookPartEventRef);

    /**
     * Binds the name as "sourceName", unlike "refSourceName" in the event mapper.
     */
    int updateBookPartEventRefSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId")
    String sourceId);

    /**
     * 删除书目信息部件-事件引用
     * 
     * @param rid 书目信息部件-事件引用主键
     * @return 结果
     */
    int deleteBookPartEventRefByRid(String rid);

    /**
     * 批量删除书目信息部件-事件引用
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookPartEventRefByRids(String[] rids);

    /**
     * Deletes by source alone, with no flag or part condition.
     */
    int deleteBatchBookPartEventRefBySourceId(String sourceId);

    /**
     * Both the current and the target flag are supplied, with the audit user and time.
     */
    int updateBatchBookPartEventRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    /**
     * Narrows the flag change to one part, bound as "partRid".
     */
    int updateBatchBookPartEventRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param(
            "updateBy") String updateBy, @Param("updateTime") Date updateTime);

}
