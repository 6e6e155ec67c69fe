package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartPersonal;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图书组织与实体关联表(GT_PART_PERSONAL)Mapper接口
 */
public interface BookPartPersonalMapper {
    /**
     * 查询知识组织与实体关联表(GT_PART_PERSONAL)对象
     *
     * @param rid 主键
     * @return 知识组织与实体关联表(GT_PART_PERSONAL)
     */
    public BookPartPersonal selectBookPartPersonalByRid(String rid);

    /**
     * 查询知识组织与实体关联表(GT_PART_PERSONAL)列表
     *
     * @param bookPartPersonal 知识组织与实体关联表(GT_PART_PERSONAL)
     * @return 知识组织与实体关联表(GT_PART_PERSONAL)集合
     */
    public List<BookPartPersonal> selectBookPartPersonalList(BookPartPersonal bookPartPersonal);

    /**
     * 新增知识组织与实体关联表(GT_PART_PERSONAL)
     *
     * @param bookPartPersonal 知识组织与实体关联表(GT_PART_PERSONAL)
     * @return 结果
     */
    public int insertBookPartPersonal(BookPartPersonal bookPartPersonal);

    /**
     * Inserts all rows of the list in one call and returns the affected count. An empty list has
     * no rows to insert.
     */
    int batchInsert(List<BookPartPersonal> bookPartPersonals);

    /**
     * 修改知识组织与实体关联表(GT_PART_PERSONAL)
     *
     * @param bookPartPersonal 知识组织与实体关联表(GT_PART_PERSONAL)
     * @return 结果
     */
    public int updateBookPartPersonal(BookPartPersonal bookPartPersonal);

    /**
     * 批量修改缩略图key
     *
     * @param key      缩略图key
     * @param sourceId 书源id
     * @return 结果
     */
    int updateBookPartPersonalRefSourceNameBySourceId(@Param("refSourceName") String key, @Param("sourceId") String sourceId);

    /**
     * 删除知识组织与实体关联表(GT_PART_PERSONAL)
     *
     * @param rid 主键
     * @return 结果
     */
    public int deleteBookPartPersonalByRid(String rid);

    /**
     * 批量删除知识组织与实体关联表(GT_PART_PERSONAL)
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookPartPersonalByRids(String[] rids);

    /**
     * 根据书源id批量删除知识组织与实体关联信息
     *
     * @param sourceId 书源id
     * @return 结果
     */
    int deleteBatchBookPartPersonalBySourceId(String sourceId);

    /**
     * 根据书源ID批量更新删除标志
     *
     * @param sourceId 书源ID
     * @param delFlag  删除标志
     * @param updateBy 更新人
     * @return 结果
     */
    int updateBatchBookPartPersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID，章节RID批量更新删除标志
     *
     * @param sourceId  书源ID
     * @param partRid   章节RID
     * @param delFlag   删除标志
     * @param updateBy  更新人
     * @param updateTime  更新时间
     * @return 结果
     */
    int updateBatchBookPartPersonalDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID,识别码，删除标志查询知识组织与实体的关联
     *
     * @param sourceId  书源ID
     * @param identifier  识别码
     * @param delFlag   删除标志
     * @return 结果
     */
    int selectBookPartPersonalNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
