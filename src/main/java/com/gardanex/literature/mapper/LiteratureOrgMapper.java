/*
 * Declares the MyBatis statements for literature organisation records. It covers single and batch
 * writes, lookups by rid or example object, and count queries. Map-based knowledge queries return
 * one map per row. Bulk flag updates and deletes are scoped by source id, identifier or ref source
 * identifier. Callers choose the statement by method; each named argument reaches the SQL under
 * its @Param name.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureOrg;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 文献机构信息Mapper接口
 */
public interface LiteratureOrgMapper {
    /**
     * Yields null when nothing matches; MyBatis throws on more than one row.
     */
    public LiteratureOrg selectLiteratureOrgById(String rid);

    public List<LiteratureOrg> selectLiteratureOrgList(LiteratureOrg literatureOrg);

    public int insertLiteratureOrg(LiteratureOrg literatureOrg);

    int batchInsert(List<LiteratureOrg> literatureOrgList);

    public int updateLiteratureOrg(LiteratureOrg literatureOrg);

    /**
     * The name is bound as refSourceName here, while the matching method on the ref mapper uses
     * sourceName, so each statement must use its own name.
     */
    int updateLiteratureOrgRefSourceNameByLiteratureSourceId(@Param("refSourceName") String refSourceName,@Param("literatureSourceId") String literatureSourceId);

    public int deleteLiteratureOrgById(String rid);

    public int deleteLiteratureOrgByIds(String[] rids);

    /**
     * Primitive int return: a missing value makes MyBatis throw rather than give zero.
     */
    public int getKgOrgCount();

    /**
     * The map's keys serve directly as parameter names, and each row comes back as a map keyed by
     * column label.
     */
    public List<Map<String, Object>> selectLiteratureOrgKnowledgeList(Map<String, Object> map);

    public List<Map<String, Object>> selectLiteraturePropertiesOrgKnowledgeList(Map<String, Object> map);

    /**
     * Returns one string per result row, so the statement must select a single column.
     */
    public List<String> selectLiteratureOrgByIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    public int updateBatchLiteratureOrgDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteratureOrgDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int updateBatchLiteratureOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int deleteBatchLiteratureOrgBySourceId(String sourceId);

    public int deleteBatchLiteratureOrgBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    /**
     * The example object's properties are the parameters; the int return makes a null result
     * throw.
     */
    public int selectCountByLiteratureOrg(LiteratureOrg literatureOrg);

    List<LiteratureOrg> selectLiteratureKnowledgeOrgList(LiteratureOrg literatureOrg);

    /**
     * This variant and the next take plain named arguments rather than an example object; this one
     * filters on identifier, the next on refSourceIdentifier.
     */
    List<LiteratureOrg> selectLiteratureKnowledgeOrgList2(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag);

    List<LiteratureOrg> selectLiteratureKnowledgeOrgList3(@Param("sourceId") String sourceId,@Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String delFlag);

    public int updateLiteratureOrgRefSourceIdentifierNull(String rid);

    /**
     * A null count from the statement would make MyBatis throw, since the return is a primitive
     * int.
     */
    public int selectLiteratureOrgNum(@Param("sourceId") String sourceId,@Param("identifier")String identifier,@Param("delFlag") String delFlag);
}
