/*
 * Declares the MyBatis statements for literature place records. It covers lookup by rid,
 * example-object listing, and single and batch inserts and updates. It also covers a ref source
 * name update by source id, deletes by rid, rids or source id, and flag updates by source id or
 * part rid. A count narrowed by source id, identifier and delFlag completes the set.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartGeographical;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献地点信息Mapper接口
 */
public interface LiteraturePartGeographicalMapper {
    /**
     * Returns null for no match; MyBatis throws if several rows come back.
     */
    public LiteraturePartGeographical selectLiteraturePartGeographicalByRid(String rid);

    public List<LiteraturePartGeographical> selectLiteraturePartGeographicalList(LiteraturePartGeographical literaturePartGeographical);

    public int insertLiteraturePartGeographical(LiteraturePartGeographical literaturePartGeographical);

    int batchInsert(List<LiteraturePartGeographical> literaturePartGeographicalList);

    public int updateLiteraturePartGeographical(LiteraturePartGeographical literaturePartGeographical);

    /**
     * The argument is named refSourceName, so the statement must use that name.
     */
    public int updateLiteraturePartGeographicalRefSourceNameBySourceId(@Param("refSourceName") String refSourceName,@Param("sourceId") String sourceId);

    public int deleteLiteraturePartGeographicalByRid(String rid);

    public int deleteLiteraturePartGeographicalByRids(String[] rids);

    public int deleteBatchLiteraturePartGeographicalBySourceId(String sourceId);

    public int updateBatchLiteraturePartGeographicalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteraturePartGeographicalDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,@Param("partRid") String partRid,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * A primitive int return: should the statement yield null, MyBatis throws instead of returning
     * zero.
     */
    public int selectLiteraturePartGeographicalNum(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag);
}
