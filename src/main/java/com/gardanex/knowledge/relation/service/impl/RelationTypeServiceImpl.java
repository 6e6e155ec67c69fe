/*
 * Spring service for relation types that passes each call to the injected RelationTypeMapper.
 * Insert and update set createTime or updateTime on the argument before delegating. Batch delete
 * converts its id string to an array with Convert.toStrArray.
 */
package com.gardanex.knowledge.relation.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.relation.domain.RelationType;
import com.gardanex.knowledge.relation.mapper.RelationTypeMapper;
import com.gardanex.knowledge.relation.service.IRelationTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 关系类型Service业务层处理
 */
@Service
public class RelationTypeServiceImpl implements IRelationTypeService 
{
    /**
     * Field-injected mapper that every method delegates to; nothing else is held in the service.
     */
    @Autowired
    private RelationTypeMapper relationTypeMapper;

    /**
     * 查询关系类型
     * 
     * @param rid 关系类型ID
     * @return 关系类型
     */
    @Override
    public RelationType selectRelationTypeById(String rid)
    {
        return relationTypeMapper.selectRelationTypeById(rid);
    }

    /**
     * 查询关系类型列表
     * 
     * @param relationType 关系类型
     * @return 关系类型
     */
    @Override
    public List<RelationType> selectRelationTypeList(RelationType relationType)
    {
        return relationTypeMapper.selectRelationTypeList(relationType);
    }

    /**
     * 新增关系类型
     * 
     * @param relationType 关系类型
     * @return 结果
     */
    @Override
    public int insertRelationType(RelationType relationType)
    {
    	// Stamps createTime in place, discarding any value the caller supplied.
    	relationType.setCreateTime(DateUtils.getNowDate());
        return relationTypeMapper.insertRelationType(relationType);
    }

    /**
     * 修改关系类型
     * 
     * @param relationType 关系类型
     * @return 结果
     */
    @Override
    public int updateRelationType(RelationType relationType)
    {
    	// Stamps updateTime in place before the update is sent to the mapper.
    	relationType.setUpdateTime(DateUtils.getNowDate());
        return relationTypeMapper.updateRelationType(relationType);
    }

    /**
     * 批量删除关系类型
     * 
     * @param rids 需要删除的关系类型ID
     * @return 结果
     */
    @Override
    public int deleteRelationTypeByIds(String rids)
    {
        // The mapper needs an array, so the incoming string is converted here first.
        return relationTypeMapper.deleteRelationTypeByIds(Convert.toStrArray(rids));
    }

    /**
     * 删除关系类型信息
     * 
     * @param rid 关系类型ID
     * @return 结果
     */
    @Override
    public int deleteRelationTypeById(String rid)
    {
        return relationTypeMapper.deleteRelationTypeById(rid);
    }
}
