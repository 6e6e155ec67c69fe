package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPartPersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图书章节个人关联表(GT_PERSONAL)Mapper接口
 */
public interface BookPartPersonalRefMapper {
    /**
     * 查询图书章节个人关联表(GT_PERSONAL)对象
     *
     * @param rid 主键
     * @return 图书章节个人关联表(GT_PERSONAL)
     */
    public BookPartPersonalRef selectBookPartPersonalRefByRid(String rid);

    /**
     * 根据标志码和书源id和组织类型查询个人
     *
     * @param bookPartPersonalRef 查询条件参数
     * @return 结果对象
     */
    BookPartPersonalRef selectBookPartPersonalRefByParams(BookPartPersonalRef bookPartPersonalRef);

    /**
     * 查询图书章节个人关联表(GT_PERSONAL)列表
     *
     * @param bookPartPersonalRef 图书章节个人关联表(GT_PERSONAL)
     * @return 图书章节个人关联表(GT_PERSONAL)集合
     */
    public List<BookPartPersonalRef> selectBookPartPersonalRefList(BookPartPersonalRef bookPartPersonalRef);

    /**
     * 新增图书章节个人关联表(GT_PERSONAL)
     *
     * @param bookPartPersonalRef 图书章节个人关联表(GT_PERSONAL)
     * @return 结果
     */
    public int insertBookPartPersonalRef(BookPartPersonalRef bookPartPersonalRef);

    /**
     * 修改图书章节个人关联表(GT_PERSONAL)
     *
     * @param bookPartPersonalRef 图书章节个人关联表(GT_PERSONAL)
     * @return 结果
     */
    public int updateBookPartPersonalRef(BookPartPersonalRef bookPartPersonalRef);
    /**
     * 批量修改缩略图key
     *
     * @param key      缩略图key
     * @param sourceId 书源id
     * @return 结果
     */
    int updateBookPartPersonalRefSourceNameBySourceId(@Param("sourceName") String key, @Param("sourceId") String sourceId);

    /**
     * 删除图书章节个人关联表(GT_PERSONAL)
     *
     * @param rid 主键
     * @return 结果
     */
    public int deleteBookPartPersonalRefByRid(String rid);

    /**
     * 批量删除图书章节个人关联表(GT_PERSONAL)
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookPartPersonalRefByRids(String[] rids);

    /**
     * 根据书源ID删除个人信息
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    int deleteBatchBookPartPersonalRefBySourceId(String sourceId);

    /**
     * 根据书源ID更新删除标志
     *
     * @param sourceId 书源ID
     * @param delFlag  删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchBookPartPersonalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID和章节RID更新删除标志
     *
     * @param sourceId 书源ID
     * @param partRid  章节RID
     * @param delFlag  删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchBookPartPersonalRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);
}
