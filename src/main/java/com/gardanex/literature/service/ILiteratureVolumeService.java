package com.gardanex.literature.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.literature.domain.LiteratureVolume;

import java.util.List;
import java.util.Map;

/**
 * 文献卷册信息Service接口
 */
public interface ILiteratureVolumeService 
{
    /**
     * 查询文献卷册信息
     * 
     * @param rid 文献卷册信息主键
     * @return 文献卷册信息
     */
    public LiteratureVolume selectLiteratureVolumeByRid(String rid);

    /**
     * 查询文献卷册信息列表
     * 
     * @param literatureVolume 文献卷册信息
     * @return 文献卷册信息集合
     */
    public List<LiteratureVolume> selectLiteratureVolumeList(LiteratureVolume literatureVolume);

    /**
     * 新增文献卷册信息
     * 
     * @param literatureVolume 文献卷册信息
     * @return 结果
     */
    public int insertLiteratureVolume(LiteratureVolume literatureVolume);

    /**
     * 修改文献卷册信息
     * 
     * @param literatureVolume 文献卷册信息
     * @return 结果
     */
    public int updateLiteratureVolume(LiteratureVolume literatureVolume);

    /**
     * 删除、还原文献卷册信息
     *
     * @param literatureVolume 文献卷册信息
     * @return 结果
     */
    public AjaxResult deleteOrRevertLiteratureVolumeByIds(LiteratureVolume literatureVolume);

    /**
     * 上线 or 下线 文献卷册
     */
    public int groundingOrUnderLiteratureVolume(LiteratureVolume literatureVolume);

    /**
     * 保存文献卷册排序
     */
    public int saveOrderNum(Map<String, Object> orderNumMap) throws Exception;

    /**
     * 彻底删除 文献卷册信息信息
     */
    public int realDeleteLiteratureVolumeByIds(String ids);

    /**
     * 清理回收站
     */
    public int cleanTrash();

}
