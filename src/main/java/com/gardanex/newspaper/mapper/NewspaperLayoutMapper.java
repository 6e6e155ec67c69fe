package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperLayout;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸编版Mapper接口
 */
public interface NewspaperLayoutMapper {
    /**
     * 查询报纸编版
     *
     * @param id 报纸编版主键
     * @return 报纸编版
     */
    public NewspaperLayout selectNewspaperLayoutById(String id);

    /**
     * 查询报纸编版列表
     *
     * @param newspaperLayout 报纸编版
     * @return 报纸编版集合
     */
    public List<NewspaperLayout> selectNewspaperLayoutList(NewspaperLayout newspaperLayout);

    /**
     * 根据年份月份查询（去重）
     *
     * @param issuedYear
     * @param issuedMonth
     * @return
     */
    List<NewspaperLayout> selectNewspaperLayoutByIssuedYearAndIssuedMonth(@Param("issuedYear") String issuedYear, @Param("issuedMonth") String issuedMonth);


    /**
     * 新增报纸编版
     *
     * @param newspaperLayout 报纸编版
     * @return 结果
     */
    public int insertNewspaperLayout(NewspaperLayout newspaperLayout);

    /**
     * 修改报纸编版
     *
     * @param newspaperLayout 报纸编版
     * @return 结果
     */
    public int updateNewspaperLayout(NewspaperLayout newspaperLayout);

    /**
     * 删除报纸编版
     *
     * @param id 报纸编版主键
     * @return 结果
     */
    public int deleteNewspaperLayoutById(String id);

    /**
     * 批量删除报纸编版
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperLayoutByIds(String[] ids);

    /**
     * 根据报纸管理Id查询发行年份
     *
     * @param newspaperSourceId 报纸管理Id
     * @return 发行年份集合
     */
    public List<String> selectNewspaperLayoutIssuedYearListBySourceId(String newspaperSourceId);

    /**
     * 根据发行年份发行月发行日查询报纸版面资源列表
     *
     * @param issuedYear  发行年
     * @param issuedMonth 发行月
     * @param issuedDay   发行日
     * @return 报纸版面资源集合
     */
    public List<String> selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay(@Param("issuedYear") String issuedYear,
                                                                                  @Param("issuedMonth") String issuedMonth,
                                                                                  @Param("issuedDay") String issuedDay);

    /**
     * 根据来源Id和发行年查询月份列表
     *
     * @param newspaperSourceId 报纸管理来源Id
     * @param issuedYear        发行年
     * @return 发行月集合
     */
    public List<String> selectNewspaperLayoutIssuedMonthList(@Param("newspaperSourceId") String newspaperSourceId,
                                                             @Param("issuedYear") String issuedYear);

    /**
     * 根据来源Id发行年和发行月查询日期列表
     *
     * @param newspaperSourceId 报纸管理来源Id
     * @param issuedYear        发行年
     * @param issuedMonth       发行月
     * @return 发行日集合
     */
    public List<String> selectNewspaperLayoutIssuedDayList(@Param("newspaperSourceId") String newspaperSourceId,
                                                           @Param("issuedYear") String issuedYear,
                                                           @Param("issuedMonth") String issuedMonth);

    /**
     * 根据来源查询重复的的版面资源
     *
     * @param newspaperLayout
     * @return
     */
    int selectCountByNewspaperLayout(NewspaperLayout newspaperLayout);

    /**
     * 批量修改报纸版面表是否发布状态
     *
     * @param newspaperSourceId 新闻管理来源ID
     * @param isRelease         是否发布（0代表未发布 1代表发布）
     * @return 结果
     */
    int updateBatchNewspaperLayoutIsReleaseBySourceId(@Param("sourceId") String newspaperSourceId,
                                                      @Param("isRelease") String isRelease);

    /**
     * 根据报纸id删除此天内的所有版面
     *
     * @param newspaperSourceId
     * @param issuedDate
     */
    int deleteNewspaperLayoutBySourceIdAndIssuedDate(@Param("newspaperSourceId") String newspaperSourceId,
                                                     @Param("issuedDate") String issuedDate);

    /**
     * 根据来源ID删除报纸版面
     *
     * @param newspaperSourceId 新闻管理来源ID
     */
    void deleteNewspaperLayoutBySourceId(@Param("newspaperSourceId") String newspaperSourceId);

}
