package com.gardanex.cms.mapper;

import com.gardanex.cms.domain.CmsLiterature;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 文献Mapper接口
 *
 */
public interface CmsLiteratureMapper {
    /**
     * 查询文献
     *
     * @param id 文献ID
     * @return 文献
     */
    public CmsLiterature selectCmsLiteratureById(String id);

    /**
     * 查询文献
     *
     * @param sourceId 文献来源ID
     * @return 文献
     */
    public CmsLiterature selectCmsLiteratureBySourceId(String sourceId);

    /**
     * 查询文献列表
     *
     * @param cmsLiterature 文献
     * @return 文献集合
     */
    public List<CmsLiterature> selectCmsLiteratureList(CmsLiterature cmsLiterature);

    /**
     * 查询文献推荐
     *
     * @param cmsLiterature 文献
     * @return 文献集合
     */
    public List<CmsLiterature> selectLiteratureSuggestList(CmsLiterature cmsLiterature);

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
     * @param ids ID
     * @return 结果
     */
    public int removeCmsLiteratureByIds(String ids[]);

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
    public int revertCmsLiteratureByIds(String ids[]);

    /**
     * 批量删除文献
     *
     * @param ids ID
     * @return 结果
     */
    public int deleteCmsLiteratureByIds(String ids[]);

    /**
     * 根据类型清空对应数据
     *
     * @param type 类型
     * @return 结果
     */
    public int cleanCmsLiterature(@Param("type") String type);

    /**
     * 批量上架文献
     * @param ids ID
     * @return 结果
     */
    public int groundingCmsLiteratureByIds(String[] ids);

    /**
     * 批量下架文献
     * @param ids ID
     * @return 结果
     */
    public int underCmsLiteratureByIds(String ids[]);

    /**
     * 批量推荐/取消推荐文献
     * @param params 参数
     * @return 结果
     */
    public int suggestOrCancelCmsLiteratureByIds(Map<String, Object> params);

    /**
     * 根据ID修改排序编号
     *
     * @param cmsLiterature 内容
     * @return 结果
     */
    int updateCmsLiteratureOrderNum(CmsLiterature cmsLiterature);

    /**
     * 根据ID查询文献
     *
     * @param ids ID
     * @return 文献集合
     */
    public List<CmsLiterature> selectCmsLiteratureByIds(String []ids);

    /**
     * 查询热门列表数据
     *
     * @param type 查询条件
     * @return 文献集合
     */
    List<CmsLiterature> selectLiteratureHotList(@Param("type")String type);

    /**
     * 查询最新列表数据
     *
     * @param type 查询条件
     * @return 文献集合
     */
    List<CmsLiterature> selectLiteratureNewList(@Param("type")String type);

    /**
     * 查询全宗档案类型-全宗号
     *
     * @return 全宗号集合
     */
    List<String> getArchivesRecordAncestor();

    /**
     * 查询档案类型-层级一
     *
     * @return 层级一集合
     */
    List<String> getArchivesRecordSeriesOne();

    /**
     * 查询档案类型-层级二
     *
     * @param one 层级一
     * @return 层级二集合
     */
    List<String> getArchivesRecordSeriesTwo(@Param("one")String one);

    /**
     * 查询档案类型-层级三
     *
     * @param two 层级二
     * @return 层级三集合
     */
    List<String> getArchivesRecordSeriesThree(@Param("two")String two);

    /**
     * 查询全宗档案类型
     * @param type 类型
     *
     * @return 全宗档案类型集合
     */
    List<String> getArchivesRecordOrg(@Param("type")String type);

    /**
     * 查询档案类型-版次类型
     *
     * @return 版次类型集合
     */
    List<String> getEditionType();

    /**
     * 查询层级三集合
     *
     * @return 层级三集合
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
     * 更新图书文献封面
     *
     * @param coverImg 封面
     * @return 结果
     */
    public int updateCmsLiteratureCoverImg(String coverImg);

    /**
     * 查询文献所有的分类
     *
     * @return 分类集合
     */
    List<CmsLiterature> selectCmsLiteratureAncestors();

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
    int syncCmsLiteratureSourceNameOrder(CmsLiterature cmsLiterature);
}
