package com.gardanex.book.service;

import com.gardanex.book.domain.BookGeographicalRef;

import java.util.Date;
import java.util.List;

/**
 * 图书地理点与原文关系Service接口
 */
public interface IBookGeographicalRefService {
    /**
     * 查询图书地理点与原文关系
     * 
     * @param rid 图书地理点与原文关系ID
     * @return 图书地理点与原文关系
     */
    public BookGeographicalRef selectBookGeographicalRefByRid(String rid);

    /**
     * 查询图书地理点与原文关系列表
     * 
     * @param bookGeographicalRef 图书地理点与原文关系
     * @return 图书地理点与原文关系集合
     */
    public List<BookGeographicalRef> selectBookGeographicalRefList(BookGeographicalRef bookGeographicalRef);

    /**
     * 新增图书地理点与原文关系
     * 
     * @param bookGeographicalRef 图书地理点与原文关系
     * @return 结果
     */
    public int insertBookGeographicalRef(BookGeographicalRef bookGeographicalRef);

    /**
     * 修改图书地理点与原文关系
     * 
     * @param bookGeographicalRef 图书地理点与原文关系
     * @return 结果
     */
    public int updateBookGeographicalRef(BookGeographicalRef bookGeographicalRef);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param sourceName
     * @return 结果
     */
    public int updateBookGeographicalRefSourceNameByBookSourceId(String sourceName,
            String bookSourceId);

    /**
     * 删除图书地理点与原文关系
     * 
     * @param rids 图书地理点与原文关系ID
     * @return 结果
     */
    public int deleteBookGeographicalRefByRids(String rids);

    /**
     * 删除图书地理点与原文关系
     * 
     * @param rid 图书地理点与原文关系ID
     * @return 结果
     */
    public int deleteBookGeographicalRefByRid(String rid);

    /**
     * 批量逻辑删除相应的地理点关系
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookGeographicalRefDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除相应的地理点关系
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除相应的地理点关系
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookGeographicalRefBySourceId(String bookSourceId);

    /**
     * 物理删除相应的地理点关系
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @return 结果
     */
    public int deleteBatchBookGeographicalRefBySourceIdAndIdentifier(String bookSourceId,
            String identifier);

}
