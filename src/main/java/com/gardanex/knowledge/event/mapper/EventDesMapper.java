package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventDes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 事件描述Mapper接口
 *
 */
public interface EventDesMapper {
	/**
	 * 查询事件描述
	 *
	 * @param rid 事件描述主键
	 * @return 事件描述
	 */
	EventDes selectEventDesById(String rid);

	/**
	 * 查询事件描述列表
	 *
	 * @param eventDes 事件描述
	 * @return 事件描述集合
	 */
	List<EventDes> selectEventDesList(EventDes eventDes);

	/**
	 * 新增事件描述
	 *
	 * @param eventDes 事件描述
	 * @return 结果
	 */
	int insertEventDes(EventDes eventDes);

	/**
	 * 修改事件描述
	 *
	 * @param eventDes 事件描述
	 * @return 结果
	 */
	int updateEventDes(EventDes eventDes);

	/**
	 * 删除事件描述
	 *
	 * @param rid 事件描述主键
	 * @return 结果
	 */
	int deleteEventDesById(String rid);

	/**
	 * 批量删除事件描述
	 *
	 * @param rids 需要删除的数据主键集合
	 * @return 结果
	 */
	int deleteEventDesByIds(String[] rids);

	/**
	 * 根据来源标识 批量更新事件描述信息的删除标识
	 *
	 * @param sourceId   来源标识
	 * @param delFlag    待更新的删除标识
	 * @param oldDelFlag 待更新的记录 原删除类型
	 * @param updateBy   需要修改的人员
	 * @param updateTime 需要修改的时间
	 * @return 结果
	 */
	int updateBatchEventDesDelFlagBySourceIdAndDelFlag(
			@Param("sourceId") String sourceId,
			@Param("delFlag") String delFlag,
			@Param("oldDelFlag") String oldDelFlag,
			@Param("updateBy") String updateBy,
			@Param("updateTime") Date updateTime);

	/**
	 * 根据来源标识和来源记录标识 批量更新事件描述信息的删除标识
	 *
	 * @param sourceId   来源标识
	 * @param identifier 来源记录标识
	 * @param delFlag    待更新的删除标识
	 * @param oldDelFlag 待更新的记录 原删除类型
	 * @param updateBy   需要修改的人员
	 * @param updateTime 需要修改的时间
	 * @return 结果
	 */
	int updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(
			@Param("sourceId") String sourceId,
			@Param("identifier") String identifier,
			@Param("delFlag") String delFlag,
			@Param("oldDelFlag") String oldDelFlag,
			@Param("updateBy") String updateBy,
			@Param("updateTime") Date updateTime);

	/**
	 * 根据来源标识 批量删除事件描述信息
	 *
	 * @param sourceId 来源标识
	 * @return 结果
	 */
	int deleteBatchEventDesBySourceId(String sourceId);

	/**
	 * 根据来源标识 和来源记录标识集合 批量删除事件描述信息
	 *
	 * @param sourceId    来源标识
	 * @param identifiers 来源记录标识集合
	 * @return 结果
	 */
	int deleteBatchEventDesBySourceIdAndIdentifiers(
			@Param("sourceId") String sourceId,
			@Param("identifiers") String[] identifiers);
}
