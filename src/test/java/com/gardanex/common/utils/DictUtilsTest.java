/*
 * Writes one dictionary row to Redis through DictUtils and reads it back under the key "dictData_"
 * plus the type. The key is deleted before the test, so the empty check is reliable, and again
 * afterwards so no data is left behind.
 */
package com.gardanex.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import com.gardanex.WebTestSupport;
import com.gardanex.common.core.domain.entity.SysDictData;

class DictUtilsTest extends WebTestSupport
{
    @Autowired
    private StringRedisTemplate redisTemplate;

    @Test
    void dictionaryRowsRoundTripThroughRedisUnderTheirTypeKey()
    {
        String type = "coreb_test_type";
        // Clears any key left by an earlier run, so getDictCache must return null here.
        redisTemplate.delete("dictData_" + type);
        assertNull(DictUtils.getDictCache(type));

        SysDictData row = new SysDictData();
        row.setDictType(type);
        row.setDictLabel("人物");
        row.setDictValue("300");
        row.setDictSort(2L);
        DictUtils.setDictCache(type, Collections.singletonList(row));
        try
        {
            // Checks the key naming directly in Redis, not just through DictUtils.
            assertTrue(redisTemplate.hasKey("dictData_" + type));
            List<SysDictData> cached = DictUtils.getDictCache(type);
            assertEquals(1, cached.size());
            assertEquals("人物", cached.get(0).getDictLabel());
            // The Long dictSort survives the write and read.
            assertEquals(2L, cached.get(0).getDictSort());
        }
        finally
        {
            // In finally, so the key is removed even when an assertion fails.
            redisTemplate.delete("dictData_" + type);
        }
    }
}
