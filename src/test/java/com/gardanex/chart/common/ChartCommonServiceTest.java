/*
 * Calls the shared chart service directly and checks its effect on the chart tables with plain SQL
 * through JdbcTemplate. For each test, seed adds two charts, a and b, of a fresh source id to
 * every table. The remove, restore and delete tests check that an operation on chart a touches
 * only a's rows, and the rename test checks every row of the source. count filters on del_flag as
 * well, so the seeded rows are expected to start with del_flag "0" though the insert does not set
 * it.
 */
package com.gardanex.chart.common;

import com.gardanex.WebTestSupport;
import com.gardanex.common.exception.ServiceException;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Job 3: the shared chart service as book, literature and newspaper call it: flag (remove, restore) and delete the
 * rows of one chart in every chart table, and rename the source in the chart rows of a source.
 */
class ChartCommonServiceTest extends WebTestSupport
{
    /**
     * The tables seed fills and the remove, restore and delete tests check one by one.
     */
    private static final String[] TABLES = { "tbk_chart", "tbk_chart_temp", "tbk_chart_event", "tbk_chart_keyword", "tbk_chart_personal_ref" };

    @Autowired
    private IChartCommonService chartCommonService;

    @Autowired
    private JdbcTemplate jdbc;

    /** Two charts (identifiers a and b) of one source, one row of each in every table of TABLES. */
    private String seed()
    {
        String sourceId = "cs" + System.nanoTime();
        for (String table : TABLES)
        {
            for (String identifier : new String[] { "a", "b" })
            {
                // Only source_id, source_type and identifier are set; every other column, del_flag
                // included, takes what the table supplies.
                jdbc.update("insert into " + table + " (source_id, source_type, identifier) values (?, '100', ?)", sourceId, identifier);
            }
        }
        return sourceId;
    }

    private int count(String table, String sourceId, String identifier, String delFlag)
    {
        return jdbc.queryForObject("select count(*) from " + table + " where source_id = ? and identifier = ? and del_flag = ?", Integer.class,
                sourceId, identifier, delFlag);
    }

    @Test
    void removeAndRestoreOneChartInEveryTable()
    {
        String sourceId = seed();
        // The third argument is the del_flag to write: "1" flags chart a in each table, while
        // chart b keeps "0".
        chartCommonService.batchRemoveOrRevertChartRecord(sourceId, "a", "1");
        for (String table : TABLES)
        {
            Assertions.assertEquals(1, count(table, sourceId, "a", "1"), table);
            Assertions.assertEquals(1, count(table, sourceId, "b", "0"), table);
        }
        // Writing "0" for chart a brings its rows back in every table.
        chartCommonService.batchRemoveOrRevertChartRecord(sourceId, "a", "0");
        for (String table : TABLES)
        {
            Assertions.assertEquals(1, count(table, sourceId, "a", "0"), table);
        }
    }

    @Test
    void deleteOneChartInEveryTable()
    {
        String sourceId = seed();
        chartCommonService.deleteChartRecordBySourceIdAndIdentifier(sourceId, "a");
        for (String table : TABLES)
        {
            Assertions.assertEquals(0, count(table, sourceId, "a", "0"), table);
            Assertions.assertEquals(1, count(table, sourceId, "b", "0"), table);
        }
    }

    @Test
    void renameTheSourceOfItsChartsAndRefuseAMissingName() throws Exception
    {
        String sourceId = seed();
        Assertions.assertTrue(chartCommonService.updateChartSourceNameBySourceId("新书名", sourceId, "100"));
        // tbk_chart and tbk_chart_temp hold the name in source_name, the event and personal-ref
        // tables in ref_source_name; both seeded rows of each must carry it.
        Assertions.assertEquals(2, jdbc.queryForObject("select count(*) from tbk_chart where source_id = ? and source_name = '新书名'", Integer.class, sourceId));
        Assertions.assertEquals(2, jdbc.queryForObject("select count(*) from tbk_chart_temp where source_id = ? and source_name = '新书名'", Integer.class, sourceId));
        Assertions.assertEquals(2, jdbc.queryForObject("select count(*) from tbk_chart_event where source_id = ? and ref_source_name = '新书名'", Integer.class, sourceId));
        Assertions.assertEquals(2, jdbc.queryForObject("select count(*) from tbk_chart_personal_ref where source_id = ? and ref_source_name = '新书名'", Integer.class, sourceId));
        // A null name is refused with ServiceException, and the check after it shows that no
        // source_name was set to null.
        Assertions.assertThrows(ServiceException.class, () -> chartCommonService.updateChartSourceNameBySourceId(null, sourceId, "100"));
        Assertions.assertEquals(0, jdbc.queryForObject("select count(*) from tbk_chart where source_id = ? and source_name is null", Integer.class, sourceId));
    }
}
