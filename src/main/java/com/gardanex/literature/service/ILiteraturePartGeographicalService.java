package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartGeographical;

import java.util.List;

/**
 * 文献分册地名Service接口
 */
public interface ILiteraturePartGeographicalService 
{
    /**
     * 查询文献分册地名
     * 
     * @param rid 文献分册地名主键
     * @return 文献分册地名
     */
    public LiteraturePartGeographical selectLiteraturePartGeographicalByRid(String rid);

    /**
     * 查询文献分册地名列表
     * 
     * @param literaturePartGeographical 文献分册地名
     * @return 文献分册地名集合
     */
    public List<LiteraturePartGeographical> selectLiteraturePartGeographicalList(LiteraturePartGeographical literaturePartGeographical);

    /**
     * 新增文献分册地名
     * 
     * @param literaturePartGeographical 文献分册地名
     * @return 结果
     */
    public int insertLiteraturePartGeographical(LiteraturePartGeographical literaturePartGeographical);

    /**
     * 修改文献分册地名
     * 
     * @param literaturePartGeographical 文献分册地名
     * @return 结果
     */
    public int updateLiteraturePartGeographical(LiteraturePartGeographical literaturePartGeographical);

    /**
     * 批量修改文献分册地名信息
     *
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartGeographicalRefSourceNameBySourceId(String refSourceId,String refSourceName);
    /**
     * 批量删除文献分册地名
     * 
     * @param rids 需要删除的文献分册地名主键集合
     * @return 结果
     */
    public int deleteLiteraturePartGeographicalByRids(String rids);

    /**
     * 删除文献分册地名信息
     * 
     * @param rid 文献分册地名主键
     * @return 结果
     */
    public int deleteLiteraturePartGeographicalByRid(String rid);
}
