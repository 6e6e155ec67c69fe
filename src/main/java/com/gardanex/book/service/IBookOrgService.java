package com.gardanex.book.service;

import com.gardanex.book.domain.BookOrg;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图书组织名称信息Service接口
 */
public interface IBookOrgService {
    /**
     * 查询图书组织名称信息
     * 
     * @param orgId 图书组织名称信息ID
     * @return 图书组织名称信息
     */
    public BookOrg selectBookOrgById(String orgId);

    /**
     * 查询图书组织名称信息列表
     * 
     * @param bookOrg 图书组织名称信息
     * @return 图书组织名称信息集合
     */
    public List<BookOrg> selectBookOrgList(BookOrg bookOrg);

    /**
     * 新增图书组织名称信息
     * 
     * @param bookOrg 图书组织名称信息
     * @return 结果
     */
    public int insertBookOrg(BookOrg bookOrg);

    /**
     * 修改图书组织名称信息
     * 
     * @param bookOrg 图书组织名称信息
     * @return 结果
     */
    public int updateBookOrg(BookOrg bookOrg);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param refSourceName
     * @return 结果
     */
    public int updateBookOrgRefSourceNameByBookSourceId(String refSourceName, String bookSourceId);

    /**
     * 批量删除图书组织名称信息
     * 
     * @param orgIds 需要删除的图书组织名称信息ID
     * @return 结果
     */
    public int deleteBookOrgByIds(String orgIds);

    /**
     * 删除图书组织名称信息信息
     * 
     * @param orgId 图书组织名称信息ID
     * @return 结果
     */
    public int deleteBookOrgById(String orgId);

    /**
     * Count of organisations matching the example object. An empty match yields 0.
     */
    int selectCountByBookOrg(BookOrg bookOrg);

    /**
     * Untyped parameter map. Key names must agree with the implementation.
     */
    List<Map<String, Object>> selectBookOrgKnowledgeList(Map<String, Object> params);

    /**
     * Same map contract as above, for the properties view of organisation knowledge.
     */
    List<Map<String, Object>> selectBookPropertiesOrgKnowledgeList(Map<String, Object> params);

    /**
     * Returns string values only, for one section of one book.
     */
    List<String> selectBookOrgByIdentifier(String bookSourceId, String identifier);

    /**
     * 批量逻辑删除图书组织名称信息(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookOrgDelFlagBySourceIdAndDelFlag(String bookSourceId, String delFlag,
            String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书组织名称信息(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String bookSourceId,
            String identifier, String delFlag, String oldDelFlag, String updateBy,
            Date updateTime);

    /**
     * 物理删除图书组织名称信息(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookOrgBySourceId(String bookSourceId);

    /**
     * 物理删除图书组织名称信息(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @return 结果
     */
    public int deleteBatchBookOrgBySourceIdAndIdentifier(String bookSourceId, String identifier);

}
