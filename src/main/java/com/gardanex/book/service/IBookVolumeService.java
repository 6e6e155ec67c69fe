package com.gardanex.book.service;

import com.gardanex.book.domain.BookVolume;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 书籍目录Service接口
 * 
 */

public interface IBookVolumeService
{
    /**
     * 查询书籍目录
     * 
     * @param rid 书籍目录主键
     * @return 书籍目录
     */
    public BookVolume selectBookVolumeByRid(String rid);

    /**
     * 查询书籍目录列表
     * 
     * @param bookVolume 书籍目录
     * @return 书籍目录集合
     */
    public List<BookVolume> selectBookVolumeList(BookVolume bookVolume);

    /**
     * 新增书籍目录
     * 
     * @param bookVolume 书籍目录
     * @return 结果
     */
    public int insertBookVolume(BookVolume bookVolume);

    /**
     * 修改书籍目录
     * 
     * @param bookVolume 书籍目录
     * @return 结果
     */
    public int updateBookVolume(BookVolume bookVolume);

    /**
     * 批量删除书籍目录
     * 
     * @param ids 需要删除的书籍目录主键集合
     * @return 结果
     */
    public int deleteBookVolumeByRids(String ids);

    /**
     * 删除和回收站恢复
     * 
     * @param ids 集合
     * @param delFlag 操作标志
     * @return
     */
    public int deleteOrRevertBookVolumeByIds(String ids, String delFlag);

    /**
     * 保存编辑段落指南序号
     * 
     * @param params
     * @return
     */
    public int saveOrderNum(Map<String, Object> params) throws Exception;

    /**
     * 查询选中的段落指南
     * 
     * @param ids
     * @return
     */
    public List<BookVolume> selectBookVolumeListByIds(String ids);

    /**
     * 书籍目录上下架修改
     * 
     * @param ids
     * @param isRelease
     * @param type
     * @return
     */
    public int upperAndLowerBookVolume(String ids, String isRelease, Integer type);

    /**
     * 批量修改逻辑删除
     * 
     * @param sourceId 义源SourceID
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public int updateBatchBookVolumeDelFlagBySourceIdAndDelFlag(String sourceId,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量修改逻辑删除
     * 
     * @param sourceId 义源SourceID
     * @param identifier
     * @param delFlag 修改前逻辑删除的值
     * @return 结果
     */
    public int updateBatchBookVolumeDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
        String identifier, String delFlag);

    /**
     * 根据SourceId批量删除
     * 
     * @param sourceId
     * @return
     */
    public int deleteBatchBookVolumeBySourceId(String sourceId);

    /**
     * 根据SourceId和Identifier批量删除
     * 
     * @param sourceId
     * @param Identifier
     * @return
     */
    public int deleteBatchBookVolumeBySourceIdAndIdentifier(String sourceId, String Identifier);
}
