package com.gardanex.template.service;

import com.github.pagehelper.PageInfo;
import com.gardanex.common.core.domain.AjaxResult;

import java.util.List;
import java.util.Map;

/**
 * 组件模板内容Service接口
 *
 */
public interface ITptTemplateContentService {
    /**
     * 查询组件模板数据列表
     *
     * @param tableName
     * @param pageNum
     * @param pageSize
     * @param queryParamMap
     * @return
     */
    public PageInfo<Map<String, Object>> selectTptTemplateContentDataGridList(String tableName, int pageNum, int pageSize, Map<String, Object> queryParamMap);

    /**
     * 查询组件模板数据列表 无分页
     *
     * @param tableName
     * @param queryParamMap
     * @return
     */
    public List<Map<String, Object>> selectTptTemplateContentDataGridListNoPage(String tableName, Map<String, Object> queryParamMap);

    /**
     * 导出组件模板内容列表
     *
     * @param tableName
     * @param queryParamMap
     * @return
     */
    public List<Map<String, Object>> selectTptTemplateContentDataGridExportList(String tableName, Map<String, Object> queryParamMap);

    /**
     * 新增组件模板内容数据
     *
     * @param tableName
     * @param insertParamMap
     * @return
     */
    int insertTptTemplateContentData(String tableName, Map<String, Object> insertParamMap);

    /**
     * 批量新增组件模板内容数据
     *
     * @param dataList
     * @return
     */
    AjaxResult insertTptTemplateContentDataList(List<Map<String, Object>> dataList) throws Exception;

    /**
     * 详细
     *
     * @param tableName
     * @param primaryId
     * @return
     */
    public Map<String, Object> selectTptTemplateContentDataByPrimaryId(String tableName, String primaryId);

    /**
     * 修改组件模板内容数据
     *
     * @param tableName
     * @param editParamMap
     * @return
     */
    int updateTptTemplateContentData(String tableName, Map<String, Object> editParamMap);

    /**
     * 批量修改组件模板内容数据
     *
     * @param dataList
     * @return
     */
    public int updateTptTemplateContentDataList(List<Map<String, Object>> dataList) throws Exception;

    /**
     * 批量删除组件模板内容数据
     *
     * @param tableName
     * @param primaryIdName
     * @param primaryIdArr
     * @return
     */
    public int deleteTptTemplateContentDataList(String tableName, String primaryIdName, String[] primaryIdArr);

    /**
     * 功能描述: 查询详情是否 启用
     *
     * @param tableName
     * @param primaryId
     * @return
     */

    Boolean selectCountFromTableByRidAndIsRelease(String tableName, String primaryId);
}
