/*
 * escapeOrderBySql returns column lists unchanged, including table prefixes and asc or desc. Input
 * with a statement separator or a parenthesised subquery raises IllegalArgumentException.
 */
package com.gardanex.common.utils.sql;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SqlUtilTest
{
    @Test
    void orderByAllowsColumnsAndDirectionsOnly()
    {
        assertEquals("source_id asc, t.order_num desc", SqlUtil.escapeOrderBySql("source_id asc, t.order_num desc"));
        // The semicolon alone rejects this input, even though id is a valid column.
        assertThrows(IllegalArgumentException.class, () -> SqlUtil.escapeOrderBySql("id;drop table sys_user"));
        assertThrows(IllegalArgumentException.class, () -> SqlUtil.escapeOrderBySql("(select 1)"));
    }
}
