package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePart;

import java.util.Date;
import java.util.List;

/**
 * 文献分册信息Service接口
 */
public interface ILiteraturePartService 
{
    /**
     * 查询文献分册信息
     * 
     * @param id 文献分册信息主键
     * @return 文献分册信息
     */
    public LiteraturePart selectLiteraturePartById(String id);

    /**
     * 查询文献分册信息列表
     * 
     * @param literaturePart 文献分册信息
     * @return 文献分册信息集合
     */
    public List<LiteraturePart> selectLiteraturePartList(LiteraturePart literaturePart);

    /**
     * Second list query with the same filter argument as selectLiteraturePartList. Its return type
     * gives no hint of how the two differ.
     */
    public List<LiteraturePart> selectLiteraturePartList2(LiteraturePart literaturePart);

    /**
     * Takes the same filter object as the other list queries and returns a flat List, so any
     * nesting must be built by the caller.
     */
    public  List<LiteraturePart> selectLiteraturePartTreeDataList(LiteraturePart literaturePart);

    /**
     * Also returns a flat List of LiteraturePart for the given filter, like the method above.
     */
    public List<LiteraturePart> selectLiteraturePartTreeList(LiteraturePart literaturePart);

    /**
     * 新增文献分册信息
     * 
     * @param literaturePart 文献分册信息
     * @return 结果
     */
    public int insertLiteraturePart(LiteraturePart literaturePart);

    /**
     * 修改文献分册信息
     * 
     * @param literaturePart 文献分册信息
     * @return 结果
     */
    public int updateLiteraturePart(LiteraturePart literaturePart);

    /**
     * 批量更新文献分册信息书名
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartSourceNameBySourceId(String refSourceId,String refSourceName);

    /**
     * 批量删除文献分册信息
     * 
     * @param ids 需要删除的文献分册信息主键集合
     * @return 结果
     */
    public int deleteLiteraturePartByIds(String ids);

    /**
     * 删除文献分册信息信息
     * 
     * @param id 文献分册信息主键
     * @return 结果
     */
    public int deleteLiteraturePartById(String id);

    /**
     * 查询文献卷册列表
     *
     * @param literaturePart 文献分册信息
     * @return 结果
     */
    public List<LiteraturePart> selectLiteratureVolumeList(LiteraturePart literaturePart);

    /**
     * Changes the delete flag for every part under one source, passing from oldDelFlag to
     * newDelFlag. Every argument but the date is a String, so swapping newDelFlag and oldDelFlag
     * still compiles.
     */
    public int updateBatchLiteraturePartDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Here state comes before newDelFlag and oldDelFlag. In the personal-ref and literature
     * variants it comes after them, so check the order at each call.
     */
    public int updateBatchLiteraturePartDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId,String identifiers, String state, String newDelFlag, String oldDelFlag, Date updateTime);

    /**
     * 根据refSourceId分册批量删除所有数据
     * @param refSourceId
     * @return
     */
    public int deleteBatchLiteraturePartBySourceId(String refSourceId);

    /**
     * 根据refSourceId分册下的卷册 ，并批量删除所有数据
     * @param refSourceId
     * @param identifiers
     * @return
     */
    public int  deleteBatchLiteraturePartBySourceIdAndIdentifier(String refSourceId,String identifiers);
}
