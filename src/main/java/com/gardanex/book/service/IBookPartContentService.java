package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartContent;

import java.util.List;

/**
 * 章节原文Service接口
 */
public interface IBookPartContentService {
    /**
     * 查询章节原文
     * 
     * @param rid 章节原文ID
     * @return 章节原文
     */
    public BookPartContent selectBookPartContentByRid(String rid);

    /**
     * 查询章节原文列表
     * 
     * @param bookPartContent 章节原文
     * @return 章节原文集合
     */
    public List<BookPartContent> selectBookPartContentList(BookPartContent bookPartContent);

    /**
     * 新增章节原文
     * 
     * @param bookPartContent 章节原文
     * @return 结果
     */
    public int insertBookPartContent(BookPartContent bookPartContent);

    /**
     * 修改章节原文
     * 
     * @param bookPartContent 章节原文
     * @return 结果
     */
    public int updateBookPartContent(BookPartContent bookPartContent);

    /**
     * 批量删除章节原文
     * 
     * @param rids 需要删除的章节原文ID
     * @return 结果
     */
    public int deleteBookPartContentByRids(String rids);

    /**
     * 删除章节原文信息
     * 
     * @param rid 章节原文ID
     * @return 结果
     */
    public int deleteBookPartContentByRid(String rid);

}
