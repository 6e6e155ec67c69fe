/*
 * Response body built as a HashMap with the fixed keys code, msg and an optional data, so it
 * serializes to a flat JSON object and can take extra keys. The static success, warn and error
 * factories all funnel into the three-argument constructor and supply 操作成功 or 操作失败 when no message
 * is given.
 */
package com.gardanex.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒: a map of code, msg and data
 */
public class AjaxResult extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;

    /** 状态码 */
    public static final String CODE_TAG = "code";

    /** 返回内容 */
    public static final String MSG_TAG = "msg";

    /** 数据对象 */
    public static final String DATA_TAG = "data";

    /**
     * 状态类型
     */
    public enum Type
    {
        /** 成功 */
        SUCCESS(0),
        /** 警告 */
        WARN(301),
        /** 错误 */
        ERROR(500);

        /**
         * The numeric code written under the code key: 0 for success, 301 for warning, 500 for
         * error.
         */
        private final int value;

        Type(int value)
        {
            this.value = value;
        }

        public int value()
        {
            return this.value;
        }
    }

    /**
     * 初始化一个新创建的 AjaxResult 对象，使其表示一个空消息。
     */
    public AjaxResult()
    {
    }

    /**
     * 初始化一个新创建的 AjaxResult 对象
     *
     * @param type 状态类型
     * @param msg 返回内容
     * @param data 数据对象, left out when null
     */
    public AjaxResult(Type type, String msg, Object data)
    {
        // msg is stored even when it is null, but data is left out when null, so success("x") has
        // no data key at all.
        super.put(CODE_TAG, type.value);
        super.put(MSG_TAG, msg);
        if (data != null)
        {
            super.put(DATA_TAG, data);
        }
    }

    /**
     * 方便链式调用
     */
    @Override
    public AjaxResult put(String key, Object value)
    {
        // The override narrows the return type so calls can chain, e.g. success().put("rows",
        // list).
        super.put(key, value);
        return this;
    }

    /**
     * 返回成功消息
     */
    public static AjaxResult success()
    {
        return AjaxResult.success("操作成功");
    }

    /**
     * 返回成功数据
     */
    public static AjaxResult success(Object data)
    {
        // A String argument selects success(String) instead, so success("abc") becomes the
        // message, not the data.
        return AjaxResult.success("操作成功", data);
    }

    /**
     * 返回成功消息
     */
    public static AjaxResult success(String msg)
    {
        return AjaxResult.success(msg, null);
    }

    /**
     * 返回成功消息
     */
    public static AjaxResult success(String msg, Object data)
    {
        return new AjaxResult(Type.SUCCESS, msg, data);
    }

    /**
     * 返回警告消息
     */
    public static AjaxResult warn(String msg)
    {
        return AjaxResult.warn(msg, null);
    }

    /**
     * 返回警告消息
     */
    public static AjaxResult warn(String msg, Object data)
    {
        return new AjaxResult(Type.WARN, msg, data);
    }

    /**
     * 返回错误消息
     */
    public static AjaxResult error()
    {
        return AjaxResult.error("操作失败");
    }

    /**
     * 返回错误消息
     */
    public static AjaxResult error(String msg)
    {
        return AjaxResult.error(msg, null);
    }

    /**
     * 返回错误消息
     */
    public static AjaxResult error(String msg, Object data)
    {
        return new AjaxResult(Type.ERROR, msg, data);
    }
}
