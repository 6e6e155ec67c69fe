package com.gardanex.system.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.system.domain.SysStorage;
import java.util.List;

/**
 * 存储服务 服务层
 */
public interface ISysStorageService
{
    /**
     * 查询存储服务信息
     */
    public SysStorage selectStorageByStorageId(Long storageId);

    /**
     * 查询存储服务列表
     */
    public List<SysStorage> selectStorageList(SysStorage storage);

    /**
     * 新增存储服务
     */
    public int insertStorage(SysStorage storage);

    /**
     * 修改存储服务
     */
    public int updateStorage(SysStorage storage);

    /**
     * 删除存储服务对象（已绑定的不删除）
     */
    public AjaxResult deleteStorageByStorageIds(String storageIds);

    /**
     * 删除存储服务信息
     */
    public int deleteStorageByStorageId(Long storageId);

    /**
     * 校验名称是否唯一（"0"唯一 "1"已存在）
     */
    public String checkNameUnique(String name);
}
