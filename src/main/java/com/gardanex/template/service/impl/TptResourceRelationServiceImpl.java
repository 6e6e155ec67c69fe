/*
 * Serves template resource relations, with reads and writes going straight to
 * TptResourceRelationMapper. The service stamps create or update times and, for relation type 1,
 * fills the source field from the source table's key field. Deletes are soft: they are updates
 * that set delFlag to "1". getTptTreeField combines three mappers into a nested tree of resource
 * types, their resource pools and each pool's template fields.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.template.domain.TptResourceRelation;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.mapper.TptResourcePoolMapper;
import com.gardanex.template.mapper.TptResourceRelationMapper;
import com.gardanex.template.mapper.TptResourceTypeMapper;
import com.gardanex.template.mapper.TptTemplateFieldMapper;
import com.gardanex.template.service.ITptResourceRelationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 模板资源(图)关系Service业务层处理
 */
@Service
public class TptResourceRelationServiceImpl implements ITptResourceRelationService {

    @Autowired
    private TptResourceRelationMapper tptResourceRelationMapper;

    @Autowired
    private TptResourceTypeMapper tptResourceTypeMapper;

    @Autowired
    private TptTemplateFieldMapper tptTemplateFieldMapper;

    @Autowired
    private TptResourcePoolMapper tptResourcePoolMapper;

    /**
     * 根据关系表主键查询关系表信息
     *
     * @param relationId 关系表主键
     * @return 关系表信息
     */
    @Override
    public TptResourceRelation selectTptResourceRelationByRelationId(Long relationId) {
        return tptResourceRelationMapper.selectTptResourceRelationByRelationId(relationId);
    }

    /**
     * 根据查询关系表列表
     *
     * @param tptResourceRelation 关系表信息
     * @return 关系表集合
     */
    @Override
    public List<TptResourceRelation> selectTptResourceRelationList(TptResourceRelation tptResourceRelation) {
        return tptResourceRelationMapper.selectTptResourceRelationList(tptResourceRelation);
    }

    /**
     * 新增关系表
     *
     * @param tptResourceRelation 关系表信息
     * @return 结果
     */
    @Override
    public int insertTptResourceRelation(TptResourceRelation tptResourceRelation) {
        // The create time is stamped here on the caller's object, so any create time it brought is
        // overwritten.
        tptResourceRelation.setCreateTime(DateUtils.getNowDate());

        //取源字段为主键的字段id
        if (tptResourceRelation.getRelationType() == 1) {
            // For relation type 1, the caller's sourceFieldId is replaced by the key field that
            // getTableKeyByPoolId finds for sourceTableId. Other relation types keep the field id
            // they were given.
            TptTemplateField tptTemplateField = tptTemplateFieldMapper.getTableKeyByPoolId(tptResourceRelation.getSourceTableId());
            tptResourceRelation.setSourceFieldId(tptTemplateField.getFieldId());
        }
        return tptResourceRelationMapper.insertTptResourceRelation(tptResourceRelation);
    }

    /**
     * 修改关系表
     *
     * @param tptResourceRelation 关系表信息
     * @return 结果
     */
    @Override
    public int updateTptResourceRelation(TptResourceRelation tptResourceRelation) {
        tptResourceRelation.setUpdateTime(DateUtils.getNowDate());
        return tptResourceRelationMapper.updateTptResourceRelation(tptResourceRelation);
    }

    /**
     * 删除关系表对象
     *
     * @param relationIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteTptResourceRelationByRelationIds(String relationIds) {
        // Each id in the string runs its own soft delete. The method returns 1 however many rows
        // those updates touch, even when the string yields no ids.
        String[] ids = Convert.toStrArray(relationIds);
        for(String id : ids){
            deleteTptResourceRelationByRelationId(Long.valueOf(id));
        }
        return 1;
    }

    /**
     * 删除关系表信息
     *
     * @param relationId 关系表主键
     */
    @Override
    public int deleteTptResourceRelationByRelationId(Long relationId) {
        // Only relationId and delFlag are set, so the mapper update marks the row deleted. The
        // mapper is called directly rather than through updateTptResourceRelation, so no update
        // time is stamped.
        TptResourceRelation resourceRelation = new TptResourceRelation();
        resourceRelation.setRelationId(relationId);
        resourceRelation.setDelFlag("1");
        return tptResourceRelationMapper.updateTptResourceRelation(resourceRelation);
    }

    /**
     * Builds a three-level tree. Each type row returned by getZSKResourceTypeList gets a childList
     * of its resource pools, and each pool gets a childList of its template's fields. The type id
     * passed to the pool query is read from the row's "value" key.
     */
    @Override
    public List<Map<String, Object>> getTptTreeField(Long typeId) {
        //从该资源库类型下(包括其各级子类型下)查出所有关联的资源池和关联该资源池的所有模板的所有字段
        Map<String, List> templateFieldMap = new HashMap<>();
        //取出该资源库类型下的所有子节点(包括其各级子类型的节点)
        List<Map<String, Object>> resourceTypeList = tptResourceTypeMapper.getZSKResourceTypeList(typeId);
        for (Map<String, Object> resourceType : resourceTypeList){
            //资源库类型下关联的资源池(含一个主模板与关联的副模板)
            List<Map<String, Object>> resourcePoolList = tptResourcePoolMapper.selectTptResourcePoolRelationList(Long.valueOf(String.valueOf(resourceType.get("value"))));
            for (Map<String, Object> resourcePool : resourcePoolList){
                //关联的所有模板的所有表字段
                if (templateFieldMap.get(resourcePool.get("template_id").toString()) == null){
                    // Fields are cached by template id string, so a template shared by several
                    // pools is queried only once. Those pools then hold the same list instance, so
                    // a change to one pool's childList shows in the others.
                    List<Map<String, Object>> templateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateId(Long.valueOf(String.valueOf(resourcePool.get("template_id"))));
                    templateFieldMap.put(resourcePool.get("template_id").toString(), templateFieldList);
                }
                resourcePool.put("childList", templateFieldMap.get(resourcePool.get("template_id").toString()));
            }
            resourceType.put("childList", resourcePoolList);
        }
        return resourceTypeList;
    }

    @Override
    public int changeStatus(TptResourceRelation resourceRelation) {
        // Unlike updateTptResourceRelation, this passes the entity to the mapper without stamping
        // an update time.
        return tptResourceRelationMapper.updateTptResourceRelation(resourceRelation);
    }
}
