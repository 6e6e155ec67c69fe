package com.gardanex.knowledge.relation.mapper;

import com.gardanex.knowledge.relation.domain.RelationType;

import java.util.List;

/**
 * 关系类型Mapper接口
 */
public interface RelationTypeMapper 
{
    /**
     * 查询关系类型
     * 
     * @param rid 关系类型ID
     * @return 关系类型
     */
    public RelationType selectRelationTypeById(String rid);

    /**
     * 查询关系类型列表
     * 
     * @param relationType 关系类型
     * @return 关系类型集合
     */
    public List<RelationType> selectRelationTypeList(RelationType relationType);

    /**
     * 新增关系类型
     * 
     * @param relationType 关系类型
     * @return 结果
     */
    public int insertRelationType(RelationType relationType);

    /**
     * 修改关系类型
     * 
     * @param relationType 关系类型
     * @return 结果
     */
    public int updateRelationType(RelationType relationType);

    /**
     * 删除关系类型
     * 
     * @param rid 关系类型ID
     * @return 结果
     */
    public int deleteRelationTypeById(String rid);

    /**
     * 批量删除关系类型
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteRelationTypeByIds(String[] rids);

	/**
	 * Inserts all relation types in one statement.
	 */
	public void batchInsert(List<RelationType> relationTypes);
}
