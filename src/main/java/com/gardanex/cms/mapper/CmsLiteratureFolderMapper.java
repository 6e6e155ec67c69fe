package com.gardanex.cms.mapper;

import com.gardanex.cms.domain.CmsLiteratureFolder;

import java.util.List;

/**
 * 文件夹Mapper接口
 *
 */
public interface CmsLiteratureFolderMapper {
    /**
     * 查询文件夹
     *
     * @param id 文件夹ID
     * @return 文件夹
     */
    public CmsLiteratureFolder selectCmsLiteratureFolderById(String id);

    /**
     * 查询文件夹列表
     *
     * @param cmsLiteratureFolder 文件夹
     * @return 文件夹集合
     */
    public List<CmsLiteratureFolder> selectCmsLiteratureFolderList(CmsLiteratureFolder cmsLiteratureFolder);

    /**
     * 新增文件夹
     *
     * @param cmsLiteratureFolder 文件夹
     * @return 结果
     */
    public int insertCmsLiteratureFolder(CmsLiteratureFolder cmsLiteratureFolder);

    /**
     * 修改文件夹
     *
     * @param cmsLiteratureFolder 文件夹
     * @return 结果
     */
    public int updateCmsLiteratureFolder(CmsLiteratureFolder cmsLiteratureFolder);

    /**
     * 删除文件夹
     *
     * @param id 文件夹ID
     * @return 结果
     */
    public int deleteCmsLiteratureFolderById(String id);

    /**
     * 批量删除文件夹
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteCmsLiteratureFolderByIds(String[] ids);

    /**
     * 校验文件夹名称唯一
     *
     * @param folder 文件夹
     * @return 结果
     */
    CmsLiteratureFolder checkFolderNameUnique(CmsLiteratureFolder folder);
}
