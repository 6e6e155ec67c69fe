/*
 * Newspaper classification links are read, inserted, updated and deleted through
 * NewspaperClassificationMapper; insert and update stamp their times first, the batch methods
 * change the delete flag or remove rows by source id (optionally narrowed by identifier), and
 * classificationCount hands back the mapper's aggregated map as it is.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperClassification;
import com.gardanex.newspaper.mapper.NewspaperClassificationMapper;
import com.gardanex.newspaper.service.INewspaperClassificationService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
*  报纸关联类别 Service业务层处理
*/
@Service("newspaperClassificationServiceImpl")
public class NewspaperClassificationServiceImpl implements INewspaperClassificationService 
{
	@Autowired
	private NewspaperClassificationMapper newspaperClassificationMapper;

	/**
     * 查询报纸关联类别信息
     * 
     * @param rid 报纸关联类别ID
     * @return 报纸关联类别信息
     */
    @Override
	public NewspaperClassification selectNewspaperClassificationById(String rid) 
	{
	    return newspaperClassificationMapper.selectNewspaperClassificationById(rid);
	}
	
	/**
     * 查询报纸关联类别列表
     * 
     * @param newspaperClassification 报纸关联类别信息
     * @return 报纸关联类别集合
     */
	@Override
	public List<NewspaperClassification> selectNewspaperClassificationList(NewspaperClassification newspaperClassification)
	{
	    return newspaperClassificationMapper.selectNewspaperClassificationList(newspaperClassification);
	}
	
    /**
     * 新增报纸关联类别
     * 
     * @param newspaperClassification 报纸关联类别信息
     * @return 结果
     */
	@Override
	public int insertNewspaperClassification(NewspaperClassification newspaperClassification)
	{
	    // Any createTime the caller set is overwritten with the current time before the insert.
	    newspaperClassification.setCreateTime(DateUtils.getNowDate());
	    return newspaperClassificationMapper.insertNewspaperClassification(newspaperClassification);
	}
	
	/**
     * 修改报纸关联类别
     * 
     * @param newspaperClassification 报纸关联类别信息
     * @return 结果
     */
	@Override
	public int updateNewspaperClassification(NewspaperClassification newspaperClassification)
	{
	    // Any updateTime the caller set is overwritten with the current time before the update.
	    newspaperClassification.setUpdateTime(DateUtils.getNowDate());
	    return newspaperClassificationMapper.updateNewspaperClassification(newspaperClassification);
	}

	/**
     * 删除报纸关联类别对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperClassificationByIds(String ids)
	{
		// The id string is converted to an array by Convert.toStrArray, so one batch delete covers
		// all of the ids.
		return newspaperClassificationMapper.deleteNewspaperClassificationByIds(Convert.toStrArray(ids));
	}
	
	/**
     * 删除报纸关联类别信息
     * 
     * @param rid 报纸关联类别ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperClassificationById(String rid)
	{
		return newspaperClassificationMapper.deleteNewspaperClassificationById(rid);
	}

	/**
	 * Returns the mapper's nested map directly, with no reshaping or copying here; its keys and
	 * values are whatever the mapper's query produces.
	 */
	@Override
	public  Map<String,HashMap<Map,String>> classificationCount(){
		return newspaperClassificationMapper.classificationCount();
	}

	/**
	 * New and old flag values, user and time are passed straight through; unlike
	 * updateNewspaperClassification, nothing is stamped here, so the caller supplies updateTime.
	 */
	@Override
	public int updateBatchNewspaperClassificationDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return newspaperClassificationMapper.updateBatchNewspaperClassificationDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
	}

	/**
	 * Same as the call above, but narrowed to one identifier within the source as well.
	 */
	@Override
	public int updateBatchNewspaperClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return newspaperClassificationMapper.updateBatchNewspaperClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier, delFlag,oldDelFlag,updateBy,updateTime);
	}

	/**
	 * Removes every classification row for the source, without any delete-flag condition from this
	 * layer.
	 */
	@Override
	public int deleteBatchNewspaperClassificationBySourceId(String sourceId) {
		return newspaperClassificationMapper.deleteBatchNewspaperClassificationBySourceId(sourceId);
	}

	/**
	 * Removes classification rows matching both the source id and the identifier.
	 */
	@Override
	public int deleteBatchNewspaperClassificationBySourceIdAndIdentifier(String sourceId,String identifier) {
		return newspaperClassificationMapper.deleteBatchNewspaperClassificationBySourceIdAndIdentifier(sourceId,identifier);
	}
}
