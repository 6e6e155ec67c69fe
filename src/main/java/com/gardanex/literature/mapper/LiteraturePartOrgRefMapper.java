package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartOrgRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目部件机构关系表 数据层
 * 
 */
public interface LiteraturePartOrgRefMapper {

	/**
	 * 查询书目部件机构关系表
	 *
	 * @param rid 书目部件机构关系表主键
	 * @return 书目部件机构关系表
	 */
	LiteraturePartOrgRef selectLiteraturePartOrgRefByRid(String rid);

	/**
	 * 根据书目按部件ID、书目ID、部件ID来查询书目部件机构关系表
	 * @param params
	 * @return
	 */
	LiteraturePartOrgRef selectLiteraturePartOrgRefByParams(LiteraturePartOrgRef params);

	/**
	 * 根据书目ID、文章ID或部件ID获取组织机构列表
	 * @param org
	 * @return
	 */
	List<LiteraturePartOrgRef> selectLiteraturePartOrgRefList(LiteraturePartOrgRef org);

	/**
	 * 新增书目部件机构关系表
	 * 
	 * @param litetaturePartOrgRef 书目部件机构关系表
	 * @return 结果
	 */
	int insertLiteraturePartOrgRef(LiteraturePartOrgRef litetaturePartOrgRef);

	/**
	 * 修改书目部件机构关系表
	 * 
	 * @param litetaturePartOrgRef 书目部件机构关系表
	 * @return 结果
	 */
	int updateLiteraturePartOrgRef(LiteraturePartOrgRef litetaturePartOrgRef);

	/**
	 * 按书目ID更新书目部件机构关系表来源名称
	 *
	 * @param sourceName
	 * @param sourceId
	 * @return
	 */
	int updateLiteraturePartOrgRefSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId);

	/**
	 * 删除书目部件机构关系表
	 * 
	 * @param rid 书目部件机构关系表主键
	 * @return 结果
	 */
	int deleteLiteraturePartOrgRefByRid(String rid);

	/**
	 * 批量删除书目部件机构关系表
	 * 
	 * @param rids 需要删除的书目部件机构关系表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePartOrgRefByRids(String[] rids);

	/**
	 * 根据书目id物理删除书目部件机构关系
	 * @param sourceId
	 */
	int deleteBatchLiteraturePartOrgRefBySourceId(String sourceId);

	/**
	 * 按书目ID逻辑删除书目部件机构关系表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartOrgRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、文章ID等数据逻辑删除书目部件机构关系表数据
	 * @param sourceId
	 * @param partRid
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartOrgRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);
}
