package com.gardanex.book.service;

import com.gardanex.book.domain.BookEventRef;

import java.util.Date;
import java.util.List;

/**
 * 图书资源关系Service接口
 */
public interface IBookEventRefService {
    /**
     * 查询图书资源关系
     * 
     * @param rid 图书资源关系ID
     * @return 图书资源关系
     */
    public BookEventRef selectBookEventRefByRid(String rid);

    /**
     * 查询图书资源关系列表
     * 
     * @param bookEventRef 图书资源关系
     * @return 图书资源关系集合
     */
    public List<BookEventRef> selectBookEventRefList(BookEventRef bookEventRef);

    /**
     * 新增图书资源关系
     * 
     * @param bookEventRef 图书资源关系
     * @return 结果
     */
    public int insertBookEventRef(BookEventRef bookEventRef);

    /**
     * 修改图书资源关系
     * 
     * @param bookEventRef 图书资源关系
     * @return 结果
     */
    public int updateBookEventRef(BookEventRef bookEventRef);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param sourceName
     * @return 结果
     */
    public int updateBookEventRefSourceNameByBookSourceId(String sourceName,
            String bookSourceId);

    /**
     * 删除图书资源关系
     * 
     * @param rids 图书资源关系ID
     * @return 结果
     */
    public int deleteBookEventRefByRids(String rids);

    /**
     * 删除图书资源关系
     * 
     * @param rid 图书资源关系ID
     * @return 结果
     */
    public int deleteBookEventRefByRid(String rid);

    /**
     * 批量逻辑删除图书资源关系(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookEventRefDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书资源关系(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书资源关系(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookEventRefBySourceId(String bookSourceId);

    /**
     * 物理删除图书资源关系(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookEventRefBySourceIdAndIdentifier(String bookSourceId, String identifier);

}
