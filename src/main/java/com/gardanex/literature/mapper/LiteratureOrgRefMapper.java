/*
 * Declares the MyBatis statements for the reference records behind literature organisations. It
 * covers lookup by rid or by example object, listing, insert and update, and source name updates
 * by source id. It also covers delete by rid or rids, and bulk flag updates or deletes scoped by
 * source id, identifier or ref source identifier.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureOrgRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献机构信息参照Mapper接口
 */
public interface LiteratureOrgRefMapper {
    public LiteratureOrgRef selectLiteratureOrgRefByRid(String rid);

    /**
     * Finds a single row by the example's properties; MyBatis throws if more than one row matches,
     * so the properties set must pin down one record.
     */
    public LiteratureOrgRef selectLiteratureOrgRefByParams(LiteratureOrgRef literatureOrgRef);

    public List<LiteratureOrgRef> selectLiteratureOrgRefList(LiteratureOrgRef literatureOrgRef);

    public int insertLiteratureOrgRef(LiteratureOrgRef literatureOrgRef);

    public int updateLiteratureOrgRef(LiteratureOrgRef literatureOrgRef);

    /**
     * Bound as sourceName, not refSourceName as on the organisation mapper.
     */
    int updateLiteratureOrgRefSourceNameByLiteratureSourceId(@Param("sourceName") String sourceName,@Param("literatureSourceId") String literatureSourceId);

    public int deleteLiteratureOrgRefByRid(String rid);

    /**
     * The unannotated array is reachable in the statement as array.
     */
    public int deleteLiteratureOrgRefByRids(String[] rids);

    public int updateBatchLiteratureOrgRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteratureOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteratureOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * The lone String is passed as the parameter object itself.
     */
    public int deleteBatchLiteratureOrgRefBySourceId(String sourceId);

    public int deleteBatchLiteratureOrgRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);
}
