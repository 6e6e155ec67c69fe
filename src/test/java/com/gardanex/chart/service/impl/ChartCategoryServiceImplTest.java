/*
 * Seeds a category tree of one root with three children under a unique tag, then stores three
 * chart temp records whose type names two of those children. It rebuilds the search index through
 * the admin task endpoint and reads the tree back for source type 200. The expected counts follow
 * the records, not the category rows: the root holds the sum of its children, and the child
 * without a record is missing from the children list.
 */
package com.gardanex.chart.service.impl;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartCategoryService;
import com.gardanex.chart.service.IChartTempService;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 1: the counts per category that the API reads come from the index of the chart temp records; a category
 * with no record drops out of the tree.
 */
class ChartCategoryServiceImplTest extends WebTestSupport
{
    @Autowired
    private IChartCategoryService chartCategoryService;

    @Autowired
    private IChartTempService chartTempService;

    /**
     * Inserts a category with the fixed type, source and column, using the code as both code and
     * name. It then reads the row back by code to get the rid the insert assigned. get(0) relies
     * on the tag making the code unique and throws on an empty result.
     */
    private ChartCategory category(String code, String parentRid)
    {
        ChartCategory category = new ChartCategory();
        category.setCategoryType("tbk_pz_type");
        category.setSourceType("200");
        category.setColumnName("type");
        category.setClassificationCode(code);
        category.setClassificationName(code);
        category.setParentRid(parentRid);
        chartCategoryService.insertChartCategory(category);
        ChartCategory query = new ChartCategory();
        query.setClassificationCode(code);
        return chartCategoryService.selectChartCategoryList(query).get(0);
    }

    @Test
    void countsPerCategoryFromTheIndex() throws Exception
    {
        // The nanoTime tag keeps these codes and identifiers apart from rows left in the shared
        // database by earlier runs.
        String tag = "fc" + System.nanoTime();
        ChartCategory root = category(tag + "root", null);
        category(tag + "m", root.getRid());
        category(tag + "p", root.getRid());
        category(tag + "none", root.getRid());
        // Two records of type m and one of type p, so the expected counts are m = 2, p = 1 and
        // root = 2 + 1 = 3.
        for (String type : new String[] { tag + "m", tag + "m", tag + "p" })
        {
            ChartTemp temp = new ChartTemp();
            temp.setIdentifier(tag);
            temp.setType(type);
            temp.setIsRelease("0");
            chartTempService.insertChartTemp(temp);
        }
        // The rebuild must run before the tree is read, because the counts are expected to come
        // from the index; code 0 is the success reply.
        mockMvc.perform(post("/system/task/run").session(login()).param("invokeTarget", "chartLuceneTask.reCreate()"))
                .andExpect(jsonPath("$.code").value(0));

        ChartCategory query = new ChartCategory();
        query.setSourceType("200");
        // The tree list also holds roots from other tests, so the root is picked by rid; get()
        // throws if it is absent.
        ChartCategory tree = chartCategoryService.getChartCategoryTreeList(query, null).stream()
                .filter(c -> c.getRid().equals(root.getRid())).findFirst().get();
        Assertions.assertEquals(3, tree.getContentNum());
        List<ChartCategory> children = tree.getChildren();
        // Two children rather than three: the "none" category has no record and is expected to
        // drop out.
        Assertions.assertEquals(2, children.size());
        Assertions.assertEquals(2, children.stream().filter(c -> c.getClassificationCode().equals(tag + "m")).findFirst().get().getContentNum());
        Assertions.assertEquals(1, children.stream().filter(c -> c.getClassificationCode().equals(tag + "p")).findFirst().get().getContentNum());
    }
}
