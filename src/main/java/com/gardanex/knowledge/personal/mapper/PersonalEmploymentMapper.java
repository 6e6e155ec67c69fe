package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalEmployment;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalEmploymentMapper 
{
    /**
     * 查询人物任职信息表主键查询
     * 
     * @param id 任职信息表主键ID
     * @return 人物任职信息表
     */
    public PersonalEmployment selectPersonalEmploymentById(String id);

    /**
     * 查询人物任职信息
     *
     * @param personalEmployment 人物任职信息
     * @return 人物任职信息集合
     */
    public List<PersonalEmployment> selectPersonalEmploymentList(PersonalEmployment personalEmployment);

    /**
     * 新增人物任职信息表
     * 
     * @param personalEmployment 人物任职信息表
     * @return 结果
     */
    public int insertPersonalEmployment(PersonalEmployment personalEmployment);

    /**
     * 批量新增人物任职信息表
     *
     * @param personalEmploymentBatch  人物任职信息表
     * @return 结果
     */
    public int batchInsert(List<PersonalEmployment> personalEmploymentBatch);

    /**
     * 修改人物任职信息表
     *
     * @param personalEmployment 人物任职信息表
     * @return 结果
     */
    public int updatePersonalEmployment(PersonalEmployment personalEmployment);

    /**
     * 删除人物任职信息表
     * 
     * @param id 人物任职信息表ID
     * @return 结果
     */
    public int deletePersonalEmploymentById(String id);

    /**
     * 批量删除人物任职信息表
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalEmploymentByIds(String[] ids);

    /**
     * 查询当前条件的个数
     * @param personalEmployment 任职信息表
     * @return
     */
    public long selectCountByPersonalEmployment(PersonalEmployment personalEmployment);

    /**
     * 查询人物任职机构信息
     * @param organizationAddress 地址
     * @param page 分页
     * @param rows 每页条数
     * @return
     */
    public List<PersonalEmployment> selectPersonalEmploymentPage(@Param("organizationAddress") String organizationAddress,
                                                                 @Param("page") Integer page,
                                                                 @Param("rows") Integer rows);

    /**
     * 查询任职相关的有效机构地址(地理人物涞源)
     * @param organizationAddress 机构地址
     * @return
     */
    public List<String> selectLenovoOrgAddressForGeoPersonal(@Param("organizationAddress") String organizationAddress);

    /**
     * 清除比对规则后使用，批量更新指定来源数据包下指定删除标志的人物任职信息
     * @param sourceId 来源ID
     * @param delFlag 删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                        @Param("delFlag") String delFlag,
                                                                        @Param("oldDelFlag") String oldDelFlag,
                                                                        @Param("updateBy") String updateBy,
                                                                        @Param("updateTime") Date updateTime);

    /**
     * 开启比对规则后使用，批量更新指定来源数据包下指定删除标志的人物任职信息
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                     @Param("identifier") String identifier,
                                                                                     @Param("delFlag") String delFlag,
                                                                                     @Param("oldDelFlag") String oldDelFlag,
                                                                                     @Param("updateBy") String updateBy,
                                                                                     @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除任职信息
     * @param sourceId 来源数据包id
     * @return 结果
     */
    public int deleteBatchPersonalEmploymentBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除任职信息
     * @param sourceId 来源数据包id
     * @param identifiers 身份标识
     * @return 结果
     */
    public int deleteBatchPersonalEmploymentBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                     @Param("identifiers") String[] identifiers);

    /**
     * 根据sourceId查询出人物任职信息列表
     * @param sourceId 来源数据包
     * @return
     */
    public List<PersonalEmployment> selectPersonalEmploymentListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据sourceId查询出人物任职信息列表
     * @param sourceId 来源数据包
     * @return
     */
    public List<PersonalEmployment> selectPersonalEmploymentListBySourceId2(@Param("sourceId") String sourceId);

    /**
     * 根据sourceId和identifier查询人物任职信息
     * @param sourceId 来源数据包id
     * @param identifier 身份标识数据
     * @return list
     */
    public List<PersonalEmployment> selectPersonalEmploymentListBySourceIdAndIdentifier(@Param("sourceId") String sourceId,
                                                                                        @Param("identifier") String identifier);
}
