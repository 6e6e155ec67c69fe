package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartContent;

import java.util.List;

/**
 * 文献分册内容Service接口
 */
public interface ILiteraturePartContentService 
{
    /**
     * 查询文献分册内容
     * 
     * @param rid 文献分册内容主键
     * @return 文献分册内容
     */
    public LiteraturePartContent selectLiteraturePartContentByRid(String rid);

    /**
     * 查询文献分册内容列表
     * 
     * @param literaturePartContent 文献分册内容
     * @return 文献分册内容集合
     */
    public List<LiteraturePartContent> selectLiteraturePartContentList(LiteraturePartContent literaturePartContent);

    /**
     * 新增文献分册内容
     * 
     * @param literaturePartContent 文献分册内容
     * @return 结果
     */
    public int insertLiteraturePartContent(LiteraturePartContent literaturePartContent);

    /**
     * 修改文献分册内容
     * 
     * @param literaturePartContent 文献分册内容
     * @return 结果
     */
    public int updateLiteraturePartContent(LiteraturePartContent literaturePartContent);

    /**
     * 批量删除文献分册内容
     * 
     * @param rids 需要删除的文献分册内容主键集合
     * @return 结果
     */
    public int deleteLiteraturePartContentByRids(String rids);

    /**
     * 删除文献分册内容信息
     * 
     * @param rid 文献分册内容主键
     * @return 结果
     */
    public int deleteLiteraturePartContentByRid(String rid);
}
