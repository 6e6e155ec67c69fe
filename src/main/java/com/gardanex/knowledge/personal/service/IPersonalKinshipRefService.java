package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalKinshipRef;

import java.util.Date;
import java.util.List;

/**
 * 有亲属关系的人物引用-【表】 服务层
 *
 */


public interface IPersonalKinshipRefService
{
    /**
     * 查询【有亲属关系的人物引用】
     *
     * @param rid 【有亲属关系的人物引用】ID
     * @return【有亲属关系的人物引用】
     */
    public PersonalKinshipRef selectPersonalKinshipRefByRid(String rid);

    /**
     * 查询【有亲属关系的人物引用】列表
     *
     * @param personalKinshipRef 【有亲属关系的人物引用】
     * @return【有亲属关系的人物引用】集合
     */
    public List<PersonalKinshipRef> selectPersonalKinshipRefList(PersonalKinshipRef personalKinshipRef);

    /**
     * 新增【有亲属关系的人物引用】
     *
     * @param personalKinshipRef 【有亲属关系的人物引用】
     * @return 结果
     */
    public int insertPersonalKinshipRef(PersonalKinshipRef personalKinshipRef);

    /**
     * 修改【有亲属关系的人物引用】
     *
     * @param personalKinshipRef 【有亲属关系的人物引用】
     * @return 结果
     */
    public int updatePersonalKinshipRef(PersonalKinshipRef personalKinshipRef);

    /**
     * 修改【有亲属关系的人物引用】引用资料名称refSourceName
     *
     * @param refSourceName【有亲属关系的人物引用】引用资料名称
     * @param sourceId【有亲属关系的人物引用】引用资料ID
     * @param sourceType【有亲属关系的人物引用】引用资料类别
     * @return int
     */
    public int updatePersonalKinshipRefRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId,String sourceType);

    /**
     * 删除【有亲属关系的人物引用】信息
     *
     * @param rids 需要删除的【有亲属关系的人物引用】ID
     * @return 结果
     */
    public int deletePersonalKinshipRefByRids(String rids);

    /**
     * 删除【有亲属关系的人物引用】信息
     *
     * @param rid
     * @return 结果
     */
    public int deletePersonalKinshipRefByRid(String rid);

    /**
     * Takes a new delFlag and an oldDelFlag for one sourceId, with updateBy and updateTime.
     */
    int updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes every row of the sourceId.
     */
    int deleteBatchPersonalKinshipRefBySourceId(String sourceId);

    /**
     * identifiers arrives as one String. Its expected format is up to the implementation.
     */
    int deleteBatchPersonalKinshipRefBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
