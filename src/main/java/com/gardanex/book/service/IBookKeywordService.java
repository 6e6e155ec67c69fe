package com.gardanex.book.service;

import com.gardanex.book.domain.BookKeyword;

import java.util.Date;
import java.util.List;

/**
 * 图书关键词信息Service接口
 */
public interface IBookKeywordService {
    /**
     * 查询图书关键词信息
     * 
     * @param keywordId 图书关键词信息ID
     * @return 图书关键词信息
     */
    public BookKeyword selectBookKeywordById(String keywordId);

    /**
     * 查询图书关键词信息列表
     * 
     * @param bookKeyword 图书关键词信息
     * @return 图书关键词信息集合
     */
    public List<BookKeyword> selectBookKeywordList(BookKeyword bookKeyword);

    /**
     * 新增图书关键词信息
     * 
     * @param bookKeyword 图书关键词信息
     * @return 结果
     */
    public int insertBookKeyword(BookKeyword bookKeyword);

    /**
     * 修改图书关键词信息
     * 
     * @param bookKeyword 图书关键词信息
     * @return 结果
     */
    public int updateBookKeyword(BookKeyword bookKeyword);

    /**
     * 批量删除图书关键词信息
     * 
     * @param keywordIds 需要删除的图书关键词信息ID
     * @return 结果
     */
    public int deleteBookKeywordByIds(String keywordIds);

    /**
     * 删除图书关键词信息信息
     * 
     * @param keywordId 图书关键词信息ID
     * @return 结果
     */
    public int deleteBookKeywordById(String keywordId);

    /**
     * num is a boxed Integer, so null is accepted by the signature. What null means is decided
     * by the implementation.
     */
    List<String> selectBookKeywordListByNumber(Integer num);

    /**
     * 批量逻辑删除图书关键词信息(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookKeywordDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书关键词信息(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书关键词信息(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookKeywordBySourceId(String bookSourceId);

    /**
     * 物理删除图书关键词信息(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookKeywordBySourceIdAndIdentifier(String bookSourceId, String identifier);

}
