/*
 * Chapter-directory rows are read, inserted, updated and deleted through NewspaperChapterMapper;
 * insert and update stamp their times first, while the batch methods change the delete flag or
 * remove rows by source id, optionally narrowed by identifier, using only the values the caller
 * passes.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperChapter;
import com.gardanex.newspaper.mapper.NewspaperChapterMapper;
import com.gardanex.newspaper.service.INewspaperChapterService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
*  章节目录 Service业务层处理
*/
@Service("newspaperChapterServiceImpl")
public class NewspaperChapterServiceImpl implements INewspaperChapterService
{
	@Autowired
	private NewspaperChapterMapper newspaperChapterMapper;

    /**
     * 查询章节目录信息
     *
     * @param rid 章节目录ID
     * @return 章节目录信息
     */
    @Override
	public NewspaperChapter selectNewspaperChapterById(String rid) 
	{
	    return newspaperChapterMapper.selectNewspaperChapterById(rid);
	}
	
	/**
     * 查询章节目录列表
     * 
     * @param newspaperChapter 章节目录信息
     * @return 章节目录集合
     */
	@Override
	public List<NewspaperChapter> selectNewspaperChapterList(NewspaperChapter newspaperChapter)
	{
	    return newspaperChapterMapper.selectNewspaperChapterList(newspaperChapter);
	}
	
    /**
     * 新增章节目录
     * 
     * @param newspaperChapter 章节目录信息
     * @return 结果
     */
	@Override
	public int insertNewspaperChapter(NewspaperChapter newspaperChapter)
	{
	    // Any createTime the caller set is overwritten with the current time before the insert.
	    newspaperChapter.setCreateTime(DateUtils.getNowDate());
	    return newspaperChapterMapper.insertNewspaperChapter(newspaperChapter);
	}
	
	/**
     * 修改章节目录
     * 
     * @param newspaperChapter 章节目录信息
     * @return 结果
     */
	@Override
	public int updateNewspaperChapter(NewspaperChapter newspaperChapter)
	{
	    // Any updateTime the caller set is overwritten with the current time before the update.
	    newspaperChapter.setUpdateTime(DateUtils.getNowDate());
	    return newspaperChapterMapper.updateNewspaperChapter(newspaperChapter);
	}

	/**
     * 删除章节目录对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperChapterByIds(String ids)
	{
		// The id string is converted to an array by Convert.toStrArray, so one batch delete covers
		// all of the ids.
		return newspaperChapterMapper.deleteNewspaperChapterByIds(Convert.toStrArray(ids));
	}
	
	/**
     * 删除章节目录信息
     * 
     * @param rid 章节目录ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperChapterById(String rid)
	{
		return newspaperChapterMapper.deleteNewspaperChapterById(rid);
	}

	/**
	 * Passes the new and old flag values, the updating user and the time through unchanged; unlike
	 * updateNewspaperChapter, nothing is stamped here, so the caller supplies updateTime.
	 */
	@Override
	public int updateBatchNewspaperChapterDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return newspaperChapterMapper.updateBatchNewspaperChapterDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
	}

	/**
	 * Same as the call above, but narrowed to one identifier within the source as well.
	 */
	@Override
	public int updateBatchNewspaperChapterDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return newspaperChapterMapper.updateBatchNewspaperChapterDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
	}

	/**
	 * Removes every chapter row for the source, without any delete-flag condition from this layer.
	 */
	@Override
	public int deleteBatchNewspaperChapterBySourceId(String sourceId) {
		return newspaperChapterMapper.deleteBatchNewspaperChapterBySourceId(sourceId);
	}

	/**
	 * Removes chapter rows matching both the source id and the identifier.
	 */
	@Override
	public int deleteBatchNewspaperChapterBySourceIdAndIdentifier(String sourceId,String identifier) {
		return newspaperChapterMapper.deleteBatchNewspaperChapterBySourceIdAndIdentifier(sourceId,identifier);
	}
}
