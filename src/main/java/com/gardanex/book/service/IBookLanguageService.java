package com.gardanex.book.service;

import com.gardanex.book.domain.BookLanguage;

import java.util.Date;
import java.util.List;

/**
 * 图书语言Service接口
 */
public interface IBookLanguageService {
    /**
     * 查询图书语言
     * 
     * @param languageId 图书语言ID
     * @return 图书语言
     */
    public BookLanguage selectBookLanguageById(String languageId);

    /**
     * 查询图书语言列表
     * 
     * @param bookLanguage 图书语言
     * @return 图书语言集合
     */
    public List<BookLanguage> selectBookLanguageList(BookLanguage bookLanguage);

    /**
     * 新增图书语言
     * 
     * @param bookLanguage 图书语言
     * @return 结果
     */
    public int insertBookLanguage(BookLanguage bookLanguage);

    /**
     * 修改图书语言
     * 
     * @param bookLanguage 图书语言
     * @return 结果
     */
    public int updateBookLanguage(BookLanguage bookLanguage);

    /**
     * 批量删除图书语言
     * 
     * @param languageIds 需要删除的图书语言ID
     * @return 结果
     */
    public int deleteBookLanguageByIds(String languageIds);

    /**
     * 删除图书语言信息
     * 
     * @param languageId 图书语言ID
     * @return 结果
     */
    public int deleteBookLanguageById(String languageId);

    /**
     * 批量逻辑删除图书语言(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookLanguageDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书语言(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书语言(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookLanguageBySourceId(String bookSourceId);

    /**
     * 物理删除图书语言(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookLanguageBySourceIdAndIdentifier(String bookSourceId,
            String identifier);

}
