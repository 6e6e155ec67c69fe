package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalNonKinshipRef;

import java.util.Date;
import java.util.List;

/**
 * 没亲属关系的人物引用-【表】 服务层
 *
 */


public interface IPersonalNonKinshipRefService
{
    /**
     * 查询【没亲属关系的人物引用】
     *
     * @param rid 【没亲属关系的人物引用】ID
     * @return【没亲属关系的人物引用】
     */
    public PersonalNonKinshipRef selectPersonalNonKinshipRefByRid(String rid);

    /**
     * 查询【没亲属关系的人物引用】列表
     *
     * @param personalNonKinshipRef 【没亲属关系的人物引用】
     * @return【没亲属关系的人物引用】集合
     */
    public List<PersonalNonKinshipRef> selectPersonalNonKinshipRefList(PersonalNonKinshipRef personalNonKinshipRef);

    /**
     * 新增【没亲属关系的人物引用】
     *
     * @param personalNonKinshipRef 【没亲属关系的人物引用】
     * @return 结果
     */
    public int insertPersonalNonKinshipRef(PersonalNonKinshipRef personalNonKinshipRef);

    /**
     * 修改【没亲属关系的人物引用】
     *
     * @param personalNonKinshipRef 【没亲属关系的人物引用】
     * @return 结果
     */
    public int updatePersonalNonKinshipRef(PersonalNonKinshipRef personalNonKinshipRef);

    /**
     * 修改【没亲属关系的人物引用】引用资料名称refSourceName
     *
     * @param refSourceName【没亲属关系的人物引用】引用资料名称
     * @param refSourceId【没亲属关系的人物引用】引用资料ID
     * @param refSourceType【没亲属关系的人物引用】引用资料类别
     * @return int
     */
    public int updatePersonalNonKinshipRefRefSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId,String refSourceType);

    /**
     * 删除【没亲属关系的人物引用】信息
     *
     * @param rids 需要删除的【没亲属关系的人物引用】ID
     * @return 结果
     */
    public int deletePersonalNonKinshipRefByRids(String rids);

    /**
     * 删除【没亲属关系的人物引用】信息
     *
     * @param rid
     * @return 结果
     */
    public int deletePersonalNonKinshipRefByRid(String rid);

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalNonKinshipRefBySourceId(String sourceId);

    /**
     * identifiers is a single String.
     */
    int deleteBatchPersonalNonKinshipRefBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
