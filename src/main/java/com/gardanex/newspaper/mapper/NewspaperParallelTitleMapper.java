package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperParallelTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸并列题名Mapper接口
 */
public interface NewspaperParallelTitleMapper {
    /**
     * 查询报纸并列题名
     *
     * @param id 报纸并列题名主键
     * @return 报纸并列题名
     */
    public NewspaperParallelTitle selectNewspaperParallelTitleById(String id);


    /**
     * 查询报纸并列题名列表
     *
     * @param newspaperParallelTitle 报纸并列题名
     * @return 报纸并列题名集合
     */
    public List<NewspaperParallelTitle> selectNewspaperParallelTitleList(NewspaperParallelTitle newspaperParallelTitle);

    /**
     * 新增报纸并列题名
     *
     * @param newspaperParallelTitle 报纸并列题名
     * @return 结果
     */
    public int insertNewspaperParallelTitle(NewspaperParallelTitle newspaperParallelTitle);

    /**
     * 批量保存并列题名
     *
     * @param newspaperParallelTitleList 并列题名集合
     * @return 结果
     */
    public int batchInsert(List<NewspaperParallelTitle> newspaperParallelTitleList);

    /**
     * 修改报纸并列题名
     *
     * @param newspaperParallelTitle 报纸并列题名
     * @return 结果
     */
    public int updateNewspaperParallelTitle(NewspaperParallelTitle newspaperParallelTitle);

    /**
     * 删除报纸并列题名
     *
     * @param id 报纸并列题名主键
     * @return 结果
     */
    public int deleteNewspaperParallelTitleById(String id);

    /**
     * 批量删除报纸并列题名
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperParallelTitleByIds(String[] ids);

    /**
     * 修改报纸并列题名表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperParallelTitleDelFlagBySourceIdAndDelFlag(
            @Param("sourceId")
                    String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchNewspaperParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                  @Param("identifier") String identifier, @Param("delFlag") String delFlag,
                                                                                  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                                  @Param("updateTime") Date updateTime);

    /**
     * 批量删除并列题名（物理删除）
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperParallelTitleBySourceId(String sourceId);

    /**
     * 批量删除并列题名（物理删除）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperParallelTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
