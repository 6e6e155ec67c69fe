/*
 * Newspaper relation records are read, inserted, updated and deleted through
 * NewspaperChartRefMapper; insert and update stamp their times first, the batch methods change the
 * delete flag or remove rows by source id (optionally narrowed by identifier), and one method
 * rewrites the stored source name for a given newspaper source id.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperChartRef;
import com.gardanex.newspaper.mapper.NewspaperChartRefMapper;
import com.gardanex.newspaper.service.INewspaperChartRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
*  报纸关联关系 Service业务层处理
*/
@Service("newspaperChartRefServiceImpl")
public class NewspaperChartRefServiceImpl implements INewspaperChartRefService 
{
	@Autowired
	private NewspaperChartRefMapper newspaperChartRefMapper;

	/**
     * 查询报纸关联关系信息
     * 
     * @param rid 报纸关联关系ID
     * @return 报纸关联关系信息
     */
    @Override
	public NewspaperChartRef selectNewspaperChartRefByRid(String rid) 
	{
	    return newspaperChartRefMapper.selectNewspaperChartRefByRid(rid);
	}
	
	/**
     * 查询报纸关联关系列表
     * 
     * @param newspaperChartRef 报纸关联关系信息
     * @return 报纸关联关系集合
     */
	@Override
	public List<NewspaperChartRef> selectNewspaperChartRefList(NewspaperChartRef newspaperChartRef)
	{
	    return newspaperChartRefMapper.selectNewspaperChartRefList(newspaperChartRef);
	}
	
    /**
     * 新增报纸关联关系
     * 
     * @param newspaperChartRef 报纸关联关系信息
     * @return 结果
     */
	@Override
	public int insertNewspaperChartRef(NewspaperChartRef newspaperChartRef)
	{
	    // Any createTime the caller set is overwritten with the current time before the insert.
	    newspaperChartRef.setCreateTime(DateUtils.getNowDate());
	    return newspaperChartRefMapper.insertNewspaperChartRef(newspaperChartRef);
	}
	
	/**
     * 修改报纸关联关系
     * 
     * @param newspaperChartRef 报纸关联关系信息
     * @return 结果
     */
	@Override
	public int updateNewspaperChartRef(NewspaperChartRef newspaperChartRef)
	{
	    // Any updateTime the caller set is overwritten with the current time before the update.
	    newspaperChartRef.setUpdateTime(DateUtils.getNowDate());
	    return newspaperChartRefMapper.updateNewspaperChartRef(newspaperChartRef);
	}

	/**
     * 删除报纸关联关系对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperChartRefByRids(String rids)
	{
		// The rid string is converted to an array by Convert.toStrArray, so one batch delete
		// covers all of the rids.
		return newspaperChartRefMapper.deleteNewspaperChartRefByRids(Convert.toStrArray(rids));
	}
	
	/**
     * 删除报纸关联关系信息
     * 
     * @param rid 报纸关联关系ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperChartRefByRid(String rid)
	{
		return newspaperChartRefMapper.deleteNewspaperChartRefByRid(rid);
	}

	/**
	 * New and old flag values, user and time are passed straight through; no timestamp is
	 * generated here, so the caller must supply updateTime.
	 */
	@Override
	public int updateBatchNewspaperChartRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return newspaperChartRefMapper.updateBatchNewspaperChartRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
	}

	/**
	 * Same as the call above, but restricted to one identifier within the source as well.
	 */
	@Override
	public int updateBatchNewspaperChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return newspaperChartRefMapper.updateBatchNewspaperChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier, delFlag,oldDelFlag,updateBy,updateTime);
	}

	/**
	 * Removes every relation row for the source, without any delete-flag condition from this
	 * layer.
	 */
	@Override
	public int deleteBatchNewspaperChartRefBySourceId(String sourceId) {
		return newspaperChartRefMapper.deleteBatchNewspaperChartRefBySourceId(sourceId);
	}

	/**
	 * Removes relation rows matching both the source id and the identifier.
	 */
	@Override
	public int deleteBatchNewspaperChartRefBySourceIdAndIdentifier(String sourceId,String identifier) {
		return newspaperChartRefMapper.deleteBatchNewspaperChartRefBySourceIdAndIdentifier(sourceId,identifier);
	}

	/**
	 * Note the argument order: the new name comes first and the matching newspaper source id
	 * second, both passed on to the mapper unchanged.
	 */
	@Override
	public int updateNewspaperChartRefSourceNameByNewspaperSourceId(String sourceName,String newspaperSourceId) {
		return newspaperChartRefMapper.updateNewspaperChartRefSourceNameByNewspaperSourceId(sourceName,newspaperSourceId);
	}
}
