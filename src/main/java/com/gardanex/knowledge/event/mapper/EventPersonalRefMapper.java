package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventPersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 事件与个体关联信息Mapper接口
 *
 */
public interface EventPersonalRefMapper {
	/**
	 * @param rid 事件与个体关联信息主键
	 * @return 事件与个体关联信息
	 */
	EventPersonalRef selectEventPersonalRefByRid(String rid);

	/**
	 * @param eventPersonalRef 事件与个体关联信息
	 * @return 事件与个体关联信息集合
	 */
	List<EventPersonalRef> selectEventPersonalRefList(EventPersonalRef eventPersonalRef);

	/**
	 * @param eventPersonalRef 事件与个体关联信息
	 * @return 结果
	 */
	int insertEventPersonalRef(EventPersonalRef eventPersonalRef);

	/**
	 * @param eventPersonalRef 事件与个体关联信息
	 * @return 结果
	 */
	int updateEventPersonalRef(EventPersonalRef eventPersonalRef);

	/**
	 * 根据 sourceId和sourceType更新
	 * @param refSourceName
	 * @param sourceId
	 * @param sourceType
	 * @return
	 */
	int updateEventPersonalRefRefSourceNameBySourceIdAndSourceType(
			@Param("refSourceName") String refSourceName,
			@Param("sourceId") String sourceId,
			@Param("sourceType") String sourceType);

	/**
	 * @param rid 事件与个体关联信息主键
	 * @return 结果
	 */
	int deleteEventPersonalRefByRid(String rid);

	/**
	 * @param rids 需要删除的数据主键集合
	 * @return 结果
	 */
	int deleteEventPersonalRefByRids(String[] rids);

	/**
	 * 根据来源标识 批量更新信息的删除标识
	 *
	 * @param sourceId 来源标识
	 * @param delFlag 待更新的删除标识
	 * @param oldDelFlag 待更新的记录 原删除类型
	 * @param updateBy 需要修改的人员
	 * @param updateTime 需要修改的时间
	 * @return
	 */
	int updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(
			@Param("sourceId") String sourceId,
			@Param("delFlag") String delFlag,
			@Param("oldDelFlag") String oldDelFlag,
			@Param("updateBy") String updateBy,
			@Param("updateTime") Date updateTime);

	/**
	 * 根据来源标识和来源记录标识 批量更新事件人物关联信息的删除标识
	 *
	 * @param sourceId 来源标识
	 * @param identifier 来源记录标识
	 * @param delFlag 待更新的删除标识
	 * @param oldDelFlag 待更新的记录 原删除类型
	 * @param updateBy 需要修改的人员
	 * @param updateTime 需要修改的时间
	 * @return
	 */
	int updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(
			@Param("sourceId") String sourceId,
			@Param("identifier") String identifier,
			@Param("delFlag") String delFlag,
			@Param("oldDelFlag") String oldDelFlag,
			@Param("updateBy") String updateBy,
			@Param("updateTime") Date updateTime);

	/**
	 * 根据来源标识 批量删除信息
	 *
	 * @param sourceId 来源标识
	 * @return 结果
	 */
	int deleteBatchEventPersonalRefBySourceId(String sourceId);

	/**
	 * 根据来源标识 和来源记录标识集合 批量删除事件人物关联信息
	 *
	 * @param sourceId 来源标识
	 * @param identifiers 来源记录标识集合
	 * @return 结果
	 */
	int deleteBatchEventPersonalRefBySourceIdAndIdentifiers(
			@Param("sourceId") String sourceId,
			@Param("identifiers") String[] identifiers);
}
