package com.gardanex.book.service;

import com.gardanex.book.domain.BookOrgRef;

import java.util.Date;
import java.util.List;

/**
 * 图书组织名称与原文关系Service接口
 */
public interface IBookOrgRefService {
    /**
     * 查询图书组织名称与原文关系
     * 
     * @param rid 图书组织名称与原文关系ID
     * @return 图书组织名称与原文关系
     */
    public BookOrgRef selectBookOrgRefByRid(String rid);

    /**
     * 查询图书组织名称与原文关系列表
     * 
     * @param bookOrgRef 图书组织名称与原文关系
     * @return 图书组织名称与原文关系集合
     */
    public List<BookOrgRef> selectBookOrgRefList(BookOrgRef bookOrgRef);

    /**
     * 新增图书组织名称与原文关系
     * 
     * @param bookOrgRef 图书组织名称与原文关系
     * @return 结果
     */
    public int insertBookOrgRef(BookOrgRef bookOrgRef);

    /**
     * 修改图书组织名称与原文关系
     * 
     * @param bookOrgRef 图书组织名称与原文关系
     * @return 结果
     */
    public int updateBookOrgRef(BookOrgRef bookOrgRef);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param sourceName
     * @return 结果
     */
    public int updateBookOrgRefSourceNameByBookSourceId(String sourceName, String bookSourceId);

    /**
     * 删除图书组织名称与原文关系
     * 
     * @param rids 图书组织名称与原文关系ID
     * @return 结果
     */
    public int deleteBookOrgRefByRids(String rids);

    /**
     * 删除图书组织名称与原文关系
     * 
     * @param rid 图书组织名称与原文关系ID
     * @return 结果
     */
    public int deleteBookOrgRefByRid(String rid);

    /**
     * 批量逻辑删除组织名称关系
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookOrgRefDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除组织名称关系
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(String bookSourceId,
            String identifier, String delFlag, String oldDelFlag, String updateBy,
            Date updateTime);

    /**
     * 物理删除组织名称关系
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookOrgRefBySourceId(String bookSourceId);

    /**
     * 物理删除组织名称关系
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @return 结果
     */
    public int deleteBatchBookOrgRefBySourceIdAndIdentifier(String bookSourceId,
            String identifier);

}
