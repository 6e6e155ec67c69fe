package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperGeographical;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 报纸地点Service接口
 *
 */
public interface INewspaperGeographicalService
{
    /**
     * 查询报纸地点
     * 
     * @param id 报纸地点主键
     * @return 报纸地点
     */
    public NewspaperGeographical selectNewspaperGeographicalById(String id);

    /**
     * 查询报纸地点列表
     * 
     * @param newspaperGeographical 报纸地点
     * @return 报纸地点集合
     */
    public List<NewspaperGeographical> selectNewspaperGeographicalList(NewspaperGeographical newspaperGeographical);

    /**
     * 新增报纸地点
     *
     * @param newspaperGeographical 报纸地点
     * @return 结果
     */
    public int insertNewspaperGeographical(NewspaperGeographical newspaperGeographical);

    /**
     * 修改报纸地点
     * 
     * @param newspaperGeographical 报纸地点
     * @return 结果
     */
    public int updateNewspaperGeographical(NewspaperGeographical newspaperGeographical);

    /**
     * 批量删除报纸地点
     * 
     * @param ids 需要删除的报纸地点主键集合
     * @return 结果
     */
    public int deleteNewspaperGeographicalByIds(String ids);

    /**
     * 删除报纸地点信息
     * 
     * @param id 报纸地点主键
     * @return 结果
     */
    public int deleteNewspaperGeographicalById(String id);


    /**
     * 查询地点信息
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperGeographicalKnowledgeList(Map<String, Object> params);

    /**
     * 查询报纸地点
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperPropertiesGeographicalKnowledgeList(Map<String, Object> params);

    /**
     * 查询当前页面地点关联的报纸识别码
     * @param newspaperSourceId
     * @return
     */
    List<String> selectNewspaperGeographicalByIdentifier(String newspaperSourceId, String identifier);


    /**
     * 根据来源id更新地点-报纸关系
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperGeographicalDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据来源id和识别码更新地点-报纸关系
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据报纸来源id物理删除地点-报纸关系
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperGeographicalBySourceId(String sourceId);

    /**
     * 根据报纸来源id和识别码物理删除地点-报纸关系
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperGeographicalBySourceIdAndIdentifier(String sourceId, String identifier);
}
