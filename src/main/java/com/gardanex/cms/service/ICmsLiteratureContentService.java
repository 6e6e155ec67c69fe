package com.gardanex.cms.service;

import com.gardanex.cms.domain.CmsLiteratureContent;

import java.util.List;

/**
 * 文献内容Service接口
 *
 */
public interface ICmsLiteratureContentService {
    /**
     * 查询文献内容
     *
     * @param id 文献内容ID
     * @return 文献内容
     */
    public CmsLiteratureContent selectCmsLiteratureContentById(String id);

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
     * 批量删除文献内容
     *
     * @param ids 需要删除的文献内容ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentByIds(String ids);

    /**
     * 删除文献内容信息
     *
     * @param id 文献内容ID
     * @return 结果
     */
    public int deleteCmsLiteratureContentById(String id);

    /**
     * 查询内容分类列表
     *
     * @return 文献内容集合
     */
    List<String> selectContentCategoryList();

    /**
     * 查询内容类型列表
     *
     * @return 文献内容集合
     */
    List<String> selectContentTypeList();

    /**
     * 根据ID查询文献内容列表
     *
     * @param contentIds ID
     * @return 文献内容集合
     */
    List<CmsLiteratureContent> selectCmsLiteratureContentListByIds(String contentIds);

    /**
     * 根据ID修改排序编号
     * @param ids 内容
     * @return 结果
     */
    int updateCmsLiteratureContentOrderNum(String ids);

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
    public int revertCmsLiteratureContentByIds(String ids);

    /**
     * 根据类型清空对应数据
     *
     * @param type 类型
     * @param volumeId 卷册ID
     * @return 结果
     */
    public int cleanCmsLiteratureContent(String type, String volumeId);

    /**
     * 导入书籍内容数据
     *
     * @param contentList 文献内容数据列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    String importLiteratureContent(List<CmsLiteratureContent> contentList, Boolean isUpdateSupport, String operName);

    /**
     * 导入全宗内容数据
     *
     * @param contentList 文献内容数据列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    String importArchivesContent(List<CmsLiteratureContent> contentList, Boolean isUpdateSupport, String operName);

    /**
     * 根据ID上架
     *
     * @param ids ID
     * @return 结果
     */
    public int groundingCmsLiteratureContentByIds(String ids);

    /**
     * 根据ID下架
     *
     * @param ids ID
     * @return 结果
     */
    public int underCmsLiteratureContentByIds(String ids);

    /**
     * 根据ID回收
     *
     * @param ids ID
     * @return 结果
     */
    public int removeCmsLiteratureContentByIds(String ids);

    /**
     * 根据ID修改点击数量
     * @param cmsLiteratureContent 内容
     * @return 结果
     */
    int plusReadNum(CmsLiteratureContent cmsLiteratureContent);
}
