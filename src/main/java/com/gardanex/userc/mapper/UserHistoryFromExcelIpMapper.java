package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UserHistoryFromExcelIp;

import java.util.List;

/**
 * excel导入的用户访问记录 Mapper接口
 */
public interface UserHistoryFromExcelIpMapper 
{

    /**
     * 查询excel导入的用户访问记录
     * 
     * @param id excel导入的用户访问记录ID
     * @return excel导入的用户访问记录
     */
    public UserHistoryFromExcelIp selectUserHistoryFromExcelIpById(Long id);

    /**
     * 查询excel导入的用户访问记录列表
     * 
     * @param userHistoryFromExcelIp excel导入的用户访问记录
     * @return excel导入的用户访问记录集合
     */
    public List<UserHistoryFromExcelIp> selectUserHistoryFromExcelIpList(UserHistoryFromExcelIp userHistoryFromExcelIp);

    /**
     * 新增excel导入的用户访问记录
     * 
     * @param userHistoryFromExcelIp excel导入的用户访问记录
     * @return 结果
     */
    public int insertUserHistoryFromExcelIp(UserHistoryFromExcelIp userHistoryFromExcelIp);

    /**
     * 修改excel导入的用户访问记录
     * 
     * @param userHistoryFromExcelIp excel导入的用户访问记录
     * @return 结果
     */
    public int updateUserHistoryFromExcelIp(UserHistoryFromExcelIp userHistoryFromExcelIp);

    /**
     * 删除excel导入的用户访问记录
     * 
     * @param id excel导入的用户访问记录ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelIpById(Long id);

    /**
     * 批量删除excel导入的用户访问记录
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelIpByIds(String[] ids);
}
