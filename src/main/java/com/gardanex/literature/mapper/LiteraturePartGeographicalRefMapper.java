package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartGeographicalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LiteraturePartGeographicalRefMapper {

	/**
	 * 查询书目地理信息文章关系表
	 *
	 * @param rid 书目地理信息文章关系表主键
	 * @return 书目地理信息文章关系表
	 */
	LiteraturePartGeographicalRef selectLiteraturePartGeographicalRefByRid(String rid);

	/**
	 * 根据书目按部件ID、地理信息ID、文章ID来查询书目地理信息文章关系表
	 * @param params
	 * @return
	 */
	LiteraturePartGeographicalRef selectLiteraturePartGeographicalRefByParams(LiteraturePartGeographicalRef params);

	/**
	 * 根据书目ID、文章ID或部件ID获取地理信息关系列表
	 * @param param
	 * @return
	 */
	List<LiteraturePartGeographicalRef> selectLiteraturePartGeographicalRefList(LiteraturePartGeographicalRef param);

	/**
	 * 新增书目地理信息文章关系表
	 * 
	 * @param literaturePartGeographicalRef 书目地理信息文章关系表
	 * @return 结果
	 */
	int insertLiteraturePartGeographicalRef(LiteraturePartGeographicalRef literaturePartGeographicalRef);

	/**
	 * 修改书目地理信息文章关系表
	 * 
	 * @param literaturePartGeographicalRef 书目地理信息文章关系表
	 * @return 结果
	 */
	int updateLiteraturePartGeographicalRef(LiteraturePartGeographicalRef literaturePartGeographicalRef);

	/**
	 * 按书目ID更新书目地理信息文章关系表来源名称
	 *
	 * @param sourceName
	 * @param sourceId
	 * @return
	 */
	int updateLiteraturePartGeographicalRefSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId);

	/**
	 * 删除书目地理信息文章关系表
	 * 
	 * @param rid 书目地理信息文章关系表主键
	 * @return 结果
	 */
	int deleteLiteraturePartGeographicalRefByRid(String rid);

	/**
	 * 批量删除书目地理信息文章关系表
	 * 
	 * @param rids 需要删除的书目地理信息文章关系表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePartGeographicalRefByRids(String[] rids);

	/**
	 * 根据书目id物理删除文章地理关系
	 * @param sourceId
	 */
	int deleteBatchLiteraturePartGeographicalRefBySourceId(String sourceId);

	/**
	 * 按书目ID逻辑删除书目地理文章关系表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartGeographicalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、文章ID等数据逻辑删除书目地理文章关系表数据
	 * @param sourceId
	 * @param partRid
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartGeographicalRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);
}
