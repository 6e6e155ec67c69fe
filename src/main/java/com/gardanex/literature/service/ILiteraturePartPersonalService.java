package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartPersonal;

import java.util.List;

/**
 * 文献分册人物Service接口
 */
public interface ILiteraturePartPersonalService 
{
    /**
     * 查询文献分册人物
     * 
     * @param rid 文献分册人物主键
     * @return 文献分册人物
     */
    public LiteraturePartPersonal selectLiteraturePartPersonalByRid(String rid);

    /**
     * 查询文献分册人物列表
     * 
     * @param literaturePartPersonal 文献分册人物
     * @return 文献分册人物集合
     */
    public List<LiteraturePartPersonal> selectLiteraturePartPersonalList(LiteraturePartPersonal literaturePartPersonal);

    /**
     * 新增文献分册人物
     * 
     * @param literaturePartPersonal 文献分册人物
     * @return 结果
     */
    public int insertLiteraturePartPersonal(LiteraturePartPersonal literaturePartPersonal);

    /**
     * 修改文献分册人物
     * 
     * @param literaturePartPersonal 文献分册人物
     * @return 结果
     */
    public int updateLiteraturePartPersonal(LiteraturePartPersonal literaturePartPersonal);

    /**
     * 批量修改文献分册人物书名字段
     *
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartPersonalRefSourceNameBySourceId(String refSourceId,String refSourceName);
    /**
     * 批量删除文献分册人物
     * 
     * @param rids 需要删除的文献分册人物主键集合
     * @return 结果
     */
    public int deleteLiteraturePartPersonalByRids(String rids);

    /**
     * 删除文献分册人物信息
     * 
     * @param rid 文献分册人物主键
     * @return 结果
     */
    public int deleteLiteraturePartPersonalByRid(String rid);
}
