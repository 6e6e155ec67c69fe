package com.gardanex.cms.service;

import com.gardanex.cms.domain.CmsLiteratureVolume;

import java.util.List;

/**
 * 分卷Service接口
 *
 */
public interface ICmsLiteratureVolumeService {
    /**
     * 查询分卷
     *
     * @param id 分卷ID
     * @return 分卷
     */
    public CmsLiteratureVolume selectCmsLiteratureVolumeById(String id);

    /**
     * 查询分卷列表
     *
     * @param cmsLiteratureVolume 分卷
     * @return 分卷集合
     */
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeList(CmsLiteratureVolume cmsLiteratureVolume);

    /**
     * 新增分卷
     *
     * @param cmsLiteratureVolume 分卷
     * @return 结果
     */
    public int insertCmsLiteratureVolume(CmsLiteratureVolume cmsLiteratureVolume);

    /**
     * 修改分卷
     *
     * @param cmsLiteratureVolume 分卷
     * @return 结果
     */
    public int updateCmsLiteratureVolume(CmsLiteratureVolume cmsLiteratureVolume);

    /**
     * 批量删除分卷
     *
     * @param ids 需要删除的分卷ID
     * @return 结果
     */
    public int deleteCmsLiteratureVolumeByIds(String ids);

    /**
     * 根据ID查询分卷列表
     *
     * @param ids ID
     * @return 分卷集合
     */
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeByIds(String[] ids);

    /**
     * 批量移除试读状态
     *
     * @param ids ID
     * @return 结果
     */
    public int removeCmsLiteratureVolumeByIds(String ids);

    /**
     * 查询回收站列表数据
     *
     * @param cmsLiteratureVolume 查询条件
     * @return 分卷集合
     */
    List<CmsLiteratureVolume> selectCmsLiteratureVolumeRecycleBinList(CmsLiteratureVolume cmsLiteratureVolume);

    /**
     * 批量恢复试读状态
     *
     * @param ids ID
     * @return 结果
     */
    public int revertCmsLiteratureVolumeByIds(String ids);

    /**
     * 根据类型清空对应数据
     *
     * @param literatureId 文献ID
     * @return 结果
     */
    public int cleanCmsLiteratureVolume(String literatureId);

    /**
     * 批量上架文献
     *
     * @param ids            ID
     * @param groundingType 上架方式
     * @return 结果
     */
    public int groundingCmsLiteratureVolumeByIds(String ids, int groundingType);

    /**
     * 批量下架文献
     *
     * @param ids ID
     * @return 结果
     */
    public int underCmsLiteratureVolumeByIds(String ids);

    /**
     * 根据ID修改排序编号
     *
     * @param ids 内容
     * @return 结果
     */
    public int updateCmsLiteratureVolumeOrderNum(String ids);

    /**
     * 根据文献夹ID查询全部（不考虑删除标志）
     *
     * @param sourceId 文献夹ID
     * @return 结果
     */
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeListBySourceId(String sourceId);

    /**
     * 校验文献分卷名称是否唯一
     *
     * @param literatureVolume 分卷信息
     * @return 校验结果
     */
    String checkCmsLiteratureVolumeNameUnique(CmsLiteratureVolume literatureVolume);

    /**
     * 校验文献分卷序号是否唯一
     * @param literatureVolume 分卷信息
     * @return 校验结果
     */
    String checkCmsLiteratureVolumeCodeUnique(CmsLiteratureVolume literatureVolume);

    /**
     * 导入书籍分卷数据
     *
     * @param volumeList 文献分卷数据列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    String importLiteratureVolume(List<CmsLiteratureVolume> volumeList, Boolean isUpdateSupport, String operName);

    /**
     * 导入全宗卷内数据
     *
     * @param volumeList 文献分卷数据列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    String importArchivesVolume(List<CmsLiteratureVolume> volumeList, Boolean isUpdateSupport, String operName);

    /**
     * 同步文献分卷标题
     *
     * @return 结果
     */
    int syncCmsLiteratureVolumeTitle();
}
