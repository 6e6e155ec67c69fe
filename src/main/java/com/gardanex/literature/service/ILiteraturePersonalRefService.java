package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePersonalRef;

import java.util.Date;
import java.util.List;

/**
 * 文献人物关联Service接口
 */
public interface ILiteraturePersonalRefService 
{
    /**
     * 查询文献人物关联
     * 
     * @param rid 文献人物关联主键
     * @return 文献人物关联
     */
    public LiteraturePersonalRef selectLiteraturePersonalRefByRid(String rid);

    /**
     * 查询文献人物关联列表
     * 
     * @param literaturePersonalRef 文献人物关联
     * @return 文献人物关联集合
     */
    public List<LiteraturePersonalRef> selectLiteraturePersonalRefList(LiteraturePersonalRef literaturePersonalRef);

    /**
     * 新增文献人物关联
     * 
     * @param literaturePersonalRef 文献人物关联
     * @return 结果
     */
    public int insertLiteraturePersonalRef(LiteraturePersonalRef literaturePersonalRef);

    /**
     * 修改文献人物关联
     * 
     * @param literaturePersonalRef 文献人物关联
     * @return 结果
     */
    public int updateLiteraturePersonalRef(LiteraturePersonalRef literaturePersonalRef);

    /**
     * 批量修改人物关联表书名字段
     *
     * @param literatureSourceId
     * @param literatureSourceName
     * @return
     */
    public int updateLiteraturePersonalRefSourceNameByLiteratureSourceId(String literatureSourceId,String literatureSourceName);

    /**
     * 批量删除文献人物关联
     * 
     * @param rids 需要删除的文献人物关联主键集合
     * @return 结果
     */
    public int deleteLiteraturePersonalRefByRids(String rids);

    /**
     * 删除文献人物关联信息
     * 
     * @param rid 文献人物关联主键
     * @return 结果
     */
    public int deleteLiteraturePersonalRefByRid(String rid);

    /**
     * Same argument order as the part variant: source id, new flag, old flag, updater, time. Flag
     * values passed in the wrong order still compile.
     */
    public int updateBatchLiteraturePersonalRefDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Takes a single identifier, not an identifiers list, and state comes after oldDelFlag. The
     * part service puts state before the flags.
     */
    public int updateBatchLiteraturePersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifier, String newDelFlag, String oldDelFlag,String state, Date updateTime);

    /**
     * Removes by source id alone. Unlike the methods above, it takes no flag, so it is not limited
     * to one delete state.
     */
    public int deleteBatchLiteraturePersonalRefBySourceId(String refSourceId);

    /**
     * Narrows the source-id delete to one identifier.
     */
    public int deleteBatchLiteraturePersonalRefBySourceIdAndIdentifier(String refSourceId,String identifier);
}
