package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperLanguage;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸语种Mapper接口
 */
public interface NewspaperLanguageMapper {
    /**
     * 查询报纸语种
     *
     * @param id 报纸语种主键
     * @return 报纸语种
     */
    public NewspaperLanguage selectNewspaperLanguageById(String id);

    /**
     * 查询报纸语种列表
     *
     * @param newspaperLanguage 报纸语种
     * @return 报纸语种集合
     */
    public List<NewspaperLanguage> selectNewspaperLanguageList(NewspaperLanguage newspaperLanguage);

    /**
     * 新增报纸语种
     *
     * @param newspaperLanguage 报纸语种
     * @return 结果
     */
    public int insertNewspaperLanguage(NewspaperLanguage newspaperLanguage);

    /**
     * 批量新增语种
     *
     * @param newspaperLanguageList 报纸语种集合
     * @return 结果
     */
    public int batchInsert(List<NewspaperLanguage> newspaperLanguageList);

    /**
     * 修改报纸语种
     *
     * @param newspaperLanguage 报纸语种
     * @return 结果
     */
    public int updateNewspaperLanguage(NewspaperLanguage newspaperLanguage);

    /**
     * 删除报纸语种
     *
     * @param id 报纸语种主键
     * @return 结果
     */
    public int deleteNewspaperLanguageById(String id);

    /**
     * 批量删除报纸语种
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperLanguageByIds(String[] ids);

    /**
     * 修改新闻语种资源表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperLanguageDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                                @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                @Param("updateTime") Date updateTime);

    /**
     * 修改新闻语种资源表删除标志（批量设置临时状态）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @param delFlag    删除状态（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除状态（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchNewspaperLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                             @Param("delFlag") String delFlag,
                                                                             @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                             @Param("updateTime") Date updateTime);


    /**
     * 批量删除新闻语种资源表（物理删除）
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperLanguageBySourceId(String sourceId);

    /**
     * 批量删除新闻语种资源表（物理删除）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperLanguageBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
