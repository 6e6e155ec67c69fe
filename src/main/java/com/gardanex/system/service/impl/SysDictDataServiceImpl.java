/*
 * Thin dictionary-data service that hands each query straight to SysDictDataMapper, with no
 * caching or filtering of its own.
 */
package com.gardanex.system.service.impl;

import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.system.mapper.SysDictDataMapper;
import com.gardanex.system.service.ISysDictDataService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典数据 服务层实现
 */
@Service
public class SysDictDataServiceImpl implements ISysDictDataService
{
    @Autowired
    private SysDictDataMapper dictDataMapper;

    /**
     * 根据条件查询字典数据（按排序号升序）
     *
     * @param dictData 字典数据信息（字典类型、标签、状态）
     * @return 字典数据集合信息
     */
    @Override
    public List<SysDictData> selectDictDataList(SysDictData dictData)
    {
        // Whatever fields are set on dictData go to the mapper unchanged, and the filtering and
        // ordering are decided by its query.
        return dictDataMapper.selectDictDataList(dictData);
    }

    /**
     * 根据条件查询字典数据，按排序号升序
     *
     * @param dictData 字典数据信息
     * @return 字典数据集合信息
     */
    @Override
    public List<SysDictData> selectDictDataListSortAsc(SysDictData dictData)
    {
        // Calls the same mapper query as selectDictDataList, so both methods return the same
        // results for the same argument. SysDictTypeServiceImpl calls this one at startup.
        return dictDataMapper.selectDictDataList(dictData);
    }

    /**
     * 根据字典类型和字典键值查询字典标签
     *
     * @param dictType 字典类型
     * @param dictValue 字典键值
     * @return 字典标签
     */
    @Override
    public String selectDictLabel(String dictType, String dictValue)
    {
        // Both keys are passed to the mapper together, and its result is returned unchanged.
        return dictDataMapper.selectDictLabel(dictType, dictValue);
    }
}
