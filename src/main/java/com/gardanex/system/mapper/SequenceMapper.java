package com.gardanex.system.mapper;

import com.gardanex.system.domain.SequenceBean;

/**
 * 序列 数据层
 */
public interface SequenceMapper
{
    /**
     * 按序列ID查询序列
     */
    public SequenceBean selectByPKey(SequenceBean bean);

    /**
     * 新增序列
     */
    public int insert(SequenceBean bean);

    /**
     * 修改序列（只改非空字段）
     */
    public int updateSelective(SequenceBean bean);
}
