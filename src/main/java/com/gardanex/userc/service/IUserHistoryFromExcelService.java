package com.gardanex.userc.service;

import com.gardanex.userc.domain.UserHistoryFromExcel;

import java.util.List;

/**
 * 返回规范后的服务接口
 *
 */
public interface IUserHistoryFromExcelService {
    /**
     * 查询返回规范后的服务
     *
     * @param infoId 返回规范后的服务ID
     * @return 返回规范后的服务
     */
    public UserHistoryFromExcel selectUserHistoryFromExcelById(Long infoId);

    /**
     * 查询返回规范后的服务列表
     *
     * @param userHistoryFromExcel 返回规范后的服务
     * @return 返回规范后的服务集合
     */
    public List<UserHistoryFromExcel> selectUserHistoryFromExcelList(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * 新增返回规范后的服务
     *
     * @param userHistoryFromExcel 返回规范后的服务
     * @return 结果
     */
    public int insertUserHistoryFromExcel(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * 修改返回规范后的服务
     *
     * @param userHistoryFromExcel 返回规范后的服务
     * @return 结果
     */
    public int updateUserHistoryFromExcel(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * 批量删除返回规范后的服务
     *
     * @param infoIds 需要删除的返回规范后的服务ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelByIds(String infoIds);

    /**
     * 删除返回规范后的服务信息
     *
     * @param infoId 返回规范后的服务ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelById(Long infoId);

    /**
     * 查询非空的每条记录根据不同的一级导航
     *
     * @param typeSource
     * @return 查询非空的每条记录根据不同的一级导航
     */
    public UserHistoryFromExcel selectUserHistoryFromExcelNoUse(String typeSource);

    /**
     * 根据typeSource 修改 状态为未查看
     *
     * @param userHistoryFromExcel
     * @return int
     */
    public int updateUserHistoryFromExcelViewNoUseByType(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * 删除返回规范后的服务信息后的所有数据
     *
     * @return int
     */
    public int deleteUserHistoryFromExcelAll();

}
