package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 临时书目表 数据层
 *
 */
public interface LiteratureTempMapper {

	/**
	 * 查询临时书目表
	 *
	 * @param id 书目表主键
	 * @return 临时书目表
	 */
	LiteratureTemp selectLiteratureTempById(String id);

	/**
	 * 查询临时书目表列表
	 *
	 * @param literatureTemp 临时书目表
	 * @return 临时书目表集合
	 */
	List<LiteratureTemp> selectLiteratureTempList(LiteratureTemp literatureTemp);

	/**
	 * 查询临时书目列表（管理员后台）
	 * @param literatureTemp
	 * @return
	 */
	List<LiteratureTemp> selectAdminLiteratureTempList(LiteratureTemp literatureTemp);

	/**
	 * 新增临时书目表
	 *
	 * @param literatureTemp 临时书目表
	 * @return 结果
	 */
	int insertLiteratureTemp(LiteratureTemp literatureTemp);

	/**
	 * 批量新增临时书目表
	 * @param temps
	 * @return
	 */
	int batchInsert(List<LiteratureTemp> temps);

	/**
	 * 修改临时书目表
	 *
	 * @param literatureTemp 临时书目表
	 * @return 结果
	 */
	int updateLiteratureTemp(LiteratureTemp literatureTemp);

	/**
	 * 按书目ID更新临时书目表来源名称
	 *
	 * @param sourceName
	 * @param sourceId
	 * @return
	 */
	int updateLiteratureTempSourceNameBySourceId(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId);

	/**
	 * 删除临时书目表
	 *
	 * @param id 临时书目表主键
	 * @return 结果
	 */
	int deleteLiteratureTempById(String id);

	/**
	 * 批量删除临时书目表
	 *
	 * @param ids 需要删除的临时书目表主键集合
	 * @return 结果
	 */
	int deleteLiteratureTempByIds(String[] ids);

	/**
	 * 查询语言类型统计条数
	 * @return
	 */
	List<Map<String, Object>> selectLiteratureTempLanguageCount();

	/**
	 * 查询临时书目主键集合
	 * @return
	 */
	List<String> selectIdList();

	/**
	 * 根据书目ID逻辑删除临时书目表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteratureTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID更新临时书目表发布状态
	 * @param sourceId
	 * @param isRelease
	 * @return
	 */
	int updateBatchLiteratureTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

	/**
	 * 根据书目ID、目录等数据逻辑删除临时书目表数据
	 * @param sourceId
	 * @param identifier
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateBatchLiteratureTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 物理删除临时书目表数据
	 * @param sourceId
	 */
	int deleteBatchLiteratureTempBySourceId(String sourceId);

	/**
	 * 物理删除临时书目表数据
	 * @param sourceId
	 * @param identifier
	 */
	int deleteBatchLiteratureTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

	/**
	 * 查询书目列表(后台审核用)
	 * @param literatureTemp
	 * @return
	 */
	List<LiteratureTemp> selectLiteratureTempByIds(LiteratureTemp literatureTemp);

	/**
	 * 更新审核状态
	 * @param literatureTemp
	 */
	void updateLiteratureTempStatus(LiteratureTemp literatureTemp);

	/**
	 * 修改排序号
	 * @param literatureTemps
	 * @return
	 */
	int saveOrderNum(List<LiteratureTemp> literatureTemps);

	/**
	 * 根据书目ID查询所有书目列表
	 * @param sourceId
	 */
	List<LiteratureTemp> selectLiteratureTempBySourceId(@Param("sourceId") String sourceId);

	/**
	 * 根据书目ID查询所有卷列表
	 * @param sourceId
	 * @return
	 */
	List<LiteratureTemp> selectLiteratureTempVolumeListBySourceId(@Param("sourceId") String sourceId);

	/**
	 * 根据书目ID,文章目录查询书目列表
	 * @param sourceId
	 * @param identifier
	 * @return
	 */
	LiteratureTemp selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

	/**
	 * 根据书目ID查询书目数量
	 * @param sourceId
	 * @return
	 */
	Integer selectLiteratureTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

	/**
	 * 查询临时书目表(编辑认领书目)
	 * @param literatureTemp 查询临时书目表参数对象
	 * @return 临时书目表(编辑认领书目)
	 */
	List<LiteratureTemp> selectLiteratureTempSuggestList(LiteratureTemp literatureTemp);
}
