package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartOrg;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图书组织与实体关联表(GT_PART_ORG)Mapper接口
 */
public interface BookPartOrgMapper {
    /**
     * 查询知识组织与实体关联表(GT_PART_ORG)对象
     *
     * @param rid 主键
     * @return 知识组织与实体关联表(GT_PART_ORG)
     */
    public BookPartOrg selectBookPartOrgByRid(String rid);

    /**
     * 查询知识组织与实体关联表(GT_PART_ORG)列表
     *
     * @param bookPartOrg 知识组织与实体关联表(GT_PART_ORG)
     * @return 知识组织与实体关联表(GT_PART_ORG)集合
     */
    public List<BookPartOrg> selectBookPartOrgList(BookPartOrg bookPartOrg);

    /**
     * 新增知识组织与实体关联表(GT_PART_ORG)
     *
     * @param bookPartOrg 知识组织与实体关联表(GT_PART_ORG)
     * @return 结果
     */
    public int insertBookPartOrg(BookPartOrg bookPartOrg);

    /**
     * Inserts all rows in one statement and returns the affected count. The list is expected to be
     * non-empty.
     */
    int batchInsert(List<BookPartOrg> bookPartOrgs);

    /**
     * 修改知识组织与实体关联表(GT_PART_ORG)
     *
     * @param bookPartOrg 知识组织与实体关联表(GT_PART_ORG)
     * @return 结果
     */
    public int updateBookPartOrg(BookPartOrg bookPartOrg);

    /**
     * 批量修改缩略图KEY
     *
     * @param key      缩略图KEY
     * @param sourceId 书源id
     * @return 结果
     */
    int updateBookPartOrgRefSourceNameBySourceId(@Param("refSourceName") String key, @Param("sourceId") String sourceId);

    /**
     * 删除知识组织与实体关联表(GT_PART_ORG)
     *
     * @param rid 主键
     * @return 结果
     */
    public int deleteBookPartOrgByRid(String rid);

    /**
     * 批量删除知识组织与实体关联表(GT_PART_ORG)
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookPartOrgByRids(String[] rids);

    /**
     * 根据书源id删除知识组织与实体关联
     *
     * @param sourceId 书源id
     * @return 结果
     */
    int deleteBatchBookPartOrgBySourceId(String sourceId);

    /**
     * 根据书源ID更新删除标志
     *
     * @param sourceId  书源id
     * @param delFlag   更新后的删除标志
     * @param updateBy  修改人
     * @param updateTime  修改时间
     * @return 结果
     */
    int updateBatchBookPartOrgDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 跟据书源ID和章节rid更新对应章节删除标志
     *
     * @param sourceId  书源id
     * @param partRid   章节rid
     * @param delFlag   更新后的删除标志
     * @param updateBy  修改人
     * @param updateTime  修改时间
     * @return 结果
     */
    int updateBatchBookPartOrgDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据参数查询是否存在较少关联
     *
     * @param sourceId    书源id
     * @param identifier  识别码
     * @param delFlag     删除标志
     * @return 结果
     */
    int selectBookPartOrgNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
