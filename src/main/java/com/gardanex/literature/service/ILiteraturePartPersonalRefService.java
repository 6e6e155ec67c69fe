package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartPersonalRef;

import java.util.List;

/**
 * 文献分册人物关联Service接口
 */
public interface ILiteraturePartPersonalRefService 
{
    /**
     * 查询文献分册人物关联
     * 
     * @param rid 文献分册人物关联主键
     * @return 文献分册人物关联
     */
    public LiteraturePartPersonalRef selectLiteraturePartPersonalRefByRid(String rid);

    /**
     * 查询文献分册人物关联列表
     * 
     * @param literaturePartPersonalRef 文献分册人物关联
     * @return 文献分册人物关联集合
     */
    public List<LiteraturePartPersonalRef> selectLiteraturePartPersonalRefList(LiteraturePartPersonalRef literaturePartPersonalRef);

    /**
     * 新增文献分册人物关联
     * 
     * @param literaturePartPersonalRef 文献分册人物关联
     * @return 结果
     */
    public int insertLiteraturePartPersonalRef(LiteraturePartPersonalRef literaturePartPersonalRef);

    /**
     * 修改文献分册人物关联
     * 
     * @param literaturePartPersonalRef 文献分册人物关联
     * @return 结果
     */
    public int updateLiteraturePartPersonalRef(LiteraturePartPersonalRef literaturePartPersonalRef);

    /**
     * 批量修改文献分册人物关联信息
     *
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartPersonalRefSourceNameBySourceId(String refSourceId,String refSourceName);
    /**
     * 批量删除文献分册人物关联
     * 
     * @param rids 需要删除的文献分册人物关联主键集合
     * @return 结果
     */
    public int deleteLiteraturePartPersonalRefByRids(String rids);

    /**
     * 删除文献分册人物关联信息
     * 
     * @param rid 文献分册人物关联主键
     * @return 结果
     */
    public int deleteLiteraturePartPersonalRefByRid(String rid);
}
