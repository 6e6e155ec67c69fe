/*
 * Gives front-end controllers the shared BaseController helpers, plus a success overload that
 * returns a message and a data payload in one AjaxResult.
 */
package com.gardanex.api.front.common;

import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;

/**
 * 前台接口（/api）的通用数据处理: 分页与返回结果同后台
 */
public class BaseApiController extends BaseController
{
    /**
     * 返回成功消息与数据
     */
    public AjaxResult success(String message, Object data)
    {
        return AjaxResult.success(message, data);
    }
}
