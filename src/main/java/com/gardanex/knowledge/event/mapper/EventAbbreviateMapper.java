package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventAbbreviate;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 事件简述Mapper接口
 *
 */
public interface EventAbbreviateMapper {
   /**
    * 查询事件简述
    *
    * @param rid 事件简述主键
    * @return 事件简述
    */
   EventAbbreviate selectEventAbbreviateById(String rid);

   /**
    * 查询事件简述列表
    *
    * @param eventAbbreviate 事件简述
    * @return 事件简述集合
    */
   List<EventAbbreviate> selectEventAbbreviateList(EventAbbreviate eventAbbreviate);

   /**
    * 新增事件简述
    *
    * @param eventAbbreviate 事件简述
    * @return 结果
    */
   int insertEventAbbreviate(EventAbbreviate eventAbbreviate);

   /**
    * 修改事件简述
    *
    * @param eventAbbreviate 事件简述
    * @return 结果
    */
   int updateEventAbbreviate(EventAbbreviate eventAbbreviate);

   /**
    * 删除事件简述
    *
    * @param rid 事件简述主键
    * @return 结果
    */
   int deleteEventAbbreviateById(String rid);

   /**
    * 批量删除事件简述
    *
    * @param rids 需要删除的数据主键集合
    * @return 结果
    */
   int deleteEventAbbreviateByIds(String[] rids);

   /**
    * 根据来源标识 批量更新事件简述信息的删除标识
    *
    * @param sourceId  来源标识
    * @param delFlag   待更新的删除标识
    * @param oldDelFlag 待更新的记录 原删除类型
    * @param updateBy  需要修改的人员
    * @param updateTime 需要修改的时间
    * @return 结果
    */
   int updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(
      @Param("sourceId") String sourceId,
      @Param("delFlag") String delFlag,
      @Param("oldDelFlag") String oldDelFlag,
      @Param("updateBy") String updateBy,
      @Param("updateTime") Date updateTime);

   /**
    * 根据来源标识和来源记录标识 批量更新事件简述信息的删除标识
    *
    * @param sourceId  来源标识
    * @param identifier 来源记录标识
    * @param delFlag   待更新的删除标识
    * @param oldDelFlag 待更新的记录 原删除类型
    * @param updateBy  需要修改的人员
    * @param updateTime 需要修改的时间
    * @return 结果
    */
   int updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(
      @Param("sourceId") String sourceId,
      @Param("identifier") String identifier,
      @Param("delFlag") String delFlag,
      @Param("oldDelFlag") String oldDelFlag,
      @Param("updateBy") String updateBy,
      @Param("updateTime") Date updateTime);

   /**
    * 根据来源标识 批量删除事件简述信息
    *
    * @param sourceId 来源标识
    * @return 结果
    */
   int deleteBatchEventAbbreviateBySourceId(String sourceId);

   /**
    * 根据来源标识 和来源记录标识集合 批量删除事件简述信息
    *
    * @param sourceId 来源标识
    * @param identifiers 来源记录标识集合
    * @return 结果
    */
   int deleteBatchEventAbbreviateBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
