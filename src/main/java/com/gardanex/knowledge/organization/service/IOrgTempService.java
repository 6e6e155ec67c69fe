package com.gardanex.knowledge.organization.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.knowledge.organization.domain.OrgTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 数据校验Service接口
 * 
 *
 */
public interface IOrgTempService 
{
    /**
     * 查询数据校验
     * 
     * @param id 数据校验ID
     * @return 数据校验
     */
    public OrgTemp selectOrgTempById(String id);

    /**
     * Finds one record by sourceId and identifier.
     */
    public OrgTemp selectOrgTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * A second lookup by the same pair of keys. Its difference from the first is not visible from
     * the signature.
     */
    public OrgTemp selectOrgTempBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * 查询数据校验列表
     * 
     * @param orgTemp 数据校验
     * @return 数据校验集合
     */
    public List<OrgTemp> selectOrgTempList(OrgTemp orgTemp);

    /**
     * List query for the admin view.
     */
    public List<OrgTemp> selectOrgTempListForAdmin(OrgTemp orgTemp);

    /**
     * Lists the records that form one person group for the detail view.
     */
    public List<OrgTemp> selectPersonalGroupDetailTempList(OrgTemp param);

    /**
     * Gathers merge information for the given ids and wraps it in an AjaxResult.
     */
    public AjaxResult getPersonalMergeInfo(List<String> idArray);

    /**
     * Performs the merge described by the untyped params map and reports the outcome as an
     * AjaxResult.
     */
    public AjaxResult personalMerge(Map params);

    /**
     * 新增数据校验
     * 
     * @param orgTemp 数据校验
     * @return 结果
     */
    public int insertOrgTemp(OrgTemp orgTemp);

    /**
     * 修改数据校验
     * 
     * @param orgTemp 数据校验
     * @return 结果
     */
    public int updateOrgTemp(OrgTemp orgTemp);

    /**
     * Rewrites the source name on records matching sourceId and sourceType.
     */
    public int updateOrgTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId,
                                                               String sourceType);

    /**
     * 批量删除数据校验
     * 
     * @param ids 需要删除的数据校验ID
     * @return 结果
     */
    public int deleteOrgTempByIds(String ids);

    /**
     * 删除数据校验信息
     * 
     * @param id 数据校验ID
     * @return 结果
     */
    public int deleteOrgTempById(String id);

    /**
     * Returns counts grouped by type, one map per group.
     */
    public List<Map<String, Object>> selectOrgTempStatisticsByType();

    public int selectCountByOrgTemp(OrgTemp orgTemp);

    public List<OrgTemp> selectOrgTemps(OrgTemp org);

    public List<String> industryTypeEcho(OrgTemp org);

    /**
     * Returns the earliest and latest time values as a map.
     */
    public Map<String, Object> selectMaxAndMinTime();

    /**
     * Counts records for one year, passed as a String.
     */
    public Integer selectCountByTime(String year);

    /**
     * Lists records whose time span covers the year, narrowed by keyword when it is given.
     */
    public List<Map<String, Object>> selectOrgListByTime(String year, String keyword);

    public List<OrgTemp> selectOrgTempListHome(OrgTemp org);



    /**
     * Changes the delete flag of records under one source, only where the flag equals oldDelFlag.
     * The updater and the time are recorded.
     */
    public int updateBatchOrgTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                               String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                           String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all records of the source.
     */
    public int deleteBatchOrgTempBySourceId(String sourceId);

    /**
     * Removes records of the source listed in identifiers.
     */
    public int deleteBatchOrgTempBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Lists records of one source whose identifiers are in the array, narrowed by searchText when
     * it is given.
     */
    public List<OrgTemp> selectOrgTempListByIdentifiers(String sourceId, String[] identifiers, String searchText);


    /**
     * Returns records ordered by views; index is passed on to the mapper.
     */
    List<OrgTemp> selectOrgTempListByViewsOrder(Integer index);

    public List<CountBo> industryTypes();



    public List<CountBo> selectOrgTimes();

    /**
     * Counts matches for the same filters that selectOrgs takes, so paging totals line up with the
     * page query.
     */
    public Long total(String chiOrganizationName, String chiOrganizationNameSimple, String chiOrganizationNameTraditional, String sourceName, String sourceNameSimple, String sourceNameTraditional, String description, String address, String clickAddress, String addressSimple, String addressTraditional, String startTime, String endTime, String type, String time);

    /**
     * Returns one page of matches; page is the 1-based page number and rows the page size.
     */
    public List<OrgTemp> selectOrgs(String chiOrganizationName, String chiOrganizationNameSimple, String chiOrganizationNameTraditional, String sourceName, String sourceNameSimple, String sourceNameTraditional, String description, String address, String clickAddress, String addressSimple, String addressTraditional, String startTime, String endTime, String type, String time, Integer page, Integer rows);

    /**
     * Returns industry types for the filtered set.
     */
    public List<String> industryTypeEchoGT(String chiOrganizationName, String sourceName, String description, String address, String startTime, String endTime, String type, String time);

    /**
     * Returns time groupings for the filtered set as raw maps.
     */
    public List<Map> timeEcho2(String chiOrganizationName, String sourceName, String description, String address, String startTime, String endTime, String type, String time);

    /**
     * Returns suggestions matching the fields set on param.
     */
    public List<OrgTemp> selectOrgTempSuggestList(OrgTemp param);

}
