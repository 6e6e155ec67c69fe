package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookVolume;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 文档分卷Mapper接口
 */
public interface BookVolumeMapper {
    /**
     * 查询文档分卷
     *
     * @param sourceId 文档分卷主键
     * @return 文档分卷
     */
    public BookVolume selectBookVolumeByRid(String sourceId);

    /**
     * 查询文档分卷列表
     *
     * @param bp 文档分卷
     * @return 文档分卷集合
     */
    public List<BookVolume> selectBookVolumeList(BookVolume bp);

    /**
     * 新增文档分卷
     *
     * @param bp 文档分卷
     * @return 结果
     */
    public int insertBookVolume(BookVolume bp);

    /**
     * 修改文档分卷
     *
     * @param bp 文档分卷
     * @return 结果
     */
    public int updateBookVolume(BookVolume bp);

    /**
     * 删除文档分卷
     *
     * @param sourceId 文档分卷主键
     * @return 结果
     */
    public int deleteBookVolumeByRid(String sourceId);

    /**
     * 批量删除文档分卷
     *
     * @param sourceId 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookVolumeByRids(String[] sourceId);

    /**
     * 根据ID批量删除或恢复文档分卷
     *
     * @param map 包含ID等参数的map
     * @return 结果
     */
    int deleteOrRevertBookVolumeByIds(Map<String, Object> map);

    /**
     * 批量修改文档分卷
     *
     * @param bookVolumes 待修改的文档分卷
     * @return 结果
     */
    int updateBookVolumeList(List<BookVolume> bookVolumes);

    /**
     * 根据ID列表查询BP
     *
     * @param bpIds 分卷IDs
     * @return BP列表
     */
    List<BookVolume> selectBookVolumeListByIds(String[] bpIds);

    /**
     * 更新分卷权限
     *
     * @param map 待修改的权限
     * @return 结果
     */
    int upperAndLowerBookVolume(Map<String, Object> map);

    /**
     * 根据书源ID更新删除标志
     *
     * @param sourceId  书源ID
     * @param delFlag   删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy  更新者
     * @param updateTime  更新时间
     * @return 结果
     */
    int updateBatchBookVolumeDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Unlike the other delFlag updates, this one has no oldDelFlag, updateBy or updateTime, so it
     * sets the flag whatever its current value and records no audit fields.
     */
    int updateBatchBookVolumeDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * 根据书源ID更新发布状态
     *
     * @param sourceId  书源ID
     * @param isRelease   发布状态
     * @return 结果
     */
    int updateBatchBookVolumeIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 根据书源ID删除分卷
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    int deleteBatchBookVolumeBySourceId(String sourceId);

    /**
     * 根据书源ID，identifier删除分卷
     *
     * @param sourceId  书源ID
     * @param identifier  识别码
     * @return 结果
     */
    int deleteBatchBookVolumeBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
