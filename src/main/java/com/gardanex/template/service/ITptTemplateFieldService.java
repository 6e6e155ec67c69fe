/*
 * Declares the service operations for a component template's field configuration. They cover
 * listing fields by template and display type, deleting and saving fields for a template, and
 * ordering them by id list. They also save list and form display settings and read column data and
 * table names. Several methods report outcome as an AjaxResult rather than a row count.
 */
package com.gardanex.template.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.template.domain.TptTemplateField;

import java.util.List;
import java.util.Map;

/**
 * 组件模板字段配置Service接口
 * 
 */
public interface ITptTemplateFieldService 
{
	/**
     * 查询组件模板字段配置列表
     * 
     * @param tptField 组件模板字段配置
     * @return 组件模板字段配置集合
     */
	List<TptTemplateField> selectTptTemplateFieldList(TptTemplateField tptField);

	/**
	 * 查询组件模板字段配置列表
	 *
	 * @param templateId  模板主键
	 * @param displayType 显示类型（0列表显示 1查询字段 2编辑字段）
	 * @return 组件模板字段配置集合
	 */
	public List<TptTemplateField> selectTptTemplateFieldListByTemplateIdAndDisplayType(Long templateId, String displayType);

	/**
	 * 批量删除组件模板字段配置信息
	 * @return 结果
	 */
	public AjaxResult deleteTptTemplateFieldByIds(String ids,Long templateId);


	/**
	 * Takes the chosen field ids and the template they are saved under.
	 */
	public AjaxResult saveTemplateField(List<Long> fieldIds, Long templateId);

	/**
	 * 批量更新字段表的sort
	 * @param fieldIds
	 * @return
	 */
	int setOrderSeq(List<Long> fieldIds);
    /**
     * 保存显示配置
     *
     * @return
     */
    public AjaxResult saveDisplayConfig(Map listFormField, Long templateId);

    /**
     * Returns each row as a column-name map rather than as TptTemplateField objects.
     */
    public List<Map<String, Object>> selectTptTemplateFieldListByTemplateId(Long templateId);

    /**
     * Returns nothing, so callers get no inserted-row count.
     */
    public void insertTptTemplateField(TptTemplateField tptTemplateField);

    /**
     * 查询所有表单字段
     */
    List<Map<String,Object>> selectColumnData(Map<String,Object> selectCondition);

    /**
     * 查询所有表单字段
     */
    List<Map<String,Object>> selectColumnData2(Map<String,Object> selectCondition);
    /**
     * @Description //查询所有表名
     **/
    
    List<String> selectAllTable(Map<String, Object> selectCondition);

    /**
     * Same signature as selectAllTable; the mapper method of this name is marked for the SLAVE
     * data source.
     */
    List<String> selectAllTable2(Map<String, Object> selectCondition);
}
