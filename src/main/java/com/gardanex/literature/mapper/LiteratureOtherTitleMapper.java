/*
 * Declares the MyBatis statements for other-title records of literature. It covers lookup by rid,
 * example-object listing, and single and batch inserts and updates. It also covers deletes by rid
 * or rids, and bulk flag updates and deletes keyed by source id, optionally with identifier.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureOtherTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献其他题名信息Mapper接口
 */
public interface LiteratureOtherTitleMapper {
    /**
     * Null when no row matches; more than one row makes MyBatis throw.
     */
    public LiteratureOtherTitle selectLiteratureOtherTitleById(String rid);

    public List<LiteratureOtherTitle> selectLiteratureOtherTitleList(LiteratureOtherTitle literatureOtherTitle);

    public int insertLiteratureOtherTitle(LiteratureOtherTitle literatureOtherTitle);

    int batchInsert(List<LiteratureOtherTitle> literatureOtherTitleList);

    public int updateLiteratureOtherTitle(LiteratureOtherTitle literatureOtherTitle);

    public int deleteLiteratureOtherTitleById(String rid);

    /**
     * The array is exposed under the default name array.
     */
    public int deleteLiteratureOtherTitleByIds(String[] rids);

    public int updateBatchLiteratureOtherTitleDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteratureOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int deleteBatchLiteratureOtherTitleBySourceId(String sourceId);

    public int deleteBatchLiteratureOtherTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);
}
