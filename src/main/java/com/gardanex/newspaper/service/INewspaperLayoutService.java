package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperLayout;

import java.util.List;
import java.util.Map;

/**
 * 报纸版面Service接口
 * 
 */
public interface INewspaperLayoutService
{
    /**
     * 查询报纸版面
     * 
     * @param id 报纸版面主键
     * @return 报纸版面
     */
    public NewspaperLayout selectNewspaperLayoutById(String id);

    /**
     * 查询报纸版面列表
     * 
     * @param newspaperLayout 报纸版面
     * @return 报纸版面集合
     */
    public List<NewspaperLayout> selectNewspaperLayoutList(NewspaperLayout newspaperLayout);

    /**
     * 根据年份和月份查询报纸版面信息
     * @param issuedYear
     * @param issuedMonth
     * @return
     */
    public List<NewspaperLayout> selectNewspaperLayoutByIssuedYearAndIssuedMonth(String issuedYear, String issuedMonth);

    /**
     * 新增报纸版面
     *
     * @param newspaperLayout 报纸版面
     * @return 结果
     */
    public int insertNewspaperLayout(NewspaperLayout newspaperLayout);

    /**
     * 修改报纸版面
     * 
     * @param newspaperLayout 报纸版面
     * @return 结果
     */
    public int updateNewspaperLayout(NewspaperLayout newspaperLayout);

    /**
     * 批量删除报纸版面
     * 
     * @param ids 需要删除的报纸版面主键集合
     * @return 结果
     */
    public int deleteNewspaperLayoutByIds(String ids);

    /**
     * 删除报纸版面信息
     * 
     * @param id 报纸版面主键
     * @return 结果
     */
    public int deleteNewspaperLayoutById(String id);

    /**
     * 查询报纸来源下面的年份
     *
     * @param sourceId
     * @return 结果
     */
    public List<String> selectNewspaperLayoutIssuedYearListBySourceId(String sourceId);

    /**
     * 根据年和月查询日章节目录
     * @param issuedYear
     * @param issuedMonth
     * @param issuedDay
     * @return
     */
    public List<String> selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay( String issuedYear, String issuedMonth, String issuedDay);

    /**
     * 查询报纸来源下面的月份
     *
     * @param sourceId
     * @param issuedYear
     * @return 结果
     */
    public List<String> selectNewspaperLayoutIssuedMonthList(String sourceId, String issuedYear);

    /**
     * 查询报纸来源下面的日
     *
     * @param sourceId
     * @param issuedYear
     * @return 结果
     */
    public List<String> selectNewspaperLayoutIssuedDayList(String sourceId, String issuedYear, String issuedMonth);


    /**
     * 根据报纸版面条件统计个数
     * @param newspaperLayout
     * @return
     */
    int selectCountByNewspaperLayout(NewspaperLayout newspaperLayout);

    /**
     * 首页报纸目录保存调整顺序
     * @param param
     * @return
     */
    int saveOrderNum(Map<String, Object> param) throws Exception;
}
