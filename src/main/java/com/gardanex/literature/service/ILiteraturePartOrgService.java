package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartOrg;

import java.util.List;

/**
 * 文献分册机构Service接口
 */
public interface ILiteraturePartOrgService 
{
    /**
     * 查询文献分册机构
     * 
     * @param rid 文献分册机构主键
     * @return 文献分册机构
     */
    public LiteraturePartOrg selectLiteraturePartOrgByRid(String rid);

    /**
     * 查询文献分册机构列表
     * 
     * @param literaturePartOrg 文献分册机构
     * @return 文献分册机构集合
     */
    public List<LiteraturePartOrg> selectLiteraturePartOrgList(LiteraturePartOrg literaturePartOrg);

    /**
     * 新增文献分册机构
     * 
     * @param literaturePartOrg 文献分册机构
     * @return 结果
     */
    public int insertLiteraturePartOrg(LiteraturePartOrg literaturePartOrg);

    /**
     * 修改文献分册机构
     * 
     * @param literaturePartOrg 文献分册机构
     * @return 结果
     */
    public int updateLiteraturePartOrg(LiteraturePartOrg literaturePartOrg);

    /**
     * 批量修改文献分册机构书名字段
     *
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartOrgRefSourceNameBySourceId(String refSourceId,String refSourceName);
    /**
     * 批量删除文献分册机构
     * 
     * @param rids 需要删除的文献分册机构主键集合
     * @return 结果
     */
    public int deleteLiteraturePartOrgByRids(String rids);

    /**
     * 删除文献分册机构信息
     * 
     * @param rid 文献分册机构主键
     * @return 结果
     */
    public int deleteLiteraturePartOrgByRid(String rid);
}
