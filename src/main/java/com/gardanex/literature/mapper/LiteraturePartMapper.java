package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePart;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目按部件表 数据层
 * 
 */
public interface LiteraturePartMapper {

	/**
	 * 查询书目按部件表
	 *
	 * @param id 书目按部件表主键
	 * @return 书目按部件表
	 */
	LiteraturePart selectLiteraturePartById(String id);

	/**
	 * 查询书目按部件表列表
	 * 
	 * @param literaturePart 书目按部件表
	 * @return 书目按部件表集合
	 */
	List<LiteraturePart> selectLiteraturePartList(LiteraturePart literaturePart);
	
	/**
	 * 查询书目按部件表列表排除分页数据
	 * 
	 * @param literaturePart 书目按部件表
	 * @return 书目按部件表集合
	 */
	List<LiteraturePart> selectLiteraturePartList2(LiteraturePart literaturePart);

	/**
	 * 新增书目按部件表
	 * 
	 * @param literaturePart 书目按部件表
	 * @return 结果
	 */
	int insertLiteraturePart(LiteraturePart literaturePart);

	/**
	 * 批量新增书目按部件表
	 * @param list
	 * @return
	 */
	int batchInsert(List<LiteraturePart> list);

	/**
	 * 修改书目按部件表
	 * 
	 * @param literaturePart 书目按部件表
	 * @return 结果
	 */
	int updateLiteraturePart(LiteraturePart literaturePart);

	/**
	 * 按书目ID更新书目按部件表来源名称
	 *
	 * @param sourceName
	 * @param sourceId
	 * @return
	 */
	int updateLiteraturePartSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId);

	/**
	 * 删除书目按部件表
	 * 
	 * @param id 书目按部件表主键
	 * @return 结果
	 */
	int deleteLiteraturePartById(String id);

	/**
	 * 批量删除书目按部件表
	 * 
	 * @param ids 需要删除的书目按部件表主键集合
	 * @return 结果
	 */
	int deleteLiteraturePartByIds(String[] ids);

	/**
	 * 查询章节目录按部件表
	 * @param part 书目按部件表
	 * @return 章节目录集合
	 */
	List<LiteraturePart> selectLiteraturePartTreeDataList(LiteraturePart part);

	/**
	 * 查询书目-卷列表
	 * @param part
	 * @return
	 */
	List<LiteraturePart> selectLiteratureVolumeList(LiteraturePart part);

	/**
	 * 按书目ID逻辑删除书目按部件表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID、目录等数据逻辑删除书目按部件表数据
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteraturePartDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 物理删除书目按部件表数据
	 * @param sourceId
	 */
	int deleteBatchLiteraturePartBySourceId(String sourceId);

	/**
	 * 根据书目ID、目录物理删除书目按部件表数据
	 * @param sourceId
	 * @param identifier
	 */
	int deleteBatchLiteraturePartBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
