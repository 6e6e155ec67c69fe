/*
 * MyBatis mapper interface for relation rows: lookups by id or by a filled-in example object,
 * insert, update and delete, plus bulk operations keyed by sourceId, sourceType, identifier and
 * delFlag. Methods with several arguments name each one with @Param, and the mapped SQL must use
 * exactly those names.
 */
package com.gardanex.knowledge.relation.mapper;

import com.gardanex.knowledge.relation.domain.Relation;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 关系Mapper接口
 */
public interface RelationMapper 
{
    /**
     * 查询关系
     * 
     * @param rid 关系ID
     * @return 关系
     */
    public Relation selectRelationById(String rid);

    /**
     * 查询关系列表
     * 
     * @param relation 关系
     * @return 关系集合
     */
    public List<Relation> selectRelationList(Relation relation);

    /**
     * 新增关系
     * 
     * @param relation 关系
     * @return 结果
     */
    public int insertRelation(Relation relation);

    /**
     * 修改关系
     * 
     * @param relation 关系
     * @return 结果
     */
    public int updateRelation(Relation relation);

    /**
     * 删除关系
     * 
     * @param rid 关系ID
     * @return 结果
     */
    public int deleteRelationById(String rid);

    /**
     * 批量删除关系
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteRelationByIds(String[] rids);
    
    /**
     * 查询某条知识的关系列表及其下级
     * 
     * @param relation 关系
     * @return 关系集合
     */
    public List<Relation> selectRelationListWithChilds(Relation relation);
    
    /**
     * 查询某条知识关系（根据sourceName模糊查 sourceId 为空）
     * 
     * @param relation 关系
     * @return 关系
     */
    public List<Relation> selectRelationListBySourceName(Relation relation);
    
    /**
     * 热词查询
     * 
     * @return 结果
     */
    List<Relation> hotWords();

	/**
	 * The old and new flag values come in as separate arguments, oldDelFlag and delFlag, and
	 * updateBy and updateTime come from the caller.
	 */
	public int updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("sourceType") String sourceType, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	public int updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * With one unannotated argument, MyBatis lets the mapped statement refer to it by any name.
	 */
	public int deleteBatchKnowledgeBySourceId(String sourceId);

	/**
	 * The array is bound as "identifiers", so the statement can iterate it by that name.
	 */
	public int deleteBatchKnowledgeBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

	/**
	 * These three take no arguments and return nothing, so callers cannot tell how many rows
	 * changed.
	 */
	public void updateRelationRelationTypeNameLishu();

	public void updateRelationRelationTypeNameDizhi();

	public void updateRelationRelationTypeNameChandi();

	/**
	 * Returns an int count for the sourceId, identifier and delFlag it is given.
	 */
	public int selectRelationKnowledgeNumber(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

	public void batchInsert(List<Relation> relation);

	public void updateBatchRelationIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

	public void updateBatchRelationIsReleaseBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("isRelease") String isRelease);

	public List<Relation> selectRelationListBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

	/**
	 * The id list is bound as "relationIdList"; no isRelease value is passed, unlike the two
	 * methods above.
	 */
	public void updateBatchRelationIsReleaseByRids(@Param("relationIdList") List<String> relationIdList);

}
