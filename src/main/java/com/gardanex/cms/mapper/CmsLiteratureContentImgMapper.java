package com.gardanex.cms.mapper;

import com.gardanex.cms.domain.CmsLiteratureContentImg;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 内容图片Mapper接口
 *
 */
public interface CmsLiteratureContentImgMapper {
    /**
     * 查询内容图片
     *
     * @param id 内容图片ID
     * @return 内容图片
     */
    public CmsLiteratureContentImg selectCmsLiteratureContentImgById(String id);

    /**
     * 查询内容图片列表
     *
     * @param cmsLiteratureContentImg 内容图片
     * @return 内容图片集合
     */
    public List<CmsLiteratureContentImg> selectCmsLiteratureContentImgList(CmsLiteratureContentImg cmsLiteratureContentImg);

    /**
     * 新增内容图片
     *
     * @param cmsLiteratureContentImg 内容图片
     * @return 结果
     */
    public int insertCmsLiteratureContentImg(CmsLiteratureContentImg cmsLiteratureContentImg);

    /**
     * 修改内容图片
     *
     * @param cmsLiteratureContentImg 内容图片
     * @return 结果
     */
    public int updateCmsLiteratureContentImg(CmsLiteratureContentImg cmsLiteratureContentImg);

    /**
     * 批量移除内容图片
     * @param contentIds 内容ID
     * @return 结果
     */
    public int removeCmsLiteratureContentImgByIds(String[] contentIds);

    /**
     * Deletes one content image by its own image ID, not by content ID. To clear every image of a
     * piece of content, use deleteCmsLiteratureContentImgByContentId instead.
     * removeCmsLiteratureContentImgByIds is also different: it takes content IDs, not image IDs.
     * The returned int is the mapper's affected-row count, so 0 means no image had that ID.
     */
    public int deleteCmsLiteratureContentImgById(String id);

    /**
     * 通过id批量删除内容图片
     *
     * @param ids 批量删除的ID
     */
    int deleteCmsLiteratureContentImgByIds(String[] ids);

    /**
     * 查询最大页码
     * @param cmsLiteratureContentImg 内容图片
     * @return 最大页码
     */
    Integer selectCmsLiteratureVolumeMaxPage(CmsLiteratureContentImg cmsLiteratureContentImg);

    /**
     * 根据内容ID删除图片
     * @param contentId 内容ID
     */
    void deleteCmsLiteratureContentImgByContentId(String contentId);

    /**
     * 批量新增内容图片
     *
     * @param contentImgList 卷图片数据列表
     */
    void batchInsertCmsLiteratureContentImg(@Param("contentImgList") List<CmsLiteratureContentImg> contentImgList);
}
