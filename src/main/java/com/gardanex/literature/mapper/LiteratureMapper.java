/*
 * Declares the MyBatis statements for literature records. It covers lookups by rid or by source id
 * plus identifier, example-object list and identifier queries, counts, single and batch inserts,
 * and bulk flag, release and delete updates scoped by source id. Each method name is the id of the
 * mapped statement it runs. Every multi-argument method tags its arguments with @Param so the
 * statement can refer to each one by that name.
 */
package com.gardanex.literature.mapper;

import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.literature.domain.Literature;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献信息Mapper接口
 */
public interface LiteratureMapper {
    /**
     * MyBatis returns null when no row matches and throws if the statement yields more than one
     * row.
     */
    public Literature selectLiteratureById(String rid);

    public List<Literature> selectLiteratureList(Literature literature);

    public int insertLiterature(Literature literature);

    int batchInsert(List<Literature> literatureList);

    public int updateLiterature(Literature literature);

    public int deleteLiteratureById(String rid);

    public int deleteLiteratureByIds(String[] rids);

    public Literature selectLiteratureBySourceIdAndIdentifier(@Param("literatureSourceId") String literatureSourceId,@Param("identifier") String identifier);

    /**
     * Takes the same two named arguments as the method above and differs only in the statement id
     * it runs.
     */
    public Literature selectLiteratureBySourceIdAndIdentifier2(@Param("literatureSourceId") String literatureSourceId,@Param("identifier") String identifier);

    /**
     * The return type is a primitive int, so if the statement yields no value MyBatis throws
     * instead of returning zero.
     */
    int selectLiteratureNum();

    int getVolumeCount();

    List<LuceneGroupCountDTO> getListByLiteratureSourceIdAndGroupField(@Param("tableName") String tableName, @Param("literatureSourceId") String literatureSourceId, @Param("groupField") String groupField, @Param("delFlag") String delFlag);

    /**
     * Returns Integer rather than int, so an empty result arrives as null and callers must check
     * before unboxing.
     */
    Integer selectMaxPageNumper(Literature literature);

    public int updateBatchLiteratureDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Unlike the flag updates, this one passes no updateBy or updateTime.
     */
    public int updateBatchLiteratureIsReleaseBySourceId(@Param("sourceId") String sourceId,@Param("isRelease") String isRelease);

    public int updateBatchLiteratureDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int deleteBatchLiteratureBySourceId(String sourceId);

    public int deleteBatchLiteratureBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    List<String> selectIdentifierByLiterature(Literature literature);

    /**
     * If the statement yields no value, the primitive int return makes MyBatis throw.
     */
    public int selectCountBySourceId(@Param("sourceId") String sourceId);

    public int updateLiteratureTempIsRelease(@Param("sourceId") String sourceId,@Param("identifier")String identifier,@Param("isRelease")String isRelease,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);
}
