package com.gardanex.system.mapper;

import com.gardanex.common.core.domain.entity.SysDictData;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 字典数据 数据层
 */
public interface SysDictDataMapper
{
    /**
     * 查询字典数据列表（按排序号升序）
     */
    public List<SysDictData> selectDictDataList(SysDictData dictData);

    /**
     * 按字典类型和键值查询字典标签
     */
    public String selectDictLabel(@Param("dictType") String dictType, @Param("dictValue") String dictValue);
}
