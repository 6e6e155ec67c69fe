package com.gardanex.literature.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.literature.domain.LiteratureTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 文献信息Service接口
 */
public interface ILiteratureTempService 
{
    /**
     * 查询文献信息
     * 
     * @param id 文献信息主键
     * @return 文献信息
     */
    public LiteratureTemp selectLiteratureTempById(String id);

    /**
     * A single object is returned, not a list.
     */
    public LiteratureTemp selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag);

    /**
     * 查询文献信息列表
     * 
     * @param literatureTemp 文献信息
     * @return 文献信息集合
     */
    public List<LiteratureTemp> selectLiteratureTempList(LiteratureTemp literatureTemp);

    /**
     * @Description 查询后台文献管理列表
     * @Param
     * @return
     **/
    public List<LiteratureTemp> selectAdminLiteratureTempList(LiteratureTemp literatureTemp);

    /**
     * 新增文献信息
     * 
     * @param literatureTemp 文献信息
     * @return 结果
     */
    public int insertLiteratureTemp(LiteratureTemp literatureTemp);

    /**
     * 修改文献信息
     * 
     * @param literatureTemp 文献信息
     * @return 结果
     */
    public int updateLiteratureTemp(LiteratureTemp literatureTemp);

    /**
     * 批量修改文献信息表书名字段
     *
     * @param sourceName
     * @param sourceId
     * @return
     */
    public int updateLiteratureTempSourceNameBySourceId(String sourceName,String sourceId);

    /**
     * 批量删除文献信息
     * 
     * @param ids 需要删除的文献信息主键集合
     * @return 结果
     */
    public int deleteLiteratureTempByIds(String ids);

    /**
     * 删除文献信息信息
     * 
     * @param id 文献信息主键
     * @return 结果
     */
    public int deleteLiteratureTempById(String id);

    /**
     * 根据不同语言查看数据量
     */
    public List<Map<String, Object>> selectLiteratureTempLanguageCount();

    /**
     * 审核列表，根据id查询文献信息数据
     */
    public List<String> selectIdList();

    /**
     * Flag change for a whole source, from oldDelFlag to newDelFlag. Argument order matches the
     * other services.
     */
    public int updateBatchLiteratureTempDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Takes a single identifier, with updateBy placed after the two flags.
     */
    public int updateBatchLiteratureTempDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifier, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * The batch form takes sourceIds and identifiers strings and returns an AjaxResult instead of
     * a count. It may throw, so callers must handle Exception.
     */
    AjaxResult updateBatchLiteratureTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;
    /**
     * Delete by source id with no delete-flag argument.
     */
    public int deleteBatchLiteratureTempBySourceId(String refSourceId);

    /**
     * The identifier narrows the source-id delete.
     */
    public int deleteBatchLiteratureTempBySourceIdAndIdentifier(String refSourceId,String identifier);

    /**
     * The delete-or-revert choice and the ids come from fields of the passed LiteratureTemp. The
     * result is an AjaxResult, not a row count.
     */
    public AjaxResult deleteOrRevertLiteratureTempByIds(LiteratureTemp literatureTemp);

    /**
     * 清理回收站
     */
    public int cleanRecycleBin();

    /**
     * 上线下线方法
     */
    public AjaxResult onlineOrOffline(String rids, String isRelease, Integer type, String updateBy) throws Exception;

    /**
     * 保存文献卷册排序
     */
    public int saveOrderNum(String ids);

    /**
     * 保存文献卷册解读次数
     */
    public AjaxResult saveEditNumber(Map<String, Object> editNumberMap, String loginUserName) throws Exception;

    /**
     * 查询卷册数量
     */
    public Integer selectLiteratureTempCountBySourceIdAndDelFlag(String sourceId,String delFlag);


    /**
     * 设置智能推荐
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy,Date updateTime) throws Exception;

    /**
     * 查询智能推荐列表
     */
    public List<LiteratureTemp> selectLiteratureTempSuggestList(LiteratureTemp queryLiteratureTemp);
}
