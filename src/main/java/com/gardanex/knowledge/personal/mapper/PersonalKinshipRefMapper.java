package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalKinshipRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalKinshipRefMapper 
{
    /**
     * 查询人物亲属关系表亲属表（二次利用，方便查询）
     * 
     * @param rid 人物亲属关系表亲属表（二次利用，方便查询）ID
     * @return 人物亲属关系表亲属表（二次利用，方便查询）
     */
    public PersonalKinshipRef selectPersonalKinshipRefByRid(String rid);

    /**
     * 查询人物亲属关系表亲属表（二次利用，方便查询）列表
     * 
     * @param personalKinshipRef 人物亲属关系表亲属表（二次利用，方便查询）
     * @return 人物亲属关系表亲属表（二次利用，方便查询）集合
     */
    public List<PersonalKinshipRef> selectPersonalKinshipRefList(PersonalKinshipRef personalKinshipRef);

    /**
     * 新增人物亲属关系表亲属表（二次利用，方便查询）
     *
     * @param personalKinshipRef 人物亲属关系表亲属表（二次利用，方便查询）
     * @return 结果
     */
    public int insertPersonalKinshipRef(PersonalKinshipRef personalKinshipRef);

    /**
     * 修改人物亲属关系表亲属表（二次利用，方便查询）
     *
     * @param personalKinshipRef 人物亲属关系表亲属表（二次利用，方便查询）
     * @return 结果
     */
    public int updatePersonalKinshipRef(PersonalKinshipRef personalKinshipRef);

    /**
     * 更新亲属关系来源名称
     * @param refSourceName 亲属来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return
     */
    public int updatePersonalKinshipRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                            @Param("sourceId") String sourceId,
                                                                            @Param("sourceType") String sourceType);

    /**
     * 删除人物亲属关系表亲属表（二次利用，方便查询）
     * 
     * @param rid 人物亲属关系表亲属表（二次利用，方便查询）ID
     * @return 结果
     */
    public int deletePersonalKinshipRefByRid(String rid);

    /**
     * 批量删除人物亲属关系表亲属表（二次利用，方便查询）
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalKinshipRefByRids(String[] rids);

    /**
     * 清除比对规则后使用，批量更新指定来源数据包下指定删除标识的亲属关系
     * @param sourceId 来源ID
     * @param delFlag 删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                        @Param("delFlag") String delFlag,
                                                                        @Param("oldDelFlag") String oldDelFlag,
                                                                        @Param("updateBy") String updateBy,
                                                                        @Param("updateTime") Date updateTime);

    /**
     * 开启比对规则后使用，批量更新指定来源数据包下指定身份标识且指定删除标识的亲属关系
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                     @Param("identifier") String identifier,
                                                                                     @Param("delFlag") String delFlag,
                                                                                     @Param("oldDelFlag") String oldDelFlag,
                                                                                     @Param("updateBy") String updateBy,
                                                                                     @Param("updateTime") Date updateTime);

    /**
     * 根据来源ID批量删除对应的亲属关系
     * @param sourceId 来源ID
     * @return
     */
    public int deleteBatchPersonalKinshipRefBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的亲属关系
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalKinshipRefBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                     @Param("identifiers") String[] identifiers);

}
