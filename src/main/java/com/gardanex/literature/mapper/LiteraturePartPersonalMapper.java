package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartPersonal;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目部件人物关系表 数据层
 * 
 */
public interface LiteraturePartPersonalMapper {

	/**
	 * 查询书目部件人物关系表
	 *
	 * @param rid 书目部件人物关系表主键
	 * @return 书目部件人物关系表
	 */
	LiteraturePartPersonal selectLiteraturePartPersonalByRid(String rid);

	/**
	 * 根据书目ID、文章ID或部件ID获取人物列表
	 * @param person
	 * @return
	 */
	List<LiteraturePartPersonal> selectLiteraturePartPersonalList(LiteraturePartPersonal person);

	/**
	 * 新增书目部件人物关系表
	 * 
	 * @param literaturePartPersonal 书目部件人物关系表
	 * @return 结果
	 */
	int insertLiteraturePartPersonal(LiteraturePartPersonal literaturePartPersonal);

	/**
	 * 批量新增书目部件人物关系表
	 * @param parts
	 * @return
	 */
	int batchInsert(List<LiteraturePartPersonal> parts);

	/**
	 * 修改书目部件人物关系表
	 * 
	 * @param literaturePartPersonal 书目部件人物关系表
	 * @return 结果
	 */
	int updateLiteraturePartPersonal(LiteraturePartPersonal literaturePartPersonal);

	/**
	 * 按书目ID更新书目部件人物关系表来源名称
	 *
	 * @param refSourceName
	 * @param sourceId
	 * @return
	 */
	int updateLiteraturePartPersonalRefSourceNameBySourceId(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId);

	/**
	 * 删除书目部件人物关系表
	 * 
	 * @param rid 书目部件人物关系表主键
	 * @return 结果
	 */
	int deleteLiteraturePartPersonalByRid(String rid);

	/**
	 * 批量删除书目部件人物关系表
	 * 
	 * @param rids 需要删除的书目部件人物关系表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePartPersonalByRids(String[] rids);

	/**
	 * 根据书目id物理删除部件人物关系
	 * @param sourceId
	 */
	int deleteBatchLiteraturePartPersonalBySourceId(String sourceId);

	/**
	 * 按书目ID逻辑删除书目部件人物关系表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartPersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、文章ID等数据逻辑删除书目部件人物关系表数据
	 * @param sourceId
	 * @param partRid
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartPersonalDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据参数获取数据总数
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @return
	 */
	int selectLiteraturePartPersonalNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
