package com.gardanex.common.json;

import java.util.LinkedHashMap;

/**
 * 通用消息对象: an ordered map of names and values, written out as a JSON object
 */
public class JSONObject extends LinkedHashMap<String, Object>
{
    /**
     * Keys keep insertion order, so output follows the order of put calls.
     */
    private static final long serialVersionUID = 1L;
}
