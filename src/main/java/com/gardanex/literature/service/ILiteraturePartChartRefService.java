/*
 * Declares lookup by rid, example-based listing, insert, update and delete by a rids string for
 * LiteraturePartChartRef records.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartChartRef;

import java.util.List;

/**
 * LiteraturePartChartRef Service
 */
public interface ILiteraturePartChartRefService
{
    public LiteraturePartChartRef selectLiteraturePartChartRefByRid(String rid);

    public List<LiteraturePartChartRef> selectLiteraturePartChartRefList(LiteraturePartChartRef literaturePartChartRef);

    public int insertLiteraturePartChartRef(LiteraturePartChartRef literaturePartChartRef);

    public int updateLiteraturePartChartRef(LiteraturePartChartRef literaturePartChartRef);

    /**
     * Takes all rids as one string and returns an int.
     */
    public int deleteLiteraturePartChartRefByRids(String rids);
}
