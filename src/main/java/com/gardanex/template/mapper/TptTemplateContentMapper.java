package com.gardanex.template.mapper;

import com.gardanex.template.domain.TptTemplateField;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 组件模板内容Mapper接口
 *
 */

public interface TptTemplateContentMapper {
    /**
     * 查询表单配置字段列表DataGrid
     *
     * @param tableName
     * @param queryParamMap
     * @return
     */
    public List<Map<String, Object>> selectTptTemplateContentDataGridList(@Param("tableName") String tableName,
                                                                          @Param("listTemplateFieldList") List<TptTemplateField> listTemplateFieldList,
                                                                          @Param("queryTemplateFieldList") List<TptTemplateField> queryTemplateFieldList,
                                                                          @Param("queryParamMap") Map<String, Object> queryParamMap);

    /**
     * 查询表单配置字段列表DataGrid 无分页
     *
     * @param tableName
     * @param queryParamMap
     * @return
     */
    public List<Map<String, Object>> selectTptTemplateContentDataGridListNoPage(@Param("tableName") String tableName,
                                                                                @Param("listTemplateFieldList") List<TptTemplateField> listTemplateFieldList,
                                                                                @Param("queryTemplateFieldList") List<TptTemplateField> queryTemplateFieldList,
                                                                                @Param("queryParamMap") Map<String, Object> queryParamMap);

    /**
     * 查询表单配置字段列表DataGrid
     *
     * @param tableName
     * @param queryParamMap
     * @return
     */
    public List<Map<String, Object>> selectTptTemplateContentDataGridExportList(@Param("tableName") String tableName,
                                                                                @Param("listTemplateFieldList") List<TptTemplateField> listTemplateFieldList,
                                                                                @Param("queryTemplateFieldList") List<TptTemplateField> queryTemplateFieldList,
                                                                                @Param("queryParamMap") Map<String, Object> queryParamMap);

    /**
     * 新增组件模板数据
     *
     * @param tableName
     * @param insertParamMap
     * @return
     */
    public int insertTptTemplateContentData(@Param("tableName") String tableName,
                                            @Param("insertParamMap") Map<String, Object> insertParamMap);

    /**
     * 查询组件模板对象数据
     *
     * @param tableName
     * @param formTemplateFieldList
     * @param primaryIdMap
     * @return
     */
    public Map<String, Object> selectTptTemplateContentObjectData(@Param("tableName") String tableName,
                                                                  @Param("formTemplateFieldList") List<TptTemplateField> formTemplateFieldList,
                                                                  @Param("primaryIdMap") Map<String, Object> primaryIdMap);

    /**
     * 查询组件模板对象数据是否存在
     *
     * @param tableName
     * @param primaryIdMap
     * @return
     */
    public int selectTptTemplateContentObjectDataIsExist(@Param("tableName") String tableName,
                                                         @Param("primaryIdMap") Map<String, Object> primaryIdMap);

    /**
     * 查询组件模板对象数据是否存在
     *
     * @param tableName
     * @param uniqueKeyMapList
     * @return
     */
    public int selectTptTemplateContentObjectDataIsExistByUniqueKey(@Param("tableName") String tableName,
                                                                    @Param("uniqueKeyMapList") List<Map<String, Object>> uniqueKeyMapList);

    /**
     * 修改组件模板对象数据
     *
     * @param tableName
     * @param updateParamMap
     * @param primaryIdMap
     * @return
     */
    public int updateTptTemplateContentObjectData(@Param("tableName") String tableName,
                                                  @Param("updateParamMap") Map<String, Object> updateParamMap,
                                                  @Param("primaryIdMap") Map<String, Object> primaryIdMap);

    /**
     * 修改组件模板对象数据
     *
     * @param tableName
     * @param updateParamMap
     * @param updateConditionMap
     * @return
     */
    public int updateTptTemplateContentObjectDataByUpdateConditionMap(@Param("tableName") String tableName,
                                                                      @Param("updateParamMap") Map<String, Object> updateParamMap,
                                                                      @Param("updateConditionMap") Map<String, Object> updateConditionMap);

    /**
     * 删除组件模板数据列表
     *
     * @param tableName
     * @param primaryIdName
     * @param primaryIdArr
     * @return
     */
    public int deleteTptTemplateContentDataList(@Param("tableName") String tableName,
                                                @Param("primaryIdName") String primaryIdName,
                                                @Param("primaryIdArr") String[] primaryIdArr);

    /**
     * 删除组件模板数据
     *
     * @param tableName
     * @param primaryIdMap
     * @return
     */
    public int deleteTptTemplateContentData(@Param("tableName") String tableName,
                                            @Param("primaryIdMap") Map<String, Object> primaryIdMap);

    /**
     * 删除组件模板数据列表
     *
     * @param tableName
     * @param queryMapList
     * @return
     */
    public int deleteTptTemplateContentDataListByQueryMapList(@Param("tableName") String tableName,
                                                              @Param("queryMapList") List<Map<String, Object>> queryMapList);

    /**
     * 功能描述: 查询详细
     *
     * @param tableName
     * @param rid
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */

    Map<String, Object> selectTptTemplateContentDataByRId(@Param("tableName") String tableName, @Param("rid") String rid);

    /**
     * 功能描述: 根据rid查是否启用状态
     *
     * @param tableName
     * @param rid
     * @return int
     */

    int selectCountFromTableByRidAndIsRelease(@Param("tableName") String tableName, @Param("rid") String rid);

    /**
     * 根据基础id更新自然科学知识点和拓展科学知识点关系表
     */
    void updateKnowledgeRelationData(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("sourceName") String sourceName);

    /**
     * 同步删除拓展科学知识点表数据和拓展科学与自然科学关联表的关联关系
     */
    void deleteProductKnowledgeRelationData(Map<String, Object> params);

    /**
     * 读取所有关系表
     */
    List<Map<String, String>> selectKnowledgeRelationType();


    /**
     * 同步删除家族关系表数据和家族与个人关联表的关联关系
     */
    void deletePersonalKinshipKnowledgeRelationData(@Param("sourceId")String sourceId,@Param("identifier") String identifier);
}
