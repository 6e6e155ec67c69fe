/*
 * Service layer for BookVolume records, where each method hands its work to BookVolumeMapper and
 * adds only what the mapper does not do itself. Inserts get a new simple UUID as rid and the
 * current time as create time. Updates get the current time as update time. Id strings are turned
 * into string arrays with Convert.toStrArray before they reach the mapper. The logical delete,
 * sort number and release status methods pack their input into a parameter map or a reloaded
 * entity, and run in a transaction that rolls back on any Exception.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookVolume;
import com.gardanex.book.mapper.BookVolumeMapper;
import com.gardanex.book.service.IBookVolumeService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 细颗粒度关联条目集合Service业务层处理
 **/
@Service("bookVolumeServiceImpl")
public class BookVolumeServiceImpl implements IBookVolumeService {
	/**
	 * Injected by Spring; every read and write in this class goes through this mapper, and the
	 * class keeps no other state.
	 */
	@Autowired
	private BookVolumeMapper bookVolumeMapper;

	/**
	 * 通过主键rid查询细颗粒度关联条目集合
	 * 
	 * @param rid 主键rid
	 * @return 细颗粒度关联条目集合
	 */
	@Override
	public BookVolume selectBookVolumeByRid(String rid) {
		return bookVolumeMapper.selectBookVolumeByRid(rid);
	}

	/**
	 * 查询细颗粒度关联条目集合列表
	 * 
	 * @param bookVolume 细颗粒度关联条目集合
	 * @return 细颗粒度关联条目集合
	 */
	@Override
	public List<BookVolume> selectBookVolumeList(BookVolume bookVolume) {
		return bookVolumeMapper.selectBookVolumeList(bookVolume);
	}

	/**
	 * 查询细颗粒度关联条目集合列表
	 * 
	 * @param rids 主键rid
	 * @return 细颗粒度关联条目集合
	 */
	@Override
	public List<BookVolume> selectBookVolumeListByIds(String rids) {
		// The id string becomes a string array, and the mapper returns whatever rows its query
		// matches for those ids.
		return bookVolumeMapper.selectBookVolumeListByIds(Convert.toStrArray(rids));
	}

	/**
	 * 新增细颗粒度关联条目集合
	 * 
	 * @param bookVolume 细颗粒度关联条目集合
	 * @return 结果
	 */
	@Override
	public int insertBookVolume(BookVolume bookVolume) {
		// Any rid the caller set is overwritten, and the caller can read the generated rid from
		// the same object after the call.
		bookVolume.setRid(IdUtils.simpleUUID());
		bookVolume.setCreateTime(DateUtils.getNowDate());
		return bookVolumeMapper.insertBookVolume(bookVolume);
	}

	/**
	 * 修改细颗粒度关联条目集合
	 * 
	 * @param bookVolume 细颗粒度关联条目集合
	 * @return 结果
	 */
	@Override
	public int updateBookVolume(BookVolume bookVolume) {
		// Only updateTime is stamped here; which columns are written is decided by the mapper
		// statement.
		bookVolume.setUpdateTime(DateUtils.getNowDate());
		return bookVolumeMapper.updateBookVolume(bookVolume);
	}

	/**
	 * 删除细颗粒度关联条目集合对象
	 * 
	 * @param rids 需要删除的数据rid
	 * @return 结果
	 */
	@Override
	public int deleteBookVolumeByRids(String rids) {

		return bookVolumeMapper.deleteBookVolumeByRids(Convert.toStrArray(rids));
	}

	/**
	 * 逻辑删除或者撤销删除细颗粒度关联条目集合对象信息
	 * 
	 * @param ids	需要删除的数据ids
	 * @return 结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public int deleteOrRevertBookVolumeByIds(String ids, String delFlag) {
		// The keys "ids" and "delFlag" are the names the mapper statement reads, and the same call
		// deletes or restores depending only on the delFlag value passed in.
		Map<String, Object> param = new HashMap<>();
		param.put("ids", Convert.toStrArray(ids));
		param.put("delFlag", delFlag);

		return bookVolumeMapper.deleteOrRevertBookVolumeByIds(param);
	}

	/**
	 * 更新细颗粒度关联条目集合对象排序号、访问次数、收藏数量
	 * 
	 * @param paramMap 细颗粒度关联条目集合
	 * @return 结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public int saveOrderNum(Map<String, Object> paramMap) throws Exception {
		int count = 0;
		// The "rid" key is required, because a missing or null value throws NullPointerException
		// before anything is written.
		String rid = paramMap.get("rid").toString();
		// Each optional number stays null when its key is absent, and a present value goes through
		// Convert, so "7" becomes 7.
		Integer orderNum = paramMap.get("order_num") != null ? Convert.toInt(paramMap.get("order_num")) : null;
		Integer hotOrderNum = paramMap.get("hot_order_num") != null ? Convert.toInt(paramMap.get("hot_order_num"))
				: null;
		Long clickNum = paramMap.get("click_num") != null ? Convert.toLong(paramMap.get("click_num")) : null;
		Long collectNum = paramMap.get("collect_num") != null ? Convert.toLong(paramMap.get("collect_num")) : null;

		// The full row is reloaded so its other columns go back unchanged through
		// updateBookVolume, and count stays 0 when no row has this rid.
		BookVolume bookVolume = bookVolumeMapper.selectBookVolumeByRid(rid);
		if (StringUtils.isNotNull(bookVolume)) {
			bookVolume.setOrderNum(orderNum);
			bookVolume.setClickNum(clickNum);
			bookVolume.setCollectNum(collectNum);
			count = bookVolumeMapper.updateBookVolume(bookVolume);
		}

		return count;

	}

	/**
	 * 更新当前条目上下架状态
	 * 
	 * @param ids
	 * @param isRelease
	 * @return
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public int upperAndLowerBookVolume(String ids, String isRelease, Integer type) {

		// When isRelease is "0", type is unboxed for the comparisons, so type must not be null in
		// that case.
		if ("0".equals(isRelease)) {
			if (type == 3) {

			} else if (type == 4) {

			}
		} else if ("1".equals(isRelease)) {

		}

		// Only the ids and isRelease reach the mapper, under the keys "rids" and "isRelease"; type
		// is not part of the map.
		Map<String, Object> param = new HashMap<>();
		param.put("rids", Convert.toStrArray(ids));
		param.put("isRelease", isRelease);

		int j = bookVolumeMapper.upperAndLowerBookVolume(param);

		return j;
	}

	/**
	 * 根据父主键批量更新细颗粒度关联条目集合
	 *
	 * @param sourceId 父主键
	 * @param delFlag 删除标识
	 * @param oldDelFlag 原删除标识
	 * @param updateBy 修改人
	 * @param updateTime 修改时间
	 * @return 结果
	 */
	@Override
	public int updateBatchBookVolumeDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
	{
		return bookVolumeMapper.updateBatchBookVolumeDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
	}

	/**
	 * 批量更新细颗粒度关联条目集合
	 *
	 * @param sourceId 父主键
	 * @param identifier 标识号
	 * @param delFlag 删除标识
	 * @return 结果
	 */
	@Override
	public int updateBatchBookVolumeDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag)
	{
		return bookVolumeMapper.updateBatchBookVolumeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
	}

	/**
	 * 批量删除细颗粒度关联条目集合（真删除）
	 *
	 * @param sourceId 父主键
	 * @return 结果
	 */
	@Override
	public int deleteBatchBookVolumeBySourceId(String sourceId)
	{
		// This removes every row with this sourceId from the table, unlike
		// deleteOrRevertBookVolumeByIds, which only changes delFlag.
		return bookVolumeMapper.deleteBatchBookVolumeBySourceId(sourceId);
	}

	/**
	 * 批量删除细颗粒度关联条目集合（真删除）
	 *
	 * @param sourceId 父主键
	 * @param identifier 标识号
	 * @return 结果
	 */
	@Override
	public int deleteBatchBookVolumeBySourceIdAndIdentifier(String sourceId, String identifier)
	{
		return bookVolumeMapper.deleteBatchBookVolumeBySourceIdAndIdentifier(sourceId, identifier);
	}
}
