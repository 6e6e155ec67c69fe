package com.gardanex.template.service;

import com.gardanex.template.domain.TptResourceRelation;

import java.util.List;
import java.util.Map;

/**
 * 同步关系配置Service接口
 *
 */
public interface ITptResourceRelationService {
    /**
     * 查询同步关系配置
     *
     * @param relationId 同步关系配置主键
     * @return 同步关系配置
     */
    public TptResourceRelation selectTptResourceRelationByRelationId(Long relationId);

    /**
     * 查询同步关系配置列表
     *
     * @param tptResourceRelation 同步关系配置
     * @return 同步关系配置集合
     */
    public List<TptResourceRelation> selectTptResourceRelationList(TptResourceRelation tptResourceRelation);

    /**
     * 新增同步关系配置
     *
     * @param tptResourceRelation 同步关系配置
     * @return 结果
     */
    public int insertTptResourceRelation(TptResourceRelation tptResourceRelation);

    /**
     * 修改同步关系配置
     *
     * @param tptResourceRelation 同步关系配置
     * @return 结果
     */
    public int updateTptResourceRelation(TptResourceRelation tptResourceRelation);

    /**
     * 批量删除同步关系配置
     *
     * @param relationIds 需要删除的同步关系配置主键集合
     * @return 结果
     */
    public int deleteTptResourceRelationByRelationIds(String relationIds);

    /**
     * 删除同步关系配置信息
     *
     * @param relationId 同步关系配置主键
     * @return 结果
     */
    public int deleteTptResourceRelationByRelationId(Long relationId);

    /**
     * 获取树形字段
     *
     * @return
     */
    List<Map<String, Object>> getTptTreeField(Long typeId);

    /**
     * 修改状态
     *
     * @param tptResourceRelation
     * @return
     */
    int changeStatus(TptResourceRelation tptResourceRelation);
}
