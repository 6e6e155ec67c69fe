package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventMerge;

import java.util.List;

/**
 * 事件 -> 事件合并记录Mapper接口
 *
 */
public interface EventMergeMapper {
	/**
	 * @param rid 事件合并记录信息主键
	 * @return 事件合并记录信息
	 */
	EventMerge selectEventMergeByRid(String rid);

	/**
	 * @param eventMerge 事件合并记录信息
	 * @return 事件合并记录信息集合
	 */
	List<EventMerge> selectEventMergeList(EventMerge eventMerge);

	/**
	 * @param eventMerge 事件合并记录信息
	 * @return 结果
	 */
	int insertEventMerge(EventMerge eventMerge);

	/**
	 * @param eventMerge 事件合并记录信息
	 * @return 结果
	 */
	int updateEventMerge(EventMerge eventMerge);

	/**
	 * @param rid 事件合并记录信息主键
	 * @return 结果
	 */
	int deleteEventMergeByRid(String rid);

	/**
	 * @param rids 需要删除的数据主键集合
	 * @return 结果
	 */
	int deleteEventMergeByRids(String[] rids);
}
