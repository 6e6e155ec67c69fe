/*
 * Runs LettuceUtil against Redis. A value stored with an expiry can be read until the expiry
 * passes and is then gone, and a list of dictionary beans is stored and read back as typed
 * objects. Keys carry a nanoTime suffix so that repeated or parallel runs do not share keys.
 */
package com.gardanex.common.utils.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.WebTestSupport;
import com.gardanex.common.core.domain.entity.SysDictData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

class LettuceUtilTest extends WebTestSupport
{
    @Autowired
    private LettuceUtil lettuceUtil;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Test
    void codeIsReadUntilItExpires() throws Exception
    {
        String key = "USER_it" + System.nanoTime() + "_EMAIL_it@127.0.0.1";
        // The expiry is 300 ms and the sleep below is 600 ms, which leaves twice the TTL before
        // the absence checks.
        lettuceUtil.setEx(key, "4711", 300L, TimeUnit.MILLISECONDS);
        assertTrue(lettuceUtil.hasKey(key));
        assertEquals("4711", lettuceUtil.get(key));

        Thread.sleep(600);
        // After expiry, hasKey reports false and get returns null rather than throwing.
        assertFalse(lettuceUtil.hasKey(key));
        assertNull(lettuceUtil.get(key));
    }

    @Test
    void dictionaryListIsCachedAsBeans()
    {
        String key = "dictData_it" + System.nanoTime();
        SysDictData data = new SysDictData();
        data.setDictLabel("中文");
        data.setDictValue("chi");
        lettuceUtil.setBeanList(key, Collections.singletonList(data));

        // getBeanList needs the element class to rebuild SysDictData objects from the stored form.
        List<SysDictData> list = lettuceUtil.getBeanList(key, SysDictData.class);
        assertEquals("中文", list.get(0).getDictLabel());
        assertEquals("chi", list.get(0).getDictValue());
        // This key is stored without an expiry, so the test removes it itself through the plain
        // template.
        redisTemplate.delete(key);
    }
}
