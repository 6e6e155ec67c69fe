/*
 * Checks the standard-specification endpoints under /api, /api2 and /api3. It reads a fixed
 * category list and the paged files of one category, whose files are inserted straight into
 * sys_file with a fresh cid as their type code.
 */
package com.gardanex.api.front.standard;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class StandardSpecificationFrontApiTest extends WebTestSupport
{
    @Autowired
    private DataSource dataSource;

    @Test
    void categoriesAndThePagedFilesOfACategoryInOrder() throws Exception
    {
        String cid = "std" + System.nanoTime();
        // GB 0 has status '1', and the expected total of 2 leaves it out.
        new JdbcTemplate(dataSource).update("insert into sys_file (file_name, file_path, file_ext, file_type_code, status, order_num, create_time) values "
                + "('GB 2', '/std/2.pdf', 'pdf', ?, '0', 2, now()), ('GB 1', '/std/1.pdf', 'pdf', ?, '0', 1, now()), ('GB 0', '/std/0.pdf', 'pdf', ?, '1', 0, now())",
                cid, cid, cid);
        for (String base : new String[] { "/api", "/api2", "/api3" })
        {
            mockMvc.perform(post(base + "/standardSpecification/categoryList")).andExpect(jsonPath("$.body[2].name").value("主题词表"));
            // Ordered by order_num, GB 1 is page 1 and GB 2 is page 2 at pageSize 1, and 2 files
            // over a page size of 1 give totalPage 2.
            mockMvc.perform(post(base + "/standardSpecification/categoryDataList").param("cid", cid).param("pageSize", "1").param("pageNo", "2"))
                    .andExpect(jsonPath("$.body.totalCount").value(2)).andExpect(jsonPath("$.body.totalPage").value(2))
                    .andExpect(jsonPath("$.body.list[0].title").value("GB 2")).andExpect(jsonPath("$.body.list[0].url").value("/std/2.pdf"));
        }
    }
}
