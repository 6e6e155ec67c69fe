/*
 * Declares the MyBatis operations on geographical records: CRUD by id, batch insert, map-based
 * knowledge and property queries, and typed knowledge lists filtered by identifier or
 * refSourceIdentifier with a delFlag. It also has a call that clears refSourceIdentifier for a
 * source, and a numeric count. Its delFlag updates are scoped by sourceId; by sourceId with
 * identifier; or by sourceId, identifier and refSourceIdentifier. Multi-argument methods depend on
 * @Param names matching the mapped placeholders.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperGeographical;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 地理Mapper接口
 */
public interface NewspaperGeographicalMapper {
    /**
     * 查询地理
     *
     * @param id 地理ID
     * @return 地理
     */
    public NewspaperGeographical selectNewspaperGeographicalById(String id);

    /**
     * 查询地理列表
     *
     * @param newspaperGeographical 地理
     * @return 地理集合
     */
    public List<NewspaperGeographical> selectNewspaperGeographicalList(NewspaperGeographical newspaperGeographical);

    /**
     * 新增地理
     *
     * @param newspaperGeographical 地理
     * @return 结果
     */
    public int insertNewspaperGeographical(NewspaperGeographical newspaperGeographical);

    /**
     * Because the list is the only argument, the statement refers to it as list or collection. The
     * int is the row count MyBatis reports.
     */
    public int batchInsert(List<NewspaperGeographical> newspaperGeographicalList);

    /**
     * 修改地理
     *
     * @param newspaperGeographical 地理
     * @return 结果
     */
    public int updateNewspaperGeographical(NewspaperGeographical newspaperGeographical);

    /**
     * 删除地理
     *
     * @param id 地理ID
     * @return 结果
     */
    public int deleteNewspaperGeographicalById(String id);

    /**
     * 批量删除地理
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperGeographicalByIds(String[] identityIds);

    /**
     * 知识图谱详情列表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperGeographicalKnowledgeList(Map<String, Object> params);

    /**
     * 属性相关知识列表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperPropertiesGeographicalKnowledgeList(Map<String, Object> params);

    /**
     * Yields a list of strings from a single-column select for one sourceId and identifier. When
     * no row matches, the list is empty, not null.
     */
    List<String> selectNewspaperGeographicalByIdentifier(@Param("sourceId") String sourceId,
            @Param("identifier") String identifier);

    /**
     * Sends five named values: sourceId, the new delFlag, the oldDelFlag, updateBy and updateTime.
     * The int is the number of geographical rows changed.
     */
    int updateBatchNewspaperGeographicalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Extends the previous arguments with identifier, placed after sourceId.
     */
    int updateBatchNewspaperGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Seven String or Date arguments are bound by name, in this order: sourceId, identifier,
     * refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime. A swap between two Strings
     * still compiles.
     */
    int updateBatchNewspaperGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchNewspaperGeographicalBySourceId(String sourceId);

    int deleteBatchNewspaperGeographicalBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询地理知识列表
     *
     * @param newspaperGeographical 地理
     * @return 地理集合
     */
    public List<NewspaperGeographical> selectNewspaperKnowledgeGeographicalList(NewspaperGeographical newspaperGeographical);

    /**
     * Returns typed NewspaperGeographical rows filtered by three named values: sourceId,
     * identifier and delFlag.
     */
    public List<NewspaperGeographical> selectNewspaperKnowledgeGeographicalList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * Same shape as the method above, with refSourceIdentifier used in place of identifier.
     */
    public List<NewspaperGeographical> selectNewspaperKnowledgeGeographicalList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

    /**
     * Takes one unannotated sourceId. The int tells how many rows the statement changed, possibly
     * zero.
     */
    int updateNewspaperGeographicalRefSourceIdentifierNull(String sourceId);

    /**
     * The primitive int return means the statement must produce exactly one non-null value. An
     * empty or null result makes MyBatis throw instead of yielding zero.
     */
    int selectNewspaperGeographicalNum(@Param("sourceId") String sourceId,
            @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
