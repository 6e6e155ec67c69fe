package com.gardanex.api.front3.common;

import com.gardanex.common.core.controller.BaseController;

/**
 * 前台接口（/api3）的通用数据处理: 分页与返回结果同后台
 */
public class BaseApiController3 extends BaseController
{
}
