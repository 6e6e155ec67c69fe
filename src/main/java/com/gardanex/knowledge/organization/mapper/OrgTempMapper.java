package com.gardanex.knowledge.organization.mapper;

import com.gardanex.common.core.domain.CountBo;
import com.gardanex.knowledge.organization.domain.OrgTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 轻量级表Mapper接口
 */
public interface OrgTempMapper {
    /**
     * 查询轻量级表
     *
     * @param id 轻量级表主键
     * @return 轻量级表
     */
    OrgTemp selectOrgTempById(String id);

    /**
     * 根据来源主键和来源标识查询轻量级表
     *
     * @param sourceId        the org temp source id
     * @param identifier      the org temp identifier
     * @return 轻量级表
     */
    OrgTemp selectOrgTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据来源主键和来源标识查询轻量级表2
     *
     * @param sourceId        the org temp source id
     * @param identifier      the org temp identifier
     * @return 轻量级表
     */
    OrgTemp selectOrgTempBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询轻量级表列表
     *
     * @param orgTemp the org temp 轻量级表
     * @return 轻量级表集合
     */
    List<OrgTemp> selectOrgTempList(OrgTemp orgTemp);

    /**
     * 查询轻量级表列表的数据至管理列表页面
     *
     * @param orgTemp the org temp 轻量级表
     * @return 轻量级表集合
     */
    List<OrgTemp> selectOrgTempListForAdmin(OrgTemp orgTemp);

    /**
     * 新增轻量级表
     *
     * @param orgTemp the org temp 轻量级表
     * @return 结果
     */
    int insertOrgTemp(OrgTemp orgTemp);

    /**
     * 修改轻量级表
     *
     * @param orgTemp the org temp 轻量级表
     * @return 结果
     */
    int updateOrgTemp(OrgTemp orgTemp);

    /**
     * 根据来源主键和来源类型修改轻量级表的来源名称
     *
     * @param sourceName 来源名称
     * @param sourceId   来源主键
     * @param sourceType the org temp source type
     * @return the int
     */
    int updateOrgTempSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId
            , @Param("sourceType") String sourceType);

    /**
     * 删除轻量级表
     *
     * @param id 轻量级表主键
     * @return 结果
     */
    int deleteOrgTempById(String id);

    /**
     * 批量删除轻量级表
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteOrgTempByIds(String[] ids);

    /**
     * 按类型统计
     *
     * @return the statistics by type
     */
    List<Map<String, Object>> selectOrgTempStatisticsByType();

    /**
     * 根据机构组织名查重
     *
     * @param orgTemp the org temp
     * @return the int
     */
    int selectCountByOrgTemp(OrgTemp orgTemp);

    /**
     * 根据简体和繁体查询机构分类
     *
     * @param orgTemp the org temp
     * @return the list
     */
    List<OrgTemp> selectOrgTemps(OrgTemp orgTemp);

    /**
     * 根据简体和繁体查询机构分类回显
     *
     * @param orgTemp the org temp
     * @return the list
     */
    List<String> industryTypeEcho(OrgTemp orgTemp);

    /**
     * 查询时间最大值和最小值
     *
     * @return the map
     */
    Map<String, Object> selectMaxAndMinTime();

    /**
     * 时间外键
     *
     * @param year the year
     * @return 结果 the integer
     */
    Integer selectCountByTime(@Param("year") String year);

    /**
     * 按时间外键获取机构列表
     *
     * @param year    the year
     * @param keyword the keyword
     * @return 结果 the list
     */
    List<Map<String, Object>> selectOrgListByTime(@Param("year") String year, @Param("keyword") String keyword);

    /**
     * 首页数据查询
     *
     * @param orgTemp 首页查询条件
     * @return 存储数据 list
     */
    List<OrgTemp> selectOrgTempListHome(OrgTemp orgTemp);

    /**
     * 根据来源主键修改轻量级表的删除状态
     *
     * @param sourceId     来源主键
     * @param delFlag      删除状态
     * @param oldDelFlag   旧的删除状态
     * @param updateBy     the orgTemp updated By
     * @param updateTime   the orgTemp update Time
     * @return 结果 the int
     */
    int updateBatchOrgTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据来源主键修改轻量级表的上传状态
     *
     * @param sourceId   来源主键
     * @param isRelease  上传状态
     * @return 结果 the int
     */
    int updateBatchOrgTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 根据来源主键和来源标识修改轻量级表的删除状态
     *
     * @param sourceId        来源主键
     * @param identifier      来源标识
     * @param delFlag         删除状态
     * @param oldDelFlag      旧的删除状态
     * @param updateBy        the orgTemp updated By
     * @param updateTime      the orgTemp update Time
     * @return 结果 the int
     */
    int updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据来源主键批量删除轻量级表的记录
     *
     * @param sourceId 来源主键
     * @return 结果 the int
     */
    int deleteBatchOrgTempBySourceId(String sourceId);

    /**
     * 根据来源主键和标识批量删除轻量级表的记录
     *
     * @param sourceId 来源主键
     * @param identifiers 来源标识
     * @return 结果 the int
     */
    int deleteBatchOrgTempBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    /**
     * 根据来源主键和标识获取轻量级表的记录列表
     *
     * @param sourceId 来源主键
     * @param identifiers 来源标识
     * @param searchText  the filter search text 搜索文本
     * @return 记录列表 list
     */
    List<OrgTemp> selectOrgTempListByIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers
                                                 , @Param("searchText") String searchText);

    /**
     * 根据记录查看次数降序排序查询机构分类
     *
     * @param index the index 显示数量
     * @return the list
     */
    List<OrgTemp> selectOrgTempListByViewsOrder(@Param("index") Integer index);

    /**
     * 统计机构分类
     *
     * @return the list
     */
    List<CountBo> industryTypes();

    /**
     * 根据时间统计
     *
     * @return the list
     */
    List<CountBo> selectOrgTimes();

    /**
     * 查询总记录数
     *
     * @param chiOrganizationName         the chi organization name
     * @param chiOrganizationNameSimple   the chi organization name simple
     * @param chiOrganizationNameTraditional the chi organization name traditional
     * @param sourceName                  the source name
     * @param sourceNameSimple            the source name simple
     * @param sourceNameTraditional       the source name traditional
     * @param description                 the description
     * @param address                     the address
     * @param clickAddress                the click address
     * @param addressSimple               the address simple
     * @param addressTraditional          the address traditional
     * @param startTime                   the start time
     * @param endTime                     the end time
     * @param type                        the type
     * @param time                        the time
     * @return the  long
     */
    Long total(@Param("chiOrganizationName") String chiOrganizationName, @Param("chiOrganizationNameSimple") String chiOrganizationNameSimple
            , @Param("chiOrganizationNameTraditional") String chiOrganizationNameTraditional, @Param("sourceName") String sourceName
            , @Param("sourceNameSimple") String sourceNameSimple, @Param("sourceNameTraditional") String sourceNameTraditional
            , @Param("description") String description, @Param("address") String address, @Param("clickAddress") String clickAddress
            , @Param("addressSimple") String addressSimple, @Param("addressTraditional") String addressTraditional
            , @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("type") String type, @Param("time") String time);

    /**
     * 方法摘要： 查询数据
     *
     * @param chiOrganizationName         the chi organization name
     * @param chiOrganizationNameSimple   the chi organization name simple
     * @param chiOrganizationNameTraditional the chi organization name traditional
     * @param sourceName                  the source name
     * @param sourceNameSimple            the source name simple
     * @param sourceNameTraditional       the source name traditional
     * @param description                 the description
     * @param address                     the address
     * @param clickAddress                the click address
     * @param addressSimple               the address simple
     * @param addressTraditional          the address traditional
     * @param startTime                   the start time
     * @param endTime                     the end time
     * @param type                        the type
     * @param time                        the time
     * @param start                       the start
     * @param rows                        the rows
     * @return the list
     */
    List<OrgTemp> selectOrgs(@Param("chiOrganizationName") String chiOrganizationName, @Param("chiOrganizationNameSimple") String chiOrganizationNameSimple
            , @Param("chiOrganizationNameTraditional") String chiOrganizationNameTraditional, @Param("sourceName") String sourceName
            , @Param("sourceNameSimple") String sourceNameSimple, @Param("sourceNameTraditional") String sourceNameTraditional
            , @Param("description") String description, @Param("address") String address, @Param("clickAddress") String clickAddress
            , @Param("addressSimple") String addressSimple, @Param("addressTraditional") String addressTraditional
            , @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("type") String type
            , @Param("time") String time, @Param("start") Integer start, @Param("rows") Integer rows);

    /**
     * 根据查询条件回显机构分类
     *
     * @param chiOrganizationName        the chi organization name
     * @param sourceName                 the source name
     * @param description                the description
     * @param address                    the address
     * @param startTime                  the start time
     * @param endTime                    the end time
     * @param type                       the type
     * @param time                       the time
     * @return the list
     */
    List<String> industryTypeEchoGT(@Param("chiOrganizationName") String chiOrganizationName
            , @Param("sourceName") String sourceName, @Param("description") String description, @Param("address") String address
            , @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("type") String type, @Param("time") String time);

    /**
     * 根据时间回显
     *
     * @param chiOrganizationName         the chi organization name
     * @param sourceName                 the source name
     * @param description                the description
     * @param address                    the address
     * @param startTime                  the start time
     * @param endTime                    the end time
     * @param type                       the type
     * @param time                       the time
     * @return the list
     */
    List<Map> timeEcho2(@Param("chiOrganizationName") String chiOrganizationName
            , @Param("sourceName") String sourceName, @Param("description") String description, @Param("address") String address
            , @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("type") String type, @Param("time") String time);

    /**
     * 根据报纸来源主键和来源标识查询报纸记录列表
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier
     * @return the list
     */
    List<OrgTemp> selectNewspaperOrgKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据报纸来源主键和来源标识修改机构记录的上传状态
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier
     * @param isRelease  the org temp is release
     * @return the int
     */
    int updateOrgTempIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("isRelease") String isRelease);

    /**
     * 根据文章来源主键和来源标识查询文章记录列表
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier
     * @return the list
     */
    List<OrgTemp> selectLiteratureOrgKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据文章来源主键和来源标识修改机构记录的上传状态
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier
     * @param isRelease  the org temp is release
     * @return the int
     */
    int updateOrgTempIsReleaseBySourceIdAndLiteratureIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("isRelease") String isRelease);

    /**
     * 根据书籍来源主键和来源标识查询书籍记录列表
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier
     * @return the list
     */
    List<OrgTemp> selectBookOrgKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据书籍来源主键和来源标识修改机构记录的上传状态
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier
     * @param isRelease  the org temp is release
     * @return the int
     */
    int updateOrgTempIsReleaseBySourceIdAndBookIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("isRelease") String isRelease);

    /**
     * 根据来源主键和删除标识统计轻量级表记录数
     *
     * @param sourceId   the org temp source id
     * @param delFlag    the org temp del flag
     * @return 轻量级表 int
     */
    int selectOrgTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * 根据审查的相关条件查询机构记录列表
     *
     * @param orgTemp the org temp
     * @return the list
     */
    List<OrgTemp> selectOrgTempSuggestList(OrgTemp orgTemp);

    /**
     * （文章 ，报纸，书籍）根据来源主键和来源标识统计轻量级表上传记录数
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier
     * @return 轻量级表 int
     */
    int selectOrgTempReleaseCountBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据来源主键查询来源标识不等于指定标识的轻量级表记录列表
     *
     * @param sourceId   the org temp source id
     * @param identifier the org temp identifier to exclude
     * @return 记录列表 list
     */
    List<Map<String, Object>> selectOrgTempListBySourceIdAndNotIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
