package com.gardanex.chart.mapper;

import java.util.Map;

/**
 * 图表关联公共Mapper接口
 */
public interface ChartCommonMapper {

	/**
	 * 批量删除或还原图表关联记录
	 * 
	 * @param commonParams 图表关联记录
	 */
    public void batchRemoveOrRevertChartRecord(Map<String, Object> commonParams);

    /**
     * 删除图表关联记录(通过源文件id和报纸期号)
     * @param commonParams 图表关联记录
     */
	public void deleteChartRecordBySourceIdAndIdentifier(Map<String, Object> commonParams);


}
