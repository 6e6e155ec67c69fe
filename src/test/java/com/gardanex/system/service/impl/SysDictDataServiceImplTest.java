/*
 * Inserts three dictionary rows of a fresh type straight through JDBC, then checks that the
 * service lists only the status "0" rows, in dict_sort order, and finds a label by its value.
 */
package com.gardanex.system.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.WebTestSupport;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.system.service.ISysDictDataService;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class SysDictDataServiceImplTest extends WebTestSupport
{
    @Autowired
    private ISysDictDataService dictDataService;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void normalEntriesOfATypeComeInSortOrderAndLabelsAreFoundByValue()
    {
        String type = "t" + System.nanoTime();
        String sql = "insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (?, ?, ?, ?, ?)";
        // Inserted out of order (sort 2, 1, 3), so the expected "图书,期刊" can only come from
        // sorting; the third row has status 1 and must be left out.
        jdbc.update(sql, 2, "期刊", "110", type, "0");
        jdbc.update(sql, 1, "图书", "100", type, "0");
        jdbc.update(sql, 3, "报纸", "120", type, "1");

        SysDictData filter = new SysDictData();
        filter.setDictType(type);
        filter.setStatus("0");
        assertEquals("图书,期刊", dictDataService.selectDictDataListSortAsc(filter).stream()
                .map(SysDictData::getDictLabel).collect(Collectors.joining(",")));
        // Value "110" belongs to the sort-2 row.
        assertEquals("期刊", dictDataService.selectDictLabel(type, "110"));
    }
}
