/*
 * Declares the MyBatis statements for literature content records. It covers lookup by rid,
 * example-object listing, single and batch inserts and updates, and deletes by rid, rids or source
 * id. Flag updates are keyed by source id, or by source id and part rid.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartContent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献内容信息Mapper接口
 */
public interface LiteraturePartContentMapper {
    /**
     * Null is returned for no match, and MyBatis throws if more than one row comes back.
     */
    public LiteraturePartContent selectLiteraturePartContentByRid(String rid);

    public List<LiteraturePartContent> selectLiteraturePartContentList(LiteraturePartContent literaturePartContent);

    public int insertLiteraturePartContent(LiteraturePartContent literaturePartContent);

    int batchInsert(List<LiteraturePartContent> literaturePartContentList);

    public int updateLiteraturePartContent(LiteraturePartContent literaturePartContent);

    public int deleteLiteraturePartContentByRid(String rid);

    /**
     * Unannotated arrays are exposed under the name array.
     */
    public int deleteLiteraturePartContentByRids(String[] rids);

    public int deleteBatchLiteraturePartContentBySourceId(String sourceId);

    public int updateBatchLiteraturePartContentDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Narrows by partRid and passes old and new delFlag plus updateBy and updateTime by name.
     */
    public int updateBatchLiteraturePartContentDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,@Param("partRid") String partRid,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);
}
