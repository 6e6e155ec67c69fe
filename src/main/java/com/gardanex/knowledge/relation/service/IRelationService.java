package com.gardanex.knowledge.relation.service;

import com.gardanex.knowledge.relation.domain.Relation;

import java.util.List;

/**
 * 关系Service接口
 */
public interface IRelationService 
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
     * 批量删除关系
     * 
     * @param rids 需要删除的关系ID
     * @return 结果
     */
    public int deleteRelationByIds(String rids);

    /**
     * 删除关系信息
     * 
     * @param rid 关系ID
     * @return 结果
     */
    public int deleteRelationById(String rid);
    
    /**
     * 查询某条知识关系（根据sourceId查）
     * 
     * @param relation 关系
     * @return 关系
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
	 * Delegates to the mapper statement of the same name; takes no arguments and returns nothing,
	 * so callers cannot tell how many rows changed.
	 */
	public void updateRelationRelationTypeNameLishu();

	public void updateRelationRelationTypeNameDizhi();

	public void updateRelationRelationTypeNameChandi();

}
