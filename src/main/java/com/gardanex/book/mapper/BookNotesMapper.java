package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookNotes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目笔记信息Mapper接口
 * 
 */
public interface BookNotesMapper {

    /**
     * 查询书目笔记信息
     * 
     * @param rid 书目笔记信息主键
     * @return 书目笔记信息
     */
    BookNotes selectBookNotesById(String rid);

    /**
     * 查询书目笔记信息列表
     * 
     * @param bookNotes 书目笔记信息
     * @return 书目笔记信息集合
     */
    List<BookNotes> selectBookNotesList(BookNotes bookNotes);

    /**
     * 新增书目笔记信息
     * 
     * @param bookNotes 书目笔记信息
     * @return 结果
     */
    int insertBookNotes(BookNotes bookNotes);

    /**
     * Inserts the whole list in one call. The count returned covers the entire batch.
     */
    int batchInsert(List<BookNotes> bookNotesList);

    /**
     * 修改书目笔记信息
     * 
     * @param bookNotes 书目笔记信息
     * @return 结果
     */
    int updateBookNotes(BookNotes bookNotes);

    /**
     * 删除书目笔记信息
     * 
     * @param rid 书目笔记信息主键
     * @return 结果
     */
    int deleteBookNotesById(String rid);

    /**
     * 批量删除书目笔记信息
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookNotesByIds(String[] rids);

    /**
     * The caller gives both the current flag (oldDelFlag) and the new one (delFlag), plus the
     * audit user and time to record.
     */
    int updateBatchBookNotesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    /**
     * Narrows the flag change to one identifier within the source. The bound names must match the
     * SQL exactly.
     */
    int updateBatchBookNotesDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Removes rows by source alone, with no flag or identifier condition passed in.
     */
    int deleteBatchBookNotesBySourceId(String sourceId);

    /**
     * Both values are bound by name, so the SQL must refer to "sourceId" and "identifier".
     */
    int deleteBatchBookNotesBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

}
