package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UserHistoryFromExcel;

import java.util.List;

/**
 * excel导入的用户访问记录 Mapper接口
 */
public interface UserHistoryFromExcelMapper 
{

    /**
     * 查询excel导入的用户访问记录
     * 
     * @param id excel导入的用户访问记录ID
     * @return excel导入的用户访问记录
     */
    public UserHistoryFromExcel selectUserHistoryFromExcelById(Long id);

    /**
     * 查询excel导入的用户访问记录列表
     * 
     * @param userHistoryFromExcel excel导入的用户访问记录
     * @return excel导入的用户访问记录集合
     */
    public List<UserHistoryFromExcel> selectUserHistoryFromExcelList(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * 新增excel导入的用户访问记录
     * 
     * @param userHistoryFromExcel excel导入的用户访问记录
     * @return 结果
     */
    public int insertUserHistoryFromExcel(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * 修改excel导入的用户访问记录
     * 
     * @param userHistoryFromExcel excel导入的用户访问记录
     * @return 结果
     */
    public int updateUserHistoryFromExcel(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * 删除excel导入的用户访问记录
     * 
     * @param id excel导入的用户访问记录ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelById(Long id);

    /**
     * 批量删除excel导入的用户访问记录
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteUserHistoryFromExcelByIds(String[] ids);

    /**
     * Takes a single String rather than the entity, so the lookup is driven by that one value
     * alone.
     */
    UserHistoryFromExcel selectUserHistoryFromExcelNoUse(String type);

    /**
     * Update variant that takes the entity as its filter. The affected row count is returned so
     * callers can tell whether anything matched.
     */
    int updateUserHistoryFromExcelViewNoUseByType(UserHistoryFromExcel userHistoryFromExcel);

    /**
     * Takes no argument, so no condition can be passed in to narrow the delete. Callers should
     * treat it as clearing the whole imported set.
     */
    int deleteUserHistoryFromExcelAll();
}
