package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;

import java.io.IOException;
import java.util.List;

import org.apache.lucene.queryparser.classic.ParseException;

/**
 * 图像类别Service接口
 * 
 */
public interface IChartCategoryService 
{
    /**
     * 查询图像类别
     * 
     * @param id 图像类别ID
     * @return 图像类别
     */
    public ChartCategory selectChartCategoryById(String id);

    /**
     * 查询图像类别列表
     * 
     * @param chartCategory 图像类别
     * @return 图像类别集合
     */
    public List<ChartCategory> selectChartCategoryList(ChartCategory chartCategory);

    /**
     * 根据类别类型查询目录树信息
     * @param categoryType
     * @return
     */
    public List<ZtreeCategory> selectChartCategoryTreeByCategoryType(String categoryType);

    /**
     * 新增图像类别
     * 
     * @param chartCategory 图像类别
     * @return 结果
     */
    public int insertChartCategory(ChartCategory chartCategory);

    /**
     * 修改图像类别
     * 
     * @param chartCategory 图像类别
     * @return 结果
     */
    public int updateChartCategory(ChartCategory chartCategory);

    /**
     * 批量删除图像类别
     * 
     * @param ids 需要删除的图像类别ID
     * @return 结果
     */
    public int deleteChartCategoryByIds(String ids);

    /**
     * 删除图像类别信息
     * @param id
     * @return
     */
    public int deleteChartCategoryById(String id);

    /**
     * 根据类目树级别目录和父级节点ID查询类别目录树
     * @param chartCategory
     * @param advancedRetrievalParams
     * @return
     * @throws IOException
     * @throws ParseException
     */
    List<ChartCategory> getChartCategoryTreeList(ChartCategory chartCategory, String advancedRetrievalParams) throws IOException, ParseException;
    /**
     * 查询图像类目下面的图像信息唯一ID
     * @param identifier
     * @return
     */
    List<String> selectChartByIdentifier(String identifier);

    /**
     * 查询目录下的内容信息
     * @param chartCategory
     * @param advancedRetrievalParams
     * @param easyUITableDataInfo
     * @return
     */
    List<ChartCategory> getGTChartCategoryTreeList(ChartCategory chartCategory, String advancedRetrievalParams, EasyUITableDataInfo easyUITableDataInfo) throws Exception;

}
