package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartEvent;

import java.util.List;

/**
 * 文献分册事件Service接口
 */
public interface ILiteraturePartEventService 
{
    /**
     * 查询文献分册事件
     * 
     * @param rid 文献分册事件主键
     * @return 文献分册事件
     */
    public LiteraturePartEvent selectLiteraturePartEventByRid(String rid);

    /**
     * 查询文献分册事件列表
     * 
     * @param literaturePartEvent 文献分册事件
     * @return 文献分册事件集合
     */
    public List<LiteraturePartEvent> selectLiteraturePartEventList(LiteraturePartEvent literaturePartEvent);

    /**
     * 新增文献分册事件
     * 
     * @param literaturePartEvent 文献分册事件
     * @return 结果
     */
    public int insertLiteraturePartEvent(LiteraturePartEvent literaturePartEvent);

    /**
     * 修改文献分册事件
     * 
     * @param literaturePartEvent 文献分册事件
     * @return 结果
     */
    public int updateLiteraturePartEvent(LiteraturePartEvent literaturePartEvent);

    /**
     * 批量修改文献分册事件书名字段
     *
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartEventRefSourceNameBySourceId(String refSourceId,String refSourceName);

    /**
     * 批量删除文献分册事件
     * 
     * @param rids 需要删除的文献分册事件主键集合
     * @return 结果
     */
    public int deleteLiteraturePartEventByRids(String rids);

    /**
     * 删除文献分册事件信息
     * 
     * @param rid 文献分册事件主键
     * @return 结果
     */
    public int deleteLiteraturePartEventByRid(String rid);
}
