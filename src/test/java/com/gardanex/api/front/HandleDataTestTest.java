/*
 * Tests two front-end handlers over the columns of the sys_file table. With a signed-in user's
 * token, selectColumnData is expected to write field rows in tpt_field under a fresh type id, and
 * syncData2 to copy them into tpt_template_field for a template id. Without a token the call
 * answers 401 and writes nothing. Ids come from System.nanoTime, so repeated runs use new keys.
 */
package com.gardanex.api.front;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class HandleDataTestTest extends WebTestSupport
{
    @Autowired
    private DataSource dataSource;

    @Test
    void columnsOfATableBecomeFieldsThatSyncIntoATemplate() throws Exception
    {
        // Taking nanoTime modulo one billion keeps the id below 10^9 while making a clash with
        // rows from earlier runs unlikely; the template id is the next number.
        long typeId = System.nanoTime() % 1000000000L;
        long templateId = typeId + 1;
        // The token belongs to a user registered on the spot as hd plus the type id; the answer's
        // data.size of 12 matches the template field count asserted at the end.
        mockMvc.perform(post("/api/knowledgeApi/eventApi/selectColumnData").header("token", userToken("hd" + typeId)).param("tableName", "sys_file")
                .param("typeId", String.valueOf(typeId))).andExpect(jsonPath("$.data.size").value(12));
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Type, width, required flag and position are joined with | so that one query checks all
        // four values of the file_name field.
        assertEquals("1|255|1|2", jdbc.queryForObject("select concat(field_type, '|', field_width, '|', is_required, '|', order_seq) from tpt_field"
                + " where type_id = ? and field_name = 'file_name'", String.class, typeId));
        assertEquals("1", jdbc.queryForObject("select is_key from tpt_field where type_id = ? and field_name = 'file_id'", String.class, typeId));
        // syncData2 is called without a token header and still has to succeed.
        mockMvc.perform(post("/api/knowledgeApi/eventApi/syncData2").param("templateId", String.valueOf(templateId)).param("typeId", String.valueOf(typeId)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(12, jdbc.queryForObject("select count(*) from tpt_template_field where template_id = ?", Integer.class, templateId));
    }

    @Test
    void columnDataNeedsASignedInUser() throws Exception
    {
        long typeId = System.nanoTime() % 1000000000L;
        mockMvc.perform(post("/api/knowledgeApi/eventApi/selectColumnData").param("tableName", "sys_file").param("typeId", String.valueOf(typeId)))
                .andExpect(jsonPath("$.code").value(401));
        // Confirms that the rejected call left no field rows under its type id.
        assertEquals(0, new JdbcTemplate(dataSource).queryForObject("select count(*) from tpt_field where type_id = ?", Integer.class, typeId));
    }
}
