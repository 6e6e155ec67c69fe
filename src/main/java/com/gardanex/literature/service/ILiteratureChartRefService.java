/*
 * Declares the service contract for LiteratureChartRef records. Per-rid CRUD sits beside batch
 * operations that select rows by sourceId, optionally narrowed by identifier. The batch flag
 * updates take a new and an old delFlag plus the updater and time. The last method rewrites a
 * source name for one literature source id.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureChartRef;
import java.util.Date;
import java.util.List;

public interface ILiteratureChartRefService
{
    public LiteratureChartRef selectLiteratureChartRefByRid(String rid);

    public List<LiteratureChartRef> selectLiteratureChartRefList(LiteratureChartRef literatureChartRef);

    public int insertLiteratureChartRef(LiteratureChartRef literatureChartRef);

    public int updateLiteratureChartRef(LiteratureChartRef literatureChartRef);

    public int deleteLiteratureChartRefByRids(String rids);

    public int deleteLiteratureChartRefByRid(String rid);

    /**
     * This method and the next differ only in the extra identifier argument; both return an int.
     */
    public int updateBatchLiteratureChartRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    public int updateBatchLiteratureChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    public int deleteBatchLiteratureChartRefBySourceId(String sourceId);

    public int deleteBatchLiteratureChartRefBySourceIdAndIdentifier(String sourceId, String identifier);

    public int updateLiteratureChartRefSourceNameByLiteratureSourceId(String sourceName, String literatureSourceId);
}
