package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 人物表 数据层
 * 
 */
public interface LiteraturePersonalMapper {

	/**
	 * 查询人物表
	 *
	 * @param id 人物表主键
	 * @return 人物表
	 */
	LiteraturePersonal selectLiteraturePersonalById(String id);

	/**
	 * 查询人物表列表
	 * 
	 * @param literaturePersonal 人物表
	 * @return 人物表集合
	 */
	List<LiteraturePersonal> selectLiteraturePersonalList(LiteraturePersonal literaturePersonal);

	/**
	 * 新增人物表
	 * 
	 * @param literaturePersonal 人物表
	 * @return 结果
	 */
	int insertLiteraturePersonal(LiteraturePersonal literaturePersonal);

	/**
	 * 批量新增人物表
	 * @param personals
	 * @return
	 */
	int batchInsert(List<LiteraturePersonal> personals);

	/**
	 * 修改人物表
	 * 
	 * @param literaturePersonal 人物表
	 * @return 结果
	 */
	int updateLiteraturePersonal(LiteraturePersonal literaturePersonal);

	/**
	 * 按书目ID更新人物表来源名称
	 *
	 * @param refSourceName
	 * @param literatureSourceId
	 * @return
	 */
	int updateLiteraturePersonalRefSourceNameByLiteratureSourceId(@Param("refSourceName") String refSourceName, @Param("literatureSourceId") String literatureSourceId);

	/**
	 * 删除人物表
	 * 
	 * @param id 人物表主键
	 * @return 结果
	 */
	int deleteLiteraturePersonalById(String id);

	/**
	 * 批量删除人物表
	 * 
	 * @param ids 需要删除的人物表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePersonalByIds(String[] ids);

	/**
	 * 获取全部人物数量
	 * @return
	 */
	int getKgPersonCount();
	
	/**
	 * 获取人物知识列表
	 * @param params
	 * @return
	 */
	List<Map<String, Object>> selectLiteraturePersonalKnowledgeList(Map<String, Object> params);
	
	/**
	 * 获取属性人物知识列表
	 * @param params
	 * @return
	 */
	List<Map<String, Object>> selectLiteraturePropertiesPersonalKnowledgeList(Map<String, Object> params);
	
	/**
	 * 根据书目和目录获取人物
	 * @param sourceId
	 * @param identifier
	 * @return
	 */
	List<String> selectLiteraturePersonalByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

	/**
	 * 根据书目ID逻辑删除人物表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、目录等数据逻辑删除人物表数据
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePersonalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、文章目录等数据逻辑删除人物表数据
	 * @param sourceId
	 * @param identifier
	 * @param refSourceIdentifier
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 物理删除人物表数据
	 *
	 * @param sourceId
	 */
	int deleteBatchLiteraturePersonalBySourceId(String sourceId);

	/**
	 * 物理删除人物表数据
	 * @param sourceId
	 * @param identifier
	 */
	int deleteBatchLiteraturePersonalBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

	/**
	 * 根据书目和文章统计人物数量
	 * @param literaturePersonal
	 * @return
	 */
	int selectCountByLiteraturePersonal(LiteraturePersonal literaturePersonal);

	/**
	 * 查询知识图谱人物列表
	 * @param person
	 * @return
	 */
	List<LiteraturePersonal> selectLiteratureKnowledgePersonalList(LiteraturePersonal person);

	/**
	 * 查询知识图谱人物列表
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @return
	 */
	List<LiteraturePersonal> selectLiteratureKnowledgePersonalList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

	/**
	 * 查询知识图谱人物列表
	 * @param sourceId
	 * @param refSourceIdentifier
	 * @param delFlag
	 * @return
	 */
	List<LiteraturePersonal> selectLiteratureKnowledgePersonalList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

	/**
	 * 将文章目录置为空
	 * @param sourceId
	 * @return
	 */
	int updateLiteraturePersonalRefSourceIdentifierNull(String sourceId);

	/**
	 * 根据参数获取数据总数
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @return
	 */
	int selectLiteraturePersonalNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
