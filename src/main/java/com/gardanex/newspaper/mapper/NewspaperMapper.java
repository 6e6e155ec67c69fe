package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.Newspaper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸数据Mapper接口
 */
public interface NewspaperMapper {
    /**
     * 查询报纸数据
     *
     * @param id 报纸数据ID
     * @return 报纸数据
     */
    public Newspaper selectNewspaperById(String id);

    /**
     * 根据来源查询报纸统计数量
     *
     * @param sourceId
     * @return
     */
    int selectNewspaperCountBySourceId(String sourceId);

    /**
     * 查询报纸数据列表
     *
     * @param newspaper 报纸数据
     * @return 报纸数据集合
     */
    List<Newspaper> selectNewspaperList(Newspaper newspaper);

    /**
     * 查询所有不同发行日期
     *
     * @return
     */
    int selectIssuedDateTotal();

    /**
     * 查询所有期号
     *
     * @return
     */
    int selectNewspaperSpacenumTotal();

    /**
     * 根据来源和识别（删除状态进行验证）
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    Newspaper selectNewspaperBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 不查询删除状态 根据来源和识别
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    Newspaper selectNewspaperBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 新增报纸数据
     *
     * @param newspaper 报纸数据
     * @return 结果
     */
    int insertNewspaper(Newspaper newspaper);


    /**
     * 批量添加报纸
     *
     * @param newspaperList 报纸数据体集合
     * @return 结果
     */
    int batchInsert(List<Newspaper> newspaperList);

    /**
     * 修改报纸数据
     *
     * @param newspaper 报纸数据
     * @return 结果
     */
    int updateNewspaper(Newspaper newspaper);

    /**
     * 删除报纸数据
     *
     * @param id 报纸数据ID
     * @return 结果
     */
    public int deleteNewspaperById(String id);

    /**
     * 批量删除报纸数据
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperByIds(String[] ids);

    /**
     * 根据关键词查询报纸
     *
     * @return 报纸数据结合
     */
    public List<Newspaper> selectNewspaperListByKeyword(Newspaper newspaper);

    /**
     * 查询报纸数量
     *
     * @return 结果
     */
    public int selectNewspaperNum();

    /**
     * 根据管理ID分组查询所有发行日期
     *
     * @return
     */
    List<Newspaper> selectNewspaperIssuedDateList(Newspaper newspaper);

    /**
     * 修改报纸管理表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperDelFlagBySourceIdAndDelFlag(
            @Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改报纸管理表是否发布状态
     *
     * @param sourceId  新闻管理来源ID
     * @param isRelease 是否发布（0代表未发布 1代表发布）
     * @return 结果
     */
    int updateBatchNewspaperIsReleaseBySourceId(
            @Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 修改报纸管理表删除标志
     *
     * @param sourceId   来源
     * @param identifier 识别
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                     @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                     @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除报纸管理表
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperBySourceId(String sourceId);

    /**
     * 批量删除报纸管理表
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 更新报纸管理临时表
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @param isRelease  是否发布（0代表未发布 1代表发布）
     * @param updateBy   修改人
     * @param updateTime 修改时间
     * @return 影响行数
     */
    int updateNewspaperTempIsRelease(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("isRelease") String isRelease,
                                     @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);
}
