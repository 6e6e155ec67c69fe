package com.gardanex.template.mapper;

import com.gardanex.common.annotation.DataSource;
import com.gardanex.common.enums.DataSourceType;
import com.gardanex.template.domain.TptTemplateField;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 组件模板字段配置Mapper接口
 *
 */
public interface TptTemplateFieldMapper {
    /**
     * 查询组件模板字段配置
     *
     * @param id 组件模板字段配置主键
     * @return 组件模板字段配置
     */
    public TptTemplateField selectTptTemplateFieldById(Long id);

    /**
     * 查询组件模板字段配置列表
     *
     * @param tptTemplateField 组件模板字段配置
     * @return 组件模板字段配置集合
     */
    public List<TptTemplateField> selectTptTemplateFieldList(TptTemplateField tptTemplateField);

    /**
     * 查询组件模板字段配置列表
     *
     * @param templateId  模板主键
     * @param displayType 显示类型（0列表显示 1查询字段 2编辑字段）
     * @return 组件模板字段配置集合
     */
    public List<TptTemplateField> selectTptTemplateFieldListByTemplateIdAndDisplayType(@Param("templateId") Long templateId, @Param("displayType") String displayType);

    /**
     * 新增组件模板字段配置
     *
     * @param tptTemplateField 组件模板字段配置
     * @return 结果
     */
    public int insertTptTemplateField(TptTemplateField tptTemplateField);

    /**
     * 修改组件模板字段配置
     *
     * @param tptTemplateField 组件模板字段配置
     * @return 结果
     */
    public int updateTptTemplateField(TptTemplateField tptTemplateField);

    /**
     * 删除组件模板字段配置
     *
     * @param id 组件模板字段配置主键
     * @return 结果
     */
    public int deleteTptTemplateFieldById(Long id);

    /**
     * 批量删除组件模板字段配置
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteTptTemplateFieldByIds(Long[] ids);

    /**
     * 联查资源池字段表
     *
     * @param templateId
     * @return
     */
    public List<TptTemplateField> selectFieldsByTemplateId(Long templateId);

    /**
     * 清理页面的所有显示列表、查询列表、编辑列表
     *
     * @param templateId
     * @return
     */
    public int clearDisplayByTemplateId(Long templateId);

    /**
     * 根据模板查询主键
     *
     * @param templateId
     * @return
     */
    public List<Map<String, Object>> selectTptTemplateFieldListByTemplateId(Long templateId);

    /**
     * 根据字段id获取表中字段为主键的数据
     *
     * @param fieldId
     * @return
     */
    public TptTemplateField getTableKeyByPoolId(Long fieldId);

    /**
     * 根据ids查询组件字段配置表集合
     *
     * @param ids
     * @return
     */
    List<TptTemplateField> selectTptTemplateFieldListByIds(Long[] ids);

    /**
     * 查询所有表单字段
     */
    List<Map<String, Object>> selectColumnData(Map<String, Object> selectCondition);

    /**
     * 查询所有表单字段
     */
    @DataSource(DataSourceType.SLAVE)
    List<Map<String, Object>> selectColumnData2(Map<String, Object> selectCondition);

    /**
     * 查询所有表名
     */
    List<String> selectAllTable(Map<String, Object> selectCondition);

    /**
     * 查询所有表名
     */
    @DataSource(DataSourceType.SLAVE)
    List<String> selectAllTable2(Map<String, Object> selectCondition);
}
