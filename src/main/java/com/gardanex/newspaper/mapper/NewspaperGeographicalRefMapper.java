/*
 * Declares the MyBatis operations on geographical reference records, keyed by rid. It reads by
 * rid, by example object, or as a list, and offers insert, update, delete by rid or rid array, and
 * an update of sourceName by newspaperSourceId. It also provides bulk delFlag updates and deletes
 * under a sourceId, optionally narrowed by identifier or by identifier plus refSourceIdentifier.
 * Each argument of those methods is bound by its @Param name.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperGeographicalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 目标地理引用Mapper接口
 */
public interface NewspaperGeographicalRefMapper {
    /**
     * 查询目标地理引用
     *
     * @param rid 目标地理引用ID
     * @return 目标地理引用
     */
    public NewspaperGeographicalRef selectNewspaperGeographicalRefByRid(String rid);

    /**
     * 查询目标地理引用
     *
     * @param newspaperGeographicalRef 目标地理引用
     * @return 目标地理引用
     */
    public NewspaperGeographicalRef selectNewspaperGeographicalRefByParams(NewspaperGeographicalRef newspaperGeographicalRef);

    /**
     * 查询目标地理引用列表
     *
     * @param newspaperGeographicalRef 目标地理引用
     * @return 目标地理引用集合
     */
    public List<NewspaperGeographicalRef> selectNewspaperGeographicalRefList(NewspaperGeographicalRef newspaperGeographicalRef);

    /**
     * 新增目标地理引用
     *
     * @param newspaperGeographicalRef 目标地理引用
     * @return 结果
     */
    public int insertNewspaperGeographicalRef(NewspaperGeographicalRef newspaperGeographicalRef);

    /**
     * 修改目标地理引用
     *
     * @param newspaperGeographicalRef 目标地理引用
     * @return 结果
     */
    public int updateNewspaperGeographicalRef(NewspaperGeographicalRef newspaperGeographicalRef);


    /**
     * Takes sourceName then newspaperSourceId, both named Strings, so their order at a call site
     * is not checked by the compiler. The int counts the updated rows.
     */
    int updateNewspaperGeographicalRefSourceNameByNewspaperSourceId(@Param("sourceName") String sourceName,
            @Param("newspaperSourceId") String newspaperSourceId);

    /**
     * 删除目标地理引用
     *
     * @param rid 目标地理引用ID
     * @return 结果
     */
    public int deleteNewspaperGeographicalRefByRid(String rid);

    /**
     * 批量删除目标地理引用
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperGeographicalRefByRids(String[] rids);

    /**
     * Binds sourceId, the new delFlag, the oldDelFlag, updateBy and updateTime by name. The int is
     * how many reference rows changed.
     */
    int updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * The previous update with an identifier argument following sourceId.
     */
    int updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Passes seven named arguments in this order: sourceId, identifier, refSourceIdentifier,
     * delFlag, oldDelFlag, updateBy, updateTime.
     */
    int updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * One unannotated sourceId, which MyBatis binds without a name. The int is the deleted row
     * count.
     */
    int deleteBatchNewspaperGeographicalRefBySourceId(String sourceId);

    int deleteBatchNewspaperGeographicalRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId,
            @Param("identifier") String identifier);
}
