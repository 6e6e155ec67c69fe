package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.WorkClassification;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 作品分类关联Mapper接口
 *
 */
public interface WorkClassificationMapper {
    /**
     * 查询作品分类关联
     *
     * @param rid 作品分类关联主键
     * @return 作品分类关联
     */
    public WorkClassification selectWorkClassificationByRid(String rid);

    /**
     * 查询作品分类关联列表
     *
     * @param workClassification 作品分类关联
     * @return 作品分类关联集合
     */
    List<WorkClassification> selectWorkClassificationList(WorkClassification workClassification);

    /**
     * 新增作品分类关联
     *
     * @param workClassification 作品分类关联
     * @return 结果
     */
    public int insertWorkClassification(WorkClassification workClassification);

    /**
     * 修改作品分类关联
     *
     * @param workClassification 作品分类关联
     * @return 结果
     */
    public int updateWorkClassification(WorkClassification workClassification);

    /**
     * 批量匹配修改作品分类关联的sourceName
     * @param sourceName
     * @param sourceId
     * @return
     */
    public int updateWorkClassificationSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除作品分类关联
     *
     * @param rid 作品分类关联主键
     * @return 结果
     */
    public int deleteWorkClassificationByRid(String rid);

    /**
     * 批量删除作品分类关联
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkClassificationByRids(String[] rids);
}
