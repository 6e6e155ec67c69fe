package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 事件Mapper接口
 */

public interface LiteratureEventMapper {
    /**
     * 查询事件
     *
     * @param id 事件主键
     * @return 事件
     */
    public LiteratureEvent selectLiteratureEventById(String id);

    /**
     * 查询事件列表
     *
     * @param literatureEvent 事件
     * @return 事件集合
     */
    public List<LiteratureEvent> selectLiteratureEventList(LiteratureEvent literatureEvent);

    /**
     * 新增事件
     *
     * @param literatureEvent 事件
     * @return 结果
     */
    public int insertLiteratureEvent(LiteratureEvent literatureEvent);

    /**
     * 批量添加事件
     *
     * @param list 事件
     * @return 结果
     */
    public int batchInsert(List<LiteratureEvent> list);

    /**
     * 修改事件
     *
     * @param literatureEvent 事件
     * @return 结果
     */
    public int updateLiteratureEvent(LiteratureEvent literatureEvent);

    /**
     * 修改事件关联文献名称字段
     *
     * @param sourceName       关联文献名称
     * @param literatureSourceId 文献id
     * @return 结果
     */
    public int updateLiteratureEventRefSourceNameByLiteratureSourceId(@Param("refSourceName") String sourceName, @Param("literatureSourceId") String literatureSourceId);

    /**
     * 删除事件
     *
     * @param id 事件主键
     * @return 结果
     */
    public int deleteLiteratureEventById(String id);

    /**
     * 批量删除事件
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteLiteratureEventByIds(String[] ids);

    /**
     * 查询图谱项目下事件数量
     *
     * @return 结果
     */
    int getKgEventCount();


    /**
     * 返回事件图谱属性
     * @param args 参数列表
     * @return 事件图谱
     */
    List<Map<String, Object>> selectLiteratureEventKnowledgeList(Map<String, Object> args);

    /**
     * 根据条件筛选事件图谱属性列表
     * @param args 参数列表
     * @return 图谱列表
     */
    List<Map<String, Object>> selectLiteraturePropertiesEventKnowledgeList(Map<String, Object> args);

    /**
     * 根据数据来源节点唯一标识与关联文献id获取事件列表
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return 事件列表
     */
    public List<String> selectLiteratureEventByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);


    /**
     * 批量修改事件表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureEventDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改事件表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureEventDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改被引事件表数据删除标记
     *
     * @param sourceId            数据来源节点Id
     * @param identifier          关联节点id
     * @param refSourceIdentifier 被引节点id
     * @param delFlag             数据删除标记
     * @param oldDelFlag          旧的数据删除标记
     * @param updateBy            更新人
     * @param updateTime          更新时间
     * @return integer 修改结果
     */
    int updateBatchLiteratureEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除事件表数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureEventBySourceId(String sourceId);

    /**
     * 批量删除事件表数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureEventBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据事件信息查询数量
     *
     * @param condition 查询参数
     * @return int 查询结果
     */
    int selectCountByLiteratureEvent(LiteratureEvent condition);

    /**
     * 查询事件列表
     *
     * @param literatureEvent 查询条件
     * @return 列表结果
     */
    List<LiteratureEvent> selectLiteratureKnowledgeEventList(LiteratureEvent literatureEvent);

    /**
     * 根据数据来源节点Id与关联文献id查询事件列表
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @param delFlag    数据删除标记
     * @return 列表结果
     */
    List<LiteratureEvent> selectLiteratureKnowledgeEventList2(
        @Param("sourceId") String sourceId,
        @Param("identifier") String identifier,
        @Param("delFlag") String delFlag);

    /**
     * 根据数据来源节点Id与被引节点id查询事件列表
     *
     * @param sourceId            数据来源节点Id
     * @param refSourceIdentifier 被引节点id
     * @param delFlag             数据删除标记
     * @return 列表结果
     */
    List<LiteratureEvent> selectLiteratureKnowledgeEventList3(
            @Param("sourceId") String sourceId,
            @Param("refSourceIdentifier") String refSourceIdentifier,
            @Param("delFlag") String delFlag);

    /**
    * 根据主键ID特定条件修改
    * @param id uuid
    * @return 修改结果
    */
    public int updateLiteratureEventRefSourceIdentifierNull(String id);


    /**
     * 根据数据来源节点Id与关联文献id获取事件列表数量
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @param delFlag    数据删除标记
     * @return 事件数量
     */
    public int selectLiteratureEventNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
