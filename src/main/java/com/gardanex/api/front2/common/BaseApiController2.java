package com.gardanex.api.front2.common;

import com.gardanex.common.core.controller.BaseController;

/**
 * 前台接口（/api2）的通用数据处理: 分页与返回结果同后台
 */
public class BaseApiController2 extends BaseController
{
}
