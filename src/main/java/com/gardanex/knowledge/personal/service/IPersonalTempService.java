/*
 * Declares the service contract for PersonalTemp person records. It covers single lookups by rid
 * or by a source id and identifier pair, filtered, paged and suggestion lists, counts, and period
 * and time queries. It also covers a two-step merge through getPersonalMergeInfo and
 * personalMerge, and batch flag updates or deletes scoped to a source id. Most methods take either
 * a PersonalTemp used as a filter or plain string parameters, and return entities, counts or raw
 * maps.
 */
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
    public PersonalTemp selectPersonalTempById(String rid);

    public List<PersonalTemp> selectPersonalTempList(PersonalTemp personalTemp);
    
    public List<PersonalTemp> selectPersonalTempListForAdmin(PersonalTemp personalTemp);

    public List<PersonalTemp> selectPersonalGroupDetailList(PersonalTemp personalInfoTemp);
    
    /**
     * Takes several rids at once and answers with an AjaxResult wrapper instead of entities, so a
     * caller reads any data or status from that response object.
     */
    public AjaxResult getPersonalMergeInfo(List<String> rids);
    
    /**
     * Receives a raw, untyped Map, so the compiler checks neither its keys nor its value types;
     * callers must supply exactly the entries the implementation reads.
     */
    public AjaxResult personalMerge(Map map);

    public int insertPersonalTemp(PersonalTemp personalTemp);

    public int updatePersonalTemp(PersonalTemp personalTemp);

    /**
     * Updates the stored source name of records matched by source id and source type; all three
     * arguments are String, so the compiler cannot catch a swapped order.
     */
    public int updatePersonalTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);

    public int deletePersonalTempByIds(String ids);

    public int deletePersonalTempById(String rid);
    
    public PersonalTemp selectPersonalTempBySourceIdAndIdentifier(String sourceId, String identifier);

    public PersonalTemp selectPersonalTempBySourceIdAndIdentifier2(String sourceId, String identifier);
    
    public int selectCountByPersonalTemp(PersonalTemp personalTemp);
    
    /**
     * Page number and page size are separate boxed Integer values next to the PersonalTemp filter,
     * so null is possible at the type level.
     */
    public List<PersonalTemp> selectPageListTermByPersonalTemp(PersonalTemp personalTemp, Integer pageNum, Integer pageSize);
    
    public List<String> selectLenovoNativePlaceForGeoPersonal(String queryStr);
    
    public List<PersonalTemp> selectPersonalsBySourceName(String sourceName);
    
    /**
     * 查询人物的历史时期接口
     */
    public List<String> selectPeriods();

    /**
     * 根据人物名字、历史时期、首字谐音查询人物列表
     * 
     * @param personalName 人物名字，可模糊搜索
     * @param simplePersonalName 人物名字-简体
     * @param traditionalPersonalName 人物名字-繁体
     * @param period 历史时期
     * @param personalNameIndexArray 首字谐音筛选
     * @return 人物简单信息
     */
    public List<PersonalTemp> selectPersonalList(String personalName, String simplePersonalName, String traditionalPersonalName, String period, String[] personalNameIndexArray);
    
    /**
     * 查询人物最早生卒年以及最晚生卒年
     */
    Map<String, Object> selectMaxAndMinTime();
    
    /**
     *
     * @param year 年份
     */
    Integer selectCountByTime(String year);
    
    /**
     * The year is passed as a string and compared as a number; keyword, when given, filters by
     * name.
     */
    List<Map<String, Object>> selectPersonalListByTime(String year, String keyword);
    
    /**
     * 人物列表接口
     *
     * @param personalTemp
     */
    public List<PersonalTemp> selectPersonalTempListHome(PersonalTemp personalTemp);
    
    /**
     * The update time and user name are passed in by the caller rather than taken from the clock,
     * so every record changed in one batch can carry the same values; the identifier variant below
     * narrows the same update to one identifier.
     */
    public int updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime);

    public int updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime);

    public int deleteBatchPersonalTempBySourceId(String sourceId);

    /**
     * identifiers arrives as one string, unlike selectPersonalTempListByIdentifiers, which takes a
     * String array.
     */
    public int deleteBatchPersonalTempBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * 查询列表
     */
    public List<PersonalTemp> selectPersonalTempListByIdentifiers(String sourceId, String[] identifiers, String termStr);

    /**
     * 更新人物生卒年时期编码数据
     */
    public void updatePersonalPeriodData();
    
    /**
     * 获取热点数据/热点人物：访问热度排序，动态获取
     */
    public List<PersonalTemp> selectPersonalTempListByViewsOrder(Integer viewsOrder);

    /**
     * 根据首字谐音、人物名字和时期查询节点数量
     * @param personalNameIndex
     * @param personalNameSimple
     * @param personalNameTraditional
     */
    public long selectPersonalListCountByPeriod(String personalNameIndex,String personalName, String personalNameSimple,String personalNameTraditional, String period);

    /**
     * 根据首字谐音、人物名字以及时期查询所有人物列表
     * @param personalNameIndex
     * @param personalNameSimple 人物名字-简体
     */
    public List<PersonalTemp> selectPersonalsByPeriod(String personalNameIndex,String personalName, String personalNameSimple,String personalNameTraditional, String period, Integer page, Integer rows);
    
    public List<PersonalTemp> selectPersonalTempSuggestList(PersonalTemp personalTemp);
    
    /**
     * 根据仕宦信息查询人物列表
     * @param address
     */
    public List<PersonalTemp> selectPersonTempListByEmployment(String address);
    
}
