/*
 * Service for literature folders that forwards to CmsLiteratureFolderMapper. For batch deletion it
 * also calls UsercRoleFolderMapper, so that role-to-folder links are removed along with the
 * folders. Inserts stamp a new id and a create time, updates stamp an update time, and
 * checkFolderNameUnique reports a name clash as "1" and no clash as "0".
 */
package com.gardanex.cms.service.impl;

import com.gardanex.cms.domain.CmsLiteratureFolder;
import com.gardanex.cms.mapper.CmsLiteratureFolderMapper;
import com.gardanex.cms.service.ICmsLiteratureFolderService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.userc.mapper.UsercRoleFolderMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文学文件夹Service业务层处理
 */
@Service
public class CmsLiteratureFolderServiceImpl implements ICmsLiteratureFolderService 
{
    @Autowired
    private CmsLiteratureFolderMapper cmsLiteratureFolderMapper;
    /**
     * Used only by the batch delete, to clear the role-folder links for the folders being removed.
     */
    @Autowired
    private UsercRoleFolderMapper usercRoleFolderMapper;

    /**
     * 查询文学文件夹
     * 
     * @param id 文学文件夹ID
     * @return 文学文件夹
     */
    @Override
    public CmsLiteratureFolder selectCmsLiteratureFolderById(String id)
    {
        return cmsLiteratureFolderMapper.selectCmsLiteratureFolderById(id);
    }

    /**
     * 查询文学文件夹列表
     * 
     * @param cmsLiteratureFolder 文学文件夹
     * @return 文学文件夹
     */
    @Override
    public List<CmsLiteratureFolder> selectCmsLiteratureFolderList(CmsLiteratureFolder cmsLiteratureFolder)
    {
        return cmsLiteratureFolderMapper.selectCmsLiteratureFolderList(cmsLiteratureFolder);
    }

    /**
     * 新增文学文件夹
     * 
     * @param cmsLiteratureFolder 文学文件夹
     * @return 结果
     */
    @Override
    public int insertCmsLiteratureFolder(CmsLiteratureFolder cmsLiteratureFolder)
    {
        cmsLiteratureFolder.setCreateTime(DateUtils.getNowDate());
        // Set after the create time and overwriting any id from the caller, so the mapper always
        // receives a fresh simpleUUID.
        cmsLiteratureFolder.setId(IdUtils.simpleUUID());
        return cmsLiteratureFolderMapper.insertCmsLiteratureFolder(cmsLiteratureFolder);
    }

    /**
     * 修改文学文件夹
     * 
     * @param cmsLiteratureFolder 文学文件夹
     * @return 结果
     */
    @Override
    public int updateCmsLiteratureFolder(CmsLiteratureFolder cmsLiteratureFolder)
    {
        cmsLiteratureFolder.setUpdateTime(DateUtils.getNowDate());
        return cmsLiteratureFolderMapper.updateCmsLiteratureFolder(cmsLiteratureFolder);
    }

    /**
     * 批量删除文学文件夹
     * 
     * @param ids 需要删除的文学文件夹ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureFolderByIds(String ids)
    {
        // Role-folder links are deleted before the folders themselves, and the ids string is
        // converted separately for each of the two mapper calls.
        usercRoleFolderMapper.deleteUsercRoleFolderByFolderIds(Convert.toStrArray(ids));
        return cmsLiteratureFolderMapper.deleteCmsLiteratureFolderByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除文学文件夹信息
     * 
     * @param id 文学文件夹ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureFolderById(String id)
    {
        // Unlike the batch delete, this removes only the folder row and leaves role-folder links
        // for that id in place.
        return cmsLiteratureFolderMapper.deleteCmsLiteratureFolderById(id);
    }

    /**
     * 校验文件夹名称是否唯一
     *
     * @param cmsLiteratureFolder 文件夹信息
     * @return 结果
     */
    @Override
    public String checkFolderNameUnique(CmsLiteratureFolder cmsLiteratureFolder)
    {
        // A null id means a new folder, and it is treated as "0" for the comparison below.
        String id = StringUtils.isNull(cmsLiteratureFolder.getId()) ? "0" : cmsLiteratureFolder.getId();
        CmsLiteratureFolder folder = cmsLiteratureFolderMapper.checkFolderNameUnique(cmsLiteratureFolder);
        // A name match counts as a clash only when its id differs. Editing a folder without
        // renaming it finds the folder itself and yields "0".
        if (StringUtils.isNotNull(folder) && !folder.getId().equals(id))
        {
            return "1";
        }
        return "0";
    }
}
