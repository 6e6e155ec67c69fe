/*
 * Declares the MyBatis statements for literature note records. It covers lookup by rid,
 * example-object listing, single and batch inserts, and updates. Deletes work by rid, by an array
 * of rids, or in bulk by source id, optionally narrowed by identifier, and flag updates are scoped
 * the same way.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureNotes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献报告记录信息Mapper接口
 */
public interface LiteratureNotesMapper {
    /**
     * No matching row yields null, and more than one row makes MyBatis throw.
     */
    public LiteratureNotes selectLiteratureNotesById(String rid);

    public List<LiteratureNotes> selectLiteratureNotesList(LiteratureNotes literatureNotes);

    public int insertLiteratureNotes(LiteratureNotes literatureNotes);

    /**
     * The unannotated list is bound under MyBatis's default name list; the return is the affected
     * row count.
     */
    int batchInsert(List<LiteratureNotes> literatureNotesList);

    public int updateLiteratureNotes(LiteratureNotes literatureNotes);

    public int deleteLiteratureNotesById(String rid);

    public int deleteLiteratureNotesByIds(String[] rids);

    /**
     * Supplies delFlag and oldDelFlag together with updateBy and updateTime by name; the count
     * returned is the rows the statement changed.
     */
    public int updateBatchLiteratureNotesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteratureNotesDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * A single unannotated String is passed straight through as the parameter object.
     */
    public int deleteBatchLiteratureNotesBySourceId(String sourceId);

    public int deleteBatchLiteratureNotesBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);
}
