/*
 * Declares the MyBatis operations on BookOrg rows, which carry a sourceId and identifier as well
 * as a refSourceIdentifier and refSourceName. Beside the single-row CRUD, it offers bulk flag
 * updates and deletes keyed by sourceId, by sourceId plus identifier, or by a refSourceIdentifier
 * as well. Two of the queries take a Map of parameters and return each row as a Map instead of a
 * BookOrg.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookOrg;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息与人物机构关系Mapper接口
 * 
 */
public interface BookOrgMapper {

    /**
     * 查询书目信息与人物机构关系
     * 
     * @param rid 书目信息与人物机构关系主键
     * @return 书目信息与人物机构关系
     */
    BookOrg selectBookOrgById(String rid);

    /**
     * 查询书目信息与人物机构关系列表
     * 
     * @param bookOrg 书目信息与人物机构关系
     * @return 书目信息与人物机构关系集合
     */
    List<BookOrg> selectBookOrgList(BookOrg bookOrg);

    /**
     * 新增书目信息与人物机构关系
     * 
     * @param bookOrg 书目信息与人物机构关系
     * @return 结果
     */
    int insertBookOrg(BookOrg bookOrg);

    int batchInsert(List<BookOrg> bookOrgList);

    /**
     * 修改书目信息与人物机构关系
     * 
     * @param bookOrg 书目信息与人物机构关系
     * @return 结果
     */
    int updateBookOrg(BookOrg bookOrg);

    /**
     * Sets refSourceName on the rows matched by bookSourceId, and the count of rows changed is
     * returned.
     */
    int updateBookOrgRefSourceNameByBookSourceId(@Param("refSourceName") String refSourceName, @Param("bookSourceId")
    String bookSourceId);

    /**
     * 删除书目信息与人物机构关系
     * 
     * @param rid 书目信息与人物机构关系主键
     * @return 结果
     */
    int deleteBookOrgById(String rid);

    /**
     * 批量删除书目信息与人物机构关系
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookOrgByIds(String[] rids);

    int selectCountByBookOrg(BookOrg bookOrg);

    /**
     * The map is the statement's whole parameter object, so its keys must match the names the
     * statement reads. Each row comes back as a map from column label to value.
     */
    List<Map<String, Object>> selectBookOrgKnowledgeList(Map<String, Object> params);

    List<Map<String, Object>> selectBookPropertiesOrgKnowledgeList(Map<String, Object> params);

    /**
     * Returns only String values rather than BookOrg objects, and the list is empty when nothing
     * matches.
     */
    List<String> selectBookOrgByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    int updateBatchBookOrgDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    int updateBatchBookOrgDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchBookOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    int deleteBatchBookOrgBySourceId(String sourceId);

    int deleteBatchBookOrgBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

    List<BookOrg> selectBookKnowledgeOrgList(BookOrg bookOrg);

    List<BookOrg> selectBookKnowledgeOrgList2(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier, @Param(
        "delFlag") String delFlag);

    /**
     * Here knowledgeSourceId is bound as "sourceId" and knowledgeIdentifier as
     * "refSourceIdentifier", so this differs from the method above in the second key.
     */
    List<BookOrg> selectBookKnowledgeOrgList3(@Param("sourceId") String knowledgeSourceId, @Param("refSourceIdentifier") String knowledgeIdentifier, @Param(
        "delFlag") String delFlag);

    int updateBookOrgRefSourceIdentifierNull(String refSourceIdentifier);

    /**
     * A primitive int count, so a null result from the statement makes MyBatis throw.
     */
    int selectBookOrgNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param(
        "delFlag") String delFlag);

    int selectBookOrgCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier, @Param("delFlag") String delFlag);
}
