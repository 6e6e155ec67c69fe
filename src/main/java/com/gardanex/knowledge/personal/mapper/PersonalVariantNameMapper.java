package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalVariantName;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人物曾用名-【表】 数据层
 *
 */

public interface PersonalVariantNameMapper {

    /**
     * 查询【人物曾用名】
     *
     * @param id 【人物曾用名】 ID
     * @return【人物曾用名】
     */
    public PersonalVariantName selectPersonalVariantNameById(String id);

    /**
     * 查询【人物曾用名】 列表
     *
     * @param personalVariantName【人物曾用名】
     * @return【人物曾用名】 集合
     */
    public List<PersonalVariantName> selectPersonalVariantNameList(PersonalVariantName personalVariantName);

    /**
     * 新增【人物曾用名】
     *
     * @param personalVariantName【人物曾用名】
     * @return 结果
     */
    public int insertPersonalVariantName(PersonalVariantName personalVariantName);

    /**
     * 批量新增【人物曾用名】
     *
     * @param personalVariantNameList 【人物曾用名】 List
     * @return结果
     */
    public int batchInsert(List<PersonalVariantName> personalVariantNameList);

    /**
     * 修改【人物曾用名】
     *
     * @param personalVariantName【人物曾用名】
     * @return 结果
     */
    public int updatePersonalVariantName(PersonalVariantName personalVariantName);

    /**
     * 删除【人物曾用名】
     *
     * @param id 【人物曾用名】 ID
     * @return 结果
     */
    public int deletePersonalVariantNameById(String id);

    /**
     * 批量删除【人物曾用名】
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalVariantNameByIds(String[] ids);

    int updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,  @Param("delFlag") String delFlag,  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    int updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,  @Param("delFlag") String delFlag,  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    int deleteBatchPersonalVariantNameBySourceId(String sourceId);

    /**
     * identifiers is an array bound as "identifiers", so the statement iterates it. Behaviour on
     * an empty array is up to that statement.
     */
    int deleteBatchPersonalVariantNameBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

}
