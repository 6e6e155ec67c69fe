package com.gardanex.system.service.impl;

import com.gardanex.system.service.ISysDictTypeService;

import org.springframework.stereotype.Service;

/**
 * 字典类型 服务层实现（调用方只注入它，尚未调用任何方法）
 */
@Service
public class SysDictTypeServiceImpl implements ISysDictTypeService
{
}
