package com.gardanex.system.mapper;

import com.gardanex.system.domain.SysStorage;
import java.util.List;

/**
 * 存储服务 数据层
 */
public interface SysStorageMapper
{
    /**
     * 查询存储服务
     */
    public SysStorage selectStorageByStorageId(Long storageId);

    /**
     * 查询存储服务列表
     */
    public List<SysStorage> selectStorageList(SysStorage storage);

    /**
     * 按ID查询存储服务列表
     */
    public List<SysStorage> selectStorageListByIds(String[] storageIds);

    /**
     * 新增存储服务
     */
    public int insertStorage(SysStorage storage);

    /**
     * 修改存储服务
     */
    public int updateStorage(SysStorage storage);

    /**
     * 删除存储服务
     */
    public int deleteStorageByStorageId(Long storageId);

    /**
     * 批量删除存储服务
     */
    public int deleteStorageByStorageIds(String[] storageIds);

    /**
     * 统计同名存储服务数量
     */
    public int checkNameUnique(String name);
}
