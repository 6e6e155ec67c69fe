package com.gardanex.template.mapper;

import com.gardanex.template.domain.TptField;

import java.util.List;
import java.util.Map;

/**
 * Mapper for field element records. The batch delete takes string ids, while key validation takes
 * Long ids. Count lookups return a boxed Integer, so callers should be ready for null before
 * unboxing.
 */
public interface TptFieldMapper {
    /**
     * 查询字段元素
     *
     * @param fieldId 字段元素主键
     * @return 字段元素
     */
    public TptField selectTptFieldByFieldId(Long fieldId);

    /**
     * 查询字段元素列表
     *
     * @param tptField 字段元素
     * @return 字段元素集合
     */
    public List<TptField> selectTptFieldList(TptField tptField);

    /**
     * 查询字段元素列表 剔除已存在的字段
     *
     * @param params
     * @return
     */
    public List<TptField> selectTptFieldListNotInTpt(Map<String, Object> params);

    /**
     * 新增字段元素
     *
     * @param tptField 字段元素
     * @return 结果
     */
    public int insertTptField(TptField tptField);

    /**
     * 修改字段元素
     *
     * @param tptField 字段元素
     * @return 结果
     */
    public int updateTptField(TptField tptField);

    /**
     * 批量删除字段元素
     *
     * @param fieldIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteTptFieldByFieldIds(String[] fieldIds);

    /**
     * 检验keyId是合法
     *
     * @param keyIds
     * @return
     */
    int validateKeyCount(Long[] keyIds);

    /**
     * 根据typeId查询字段元素个数
     *
     * @param typeId
     * @return
     */
    public Integer selectTptFieldCountByTypeId(Long typeId);

    /**
     * 校验字段值是否唯一
     *
     * @param tptField
     * @return
     */
    public TptField checkFileNameUnique(TptField tptField);
}
