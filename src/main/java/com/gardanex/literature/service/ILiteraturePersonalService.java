package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 文献人物Service接口
 */
public interface ILiteraturePersonalService
{
    /**
     * 查询文献人物
     *
     * @param id 文献人物主键
     * @return 文献人物
     */
    public LiteraturePersonal selectLiteraturePersonalById(String id);

    /**
     * 查询文献人物列表
     *
     * @param literaturePersonal 文献人物
     * @return 文献人物集合
     */
    public List<LiteraturePersonal> selectLiteraturePersonalList(LiteraturePersonal literaturePersonal);

    /**
     * 新增文献人物
     *
     * @param literaturePersonal 文献人物
     * @return 结果
     */
    public int insertLiteraturePersonal(LiteraturePersonal literaturePersonal);

    /**
     * 修改文献人物
     *
     * @param literaturePersonal 文献人物
     * @return 结果
     */
    public int updateLiteraturePersonal(LiteraturePersonal literaturePersonal);

    /**
     * 批量删除文献人物
     *
     * @param ids 需要删除的文献人物主键集合
     * @return 结果
     */
    public int deleteLiteraturePersonalByIds(String ids);

    /**
     * 删除文献人物信息
     *
     * @param id 文献人物主键
     * @return 结果
     */
    public int deleteLiteraturePersonalById(String id);

    /**
     * The filter and the result rows are untyped maps, so key names are set by the caller and the
     * mapping, not by this signature.
     */
    public List<Map<String,Object>> selectLiteraturePersonalKnowledgeList(Map<String,Object> map);
    /*
     * @Description 根据资料id查看人物List
     * @Param
     * @return
     **/
    public List<Map<String,Object>> selectLiteraturePropertiesPersonalKnowledgeList(Map<String,Object> map);

    /**
     * @Description 获取相关人物列表
     * @Param type, identifier
     * @return List<String>
     **/
    List<String> selectLiteraturePersonalByIdentifier(String type,String identifier);

    /**
     * Flag change by source for person rows, from oldDelFlag to newDelFlag. Argument order matches
     * the part and ref services.
     */
    public int updateBatchLiteraturePersonalDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * @Description 更新维护表中的书名
     * @Param [literatureSourceId, literatureSourceName]
     * @return int
     **/
    public int updateLiteraturePersonalRefSourceNameByLiteratureSourceId(String literatureSourceId,String literatureSourceName);

    /**
     * Takes identifiers in the plural, with state placed after the two flags, as in the
     * personal-ref service.
     */
    public int updateBatchLiteraturePersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifiers, String newDelFlag, String oldDelFlag,String state, Date updateTime);

    /**
     * Delete by source id with no delete-flag argument.
     */
    public int deleteBatchLiteraturePersonalBySourceId(String refSourceId);

    /**
     * The identifiers string narrows the source-id delete.
     */
    public int deleteBatchLiteraturePersonalBySourceIdAndIdentifier(String refSourceId,String identifiers);


    /**
     * Count for the same filter object that the list query takes.
     */
    int selectCountByLiteraturePersonal(LiteraturePersonal literaturePersonal);

}
