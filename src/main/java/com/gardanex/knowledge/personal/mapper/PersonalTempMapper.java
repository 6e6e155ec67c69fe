package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 人物-【表】 数据层
 *
 */

public interface PersonalTempMapper {

    /**
     * 查询【人物】
     *
     * @param id 【人物】 ID
     * @return【人物】
     */
    public PersonalTemp selectPersonalTempById(String id);

    /**
     * 查询【人物】 列表
     *
     * @param personalTemp【人物】
     * @return【人物】 集合
     */
    public List<PersonalTemp> selectPersonalTempList(PersonalTemp personalTemp);

    /**
     * 查询【人物】 列表-管理员
     *
     * @param personalTemp【人物】
     * @return【人物】 集合
     */
    public List<PersonalTemp> selectPersonalTempListForAdmin(PersonalTemp personalTemp);

    /**
     * 新增【人物】
     *
     * @param personalTemp【人物】
     * @return 结果
     */
    public int insertPersonalTemp(PersonalTemp personalTemp);

    /**
     * 批量新增【人物】
     *
     * @param personalTempList 【人物】 List
     * @return结果
     */
    public int batchInsert(List<PersonalTemp> personalTempList);

    /**
     * 修改【人物】
     *
     * @param personalTemp【人物】
     * @return 结果
     */
    public int updatePersonalTemp(PersonalTemp personalTemp);

    /**
     * 修改【人物】资料来源名称sourceName
     *
     * @param sourceName【人物】资料来源名称
     * @param sourceId【人物】资料来源ID
     * @param sourceType【人物】资料来源》类别
     * @return int
     */
    public int updatePersonalTempSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId,
                                                                   @Param("sourceType") String sourceType);

    /**
     * 删除【人物】
     *
     * @param id 【人物】 ID
     * @return 结果
     */
    public int deletePersonalTempById(String id);

    /**
     * 批量删除【人物】
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalTempByIds(String[] ids);

    /**
     * 根据资料ID 编号 查询人物表
     *
     * @param sourceId   资料id
     * @param identifier 人物编号
     */
    PersonalTemp selectPersonalTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据资料ID 编号 查询人物表
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     */
    PersonalTemp selectPersonalTempBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * <p>根据条件分页查询总记录数</p>
     *
     * @param personalTemp 普通查询条件
     * @return 总记录数
     */
    int selectCountByPersonalTemp(PersonalTemp personalTemp);

    /**
     * <p>根据条件分页查询人物列表</p>
     *
     * @param nativePlace 出生地
     * @param page      页码
     * @param rows      条数
     * @return 人物列表
     */
    List<PersonalTemp> selectPageListTermByPersonalTemp(@Param("nativePlace") String nativePlace, @Param("page") int page, @Param("rows") Integer rows);

    /**
     * 地址联想功能
     *
     * @param nativePlace 出生地
     * @return 地址列表
     */
    List<String> selectLenovoNativePlaceForGeoPersonal(@Param("nativePlace") String nativePlace);

    /**
     * <p>根据资料名称查询人物列表</p>
     *
     * @param sourceName 资料名称
     * @return 人物列表
     */
    List<PersonalTemp> selectPersonalsBySourceName(@Param("sourceName") String sourceName);

    /**
     * 查询所有人物时期
     *
     * @return 查询所有人物时期
     */
    List<String> selectPeriods();

    /**
     * <p>人物检索</>
     *
     * @param personalName            人物名字
     * @param simplePersonalName      人物名字-简体
     * @param traditionalPersonalName 人物名字-繁体
     * @param period                  时期
     * @param personalNameIndexArray  首字谐音筛选
     * @return 查询结果
     */
    List<PersonalTemp> selectPersonalList(@Param("personalName") String personalName, @Param("simplePersonalName") String simplePersonalName,
                                          @Param("traditionalPersonalName") String traditionalPersonalName, @Param("period") String period,
                                          @Param("personalNameIndexArray") String[] personalNameIndexArray);

    /**
     * <p>查询人物时期的最大值和最小值</p>
     *
     * @return 最大值和最小值
     */
    Map<String, Object> selectMaxAndMinTime();

    /**
     * <p>查询人物时间轴一个时期的人物数 </p>
     *
     * @param year 时期
     * @return 人物数
     */
    Integer selectCountByTime(@Param("year") String year);

    /**
     * <p>查询一个时期的人物列表</p>
     *
     * @param year    时期
     * @param keyword 关键字
     * @return 人物列表
     */
    List<Map<String, Object>> selectPersonalListByTime(@Param("year") String year, @Param("keyword") String keyword);

    /**
     * Takes the same filter object as selectPersonalTempList; its columns and conditions are set
     * by the mapped statement bound to this method name.
     */
    List<PersonalTemp> selectPersonalTempListHome(PersonalTemp personalTemp);

    int updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,  @Param("delFlag") String delFlag,  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    int updateBatchPersonalTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * Same as the sourceId form, but narrowed by identifier as well. All six names must stay in
     * step with the mapped statement.
     */
    int updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,  @Param("delFlag") String delFlag,  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    int deleteBatchPersonalTempBySourceId(String sourceId);

    /**
     * identifiers is an array, so the statement has to iterate it under the name "identifiers".
     * How an empty or null array behaves is decided by that statement.
     */
    int deleteBatchPersonalTempBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    List<PersonalTemp> selectPersonalTempListByIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers")String[] identifiers,  @Param("searchText")String searchText);

    /**
     * 脚本更新人物时期
     */
    void updatePersonalPeriodData();

    /**
     * 按浏览量排序查询人物
     *
     * @param index 数量
     */
    List<PersonalTemp> selectPersonalTempListByViewsOrder(@Param("index")Integer index);

    /**
     * <p>人物检索 -分页 </>
     *
     * @param personalNameIndex       首字谐音筛选
     * @param personalName            人物名字
     * @param personalNameSimple      人物名字-简体
     * @param personalNameTraditional 人物名字-繁体
     * @param period                  时期
     * @return 总记录数
     */
    long selectPersonalListCountByPeriod(@Param("personalNameIndex") String[] personalNameIndex, @Param("personalName") String personalName,
                                         @Param("personalNameSimple") String personalNameSimple, @Param("personalNameTraditional") String personalNameTraditional,
                                         @Param("period") String period);

    /**
     * <p>人物检索 -分页 </>
     *
     * @param personalNameIndex       首字谐音筛选
     * @param personalName            人物名字
     * @param personalNameSimple      人物名字-简体
     * @param personalNameTraditional 人物名字-繁体
     * @param period                  时期
     * @param page                    页码
     * @param rows                    条数
     * @return 查询结果
     */
    List<PersonalTemp> selectPersonalsByPeriod(@Param("personalNameIndex") String[] personalNameIndex, @Param("personalName") String personalName,
                                               @Param("personalNameSimple") String personalNameSimple, @Param("personalNameTraditional") String personalNameTraditional,
                                               @Param("period") String period, @Param("page")Integer page, @Param("rows")Integer rows);

    // 报刊条件

    /**
     * 根据资料ID 编号 查询人物表
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     */
    List<PersonalTemp> selectNewspaperPersonalKnowledgeList(@Param("sourceId")String sourceId, @Param("identifier")String identifier);

    /**
     * 根据报刊资源ID 编号 修改人物发布状态isRelease
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     * @param isRelease 人物发布状态
     */
    int updatePersonalTempIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId")String sourceId, @Param("identifier")String identifier,  @Param("isRelease") String isRelease);
    // 文集条件

    /**
     * 根据资料ID 编号 查询人物表
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     */
    List<PersonalTemp> selectLiteraturePersonalKnowledgeList(@Param("sourceId")String sourceId, @Param("identifier")String identifier);

    /**
     * 根据文集资源ID 编号 修改人物发布状态isRelease
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     * @param isRelease 人物发布状态
     */
    int updatePersonalTempIsReleaseBySourceIdAndLiteratureIdentifier(@Param("sourceId")String sourceId, @Param("identifier")String identifier,  @Param("isRelease") String isRelease);
    // 书籍条件


    /**
     * 根据资料ID 编号 查询人物表
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     */
    List<PersonalTemp> selectBookPersonalKnowledgeList(@Param("sourceId")String sourceId, @Param("identifier")String identifier);

    /**
     * 根据书籍资源ID 编号 修改人物发布状态isRelease
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     * @param isRelease 人物发布状态
     */
    int updatePersonalTempIsReleaseBySourceIdAndBookIdentifier(@Param("sourceId")String sourceId, @Param("identifier")String identifier,  @Param("isRelease") String isRelease);

    /**
     * Counts rows of one sourceId that carry the given delFlag. It returns a plain int, so the
     * count cannot be null.
     */
    int selectPersonalTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag);

    /**
     * Takes the whole PersonalTemp as its filter, like the other list queries.
     */
    List<PersonalTemp> selectPersonalTempSuggestList(PersonalTemp personalTemp);

    /**
     * Returns a plain int count for one sourceId and identifier pair.
     */
    int selectPersonalTempReleaseCountBySourceIdAndIdentifier(@Param("sourceId")String sourceId,@Param("identifier") String identifier);

    /**
     * Rows come back as column-to-value maps rather than PersonalTemp, so callers read them by
     * column name.
     */
    List<Map<String, Object>> selectPersonalTempListBySourceIdAndNotIdentifier(@Param("sourceId")String sourceId,@Param("identifier") String identifier);

    /**
     * 查询特定工作经历的所有人物
     * @param address 地址
     * @return List
     */
    List<PersonalTemp> selectPersonTempListByEmployment(@Param("address")String address);
}
