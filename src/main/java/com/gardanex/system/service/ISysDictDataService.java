package com.gardanex.system.service;

import com.gardanex.common.core.domain.entity.SysDictData;
import java.util.List;

/**
 * 字典数据 服务层
 */
public interface ISysDictDataService
{
    /**
     * 根据条件查询字典数据
     */
    public List<SysDictData> selectDictDataList(SysDictData dictData);

    /**
     * 根据条件查询字典数据，按排序号升序
     */
    public List<SysDictData> selectDictDataListSortAsc(SysDictData dictData);

    /**
     * 根据字典类型和字典键值查询字典标签
     */
    public String selectDictLabel(String dictType, String dictValue);
}
