/*
 * Declares the MyBatis statements for literature event records. It covers lookup by rid,
 * example-object listing, and single and batch inserts and updates. It also covers a ref source
 * name update, deletes by rid, rids or source id, and flag updates by source id or by part rid. A
 * count query is narrowed by source id, identifier and delFlag.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartEvent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献事件信息Mapper接口
 */
public interface LiteraturePartEventMapper {
    public LiteraturePartEvent selectLiteraturePartEventByRid(String rid);

    public List<LiteraturePartEvent> selectLiteraturePartEventList(LiteraturePartEvent literaturePartEvent);

    public int insertLiteraturePartEvent(LiteraturePartEvent literaturePartEvent);

    /**
     * The list is bound under the default name list; the int is the affected row count.
     */
    int batchInsert(List<LiteraturePartEvent> literaturePartEventList);

    public int updateLiteraturePartEvent(LiteraturePartEvent literaturePartEvent);

    /**
     * The value is named refSourceName, matching the chart and geographical mappers but not the
     * event ref mapper.
     */
    public int updateLiteraturePartEventRefSourceNameBySourceId(@Param("refSourceName") String refSourceName,@Param("sourceId") String sourceId);

    public int deleteLiteraturePartEventByRid(String rid);

    public int deleteLiteraturePartEventByRids(String[] rids);

    public int deleteBatchLiteraturePartEventBySourceId(String sourceId);

    public int updateBatchLiteraturePartEventDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteraturePartEventDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,@Param("partRid") String partRid,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * The count comes back as a primitive int, so a null result makes MyBatis throw rather than
     * yield zero.
     */
    public int selectLiteraturePartEventNum(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag);
}
