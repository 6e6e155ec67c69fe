package com.gardanex.cms.mapper;

import com.gardanex.cms.domain.CmsLiteratureVolume;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 分卷Mapper接口
 *
 */
public interface CmsLiteratureVolumeMapper {
    /**
     * 查询分卷
     *
     * @param id 分卷ID
     * @return 分卷
     */
    public CmsLiteratureVolume selectCmsLiteratureVolumeById(String id);

    /**
     * 查询分卷
     *
     * @param literatureId 文献ID
     * @param volumeCode 文献序号
     * @return 分卷
     */
    public CmsLiteratureVolume selectCmsLiteratureVolumeByLiteratureIdAndVolumeCode(@Param("literatureId")String literatureId, @Param("volumeCode")String volumeCode);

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
     * 删除分卷
     *
     * @param id 分卷ID
     * @return 结果
     */
    public int deleteCmsLiteratureVolumeByIds(String[] id);

    /**
     * 根据ID查询分卷列表
     *
     * @param ids ID
     * @return 分卷集合
     */
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeByIds(String[] ids);

    /**
     * 批量移除开启试读状态
     *
     * @param ids ID
     * @return 结果
     */
    public int removeCmsLiteratureVolumeByIds(String ids[]);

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
    public int revertCmsLiteratureVolumeByIds(String ids[]);

    /**
     * 根据类型清空对应数据
     *
     * @param literatureId 文献ID
     * @return 结果
     */
    public int cleanCmsLiteratureVolume(@Param("literatureId") String literatureId);

    /**
     * 批量开启阅读状态
     *
     * @param ids ID
     * @return 结果
     */
    public int groundingCmsLiteratureVolumeByIds(String ids[]);

    /**
     * 批量关闭阅读状态
     *
     * @param ids ID
     * @return 结果
     */
    public int underCmsLiteratureVolumeByIds(String ids[]);

    /**
     * 根据ID修改排序编号
     *
     * @param cmsLiteratureVolume 内容
     * @return 结果
     */
    int updateCmsLiteratureVolumeOrderNum(CmsLiteratureVolume cmsLiteratureVolume);

    /**
     * 批量移除试读启用状态
     *
     * @param literatureIds 文献ID
     */
    int removeCmsLiteratureVolumeByLiteratureIds(String[] literatureIds);

    /**
     * 批量还原试读启用状态
     *
     * @param literatureIds 文献ID
     */
    int revertCmsLiteratureVolumeByLiteratureIds(String[] literatureIds);

    /**
     * 批量删除
     *
     * @param literatureIds 文献ID
     */
    int deleteCmsLiteratureVolumeByLiteratureIds(String[] literatureIds);

    /**
     * 批量上架修改状态
     *
     * @param literatureIds 文献ID
     */
    int groundingCmsLiteratureVolumeByLiteratureIds(String[] literatureIds);

    /**
     * 批量下架修改状态
     *
     * @param literatureIds 文献ID
     */
    int underCmsLiteratureVolumeByLiteratureIds(String[] literatureIds);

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
     * @param literatureVolume 文献分卷
     * @return 分卷信息
     */
    CmsLiteratureVolume checkCmsLiteratureVolumeNameUnique(CmsLiteratureVolume literatureVolume);

    /**
     * 校验文献分卷序号是否唯一
     *
     * @param literatureVolume 文献分卷
     * @return 分卷信息
     */
    CmsLiteratureVolume checkCmsLiteratureVolumeCodeUnique(CmsLiteratureVolume literatureVolume);
}
