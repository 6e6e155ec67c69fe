package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventPlace;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 地点Mapper接口
 *
 */
public interface EventPlaceMapper {
    /**
     * 查询地点
     *
     * @param rid 地点主键
     * @return 地点
     */
    EventPlace selectEventPlaceById(String rid);

    /**
     * 查询地点列表
     * @param eventPlace
     * @return
     */
    List<EventPlace> selectEventPlaceList(EventPlace eventPlace);

    /**
     * 新增地点
     * @param eventPlace
     * @return
     */
    int insertEventPlace(EventPlace eventPlace);

    /**
     * 修改地点
     * @param eventPlace
     * @return
     */
    int updateEventPlace(EventPlace eventPlace);

    /**
     * 根据 sourceId和sourceType更新
     * @param refSourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    int updateEventPlaceRefSourceNameBySourceIdAndSourceType(
            @Param("refSourceName") String refSourceName,
            @Param("sourceId") String sourceId,
            @Param("sourceType") String sourceType);

    /**
     * 删除地点
     *
     * @param rid 地点主键
     * @return 结果
     */
    int deleteEventPlaceById(String rid);

    /**
     * 批量删除地点
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteEventPlaceByIds(String[] rids);

    /**
     * 根据正文单位查询 名称和别名
     *
     * @param placeIndexes 名称
     * @return
     */
    List<EventPlace> selectEventPlaceListByPlaceIndex(String[] placeIndexes);

    /**
     * 根据来源标识 批量更新事件地点信息的删除标识
     *
     * @param sourceId 来源标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(
                @Param("sourceId") String sourceId,
                @Param("delFlag") String delFlag,
                @Param("oldDelFlag") String oldDelFlag,
                @Param("updateBy") String updateBy,
                @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识和来源记录标识 批量更新事件地点信息的删除标识
     *
     * @param sourceId 来源标识
     * @param identifier 来源记录标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(
                @Param("sourceId") String sourceId,
                @Param("identifier") String identifier,
                @Param("delFlag") String delFlag,
                @Param("oldDelFlag") String oldDelFlag,
                @Param("updateBy") String updateBy,
                @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识 批量删除事件地点信息
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    int deleteBatchEventPlaceBySourceId(String sourceId);

    /**
     * 根据来源标识 和来源记录标识集合 批量删除事件地点信息
     *
     * @param sourceId 来源标识
     * @param identifiers 来源记录标识集合
     * @return 结果
     */
    int deleteBatchEventPlaceBySourceIdAndIdentifiers(
            @Param("sourceId") String sourceId,
            @Param("identifiers") String[] identifiers);

    /**
     * 根据基础文献id查询地点
     * @param sourceId 来源标识
     * @return 结果
     */
    List<EventPlace> selectEventPlaceListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据基础文献id查询地点
     * @param sourceId 来源标识
     * @return 结果
     */
    List<EventPlace> selectEventPlaceListBySourceId2(
            @Param("sourceId") String sourceId);

    /**
     * 根据基础文献id和 标识号查询地点
     * @param sourceId 来源标识
     * @param identifier 来源记录标识
     * @return 结果
     */
    List<EventPlace> selectEventPlaceListBySourceIdAndIdentifier(
            @Param("sourceId") String sourceId,
            @Param("identifier") String identifier);
}
