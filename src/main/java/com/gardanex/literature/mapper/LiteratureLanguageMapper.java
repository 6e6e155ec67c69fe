package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureLanguage;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文件所属语言类型Mapper接口
 */
public interface LiteratureLanguageMapper {
    /**
     * 查询文件所属语言类型
     *
     * @param id 文件所属语言类型ID
     * @return 文件所属语言类型
     */
    public LiteratureLanguage selectLiteratureLanguageById(String id);

    /**
     * 查询文件所属语言类型列表
     *
     * @param literatureLanguage 文件所属语言类型
     * @return 文件所属语言类型集合
     */
    public List<LiteratureLanguage> selectLiteratureLanguageList(LiteratureLanguage literatureLanguage);

    /**
     * 新增文件所属语言类型
     *
     * @param literatureLanguage 文件所属语言类型
     * @return 结果
     */
    public int insertLiteratureLanguage(LiteratureLanguage literatureLanguage);

    /**
     * 批量添加文件所属语言类型
     *
     * @param list 文件所属语言类型
     * @return 结果
     */
    public int batchInsert(List<LiteratureLanguage> list);

    /**
     * 修改文件所属语言类型
     *
     * @param literatureLanguage 文件所属语言类型
     * @return 结果
     */
    public int updateLiteratureLanguage(LiteratureLanguage literatureLanguage);


    /**
     * 删除文件所属语言类型
     *
     * @param id 文件所属语言类型ID
     * @return 结果
     */
    public int deleteLiteratureLanguageById(String id);

    /**
     * 批量删除文件所属语言类型
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteLiteratureLanguageByIds(String[] ids);


    /**
     * 批量修改文件所属语言类型数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureLanguageDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改文件所属语言类型数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @param identifier 关联文献id
     * @return integer 修改结果
     */
    int updateBatchLiteratureLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除文件所属语言类型数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureLanguageBySourceId(String sourceId);

    /**
     * 批量删除文件所属语言类型数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureLanguageBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
