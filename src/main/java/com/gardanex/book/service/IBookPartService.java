package com.gardanex.book.service;

import com.gardanex.book.domain.BookPart;
import com.gardanex.book.domain.BookPartContent;

import java.util.Date;
import java.util.List;

/**
 * 义源元数据Service接口
 * 
 */

public interface IBookPartService {
    /**
     * 根据主键编辑查询
     * 
     * @param id 元数据ID
     * @return 义源元数据
     */
    public BookPart selectBookPartById(String id);

    /**
     * 查询所有义源列表
     * 
     * @param bookPart 义源元数据
     * @return 义源元数据集合
     */
    public List<BookPart> selectBookPartList(BookPart bookPart);

    /**
     * 首页义源导航
     * 
     * @param bookPart 根据SourceId和PartIdentifier查询
     * @return
     */
    public List<BookPart> selectBookPartTreeDataList(BookPart bookPart);

    /**
     * 查询义源树形图
     * 
     * @param bookPart
     * @return
     */
    public List<BookPart> selectBookPartTreeList(BookPart bookPart);

    /**
     * 知识详情-查询义源子目录及内容是否存在
     * 
     * @param bookPart 根据SourceId和PartIdentifier查询
     * @return
     */
    public List<BookPart> selectBookPartTreeListAndIsExistBefore(BookPart bookPart);

    /**
     * 保存义源元数据
     * 
     * @param bookPart 义源元数据
     * @return 结果
     */
    public int insertBookPart(BookPart bookPart);

    /**
     * 修改保存义源元数据
     * 
     * @param bookPart 义源元数据
     * @return 结果
     */
    public int updateBookPart(BookPart bookPart);

    /**
     * 编辑别名
     * 
     * @param sourceId 义源SourceID
     * @param sourceName 义源别名
     * @return
     */
    public int updateBookPartSourceNameBySourceId(String sourceName, String sourceId);

    /**
     * 批量删除义源元数据
     * 
     * @param ids 需要删除的义源元数据主键集合
     * @return 结果
     */
    public int deleteBookPartByIds(String ids);

    /**
     * 删除义源元数据信息
     * 
     * @param id 义源元数据主键
     * @return 结果
     */
    public int deleteBookPartById(String id);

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
    public int updateBatchBookPartDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量修改逻辑删除
     * 
     * @param sourceId 义源SourceID
     * @param partIdentifier 义源目录标识符
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public int updateBatchBookPartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
        String partIdentifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据SourceId批量删除义源目录
     * 
     * @param sourceId
     * @return
     */
    public int deleteBatchBookPartBySourceId(String sourceId);

    /**
     * 根据SourceId和PartIdentifier标识批量删除义源目录
     * 
     * @param sourceId
     * @param partIdentifier
     * @return
     */
    public int deleteBatchBookPartBySourceIdAndIdentifier(String sourceId, String partIdentifier);

    /**
     * 根据书籍sourceId查询书籍目录
     * 
     * @param sourceId
     * @return
     */
    public List<String> selectBookVolume(String sourceId);

    /**
     * 查询知识列表分页
     * 
     * @param bookPartContent
     * @return
     */
    List<BookPartContent> selectPartContentByRid(BookPartContent bookPartContent);

    /**
     * Returns the parts of one source filtered by a volume value, which callers pass in as the
     * second argument. Use selectBookVolume when you need the list of
     * volumes rather than the parts within one.
     */
    public List<BookPart> selectBookPartListBySourceIdAndVolume(String sourceId, String volume);
}
