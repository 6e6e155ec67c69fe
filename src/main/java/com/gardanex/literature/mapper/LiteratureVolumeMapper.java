package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureVolume;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 卷表
 * 
 */
public interface LiteratureVolumeMapper {

	/**
	 * 查询卷表，对应列存档案系统
	 *
	 * @param rid 卷表，对应列存档案系统主键
	 * @return 卷表，对应列存档案系统
	 */
	LiteratureVolume selectLiteratureVolumeByRid(String rid);

	/**
	 * 查询卷表，对应列存档案系统列表
	 * 
	 * @param literatureVolume 卷表，对应列存档案系统
	 * @return 卷表，对应列存档案系统集合
	 */
	List<LiteratureVolume> selectLiteratureVolumeList(LiteratureVolume literatureVolume);

	/**
	 * 新增卷表，对应列存档案系统
	 * 
	 * @param literatureVolume 卷表，对应列存档案系统
	 * @return 结果
	 */
	int insertLiteratureVolume(LiteratureVolume literatureVolume);

	/**
	 * 修改卷表，对应列存档案系统
	 * 
	 * @param literatureVolume 卷表，对应列存档案系统
	 * @return 结果
	 */
	int updateLiteratureVolume(LiteratureVolume literatureVolume);

	/**
	 * 删除卷表，对应列存档案系统
	 * 
	 * @param rids 需要删除的卷表，对应列存档案系统主键集合
	 * @return 结果
	 */
	int deleteLiteratureVolumeByRids(String[] rids);

	/**
	 * 根据书目ID更新发布状态
	 * @param sourceId
	 * @param isRelease
	 * @return
	 */
	int updateBatchLiteratureVolumeIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

	/**
	 * 查询书目卷列表
	 * @param literatureVolume
	 * @return
	 */
	List<LiteratureVolume> selectLiteratureVolumeListByIds(LiteratureVolume literatureVolume);

	/**
	 * 更新审核状态
	 * @param literatureVolume
	 * @return
	 */
	int updateLiteratureVolumeStatus(LiteratureVolume literatureVolume);

	/**
	 * 保存顺序
	 * @param literatureVolumes
	 * @return
	 */
	int saveOrderNum(List<LiteratureVolume> literatureVolumes);

	/**
	 * 根据来源ID删除
	 * @param sourceId
	 */
	int deleteLiteratureVolumeBySourceId(@Param("sourceId") String sourceId);
}
