/*
 * Declares the MyBatis statements for the reference records behind literature events. It covers
 * lookup by rid or by example object, listing, and single inserts and updates, with no batch
 * insert. It also covers a source name update by source id, deletes by rid, rids or source id, and
 * flag updates by source id or part rid.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartEventRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献事件信息参照Mapper接口
 */
public interface LiteraturePartEventRefMapper {

    public LiteraturePartEventRef selectLiteraturePartEventRefByRid(String rid);

    /**
     * The example's properties must identify one row, since MyBatis throws when a single-object
     * select returns several.
     */
    public LiteraturePartEventRef selectLiteraturePartEventRefByParams(LiteraturePartEventRef literaturePartEventRef);

    public List<LiteraturePartEventRef> selectLiteraturePartEventRefList(LiteraturePartEventRef literaturePartEventRef);

    /**
     * Only single-row insert is offered here; there is no list-based batchInsert as on most
     * sibling mappers.
     */
    public int insertLiteraturePartEventRef(LiteraturePartEventRef literaturePartEventRef);

    public int updateLiteraturePartEventRef(LiteraturePartEventRef literaturePartEventRef);

    /**
     * Bound as sourceName, whereas the event mapper's counterpart binds refSourceName.
     */
    public int updateLiteraturePartEventRefSourceNameBySourceId(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId);

    public int deleteLiteraturePartEventRefByRid(String rid);

    public int deleteLiteraturePartEventRefByRids(String[] rids);

    public int deleteBatchLiteraturePartEventRefBySourceId(String sourceId);

    public int updateBatchLiteraturePartEventRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Uses partRid to narrow the rows and passes old and new flag values plus updateBy and
     * updateTime by name.
     */
    public int updateBatchLiteraturePartEventRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,@Param("partRid") String partRid,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

}
