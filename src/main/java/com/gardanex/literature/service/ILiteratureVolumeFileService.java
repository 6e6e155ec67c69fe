package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureVolumeFile;

import java.util.List;

/**
 * 卷册附件关系Service接口
 */
public interface ILiteratureVolumeFileService 
{
    /**
     * 查询卷册附件关系
     * 
     * @param rid 卷册附件关系主键
     * @return 卷册附件关系
     */
    public LiteratureVolumeFile selectLiteratureVolumeFileByRid(String rid);

    /**
     * 查询卷册附件关系列表
     * 
     * @param literatureVolumeFile 卷册附件关系
     * @return 卷册附件关系集合
     */
    public List<LiteratureVolumeFile> selectLiteratureVolumeFileList(LiteratureVolumeFile literatureVolumeFile);
    /**
     * 新增卷册附件关系
     * 
     * @param literatureVolumeFile 卷册附件关系
     * @return 结果
     */
    public int insertLiteratureVolumeFile(LiteratureVolumeFile literatureVolumeFile);

    /**
     * 修改卷册附件关系
     * 
     * @param literatureVolumeFile 卷册附件关系
     * @return 结果
     */
    public int updateLiteratureVolumeFile(LiteratureVolumeFile literatureVolumeFile);

    /**
     * 批量删除卷册附件关系
     * 
     * @param rids 需要删除的卷册附件关系主键集合
     * @return 结果
     */
    public int deleteLiteratureVolumeFileByRids(String rids);


}
