/*
 * Spring service that passes each relation operation straight to the injected RelationMapper and
 * returns its result. Insert and update first stamp a timestamp on the argument. Batch delete
 * first turns its id string into an array with Convert.toStrArray.
 */
package com.gardanex.knowledge.relation.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.relation.service.IRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 关系Service业务层处理
 */
@Service
public class RelationServiceImpl implements IRelationService 
{
    /**
     * Field-injected by Spring, and the only collaborator; every method goes through it.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * 查询关系
     * 
     * @param rid 关系ID
     * @return 关系
     */
    @Override
    public Relation selectRelationById(String rid)
    {
        return relationMapper.selectRelationById(rid);
    }

    /**
     * 查询关系列表
     * 
     * @param relation 关系
     * @return 关系
     */
    @Override
    public List<Relation> selectRelationList(Relation relation)
    {
        return relationMapper.selectRelationList(relation);
    }

    /**
     * 新增关系
     * 
     * @param relation 关系
     * @return 结果
     */
    @Override
    public int insertRelation(Relation relation)
    {
        // The create time is set here, which overwrites any value the caller put on the object,
        // and the argument is changed in place.
        relation.setCreateTime(DateUtils.getNowDate());
        return relationMapper.insertRelation(relation);
    }

    /**
     * 修改关系
     * 
     * @param relation 关系
     * @return 结果
     */
    @Override
    public int updateRelation(Relation relation)
    {
    	// Update time is set the same way, replacing any caller value before the mapper runs.
    	relation.setUpdateTime(DateUtils.getNowDate());
        return relationMapper.updateRelation(relation);
    }

    /**
     * 批量删除关系
     * 
     * @param rids 需要删除的关系ID
     * @return 结果
     */
    @Override
    public int deleteRelationByIds(String rids)
    {
        // The mapper receives a String array, not the raw string, so how the ids are split depends
        // entirely on Convert.toStrArray.
        return relationMapper.deleteRelationByIds(Convert.toStrArray(rids));
    }

    /**
     * 删除关系信息
     * 
     * @param rid 关系ID
     * @return 结果
     */
    @Override
    public int deleteRelationById(String rid)
    {
        return relationMapper.deleteRelationById(rid);
    }
    
    /**
     * 查询某条知识关系（根据sourceId查）
     * 
     * @param relation 关系
     * @return 关系
     */
    @Override
    public List<Relation> selectRelationListWithChilds(Relation relation) {
        return relationMapper.selectRelationListWithChilds(relation);
    }
    
    /**
     * 查询某条知识关系（根据sourceName模糊查 sourceId 为空）
     * 
     * @param relation 关系
     * @return 关系
     */
    @Override
    public List<Relation> selectRelationListBySourceName(Relation relation) {
        return relationMapper.selectRelationListBySourceName(relation);
    }

    /**
     * 热搜词查询
     * 
     * @return 结果
     */
    @Override
    public List<Relation> hotWords() {
        return relationMapper.hotWords();
    }

	/**
	 * The three rename-style updates pass straight through with no arguments and no result to
	 * check.
	 */
	@Override
	public void updateRelationRelationTypeNameLishu() {
		relationMapper.updateRelationRelationTypeNameLishu();
	}

	@Override
	public void updateRelationRelationTypeNameDizhi() {
		relationMapper.updateRelationRelationTypeNameDizhi();
	}

	@Override
	public void updateRelationRelationTypeNameChandi() {
		relationMapper.updateRelationRelationTypeNameChandi();
	}

}
