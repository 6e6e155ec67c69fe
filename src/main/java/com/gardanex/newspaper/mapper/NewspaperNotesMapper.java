package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperNotes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸附注Mapper接口
 */
public interface NewspaperNotesMapper {
    /**
     * 查询报纸附注
     *
     * @param id 报纸附注主键
     * @return 报纸附注
     */
    public NewspaperNotes selectNewspaperNotesById(String id);

    /**
     * 查询报纸附注列表
     *
     * @param newspaperNotes 报纸附注
     * @return 报纸附注集合
     */
    public List<NewspaperNotes> selectNewspaperNotesList(NewspaperNotes newspaperNotes);

    /**
     * 新增报纸附注
     *
     * @param newspaperNotes 报纸附注
     * @return 结果
     */
    public int insertNewspaperNotes(NewspaperNotes newspaperNotes);

    /**
     * 批量新增附注
     *
     * @param newspaperNotesList 附注集合
     * @return 结果
     */
    public int batchInsert(List<NewspaperNotes> newspaperNotesList);

    /**
     * 修改报纸附注
     *
     * @param newspaperNotes 报纸附注
     * @return 结果
     */
    public int updateNewspaperNotes(NewspaperNotes newspaperNotes);

    /**
     * 删除报纸附注
     *
     * @param id 报纸附注主键
     * @return 结果
     */
    public int deleteNewspaperNotesById(String id);

    /**
     * 批量删除报纸附注
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperNotesByIds(String[] ids);

    /**
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperNotesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                             @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                             @Param("updateTime") Date updateTime);

    /**
     * 修改新闻附注批量逻辑删除（设置临时状态）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @param delFlag    删除状态（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除状态（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchNewspaperNotesDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                          @Param("delFlag") String delFlag,
                                                                          @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                          @Param("updateTime") Date updateTime);

    /**
     * 批量删除新闻附注
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperNotesBySourceId(String sourceId);

    /**
     * 批量删除新闻附注
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperNotesBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
