package com.gardanex.chart.common;

import java.util.Date;

public interface IChartCommonService {
    
    public void batchRemoveOrRevertChartRecord(String bookId, String ondeIds, String updateBy);
    
    public void deleteChartRecordBySourceIdAndIdentifier(String sourceId, String identifier);
    
    public boolean updateBatchChartDelFlagBySourceIdsAndDelFlag(String newDelFlag, String oldDelFlag, String sourceIds, String updateBy, Date date)
            throws Exception;
    
    public boolean updateChartSourceNameBySourceId(String sourceId, String sourceName, String updateBy) throws Exception;
    
    public boolean updateBatchChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String newDelFlag, String oldDelFlag, String sourceId, String updateBy,
            String sourceName, Date date) throws Exception;
    
    public boolean deleteBatchChartBySourceIds(String sourceIds) throws Exception;
    
    public boolean deleteBatchChartBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception;
    
}
