package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalLanguage;

import java.util.List;

/**
 * 期刊语种信息Service接口
 */
public interface IPeriodicalLanguageService
{
    /**
     * 查询期刊语种信息
     *
     * @param rid 期刊语种信息主键
     * @return 期刊语种信息
     */
    public PeriodicalLanguage selectPeriodicalLanguageById(String rid);

    /**
     * 查询期刊语种信息列表
     *
     * @param periodicalLanguage 期刊语种信息
     * @return 期刊语种信息集合
     */
    public List<PeriodicalLanguage> selectPeriodicalLanguageList(PeriodicalLanguage periodicalLanguage);

    /**
     * 新增期刊语种信息
     *
     * @param periodicalLanguage 期刊语种信息
     * @return 结果
     */
    public int insertPeriodicalLanguage(PeriodicalLanguage periodicalLanguage);

    /**
     * 修改期刊语种信息
     *
     * @param periodicalLanguage 期刊语种信息
     * @return 结果
     */
    public int updatePeriodicalLanguage(PeriodicalLanguage periodicalLanguage);

    /**
     * 批量删除期刊语种信息
     *
     * @param rids 需要删除的期刊语种信息主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalLanguageByIds(String rids);
}
