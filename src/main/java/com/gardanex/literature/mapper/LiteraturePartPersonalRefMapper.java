package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartPersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目部件人物关系表 数据层
 * 
 */
public interface LiteraturePartPersonalRefMapper {

	/**
	 * 查询书目部件人物关系表
	 *
	 * @param rid 书目部件人物关系表主键
	 * @return 书目部件人物关系表
	 */
	LiteraturePartPersonalRef selectLiteraturePartPersonalRefByRid(String rid);

	/**
	 * 根据书目按部件ID、书目ID、部件ID来查询书目部件人物关系表
	 * @param params
	 * @return
	 */
	LiteraturePartPersonalRef selectLiteraturePartPersonalRefByParams(LiteraturePartPersonalRef params);

	/**
	 * 根据书目ID、文章ID或部件ID获取人物列表
	 * @param person
	 * @return
	 */
	List<LiteraturePartPersonalRef> selectLiteraturePartPersonalRefList(LiteraturePartPersonalRef person);

	/**
	 * 新增书目部件人物关系表
	 * 
	 * @param literaturePartPersonalRef 书目部件人物关系表
	 * @return 结果
	 */
	int insertLiteraturePartPersonalRef(LiteraturePartPersonalRef literaturePartPersonalRef);

	/**
	 * 修改书目部件人物关系表
	 * 
	 * @param literaturePartPersonalRef 书目部件人物关系表
	 * @return 结果
	 */
	int updateLiteraturePartPersonalRef(LiteraturePartPersonalRef literaturePartPersonalRef);

	/**
	 * 按书目ID更新书目部件人物关系表来源名称
	 *
	 * @param sourceName
	 * @param sourceId
	 * @return
	 */
	int updateLiteraturePartPersonalRefSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId);

	/**
	 * 删除书目部件人物关系表
	 * 
	 * @param rid 书目部件人物关系表主键
	 * @return 结果
	 */
	int deleteLiteraturePartPersonalRefByRid(String rid);

	/**
	 * 批量删除书目部件人物关系表
	 * 
	 * @param rids 需要删除的书目部件人物关系表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePartPersonalRefByRids(String[] rids);

	/**
	 * 根据书目id物理删除部件人物关系
	 * @param sourceId
	 */
	int deleteBatchLiteraturePartPersonalRefBySourceId(String sourceId);

	/**
	 * 按书目ID逻辑删除书目部件人物关系表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartPersonalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、文章ID等数据逻辑删除书目部件人物关系表数据
	 * @param sourceId
	 * @param partRid
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartPersonalRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);
}
