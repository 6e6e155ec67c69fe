/*
 * At bean start-up, loads the dictionary entries with status "0", groups them by dictionary type
 * and stores each group in DictUtils' cache under its type.
 */
package com.gardanex.system.service.impl;

import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.utils.DictUtils;
import com.gardanex.system.service.ISysDictDataService;
import com.gardanex.system.service.ISysDictTypeService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典类型 服务层实现
 */
@Service
public class SysDictTypeServiceImpl implements ISysDictTypeService
{
    @Autowired
    private ISysDictDataService dictDataService;

    /**
     * 项目启动时，初始化字典到缓存（按字典类型，只含正常状态的数据）
     */
    @PostConstruct
    public void init()
    {
        SysDictData dictData = new SysDictData();
        dictData.setStatus("0");
        // groupingBy keeps each group in query order. For example, rows A(type x), B(type y) and
        // C(type x) give x=[A, C] and y=[B]. A row with a null dict type makes the grouping throw,
        // which fails bean creation.
        Map<String, List<SysDictData>> dictDataMap = dictDataService.selectDictDataListSortAsc(dictData).stream()
                .collect(Collectors.groupingBy(SysDictData::getDictType));
        // Each type produces one setDictCache(type, list) call, and the order of calls across
        // types follows the map and is not fixed.
        dictDataMap.forEach(DictUtils::setDictCache);
    }
}
