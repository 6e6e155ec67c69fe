/*
 * A fresh sequence name starts at 1: get_id(name, 3) takes 1 to 3, so the next plain call gives 4,
 * and set_seq_next moves the next number to 100.
 */
package com.gardanex.system.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;

class SequenceUtilTest extends WebTestSupport
{
    @Test
    void sequenceHandsOutBlocksAndCanBeMoved()
    {
        String name = "seq" + System.nanoTime();
        assertEquals("1", SequenceUtil.get_id(name, 3));
        assertEquals("4", SequenceUtil.get_id(name));
        assertEquals("5", SequenceUtil.get_id(name, 2, false));
        SequenceUtil.set_seq_next(name, 100L);
        assertEquals("100", SequenceUtil.get_id(name));
        assertEquals("101", SequenceUtil.get_id(name));
    }
}
