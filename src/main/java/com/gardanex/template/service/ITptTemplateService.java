package com.gardanex.template.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.template.domain.TptTemplate;

import java.util.List;

/**
 * Service for component templates. deleteByTemplateIds takes a single Long even though its name is
 * plural, and it returns an AjaxResult instead of a row count.
 */
public interface ITptTemplateService {
	/**
	 * 查询组件模板管理
	 * 
	 * @param templateId
	 *            组件模板管理ID
	 * @return 组件模板管理
	 */
	public TptTemplate selectTptTemplateByTemplateId(Long templateId);

	/**
	 * 查询组件模板管理列表
	 * 
	 * @param tptTemplate
	 *            组件模板管理
	 * @return 组件模板管理集合
	 */
	public List<TptTemplate> selectTptTemplateList(TptTemplate tptTemplate);

	/**
	 * 查询组件模板管理列表
	 *
	 * @param tptTemplate
	 *            组件模板管理
	 * @return 组件模板管理集合
	 */
	public List<TptTemplate> selectTptTemplateTreeList(TptTemplate tptTemplate);

	/**
	 * 新增组件模板管理
	 * 
	 * @param tptTemplate
	 *            组件模板管理
	 * @return 结果
	 */
	public int insertTptTemplate(TptTemplate tptTemplate);

	/**
	 * 修改组件模板管理
	 * 
	 * @param tptTemplate
	 *            组件模板管理
	 * @return 结果
	 */
	public int updateTptTemplate(TptTemplate tptTemplate);

	/**
	 * 批量删除组件模板管理
	 * 
	 * @param templateId
	 *            需要删除的组件模板管理ID
	 * @return 结果
	 */
	public AjaxResult deleteByTemplateIds(Long templateId);



	/**
	 * 根据typeId查询模板
	 *
	 * @param typeId
	 * @return
	 */
	public Integer selectTptTemplateCountByTypeId(Long typeId);
}
