package com.gardanex.template.service;

import com.gardanex.template.domain.TptField;

import java.util.List;

/**
 * 字段元素Service接口
 * 
 */
public interface TptFieldService 
{
	/**
     * 查询字段元素
     * 
     * @param fieldId 字段元素主键
     * @return 字段元素
     */
	TptField selectTptFieldByFieldId(Long fieldId);
	
	/**
     * 查询字段元素列表
     * 
     * @param tptField 字段元素
     * @return 字段元素集合
     */
	List<TptField> selectTptFieldList(TptField tptField);

	/**
	 * 查询字段元素列表 剔除已存在配置
	 *
	 * @param tptTemplateId
	 * @return
	 */
	List<TptField> selectTptFieldListNotInTpt(TptField tptField,Long tptTemplateId);
	
	/**
     * 新增字段元素
     * 
     * @param tptField 字段元素
     * @return 结果
     */
	int insertTptField(TptField tptField);
	
	/**
     * 修改字段元素
     * 
     * @param tptField 字段元素
     * @return 结果
     */
	int updateTptField(TptField tptField);
		
	/**
     * 批量删除字段元素
     * 
     * @param fieldIds 需要删除的字段元素主键集合
     * @return 结果
     */
	int deleteTptFieldByFieldIds(String fieldIds);

	/**
     * 变更字段元素状态
     * 
     * @param tptField 字段元素
     * @return 结果
     */
	int changeStatus(TptField tptField);

	/**
	 * 校验字段是否重复且合法
	 * @param tptField
	 * @return
	 */
	String checkFileNameUnique(TptField tptField);

	/**
	 * 排序
	 * @param fieldIds
	 * @return
	 */
	int setOrderSeq(List<Long> fieldIds) ;

	/**
	 * 导入数据
	 * @param tptFieldNewList
	 * @param updateSupport 是否更新
	 * @return
	 */
	String importTptField(List<TptField> tptFieldNewList, boolean updateSupport);

	/**
	 * 多个keyId下是否存在
	 * @param keyIds
	 * @return
	 */
	int validateKeyCount(List<Long> keyIds);

	/**
	 * 根据typeId查询字段元素个数
	 *
	 * @param typeId
	 * @return
	 */
	public Integer selectTptFieldCountByTypeId(Long typeId);
}
