package com.gardanex.system.service;

/**
 * 字典类型 服务层
 */
public interface ISysDictTypeService
{
}
