package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperPersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸个人关联Mapper接口
 */
public interface NewspaperPersonalRefMapper {
    /**
     * 查询报纸个人关联
     *
     * @param rid 报纸个人关联主键
     * @return 报纸个人关联
     */
    public NewspaperPersonalRef selectNewspaperPersonalRefByRid(String rid);

    /**
     * 查询报纸个人关联
     *
     * @param newspaperPersonalRef
     * @return
     */
    public NewspaperPersonalRef selectNewspaperPersonalRefByParams(NewspaperPersonalRef newspaperPersonalRef);

    /**
     * 查询报纸个人关联列表
     *
     * @param newspaperPersonalRef 报纸个人关联
     * @return 报纸个人关联集合
     */
    public List<NewspaperPersonalRef> selectNewspaperPersonalRefList(NewspaperPersonalRef newspaperPersonalRef);

    /**
     * 新增报纸个人关联
     *
     * @param newspaperPersonalRef 报纸个人关联
     * @return 结果
     */
    public int insertNewspaperPersonalRef(NewspaperPersonalRef newspaperPersonalRef);

    /**
     * 修改报纸个人关联
     *
     * @param newspaperPersonalRef 报纸个人关联
     * @return 结果
     */
    public int updateNewspaperPersonalRef(NewspaperPersonalRef newspaperPersonalRef);

    /**
     * 根据来源修改名称
     *
     * @param sourceName
     * @param newspaperSourceId
     * @return
     */
    int updateNewspaperPersonalRefSourceNameByNewspaperSourceId(@Param("sourceName") String sourceName, @Param("newspaperSourceId") String newspaperSourceId);

    /**
     * 删除报纸个人关联
     *
     * @param rid 报纸个人关联主键
     * @return 结果
     */
    public int deleteNewspaperPersonalRefByRid(String rid);

    /**
     * 批量删除报纸个人关联
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperPersonalRefByRids(String[] rids);

    /**
     * 修改报纸人物关联资源表删除标志（批量）
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除状态
     * @param updateBy   修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    int updateBatchNewspaperPersonalRefDelFlagBySourceIdAndDelFlag(
            @Param("sourceId")
                    String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸人物关联资源表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻识别
     * @param delFlag    删除状态（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除状态
     * @param updateBy   修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    int updateBatchNewspaperPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                                @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag
            , @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸人物关联资源表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @param refSourceIdentifier 关联资源标识
     * @param delFlag             删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag          旧删除状态
     * @param updateBy            修改人
     * @param updateTime          修改时间
     * @return 结果
     */
    int updateBatchNewspaperPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                                         @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                         @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                                         @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除报纸人物关联资源表（物理删除）
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperPersonalRefBySourceId(String sourceId);

    /**
     * 批量删除报纸人物关联资源表（物理删除）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperPersonalRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
