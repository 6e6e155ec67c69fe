/*
 * Handles templates and arranges them into a parent–child tree. The tree is built from a flat
 * query result: each parent is given its children, and the children are removed from the flat
 * list, so only top-level templates remain. Insert and update first check that the name is unique
 * through the mapper. Delete is refused while the template still has child templates or resource
 * pools bound to it.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.system.utils.SequenceUtil;
import com.gardanex.template.domain.TptTemplate;
import com.gardanex.template.mapper.TptResourcePoolMapper;
import com.gardanex.template.mapper.TptTemplateMapper;
import com.gardanex.template.service.ITptTemplateService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 模板表Service业务层处理
 */
@Service
public class TptTemplateServiceImpl implements ITptTemplateService
{
    @Autowired
    private TptTemplateMapper tptTemplateMapper;

    @Autowired
    private TptResourcePoolMapper tptResourcePoolMapper;

    /**
     * 查询模板表
     * 
     * @param templateId 模板表ID
     * @return 模板表
     */
    @Override
    public TptTemplate selectTptTemplateByTemplateId(Long templateId)
    {
        return tptTemplateMapper.selectTptTemplateByTemplateId(templateId);
    }

    /**
     * 查询模板表列表
     * 
     * @param tptTemplate 模板表
     * @return 模板表
     */
    @Override
    public List<TptTemplate> selectTptTemplateList(TptTemplate tptTemplate)
    {
        return tptTemplateMapper.selectTptTemplateList(tptTemplate);
    }

    /**
     * 查询模板树
     *
     * @param tptTemplate 查询条件
     * @return 模板树
     */
    @Override
    public List<TptTemplate> selectTptTemplateTreeList(TptTemplate tptTemplate) {
        // The list is both the input and the output, because child nodes are removed from it as
        // they are attached.
        List<TptTemplate> tptTemplates = tptTemplateMapper.selectTptTemplateList(tptTemplate);
        //找到子模板
        for (int i = tptTemplates.size() - 1; i >= 0; i--) {
            // Scanning backwards lets children deeper in the list be claimed before their parents
            // are reached.
            TptTemplate obj = tptTemplates.get(i);
            if (hasChild(tptTemplates, obj)) {
                this.recursionFn(tptTemplates, obj);
                // 子节点移除后列表已缩短，从当前节点的新位置继续
                i = tptTemplates.indexOf(obj);
            }
        }
        return tptTemplates;
    }

    /**
     * 递归列表
     *
     * @param tptTemplates 模板集合
     * @param tptTemplate 当前模板
     */
    private void recursionFn(List<TptTemplate> tptTemplates, TptTemplate tptTemplate) {
        //得到子节点列表
        List<TptTemplate> childList = getChildList(tptTemplates, tptTemplate);
        // The children are removed from the shared list before the recursion, so a node can be
        // attached under only one parent.
        tptTemplate.setChildren(childList);
        for (TptTemplate tChild : childList) {
            if (hasChild(tptTemplates, tChild)) {
                recursionFn(tptTemplates, tChild);
            }
        }
    }

    /**
     * 判断是否有子节点
     * @param tptTemplates 模板集合
     * @param tptTemplate 当前模板
     * @return 是否有子节点
     */
    private boolean hasChild(List<TptTemplate> tptTemplates, TptTemplate tptTemplate) {
        //创建Iterator接口实例对象，遍历list
        Iterator<TptTemplate> ite = tptTemplates.iterator();
        while (ite.hasNext()) {
            TptTemplate n = ite.next();
            // templatePid and templateId are unboxed, so neither may be null for any listed
            // template.
            if (n.getTemplatePid().longValue() == tptTemplate.getTemplateId().longValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取子节点列表
     * @param tptTemplates 模板集合
     * @param tptTemplate 当前模板
     * @return 子节点列表
     */
    private List<TptTemplate> getChildList(List<TptTemplate> tptTemplates, TptTemplate tptTemplate) {

        //创建list，用于存放子节点
        List<TptTemplate> list = new ArrayList<>();

        //创建Iterator接口实例对象，遍历list
        Iterator<TptTemplate> ite = tptTemplates.iterator();
        while (ite.hasNext()) {
            TptTemplate n = ite.next();
            if (n.getTemplatePid().longValue() == tptTemplate.getTemplateId().longValue()) {

                //把此节点添加到list中
                list.add(n);
                // ite.remove takes the child out of the shared list. This shrinking is what leaves
                // only root templates in the result.
                ite.remove();
            }
        }
        return list;
    }

    /**
     * 新增模板表
     * 
     * @param tptTemplate 模板表
     * @return 结果
     */
    @Override
    public int insertTptTemplate(TptTemplate tptTemplate)
    {
        if (tptTemplate.getTypeId() == null){
            throw new RuntimeException("资源类型没有选择!");
        }
        //验证同一资源类型下,模板名称是否重复
        if (!this.validateTemplateNameUnique(tptTemplate)){
            throw new RuntimeException("同一资源类型下,不能有相同的模板名称!");
        }
        // The id is assigned only after the uniqueness check. During that check the id is still
        // null and counts as 0, so any existing template with the same name fails it.
        tptTemplate.setTemplateId(Long.valueOf(SequenceUtil.get_id("TPT_TEMPLATE_ID")));
        return tptTemplateMapper.insertTptTemplate(tptTemplate);
    }

    /**
     * 验证模板名称是否存在(同一类型下模板名称不能重复)
     *
     * @param tptTemplate 模板表
     * @return 验证结果
     */
    private boolean validateTemplateNameUnique(TptTemplate tptTemplate){
        //获取模板id
        Long templateId = tptTemplate.getTemplateId() == null ? 0L : tptTemplate.getTemplateId();
        TptTemplate template = tptTemplateMapper.selectTptTemplateByTemplateName(tptTemplate);
        // A match is allowed only when it is the same template. For example, when updating
        // template 5, a match on 5 passes but a match on 8 fails.
        if (StringUtils.isNotNull(template) && !templateId.equals(template.getTemplateId())){
            return false;
        }
        return true;
    }

    /**
     * 修改模板表
     * 
     * @param tptTemplate 模板表
     * @return 结果
     */
    @Override
    public int updateTptTemplate(TptTemplate tptTemplate)
    {
        //验证同一资源类型下,模板名称是否重复
        if (!this.validateTemplateNameUnique(tptTemplate)){
            throw new RuntimeException("同一资源类型下,不能有相同的模板名称!");
        }
        return tptTemplateMapper.updateTptTemplate(tptTemplate);
    }

    /**
     * 删除模板表对象
     *
     * @param templateId 模板id
     * @return 结果
     */
    @Override
    public AjaxResult deleteByTemplateIds(Long templateId){
        //查询是否存在子模板,如果存在子模板不允许删除
        TptTemplate tptTemplate = new TptTemplate();
        tptTemplate.setTemplatePid(templateId);
        // The probe object has only templatePid set, so this counts the direct children of
        // templateId.
        int count = tptTemplateMapper.selectTptTemplateCount(tptTemplate);
        if (count > 0){
            return AjaxResult.warn("当前模板存在子模板,不允许删除!");
        }
        //查询是否存在绑定资源库,如果绑定资源库不允许删除
        int resourcePoolCount = tptResourcePoolMapper.getCountTptResourcePoolByTemplateId(templateId);
        if (resourcePoolCount > 0){
            return AjaxResult.warn("当前模板已绑定资源库,不允许删除!");
        }
        // Both guards above return warn without deleting; only a template with no children and no
        // bound pools reaches this line.
        tptTemplateMapper.deleteTptTemplateByTemplateId(templateId);
        return AjaxResult.success("删除成功!");
    }

    /**
     * 根据类型查询资源模板数量
     *
     * @param typeId 资源类型ID
     * @return 模板数量
     */
    @Override
    public Integer selectTptTemplateCountByTypeId(Long typeId) {
        // Only typeId is set on the probe, so the count covers every template of that type.
        TptTemplate template = new TptTemplate();
        template.setTypeId(typeId);
        return tptTemplateMapper.selectTptTemplateCount(template);
    }

}
