package com.gardanex.cms.mapper;

import com.gardanex.cms.domain.CmsLiteratureClassification;
import com.gardanex.cms.domain.dto.CmsLiteratureClassificationTreeDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献分类Mapper接口
 *
 */
public interface CmsLiteratureClassificationMapper {
    /**
     * 查询文献分类
     *
     * @param id 文献分类ID
     * @return 文献分类
     */
    public CmsLiteratureClassification selectCmsLiteratureClassificationById(String id);

    /**
     * 查询文献分类列表
     *
     * @param cmsLiteratureClassification 文献分类
     * @return 文献分类集合
     */
    public List<CmsLiteratureClassification> selectCmsLiteratureClassificationList(CmsLiteratureClassification cmsLiteratureClassification);

    /**
     * 查询文献分类树形结构
     *
     * @return 文献分类树形结构
     */
    public List<CmsLiteratureClassificationTreeDTO> selectCmsLiteratureClassificationTreeData();

    /**
     * 新增文献分类
     *
     * @param cmsLiteratureClassification 文献分类
     * @return 结果
     */
    public int insertCmsLiteratureClassification(CmsLiteratureClassification cmsLiteratureClassification);

    /**
     * 修改文献分类
     *
     * @param cmsLiteratureClassification 文献分类
     * @return 结果
     */
    public int updateCmsLiteratureClassification(CmsLiteratureClassification cmsLiteratureClassification);

    /**
     * 删除文献分类
     *
     * @param id 文献分类ID
     * @return 结果
     */
    public int deleteCmsLiteratureClassificationById(String id);

    /**
     * 批量删除文献分类
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteCmsLiteratureClassificationByIds(String[] ids);

    /**
     * 校验文章分类名称是否唯一
     *
     * @param classification 分类信息
     * @return 分类信息
     */
    CmsLiteratureClassification checkClassificationNameUnique(CmsLiteratureClassification classification);

    /**
     * 根据父ID查询个数
     *
     * @param parentId 父ID
     * @return 结果
     */
    public int selectCountByParentId(@Param("parentId") String parentId);
}
