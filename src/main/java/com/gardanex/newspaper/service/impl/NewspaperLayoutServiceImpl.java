/*
 * Serves newspaper layout records, mostly by handing calls straight to the mapper, including
 * drill-down lists of issued years, months and days for a source. Single-record writes stamp
 * createTime or updateTime first. saveOrderNum changes a layout's display order by loading the
 * full record, setting orderNum and routing it back through updateNewspaperLayout.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperLayout;
import com.gardanex.newspaper.mapper.NewspaperLayoutMapper;
import com.gardanex.newspaper.service.INewspaperLayoutService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸版面Service业务层处理
 */
@Service
public class NewspaperLayoutServiceImpl implements INewspaperLayoutService {
    /**
     * Spring injects the mapper that every method here calls.
     */
    @Autowired
    private NewspaperLayoutMapper newspaperLayoutMapper;

    @Override
    public NewspaperLayout selectNewspaperLayoutById(String id) {
        return newspaperLayoutMapper.selectNewspaperLayoutById(id);
    }

    @Override
    public List<NewspaperLayout> selectNewspaperLayoutList(NewspaperLayout newspaperLayout) {
        return newspaperLayoutMapper.selectNewspaperLayoutList(newspaperLayout);
    }

    @Override
    public List<NewspaperLayout> selectNewspaperLayoutByIssuedYearAndIssuedMonth(String issuedYear, String issuedMonth) {
        return newspaperLayoutMapper.selectNewspaperLayoutByIssuedYearAndIssuedMonth(issuedYear, issuedMonth);
    }

    /**
     * createTime is overwritten with the current time before the insert.
     */
    @Override
    public int insertNewspaperLayout(NewspaperLayout newspaperLayout) {
        newspaperLayout.setCreateTime(DateUtils.getNowDate());
        return newspaperLayoutMapper.insertNewspaperLayout(newspaperLayout);
    }

    /**
     * updateTime is always reset to now, including when reached from saveOrderNum.
     */
    @Override
    public int updateNewspaperLayout(NewspaperLayout newspaperLayout) {
        newspaperLayout.setUpdateTime(DateUtils.getNowDate());
        return newspaperLayoutMapper.updateNewspaperLayout(newspaperLayout);
    }

    /**
     * The ids string is split into an array by Convert.toStrArray before the bulk delete.
     */
    @Override
    public int deleteNewspaperLayoutByIds(String ids) {
        return newspaperLayoutMapper.deleteNewspaperLayoutByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperLayoutById(String id) {
        return newspaperLayoutMapper.deleteNewspaperLayoutById(id);
    }

    /**
     * Year, month and day lists form a drill-down: the month list takes a year and the day list
     * takes a year and month, each scoped to one sourceId.
     */
    @Override
    public List<String> selectNewspaperLayoutIssuedYearListBySourceId(String sourceId) {
        return newspaperLayoutMapper.selectNewspaperLayoutIssuedYearListBySourceId(sourceId);
    }

    /**
     * This query takes no sourceId, so at this layer it is not limited to a single source.
     */
    @Override
    public List<String> selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay(String issuedYear, String issuedMonth, String issuedDay) {
        return newspaperLayoutMapper.selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay(issuedYear, issuedMonth, issuedDay);
    }

    @Override
    public List<String> selectNewspaperLayoutIssuedMonthList(String sourceId, String issuedYear) {
        return newspaperLayoutMapper.selectNewspaperLayoutIssuedMonthList(sourceId, issuedYear);
    }

    @Override
    public List<String> selectNewspaperLayoutIssuedDayList(String sourceId, String issuedYear, String issuedMonth) {
        return newspaperLayoutMapper.selectNewspaperLayoutIssuedDayList(sourceId, issuedYear, issuedMonth);
    }

    /**
     * Returns the mapper's count for records matching the given layout's fields.
     */
    @Override
    public int selectCountByNewspaperLayout(NewspaperLayout newspaperLayout) {
        return newspaperLayoutMapper.selectCountByNewspaperLayout(newspaperLayout);
    }

    /**
     * 保存版面排序：按rid更新order_num
     */
    @Override
    public int saveOrderNum(Map<String, Object> paramMap) throws Exception {
        // The full record is loaded by rid so that the later update writes back all its current
        // fields with only orderNum changed.
        NewspaperLayout newspaperLayout = newspaperLayoutMapper.selectNewspaperLayoutById(Convert.toStr(paramMap.get("rid")));
        // An unknown rid returns 0 rows changed instead of raising an error.
        if (newspaperLayout == null) {
            return 0;
        }
        // For example, a map with rid r1 and order_num "3" sets orderNum to 3 through
        // Convert.toInt before saving.
        newspaperLayout.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        // Going through updateNewspaperLayout rather than the mapper also stamps updateTime; the
        // mapper's affected-row count is returned.
        return updateNewspaperLayout(newspaperLayout);
    }
}
