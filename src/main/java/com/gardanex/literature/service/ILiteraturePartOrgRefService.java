package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartOrgRef;

import java.util.List;

/**
 * 文献分册机构关联Service接口
 */
public interface ILiteraturePartOrgRefService 
{
    /**
     * 查询文献分册机构关联
     * 
     * @param rid 文献分册机构关联主键
     * @return 文献分册机构关联
     */
    public LiteraturePartOrgRef selectLiteraturePartOrgRefByRid(String rid);

    /**
     * 查询文献分册机构关联列表
     * 
     * @param literaturePartOrgRef 文献分册机构关联
     * @return 文献分册机构关联集合
     */
    public List<LiteraturePartOrgRef> selectLiteraturePartOrgRefList(LiteraturePartOrgRef literaturePartOrgRef);

    /**
     * 新增文献分册机构关联
     * 
     * @param literaturePartOrgRef 文献分册机构关联
     * @return 结果
     */
    public int insertLiteraturePartOrgRef(LiteraturePartOrgRef literaturePartOrgRef);

    /**
     * 修改文献分册机构关联
     * 
     * @param literaturePartOrgRef 文献分册机构关联
     * @return 结果
     */
    public int updateLiteraturePartOrgRef(LiteraturePartOrgRef literaturePartOrgRef);

    /**
     * 批量修改文献分册机构关联书名字段
     */
    public int updateLiteraturePartOrgRefSourceNameBySourceId(String refSourceId,String refSourceName);
    /**
     * 批量删除文献分册机构关联
     * 
     * @param rids 需要删除的文献分册机构关联主键集合
     * @return 结果
     */
    public int deleteLiteraturePartOrgRefByRids(String rids);

    /**
     * 删除文献分册机构关联信息
     * 
     * @param rid 文献分册机构关联主键
     * @return 结果
     */
    public int deleteLiteraturePartOrgRefByRid(String rid);
}
