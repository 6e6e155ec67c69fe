package com.gardanex.knowledge.personal.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.knowledge.personal.domain.PersonalTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 人物信息Service接口
 * 
 */
public interface IPersonalTempService 
{
    /**
     * Returns one person record by its rid.
     */
    public PersonalTemp selectPersonalTempById(String rid);

    /**
     * Lists person records matching the non-null fields of the given example object.
     */
    public List<PersonalTemp> selectPersonalTempList(PersonalTemp personalTemp);
    
    /**
     * Admin variant of the list query, taking the same example object as the plain list.
     */
    public List<PersonalTemp> selectPersonalTempListForAdmin(PersonalTemp personalTemp);

    public List<PersonalTemp> selectPersonalGroupDetailList(PersonalTemp personalInfoTemp);
    
    /**
     * Takes the rids of the records to be merged and returns their details wrapped in an
     * AjaxResult.
     */
    public AjaxResult getPersonalMergeInfo(List<String> rids);
    
    /**
     * Performs the merge described by the map; the expected keys are not fixed by this interface.
     */
    public AjaxResult personalMerge(Map map);

    public int insertPersonalTemp(PersonalTemp personalTemp);

    public int updatePersonalTemp(PersonalTemp personalTemp);

    /**
     * Renames the source on every record that has the given source id and source type, and returns
     * the row count.
     */
    public int updatePersonalTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);

    /**
     * The ids arrive as one delimited string rather than as a list.
     */
    public int deletePersonalTempByIds(String ids);

    public int deletePersonalTempById(String rid);
    
    public PersonalTemp selectPersonalTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * Second lookup by source id and identifier, with the same arguments as the first.
     */
    public PersonalTemp selectPersonalTempBySourceIdAndIdentifier2(String sourceId, String identifier);
    
    public int selectCountByPersonalTemp(PersonalTemp personalTemp);
    
    /**
     * pageNum and pageSize are passed as they are; how the offset is derived depends on the
     * implementation.
     */
    public List<PersonalTemp> selectPageListTermByPersonalTemp(PersonalTemp personalTemp, Integer pageNum, Integer pageSize);
    
    /**
     * Returns candidate native-place strings for the given query text.
     */
    public List<String> selectLenovoNativePlaceForGeoPersonal(String queryStr);
    
    public List<PersonalTemp> selectPersonalsBySourceName(String sourceName);
    
    /**
     * 查询人物的历史时期接口
     */
    public List<String> selectPeriods();

    /**
     * 根据人物来源ID、人物ID、历史时期、关键字查询人物列表
     * 
     * @param sourceId 人物来源ID
     * @param identifier 人物ID
     * @param period 历史时期
     * @param keyword 可模糊、分词搜索
     * @param sourceTypes 数据来源
     * @return 人物简单信息
     */
    public List<PersonalTemp> selectPersonalList(String sourceId, String identifier, String period, String keyword, String[] sourceTypes);
    
    /**
     * 查询人物最早生卒年以及最晚生卒年
     */
    Map<String, Object> selectMaxAndMinTime();
    
    /**
     *
     * @param time 判断时间（当前时间）
     */
    Integer selectCountByTime(String time);
    
    /**
     * Both bounds are passed as strings, so their format must match what the query compares
     * against.
     */
    List<Map<String, Object>> selectPersonalListByTime(String nowStartTime, String nowEndTime);
    
    /**
     * 人物列表接口
     *
     * @param personalTemp
     */
    public List<PersonalTemp> selectPersonalTempListHome(PersonalTemp personalTemp);
    
    /**
     * Soft delete: only rows of the source whose flag equals oldDelFlag are switched to delFlag,
     * and the user and time are stamped.
     */
    public int updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime);

    /**
     * Same as the source-wide flag change, but limited to one identifier.
     */
    public int updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime);

    /**
     * Hard delete of every record of the source, unlike the flag-based calls above.
     */
    public int deleteBatchPersonalTempBySourceId(String sourceId);

    /**
     * identifiers is one delimited string of person ids within the source.
     */
    public int deleteBatchPersonalTempBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * 查询列表
     */
    public List<PersonalTemp> selectPersonalTempListByIdentifiers(String personalTempList, String[] personalTempListSplit, String sourceId);

    /**
     * 更新人物生卒年时期编码数据
     */
    public void updatePersonalPeriodData();
    
    /**
     * 获取热点数据/热点人物：访问热度排序，动态获取
     */
    public List<PersonalTemp> selectPersonalTempListByViewsOrder(Integer dataLimit);

    /**
     * 根据人物id和生卒年查询节点数量
     * @param identifier
     * @param startPeriod
     * @param endPeriod
     */
    public long selectPersonalListCountByPeriod(String identifier,String sourceId, String startPeriod,String endPeriod, String sourceType);

    /**
     * 根据人物ID以及生卒年时间查询所有人物列表
     * @param identifier
     * @param startPeriod 生卒年开始时间
     */
    public List<PersonalTemp> selectPersonalsByPeriod(String identifier,String sourceId, String startPeriod,String endPeriod, String keyword, Integer pageNum, Integer pageSize);
    
    /**
     * Returns suggestion entries for the given example object.
     */
    public List<PersonalTemp> selectPersonalTempSuggestList(PersonalTemp personalTemp);
    
    /**
     * 根据仕宦信息查询人物列表
     * @param employer
     */
    public List<PersonalTemp> selectPersonTempListByEmployment(String employer);
    
}
