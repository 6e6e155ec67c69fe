package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureVolumeFile;

import java.util.List;

/**
 * 书目文件，来源于列存档案系统。
 * 
 */
public interface LiteratureVolumeFileMapper {

	/**
	 * 查询书目文件，来源于列存档案系统。
	 *
	 * @param rid 书目文件，来源于列存档案系统。主键
	 * @return 书目文件，来源于列存档案系统。
	 */
	LiteratureVolumeFile selectLiteratureVolumeFileByRid(String rid);

	/**
	 * 查询书目文件，来源于列存档案系统。列表
	 * 
	 * @param literatureVolumeFile 书目文件，来源于列存档案系统。
	 * @return 书目文件，来源于列存档案系统。集合
	 */
	List<LiteratureVolumeFile> selectLiteratureVolumeFileList(LiteratureVolumeFile literatureVolumeFile);

	/**
	 * 新增书目文件，来源于列存档案系统。
	 * 
	 * @param literatureVolumeFile 书目文件，来源于列存档案系统。
	 * @return 结果
	 */
	int insertLiteratureVolumeFile(LiteratureVolumeFile literatureVolumeFile);

	/**
	 * 修改书目文件，来源于列存档案系统。
	 * 
	 * @param literatureVolumeFile 书目文件，来源于列存档案系统。
	 * @return 结果
	 */
	int updateLiteratureVolumeFile(LiteratureVolumeFile literatureVolumeFile);

	/**
	 * 删除书目文件，来源于列存档案系统。
	 * 
	 * @param rids 需要删除的书目文件，来源于列存档案系统。主键集合
	 * @return 结果
	 */
	int deleteLiteratureVolumeFileByRids(String[] rids);

}
