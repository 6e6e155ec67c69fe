package com.gardanex.cms.mapper;

import com.gardanex.cms.domain.CmsLiteratureContent;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献内容Mapper接口
 *
 */
public interface CmsLiteratureContentMapper {
    /**
     * 查询文献内容
     *
     * @param id 文献内容ID
     * @return 文献内容
     */
    public CmsLiteratureContent selectCmsLiteratureContentById(String id);

    /**
     * 查询内容分类列表
     *
     * @return 文献内容集合
     */
    public List<String> selectContentCategoryList();

    /**
     * 查询内容类型列表
     *
     * @return 文献内容集合
     */
    public List<String> selectContentTypeList();

    /**
     * 查询文献内容列表
     *
     * @param cmsLiteratureContent 文献内容
     * @return 文献内容集合
     */
    public List<CmsLiteratureContent> selectCmsLiteratureContentList(CmsLiteratureContent cmsLiteratureContent);

    /**
     * 新增文献内容
     *
     * @param cmsLiteratureContent 文献内容
     * @return 结果
     */
    public int insertCmsLiteratureContent(CmsLiteratureContent cmsLiteratureContent);

    /**
     * 修改文献内容
     *
     * @param cmsLiteratureContent 文献内容
     * @return 结果
     */
    public int updateCmsLiteratureContent(CmsLiteratureContent cmsLiteratureContent);

    /**
     * 删除文献内容
     *
     * @param id 文献内容ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentById(String id);

    /**
     * 批量删除文献内容
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentByIds(String[] ids);

    /**
     * 根据文献ID批量启用文献试读
     *
     * @param literatureIds 文献ID
     * @return 结果
     */
    public int removeCmsLiteratureContentByLiteratureIds(String[] literatureIds);

    /**
     * 根据文献ID批量禁用文献试读
     *
     * @param literatureIds 文献ID
     * @return 结果
     */
    public int revertCmsLiteratureContentByLiteratureIds(String[] literatureIds);

    /**
     * 根据文献ID批量删除文献
     *
     * @param literatureIds 文献ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentByLiteratureIds(String[] literatureIds);

    /**
     * 根据文献ID批量上架文献
     *
     * @param literatureIds 文献ID
     * @return 结果
     */
    public int groundingCmsLiteratureContentByLiteratureIds(String[] literatureIds);

    /**
     * 根据文献ID批量下架文献
     *
     * @param literatureIds 文献ID
     * @return 结果
     */
    public int underCmsLiteratureContentByLiteratureIds(String[] literatureIds);

    /**
     * 根据卷ID批量启用文献试读
     *
     * @param volumeIds 卷ID
     * @return 结果
     */
    public int removeCmsLiteratureContentByVolumeIds(String[] volumeIds);

    /**
     * 根据卷ID批量禁用文献试读
     *
     * @param volumeIds 卷ID
     * @return 结果
     */
    public int revertCmsLiteratureContentByVolumeIds(String[] volumeIds);

    /**
     * 根据卷ID批量删除文献
     *
     * @param volumeIds 卷ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentByVolumeIds(String[] volumeIds);

    /**
     * 根据卷ID批量上架文献
     *
     * @param volumeIds 卷ID
     * @return 结果
     */
    public int groundingCmsLiteratureContentByVolumeIds(String[] volumeIds);

    /**
     * 根据卷ID批量下架文献
     *
     * @param volumeIds 卷ID
     * @return 结果
     */
    public int underCmsLiteratureContentByVolumeIds(String[] volumeIds);

    /**
     * 通过id批量上架文献内容
     *
     * @param ids 批量上架的ID
     * @return 结果
     */
    int groundingCmsLiteratureContentByIds(String[] ids);

    /**
     * 通过id批量下架文献内容
     *
     * @param ids 批量下架的ID
     * @return 结果
     */
    int underCmsLiteratureContentByIds(String[] ids);

    /**
     * 根据ID查询文献内容列表
     *
     * @param ids ID
     * @return 文献内容集合
     */
    public List<CmsLiteratureContent> selectCmsLiteratureContentListByIds(String[] ids);

    /**
     * 根据ID修改排序编号
     *
     * @param cmsLiteratureContent 内容
     * @return 结果
     */
    int updateCmsLiteratureContentOrderNum(CmsLiteratureContent cmsLiteratureContent);

    /**
     * 查询回收站列表数据
     *
     * @param cmsLiteratureContent 查询条件
     * @return 文献内容集合
     */
    List<CmsLiteratureContent> selectCmsLiteratureContentRecycleBinList(CmsLiteratureContent cmsLiteratureContent);

    /**
     * 批量恢复文献内容
     *
     * @param ids ID
     * @return 结果
     */
    public int revertCmsLiteratureContentByIds(String ids[]);

    /**
     * 批量删除文献内容
     *
     * @param ids ID
     * @return 结果
     */
    public int removeCmsLiteratureContentByIds(String ids[]);

    /**
     * 根据类型清空对应数据
     *
     * @param type     类型
     * @param sourceId 文献ID
     * @return 结果
     */
    public int cleanCmsLiteratureContent(@Param("type") String type, @Param("volumeId") String sourceId);

    /**
     * 校验文献内容唯一
     *
     * @param sourceId   文献ID
     * @param volumeCode 卷号
     * @param title      卷标题
     * @return 文献内容
     */
    int selectCountBySourceIdAndVolumeCodeAndTitle(@Param("sourceId") String sourceId, @Param("volumeCode") String volumeCode, @Param("title") String title);

    /**
     * 根据ID修改点击数量
     *
     * @param cmsLiteratureContent 内容
     * @return 结果
     */
    int plusReadNum(CmsLiteratureContent cmsLiteratureContent);

    /**
     * 批量新增文献内容信息
     *
     * @param contentList 文献内容信息数据列表
     */
    void batchInsertCmsLiteratureContent(@Param("contentList") List<CmsLiteratureContent> contentList);

    /**
     * 批量新增全宗内容信息
     *
     * @param contentList 全宗内容信息数据列表
     */
    void batchInsertCmsArchivesContent(@Param("contentList") List<CmsLiteratureContent> contentList);
}
