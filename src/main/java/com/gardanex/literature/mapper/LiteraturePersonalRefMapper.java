package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人名时间地名关系表 数据层
 * 
 */
public interface LiteraturePersonalRefMapper {

	/**
	 * 查询人名时间地名关系表
	 *
	 * @param rid 人名时间地名关系表主键
	 * @return 人名时间地名关系表
	 */
	LiteraturePersonalRef selectLiteraturePersonalRefByRid(String rid);

	/**
	 * 根据书目按人物ID、书目ID、部件ID来查询人名时间地名关系表
	 * @param params
	 * @return
	 */
	LiteraturePersonalRef selectLiteraturePersonalRefByParams(LiteraturePersonalRef params);

	/**
	 * 根据书目ID、文章ID或人物ID获取人物列表
	 * @param ref
	 * @return
	 */
	List<LiteraturePersonalRef> selectLiteraturePersonalRefList(LiteraturePersonalRef ref);

	/**
	 * 新增人名时间地名关系表
	 * 
	 * @param literaturePersonalRef 人名时间地名关系表
	 * @return 结果
	 */
	int insertLiteraturePersonalRef(LiteraturePersonalRef literaturePersonalRef);

	/**
	 * 修改人名时间地名关系表
	 * 
	 * @param literaturePersonalRef 人名时间地名关系表
	 * @return 结果
	 */
	int updateLiteraturePersonalRef(LiteraturePersonalRef literaturePersonalRef);

	/**
	 * 按书目ID更新人名时间地名关系表来源名称
	 *
	 * @param sourceName
	 * @param literatureSourceId
	 * @return
	 */
	int updateLiteraturePersonalRefSourceNameByLiteratureSourceId(@Param("sourceName") String sourceName, @Param("literatureSourceId") String literatureSourceId);

	/**
	 * 删除人名时间地名关系表
	 * 
	 * @param rid 人名时间地名关系表主键
	 * @return 结果
	 */
	int deleteLiteraturePersonalRefByRid(String rid);

	/**
	 * 批量删除人名时间地名关系表
	 * 
	 * @param rids 需要删除的人名时间地名关系表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePersonalRefByRids(String[] rids);

	/**
	 * 根据书目ID逻辑删除人名时间地名关系表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePersonalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、目录等数据逻辑删除人物表人名时间地名关系表数据
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、文章ID等数据逻辑删除人名时间地名关系表数据
	 * @param sourceId
	 * @param identifier
	 * @param refSourceIdentifier
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 物理删除人名时间地名关系表
	 * @param sourceId
	 */
	int deleteBatchLiteraturePersonalRefBySourceId(String sourceId);

	/**
	 * 物理删除人名时间地名关系表
	 * @param sourceId
	 * @param identifier
	 */
	int deleteBatchLiteraturePersonalRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
