package com.gardanex.cms.service;

import com.gardanex.cms.api.common.dto.CmsNavigationDTO;
import com.gardanex.cms.domain.CmsLiterature;

import java.util.List;

/**
 * 文献Service接口
 *
 */
public interface ICmsLiteratureService {
    /**
     * 查询文献
     *
     * @param id 文献ID
     * @return 文献
     */
    public CmsLiterature selectCmsLiteratureById(String id);

    /**
     * 查询文献列表
     *
     * @param cmsLiterature 文献
     * @return 文献集合
     */
    public List<CmsLiterature> selectCmsLiteratureList(CmsLiterature cmsLiterature);

    /**
     * 根据类型查询文献列表
     *
     * @param type 文献来源类型
     * @return 文献集合
     */
    public List<CmsLiterature> selectCmsLiteratureListByType(String type);

    /**
     * 查询文献推荐
     *
     * @param cmsLiterature 文献
     * @return 文献集合
     */
    List<CmsLiterature> selectLiteratureSuggestList(CmsLiterature cmsLiterature);

    /**
     * 新增文献
     *
     * @param cmsLiterature 文献
     * @return 结果
     */
    public int insertCmsLiterature(CmsLiterature cmsLiterature);

    /**
     * 修改文献
     *
     * @param cmsLiterature 文献
     * @return 结果
     */
    public int updateCmsLiterature(CmsLiterature cmsLiterature);

    /**
     * 批量移除文献
     *
     * @param ids 需要删除的文献ID
     * @return 结果
     */
    public int removeCmsLiteratureByIds(String ids);

    /**
     * 查询回收站列表数据
     *
     * @param cmsLiterature 查询条件
     * @return 文献集合
     */
    List<CmsLiterature> selectCmsLiteratureRecycleBinList(CmsLiterature cmsLiterature);

    /**
     * 批量恢复文献
     *
     * @param ids ID
     * @return 结果
     */
    public int revertCmsLiteratureByIds(String ids);

    /**
     * 批量删除文献
     *
     * @param ids ID
     * @return 结果
     */
    public int deleteCmsLiteratureByIds(String ids);

    /**
     * 根据类型清空对应数据
     *
     * @param type 类型
     * @return 结果
     */
    public int cleanCmsLiterature(String type);

    /**
     * 批量上架文献
     *
     * @param ids            ID
     * @param groundingType 上架方式
     * @return 结果
     */
    public int groundingCmsLiteratureByIds(String ids, int groundingType);

    /**
     * 批量下架文献
     *
     * @param ids ID
     * @return 结果
     */
    public int underCmsLiteratureByIds(String ids);

    /**
     * 批量推荐文献
     *
     * @param ids ID
     * @return 结果
     */
    int suggestCmsLiteratureByIds(String ids);

    /**
     * 批量取消推荐文献
     *
     * @param ids ID
     * @return 结果
     */
    int cancelSuggestCmsLiteratureByIds(String ids);

    /**
     * 根据ID修改排序编号
     *
     * @param ids 内容
     * @return 结果
     */
    public int updateCmsLiteratureOrderNum(String ids);

    /**
     * 根据ID查询文献
     *
     * @param ids ID
     * @return 文献集合
     */
    public List<CmsLiterature> selectCmsLiteratureByIds(String[] ids);

    /**
     * 查询热门列表数据
     *
     * @param type 查询条件
     * @return 文献集合
     */
    List<CmsLiterature> selectLiteratureHotList(String type);

    /**
     * 查询最新列表数据
     *
     * @param type 查询条件
     * @return 文献集合
     */
    List<CmsLiterature> selectLiteratureNewList(String type);

    /**
     * 查询全宗档案类型-全宗号
     *
     * @return 全宗号集合
     */
    List<CmsNavigationDTO> getArchivesRecordAncestor();

    /**
     * 查询档案类型-层级树形List
     *
     * @return 层级List
     */
    List<CmsNavigationDTO> getArchivesRecordSeries();

    /**
     * 查询全宗档案类型
     *
     * @return 全宗档案类型集合
     */
    List<String> getArchivesRecordOrg(String type);

    /**
     * 查询档案类型-版次类型
     *
     * @return 版次类型集合
     */
    List<String> getEditionType();

    /**
     * 导入书籍数据
     *
     * @param literatureList 文献数据列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    String importLiteratureData(List<CmsLiterature> literatureList, Boolean isUpdateSupport, String operName);

    /**
     * 导入全宗信息数据
     *
     * @param literatureList 文献数据列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    String importArchivesData(List<CmsLiterature> literatureList, Boolean isUpdateSupport, String operName);

    /**
     * 查询层级三集合
     *
     * @return 文献集合
     */
    List<CmsLiterature> selectCmsLiteratureListByGroupSeriesThree();

    /**
     * 根据ID修改点击量
     *
     * @param cmsLiterature 内容
     * @return 结果
     */
    int updateCmsLiteratureClickNum(CmsLiterature cmsLiterature);

    /**
     * 处理书籍封面绑定
     *
     * @param bindList 封面数据列表
     * @return 结果
     */
    String bindingData(List<CmsLiterature> bindList);

    /**
     *  通用绑定处理
     *
     * @param literatureList 文献数据列表
     * @return 结果
     */
    String bindingLiteratureData(List<CmsLiterature> literatureList);

    /**
     * 查询全部分类列表
     *
     * @return 层级集合
     */
    List<CmsLiterature> selectCmsLiteratureListByGroupSourceName();


    /**
     * 根据文献夹ID查询文献个数
     *
     * @param folderId 文件夹ID
     * @return 结果
     */
    public int selectCmsLiteratureCountByFolderIds(String[] folderId);

    /**
     * 档案文库来源名称同名，自动加顺序号
     *
     * @return 结果
     */
    int syncCmsLiteratureSourceNameOrder();
}
