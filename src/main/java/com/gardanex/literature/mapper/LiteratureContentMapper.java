package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureContent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文件内容Mapper接口
 */
public interface LiteratureContentMapper {
    /**
     * 查询文件内容
     *
     * @param id 文件内容ID
     * @return 文件内容
     */
    public LiteratureContent selectLiteratureContentById(String id);

    /**
     * 查询文件内容页码列表
     *
     * @param literatureSourceId 文件id
     * @param identifier 关联文献id
     * @return 文件内容页码集合
     */
    public List<String> selectLiteratureContentPageNumberListByLiteratureSourceIdAndIdentifier(@Param("literatureSourceId")String literatureSourceId, @Param("identifier")String identifier);

    /**
     * 查询文件内容列表
     *
     * @param literatureContent 文件内容
     * @return 文件内容集合
     */
    public List<LiteratureContent> selectLiteratureContentList(LiteratureContent literatureContent);

    /**
     * 新增文件内容
     *
     * @param literatureContent 文件内容
     * @return 结果
     */
    public int insertLiteratureContent(LiteratureContent literatureContent);

    /**
     * 批量添加文件内容
     *
     * @param list 文件内容
     * @return 结果
     */
    public int batchInsert(List<LiteratureContent> list);

    /**
     * 修改文件内容
     *
     * @param literatureContent 文件内容
     * @return 结果
     */
    public int updateLiteratureContent(LiteratureContent literatureContent);

    /**
     * 删除文件内容
     *
     * @param id 文件内容ID
     * @return 结果
     */
    public int deleteLiteratureContentById(String id);

    /**
     * 批量删除文件内容
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteLiteratureContentByIds(String[] ids);


    /**
     * 根据pageNumber查询文献内容列表
     *
     * @param literatureContent 文档内容模型
     * @return 文档内容模型列表
     */
    List<LiteratureContent> selectContentOneAllByPageNumper(LiteratureContent literatureContent);

    /**
     * 批量修改文献内容表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureContentDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改文献内容表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureContentDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除文献内容表数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureContentBySourceId(String sourceId);

    /**
     * 批量删除文献内容表数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureContentBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
