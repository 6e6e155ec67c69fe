package com.gardanex.book.service;

import com.gardanex.book.domain.BookNotes;

import java.util.Date;
import java.util.List;

/**
 * 图书笔记Service接口
 */
public interface IBookNotesService {
    /**
     * 查询图书笔记
     * 
     * @param notesId 图书笔记ID
     * @return 图书笔记
     */
    public BookNotes selectBookNotesById(String notesId);

    /**
     * 查询图书笔记列表
     * 
     * @param bookNotes 图书笔记
     * @return 图书笔记集合
     */
    public List<BookNotes> selectBookNotesList(BookNotes bookNotes);

    /**
     * 新增图书笔记
     * 
     * @param bookNotes 图书笔记
     * @return 结果
     */
    public int insertBookNotes(BookNotes bookNotes);

    /**
     * 修改图书笔记
     * 
     * @param bookNotes 图书笔记
     * @return 结果
     */
    public int updateBookNotes(BookNotes bookNotes);

    /**
     * 批量删除图书笔记
     * 
     * @param notesIds 需要删除的图书笔记ID
     * @return 结果
     */
    public int deleteBookNotesByIds(String notesIds);

    /**
     * 删除图书笔记信息
     * 
     * @param notesId 图书笔记ID
     * @return 结果
     */
    public int deleteBookNotesById(String notesId);

    /**
     * 批量逻辑删除图书笔记(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookNotesDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书笔记(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookNotesDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书笔记(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookNotesBySourceId(String bookSourceId);

    /**
     * 物理删除图书笔记(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookNotesBySourceIdAndIdentifier(String bookSourceId, String identifier);

}
