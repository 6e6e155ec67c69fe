package com.gardanex.voice.service;

import com.gardanex.voice.domain.VoiceCategory;

import java.util.List;

/**
 * 音频分类Service接口
 * 
 */
public interface IVoiceCategoryService {
	/**
	 * 查询音频分类
	 * 
	 * @param rid 音频分类ID
	 * @return 音频分类
	 */
	public VoiceCategory selectVoiceCategoryById(String rid);

	/**
	 * 查询音频分类列表
	 * 
	 * @param voiceCategory 音频分类
	 * @return 音频分类集合
	 */
	public List<VoiceCategory> selectVoiceCategoryList(VoiceCategory voiceCategory);

	/**
	 * 新增音频分类
	 * 
	 * @param voiceCategory 音频分类
	 * @return 结果
	 */
	public int insertVoiceCategory(VoiceCategory voiceCategory);

	/**
	 * 修改音频分类
	 * 
	 * @param voiceCategory 音频分类
	 * @return 结果
	 */
	public int updateVoiceCategory(VoiceCategory voiceCategory);

	/**
	 * 批量删除音频分类
	 * 
	 * @param rids 需要删除的音频分类ID
	 * @return 结果
	 */
	public int deleteVoiceCategoryByIds(String rids);

	/**
	 * 删除音频分类信息
	 * 
	 * @param rid 音频分类ID
	 * @return 结果
	 */
	public int deleteVoiceCategoryById(String rid);
}
