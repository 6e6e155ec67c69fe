package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperOtherTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸其他题名Mapper接口
 */
public interface NewspaperOtherTitleMapper {
    /**
     * 查询报纸其他题名
     *
     * @param id 报纸其他题名主键
     * @return 报纸其他题名
     */
    public NewspaperOtherTitle selectNewspaperOtherTitleById(String id);

    /**
     * 查询报纸其他题名列表
     *
     * @param newspaperOtherTitle 报纸其他题名
     * @return 报纸其他题名集合
     */
    public List<NewspaperOtherTitle> selectNewspaperOtherTitleList(NewspaperOtherTitle newspaperOtherTitle);

    /**
     * 新增报纸其他题名
     *
     * @param newspaperOtherTitle 报纸其他题名
     * @return 结果
     */
    public int insertNewspaperOtherTitle(NewspaperOtherTitle newspaperOtherTitle);


    /**
     * 批量保存其它题名
     *
     * @param newspaperOtherTitleList 其它题名集合
     * @return 结果
     */
    public int batchInsert(List<NewspaperOtherTitle> newspaperOtherTitleList);

    /**
     * 修改报纸其他题名
     *
     * @param newspaperOtherTitle 报纸其他题名
     * @return 结果
     */
    public int updateNewspaperOtherTitle(NewspaperOtherTitle newspaperOtherTitle);

    /**
     * 删除报纸其他题名
     *
     * @param id 报纸其他题名主键
     * @return 结果
     */
    public int deleteNewspaperOtherTitleById(String id);

    /**
     * 批量删除报纸其他题名
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperOtherTitleByIds(String[] ids);

    /**
     * 修改报纸其它题名表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperOtherTitleDelFlagBySourceIdAndDelFlag(
            @Param("sourceId")
                    String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸其他题名表删除标志（批量设置临时状态）
     *
     * @param sourceId   新闻来源ID
     * @param identifier 新闻唯一标识
     * @param delFlag    新删除状态（0=正常,1=删除,2=临时）
     * @param oldDelFlag 旧删除状态（0=正常,1=删除,2=临时）
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchNewspaperOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                               @Param("identifier") String identifier, @Param("delFlag") String delFlag,
                                                                               @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                               @Param("updateTime") Date updateTime);

    /**
     * 批量删除其他题名（物理删除）
     *
     * @param sourceId 新闻来源ID
     * @return 结果
     */
    int deleteBatchNewspaperOtherTitleBySourceId(String sourceId);

    /**
     * 批量删除其他题名（物理删除）
     *
     * @param sourceId   新闻来源
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperOtherTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
