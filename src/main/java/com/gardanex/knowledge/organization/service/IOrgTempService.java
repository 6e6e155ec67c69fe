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
     * Finds one record by sourceId and original identifier.
     */
    public OrgTemp selectOrgTempBySourceIdAndIdentifier(String sourceId, String originalIdentifier);

    /**
     * A second lookup by the same pair of keys. Its difference from the first is not visible from
     * the signature.
     */
    public OrgTemp selectOrgTempBySourceIdAndIdentifier2(String sourceId, String originalIdentifier);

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
    public int updateOrgTempSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
                                                               String sourceName);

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
     * Lists records whose time falls between minTime and maxTime.
     */
    public List<Map<String, Object>> selectOrgListByTime(String minTime, String maxTime);

    public List<OrgTemp> selectOrgTempListHome(OrgTemp org);



    /**
     * Changes the delete flag of records under one source, only where the flag equals oldDelFlag.
     * The updater and the time are recorded.
     */
    public int updateBatchOrgTempDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag,
                                                               String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                           String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all records of the source.
     */
    public int deleteBatchOrgTempBySourceId(String sourceId);

    /**
     * Removes records of the source listed in identifiers.
     */
    public int deleteBatchOrgTempBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Lists records of one source whose identifiers are in the array and whose delete flag equals
     * delFlag.
     */
    public List<OrgTemp> selectOrgTempListByIdentifiers(String sourceId, String[] identifierArray, String delFlag);


    /**
     * Returns records ordered by views, capped at limit rows.
     */
    List<OrgTemp> selectOrgTempListByViewsOrder(Integer limit);

    public List<CountBo> industryTypes();



    public List<CountBo> selectOrgTimes();

    /**
     * Counts matches for the same filters that selectOrgs takes, so paging totals line up with the
     * page query.
     */
    public Long total(String orgName, String orgType, String industryType, String province, String city, String district, String address, String contact, String phone, String email, String status, String startTime, String endTime, String sourceId, String identifier);

    /**
     * Returns one page of matches; index is the page offset and limit the page size.
     */
    public List<OrgTemp> selectOrgs(String orgName, String orgType, String industryType, String province, String city, String district, String address, String contact, String phone, String email, String status, String startTime, String endTime, String sourceId, String identifier, Integer index, Integer limit);

    /**
     * Returns industry types for the filtered set.
     */
    public List<String> industryTypeEchoGT(String orgName, String orgType, String industryType, String province, String city, String district, String startTime, String endTime);

    /**
     * Returns time groupings for the filtered set as raw maps.
     */
    public List<Map> timeEcho2(String orgName, String orgType, String industryType, String province, String city, String district, String startTime, String endTime);

    /**
     * Returns suggestions matching the fields set on param.
     */
    public List<OrgTemp> selectOrgTempSuggestList(OrgTemp param);

}
