package com.gardanex.voice.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.voice.domain.VoiceCategory;
import com.gardanex.voice.mapper.VoiceCategoryMapper;
import com.gardanex.voice.service.IVoiceCategoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 音频分类Service业务层处理
 * 
 */
@Service
public class VoiceCategoryServiceImpl implements IVoiceCategoryService {
	@Autowired
	private VoiceCategoryMapper voiceCategoryMapper;

	/**
	 * 查询音频分类
	 * 
	 * @param rid 音频分类ID
	 * @return 音频分类
	 */
	@Override
	public VoiceCategory selectVoiceCategoryById(String rid) {
		return voiceCategoryMapper.selectVoiceCategoryById(rid);
	}

	/**
	 * 查询音频分类列表
	 * 
	 * @param voiceCategory 音频分类
	 * @return 音频分类
	 */
	@Override
	public List<VoiceCategory> selectVoiceCategoryList(VoiceCategory voiceCategory) {
		return voiceCategoryMapper.selectVoiceCategoryList(voiceCategory);
	}

	/**
	 * 新增音频分类
	 * 
	 * @param voiceCategory 音频分类
	 * @return 结果
	 */
	@Override
	public int insertVoiceCategory(VoiceCategory voiceCategory) {
		// The create time is set here, not by the caller, so any createTime the client sends is
		// overwritten.
		voiceCategory.setCreateTime(DateUtils.getNowDate());
		return voiceCategoryMapper.insertVoiceCategory(voiceCategory);
	}

	/**
	 * 修改音频分类
	 * 
	 * @param voiceCategory 音频分类
	 * @return 结果
	 */
	@Override
	public int updateVoiceCategory(VoiceCategory voiceCategory) {
		// Every update gets a new update time, even when no other column actually changes.
		voiceCategory.setUpdateTime(DateUtils.getNowDate());
		return voiceCategoryMapper.updateVoiceCategory(voiceCategory);
	}

	/**
	 * 删除音频分类对象
	 * 
	 * @param rids 需要删除的数据ID
	 * @return 结果
	 */
	@Override
	public int deleteVoiceCategoryByIds(String rids) {
		// Convert.toStrArray splits the comma-separated rids, so a single id turns into an array
		// of one and the mapper handles both cases the same way.
		return voiceCategoryMapper.deleteVoiceCategoryByIds(Convert.toStrArray(rids));
	}

	/**
	 * 删除音频分类信息
	 * 
	 * @param rid 音频分类ID
	 * @return 结果
	 */
	@Override
	public int deleteVoiceCategoryById(String rid) {
		return voiceCategoryMapper.deleteVoiceCategoryById(rid);
	}

}
