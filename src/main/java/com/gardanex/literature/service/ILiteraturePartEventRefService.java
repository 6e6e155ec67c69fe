package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartEventRef;

import java.util.List;

/**
 * 文献分册事件关联Service接口
 */
public interface ILiteraturePartEventRefService 
{
    /**
     * 查询文献分册事件关联
     * 
     * @param rid 文献分册事件关联主键
     * @return 文献分册事件关联
     */
    public LiteraturePartEventRef selectLiteraturePartEventRefByRid(String rid);

    /**
     * 查询文献分册事件关联列表
     * 
     * @param literaturePartEventRef 文献分册事件关联
     * @return 文献分册事件关联集合
     */
    public List<LiteraturePartEventRef> selectLiteraturePartEventRefList(LiteraturePartEventRef literaturePartEventRef);

    /**
     * 新增文献分册事件关联
     * 
     * @param literaturePartEventRef 文献分册事件关联
     * @return 结果
     */
    public int insertLiteraturePartEventRef(LiteraturePartEventRef literaturePartEventRef);

    /**
     * 修改文献分册事件关联
     * 
     * @param literaturePartEventRef 文献分册事件关联
     * @return 结果
     */
    public int updateLiteraturePartEventRef(LiteraturePartEventRef literaturePartEventRef);

    /**
     * 批量修改文献分册事件关联书名字段
     *
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartEventRefSourceNameBySourceId(String refSourceId,String refSourceName);
    /**
     * 批量删除文献分册事件关联
     * 
     * @param rids 需要删除的文献分册事件关联主键集合
     * @return 结果
     */
    public int deleteLiteraturePartEventRefByRids(String rids);

    /**
     * 删除文献分册事件关联信息
     * 
     * @param rid 文献分册事件关联主键
     * @return 结果
     */
    public int deleteLiteraturePartEventRefByRid(String rid);
}
