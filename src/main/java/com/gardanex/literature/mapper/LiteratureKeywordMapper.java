package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureKeyword;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献关键词 Mapper 接口模型
 *
 */
public interface LiteratureKeywordMapper {
    /**
     * 查询文献关键词
     *
     * @param id 文献关键词ID
     * @return 文献关键词
     */
    public LiteratureKeyword selectLiteratureKeywordById(String id);

    /**
     * 查询文献关键词列表
     *
     * @param literatureKeyword 文献关键词
     * @return 文献关键词集合
     */
    public List<LiteratureKeyword> selectLiteratureKeywordList(LiteratureKeyword literatureKeyword);

    /**
     * 随机查询关键字
     * @param  number 查询条数
     * @return 文献关键字列表
     */
    public List<String> selectLiteratureKeywordListByNumber(Integer number);

    /**
     * 新增文献关键词
     *
     * @param literatureKeyword 文献关键词
     * @return 结果
     */
    public int insertLiteratureKeyword(LiteratureKeyword literatureKeyword);

    /**
     * 批量添加文献关键词
     *
     * @param list 文献关键词
     * @return 结果
     */
    public int batchInsert(List<LiteratureKeyword> list);

    /**
     * 修改文献关键词
     *
     * @param literatureKeyword 文献关键词
     * @return 结果
     */
    public int updateLiteratureKeyword(LiteratureKeyword literatureKeyword);

    /**
     * 删除文献关键词
     *
     * @param id 文献关键词ID
     * @return 结果
     */
    public int deleteLiteratureKeywordById(String id);

    /**
     * 批量删除文献关键词
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteLiteratureKeywordByIds(String[] ids);



    /**
     * 批量修改文献关键词数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureKeywordDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改文献关键词数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @param identifier 关联文献id
     * @return integer 修改结果
     */
    int updateBatchLiteratureKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除文献关键词数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureKeywordBySourceId(String sourceId);

    /**
     * 批量删除文献关键词数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureKeywordBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
