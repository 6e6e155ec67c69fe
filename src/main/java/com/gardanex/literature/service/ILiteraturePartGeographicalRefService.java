package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartGeographicalRef;

import java.util.List;

/**
 * 文献分册地名关联Service接口
 */
public interface ILiteraturePartGeographicalRefService 
{
    /**
     * 查询文献分册地名关联
     * 
     * @param rid 文献分册地名关联主键
     * @return 文献分册地名关联
     */
    public LiteraturePartGeographicalRef selectLiteraturePartGeographicalRefByRid(String rid);

    /**
     * 查询文献分册地名关联列表
     * 
     * @param literaturePartGeographicalRef 文献分册地名关联
     * @return 文献分册地名关联集合
     */
    public List<LiteraturePartGeographicalRef> selectLiteraturePartGeographicalRefList(LiteraturePartGeographicalRef literaturePartGeographicalRef);

    /**
     * 新增文献分册地名关联
     * 
     * @param literaturePartGeographicalRef 文献分册地名关联
     * @return 结果
     */
    public int insertLiteraturePartGeographicalRef(LiteraturePartGeographicalRef literaturePartGeographicalRef);

    /**
     * 修改文献分册地名关联
     * 
     * @param literaturePartGeographicalRef 文献分册地名关联
     * @return 结果
     */
    public int updateLiteraturePartGeographicalRef(LiteraturePartGeographicalRef literaturePartGeographicalRef);

    /**
     * 批量修改文献分册地名关联书名字段
     */
    public int updateLiteraturePartGeographicalRefSourceNameBySourceId(String refSourceId,String refSourceName);
    /**
     * 批量删除文献分册地名关联
     * 
     * @param rids 需要删除的文献分册地名关联主键集合
     * @return 结果
     */
    public int deleteLiteraturePartGeographicalRefByRids(String rids);

    /**
     * 删除文献分册地名关联信息
     * 
     * @param rid 文献分册地名关联主键
     * @return 结果
     */
    public int deleteLiteraturePartGeographicalRefByRid(String rid);
}
