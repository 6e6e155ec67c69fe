package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.Personal;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 人物详情-【表】 服务层
 *
 */


public interface IPersonalService
{
	/**
     * 查询【人物】
     * 
     * @param id 【人物】ID
     * @return【人物】
     */
    public Personal selectPersonalById(String id);
    
    /**
     * 查询【人物】列表
     *
     * @param personal【人物】
     * @return【人物】集合
     */
    public List<Personal> selectPersonalList(Personal personal);

    /**
     * 查询【人物】列表
     *
     * @param personal【人物】
     * @return【人物】集合
     */
    public List<Personal> selectPersonalListForGranularityDetail(Personal personal);

    /**
     * 新增【人物】
     * 
     * @param personal【人物】
     * @return 结果
     */
    public int insertPersonal(Personal personal);
    
    /**
     * 修改【人物】
     * 
     * @param personal【人物】
     * @return 结果
     */
    public int updatePersonal(Personal personal);

    /**
     * 修改【人物】引用资料名称refSourceName
     *
     * @param refSourceName【人物】引用资料名称
     * @param refSourceId【人物】引用资料ID
     * @param refSourceType【人物】引用资料类别
     * @return int
     */
    public int updatePersonalSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId, String refSourceType);
    
    /**
     * 删除【人物】信息
     * 
     * @param ids 需要删除的【人物】ID
     * @return 结果
     */
    public int deletePersonalByIds(String ids);

    /**
     * 删除【人物】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalById(String id);

    /**
     * 根据资料ID 编号 查询人物表
     *
     * @param sourceId 资料id
     * @param identifier 人物编号
     */
    Personal selectPersonalBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * Has the same signature as selectPersonalBySourceIdAndIdentifier. Callers pick between them
     * by name, so the two must not be swapped.
     */
    Personal selectPersonalBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * <p>根据条件分页查询人物总记录数</p>
     *
     * @param nativePlace 人物地址
     * @return 总记录数
     */
    int selectPersonalListCount(String nativePlace);

    /**
     * <p>根据条件分页查询人物列表</p>
     *
     * @param personal 普通查询条件
     * @return 人物列表
     */
    List<Map<String, Object>> selectTimesPersonalsAndCount(Personal personal);

    /**
     * refs and the returned list are both Strings. Their content is decided by the implementation.
     */
    List<String> selectRelationBySourceIdAndIdentifierAndRef(String sourceId, String identifier, String refs);

    /**
     * Returns a plain int count for one sourceId.
     */
    int selectCountBySourceId(String sourceId);

    /**
     * Returns the largest identifier as a String. With String ordering, "9" sorts after "10".
     */
    String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * 查询总记录数
     *
     * @return int
     */
    int selectPersonalCount();

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalBySourceId(String sourceId);

    /**
     * identifiers is passed as one String.
     */
    int deleteBatchPersonalBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
