/*
 * Declares operations on chart records addressed by a source id plus an identifier: setting or
 * reverting a delete flag, renaming the source, and physical deletion. Several ids arrive as one
 * String, except in deleteBatchChartBySourceIdAndIdentifiers, which takes an array. Every
 * boolean-returning method declares throws Exception, while the two void methods do not.
 */
package com.gardanex.chart.common;

import java.util.Date;

public interface IChartCommonService {
    
    public void batchRemoveOrRevertChartRecord(String sourceId, String identifier, String delFlag);
    
    public void deleteChartRecordBySourceIdAndIdentifier(String sourceId, String identifier);
    
    public boolean updateBatchChartDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
            throws Exception;
    
    public boolean updateChartSourceNameBySourceId(String sourceName, String sourceId, String sourceType) throws Exception;
    
    public boolean updateBatchChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime) throws Exception;
    
    public boolean deleteBatchChartBySourceIds(String sourceIds) throws Exception;
    
    public boolean deleteBatchChartBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception;
    
}
