package com.gardanex.userc.service;

import com.gardanex.userc.domain.UserHistoryFromExcelIp;

import java.util.List;

/**
 * 返回规范后每条记录的ip所属信息Service接口
 *
 */
public interface IUserHistoryFromExcelIpService {
    /**
     * 查询返回规范后每条记录的ip所属信息
     *
     * @param infoId 返回规范后每条记录的ip所属信息ID
     * @return 返回规范后每条记录的ip所属信息
     */
    public UserHistoryFromExcelIp selectUserHistoryFromExcelIpById(Long infoId);

    /**
     * 查询返回规范后每条记录的ip所属信息列表
     *
     * @param userHistoryFromExcelIp 返回规范后每条记录的ip所属信息
     * @return 返回规范后每条记录的ip所属信息集合
     */
    public List<UserHistoryFromExcelIp> selectUserHistoryFromExcelIpList(UserHistoryFromExcelIp userHistoryFromExcelIp);

    /**
     * 新增返回规范后每条记录的ip所属信息
     *
     * @param userHistoryFromExcelIp 返回规范后每条记录的ip所属信息
     * @return 结果
     */
    public int insertUserHistoryFromExcelIp(UserHistoryFromExcelIp userHistoryFromExcelIp);

    /**
     * 修改返回规范后每条记录的ip所属信息
     *
     * @param userHistoryFromExcelIp 返回规范后每条记录的ip所属信息
     * @return 结果
     */
    public int updateUserHistoryFromExcelIp(UserHistoryFromExcelIp userHistoryFromExcelIp);

    /**
     * 批量删除返回规范后每条记录的ip所属信息
     *
     * @param infoIds 需要删除的返回规范后每条记录的ip所属信息ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelIpByIds(String infoIds);

    /**
     * 删除返回规范后每条记录的ip所属信息信息
     *
     * @param infoId 返回规范后每条记录的ip所属信息ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelIpById(Long infoId);
}
