package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureCategory;

import java.util.List;

/**
 * 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)Mapper接口
 */
public interface LiteratureCategoryMapper {
    /**
     * 查询相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     *
     * @param id 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)主键
     * @return 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     */
    public LiteratureCategory selectLiteratureCategoryById(String id);

    /**
     * 查询相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     *
     * @param literatureCategory 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     * @return 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)集合
     */
    public List<LiteratureCategory> selectLiteratureCategoryList(LiteratureCategory literatureCategory);

    /**
     * 新增相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     *
     * @param literatureCategory 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     * @return 结果
     */
    public int insertLiteratureCategory(LiteratureCategory literatureCategory);

    /**
     * 修改相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     *
     * @param literatureCategory 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     * @return 结果
     */
    public int updateLiteratureCategory(LiteratureCategory literatureCategory);

    /**
     * 删除相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     *
     * @param id 相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)主键
     * @return 结果
     */
    public int deleteLiteratureCategoryById(String id);

    /**
     * 批量删除相关类型，按主体分，分为人物(Person)、组织(Organization)、地理(Geographical)
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteLiteratureCategoryByIds(String[] ids);
}
