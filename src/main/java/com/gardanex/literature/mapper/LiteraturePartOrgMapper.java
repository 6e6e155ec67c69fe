package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartOrg;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目部件机构关系表 数据层
 * 
 */
public interface LiteraturePartOrgMapper {

	/**
	 * 查询书目部件机构关系表
	 *
	 * @param rid 书目部件机构关系表主键
	 * @return 书目部件机构关系表
	 */
	LiteraturePartOrg selectLiteraturePartOrgByRid(String rid);

	/**
	 * 根据书目ID、文章ID或部件ID获取组织机构列表
	 * @param org
	 * @return
	 */
	List<LiteraturePartOrg> selectLiteraturePartOrgList(LiteraturePartOrg org);

	/**
	 * 新增书目部件机构关系表
	 * 
	 * @param litetaturePartOrg 书目部件机构关系表
	 * @return 结果
	 */
	int insertLiteraturePartOrg(LiteraturePartOrg litetaturePartOrg);

	/**
	 * 批量新增书目部件机构关系表
	 * @param parts
	 * @return
	 */
	int batchInsert(List<LiteraturePartOrg> parts);

	/**
	 * 修改书目部件机构关系表
	 * 
	 * @param litetaturePartOrg 书目部件机构关系表
	 * @return 结果
	 */
	int updateLiteraturePartOrg(LiteraturePartOrg litetaturePartOrg);

	/**
	 * 按书目ID更新书目部件机构关系表来源名称
	 *
	 * @param refSourceName
	 * @param sourceId
	 * @return
	 */
	int updateLiteraturePartOrgRefSourceNameBySourceId(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId);

	/**
	 * 删除书目部件机构关系表
	 * 
	 * @param rid 书目部件机构关系表主键
	 * @return 结果
	 */
	int deleteLiteraturePartOrgByRid(String rid);

	/**
	 * 批量删除书目部件机构关系表
	 * 
	 * @param rids 需要删除的书目部件机构关系表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePartOrgByRids(String[] rids);

	/**
	 * 根据书目id物理删除部件组织机构关系
	 * @param id
	 */
	int deleteBatchLiteraturePartOrgBySourceId(String id);

	/**
	 * 按书目ID逻辑删除书目部件机构关系表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartOrgDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、文章ID等数据逻辑删除书目部件机构关系表数据
	 * @param sourceId
	 * @param partRid
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartOrgDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据参数获取数据总数
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @return
	 */
	int selectLiteraturePartOrgNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
