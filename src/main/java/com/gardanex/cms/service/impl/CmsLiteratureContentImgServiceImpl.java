/*
 * Service for literature content images that forwards to CmsLiteratureContentImgMapper. It stamps
 * a new id and a create time on insert and an update time on update. The two batch operations,
 * remove and delete, turn the same kind of ids string into an array and hand it to different
 * mapper methods. The page lookup returns the highest page number the mapper finds for a volume.
 */
package com.gardanex.cms.service.impl;

import com.gardanex.cms.domain.CmsLiteratureContentImg;
import com.gardanex.cms.mapper.CmsLiteratureContentImgMapper;
import com.gardanex.cms.service.ICmsLiteratureContentImgService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.uuid.IdUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文学内容图片Service业务层处理
 */
@Service
public class CmsLiteratureContentImgServiceImpl implements ICmsLiteratureContentImgService 
{
    @Autowired
    private CmsLiteratureContentImgMapper cmsLiteratureContentImgMapper;

    /**
     * 查询文学内容图片
     * 
     * @param id 文学内容图片ID
     * @return 文学内容图片
     */
    @Override
    public CmsLiteratureContentImg selectCmsLiteratureContentImgById(String id)
    {
        return cmsLiteratureContentImgMapper.selectCmsLiteratureContentImgById(id);
    }

    /**
     * 查询文学内容图片列表
     * 
     * @param cmsLiteratureContentImg 文学内容图片
     * @return 文学内容图片
     */
    @Override
    public List<CmsLiteratureContentImg> selectCmsLiteratureContentImgList(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
        return cmsLiteratureContentImgMapper.selectCmsLiteratureContentImgList(cmsLiteratureContentImg);
    }

    /**
     * 新增文学内容图片
     * 
     * @param cmsLiteratureContentImg 文学内容图片
     * @return 结果
     */
    @Override
    public int insertCmsLiteratureContentImg(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
        // The id is always replaced with a new IdUtils.simpleUUID value, so any id the caller set
        // is lost.
        cmsLiteratureContentImg.setId(IdUtils.simpleUUID());
        cmsLiteratureContentImg.setCreateTime(DateUtils.getNowDate());
        return cmsLiteratureContentImgMapper.insertCmsLiteratureContentImg(cmsLiteratureContentImg);
    }

    /**
     * 修改文学内容图片
     * 
     * @param cmsLiteratureContentImg 文学内容图片
     * @return 结果
     */
    @Override
    public int updateCmsLiteratureContentImg(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
        // Only the update time is stamped here; every other field goes to the mapper as the caller
        // set it.
        cmsLiteratureContentImg.setUpdateTime(DateUtils.getNowDate());
        return cmsLiteratureContentImgMapper.updateCmsLiteratureContentImg(cmsLiteratureContentImg);
    }

    /**
     * 批量删除文学内容图片
     * 
     * @param ids 需要删除的文学内容图片ID
     * @return 结果
     */
    @Override
    public int removeCmsLiteratureContentImgByIds(String ids) {
        // This calls the mapper's remove statement, not its delete statement; the two are separate
        // mapper methods, and this class does not define how they differ.
        return cmsLiteratureContentImgMapper.removeCmsLiteratureContentImgByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteCmsLiteratureContentImgByIds(String ids)
    {
        return cmsLiteratureContentImgMapper.deleteCmsLiteratureContentImgByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除文学内容图片信息
     * 
     * @param id 文学内容图片ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureContentImgById(String id)
    {
        return cmsLiteratureContentImgMapper.deleteCmsLiteratureContentImgById(id);
    }
    /**
     * 查询同卷号图片页码的最大值
     * @param contentImg
     * @return 最大页码
     */
    @Override
    public Integer selectCmsLiteratureVolumeMaxPage(CmsLiteratureContentImg contentImg){
        // The boxed Integer is passed through unchanged, so callers must be ready for null when
        // the mapper returns no maximum.
        return cmsLiteratureContentImgMapper.selectCmsLiteratureVolumeMaxPage(contentImg);
    }
}
