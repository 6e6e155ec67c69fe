package com.gardanex.template.mapper;

import com.gardanex.template.domain.TptTemplate;

import java.util.List;

/**
 * Mapper for component templates. The name lookup takes a whole template object as its filter, and
 * the count method takes a template rather than an id.
 */
public interface TptTemplateMapper {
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
	 * 删除组件模板管理
	 * 
	 * @param templateId
	 *            组件模板管理ID
	 * @return 结果
	 */
	public int deleteTptTemplateByTemplateId(Long templateId);

	/**
	 * 查询关联资源池个数
	 *
	 * @param template
	 * @return
	 */
	public int selectTptTemplateCount(TptTemplate template);

	/**
	 * 通过模板名称 *
	 * 
	 * @param tptTemplate
	 *            组件模板管理
	 * @return 组件模板管理集合
	 */
	public TptTemplate selectTptTemplateByTemplateName(TptTemplate tptTemplate);
}
