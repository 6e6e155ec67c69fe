package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartOrgRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图书章节组织关联表(GT_ORG)Mapper接口
 */
public interface BookPartOrgRefMapper {
    /**
     * 查询图书章节组织关联表(GT_ORG)对象
     *
     * @param rid 主键
     * @return 图书章节组织关联表(GT_ORG)
     */
    public BookPartOrgRef selectBookPartOrgRefByRid(String rid);

    /**
     * 根据标志码和书源id和细分组织类型查询实体
     *
     * @param bookPartOrgRef 包含条件的对象
     * @return 结果对象
     */
    BookPartOrgRef selectBookPartOrgRefByParams(BookPartOrgRef bookPartOrgRef);

    /**
     * 查询图书章节组织关联表(GT_ORG)列表
     *
     * @param bookPartOrgRef 图书章节组织关联表(GT_ORG)
     * @return 图书章节组织关联表(GT_ORG)集合
     */
    public List<BookPartOrgRef> selectBookPartOrgRefList(BookPartOrgRef bookPartOrgRef);

    /**
     * 新增图书章节组织关联表(GT_ORG)
     *
     * @param bookPartOrgRef 图书章节组织关联表(GT_ORG)
     * @return 结果
     */
    public int insertBookPartOrgRef(BookPartOrgRef bookPartOrgRef);

    /**
     * 修改图书章节组织关联表(GT_ORG)
     *
     * @param bookPartOrgRef 图书章节组织关联表(GT_ORG)
     * @return 结果
     */
    public int updateBookPartOrgRef(BookPartOrgRef bookPartOrgRef);

    /**
     * 根据缩略图key批量更新缩略图key
     *
     * @param key      缩略图key
     * @param sourceId 书源id
     * @return 结果
     */
    int updateBookPartOrgRefSourceNameBySourceId(@Param("sourceName") String key, @Param("sourceId") String sourceId);

    /**
     * 删除图书章节组织关联表(GT_ORG)
     *
     * @param rid 主键
     * @return 结果
     */
    public int deleteBookPartOrgRefByRid(String rid);

    /**
     * 批量删除图书章节组织关联表(GT_ORG)
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookPartOrgRefByRids(String[] rids);

    /**
     * 根据书源id删除知识组织信息
     *
     * @param sourceId 书源id
     * @return 结果
     */
    int deleteBatchBookPartOrgRefBySourceId(String sourceId);

    /**
     * 根据书源ID更新删除标志
     *
     * @param sourceId 书源ID
     * @param delFlag  删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchBookPartOrgRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID和章节rid跟新删除标志
     *
     * @param sourceId  书源ID
     * @param partRid   章节rid
     * @param delFlag   删除标志
     * @param updateBy  更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchBookPartOrgRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);
}
