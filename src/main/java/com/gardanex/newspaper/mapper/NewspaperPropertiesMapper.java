package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperProperties;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸属性Mapper接口
 */
public interface NewspaperPropertiesMapper {
    /**
     * 查询报纸属性
     *
     * @param id 报纸属性主键
     * @return 报纸属性
     */
    public NewspaperProperties selectNewspaperPropertiesById(String id);

    /**
     * 查询报纸属性
     *
     * @param sourceId
     * @return
     */
    public NewspaperProperties selectNewspaperPropertiesBySourceId(String sourceId);

    /**
     * 查询报纸属性 根据识别和删除标识
     *
     * @param sourceId
     * @param delFlag
     * @return
     */
    public NewspaperProperties selectNewspaperPropertiesBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * 查询报纸属性列表
     *
     * @param newspaperProperties 报纸属性
     * @return 报纸属性集合
     */
    public List<NewspaperProperties> selectNewspaperPropertiesList(NewspaperProperties newspaperProperties);

    /**
     * 管理员查询管理列表
     *
     * @param newspaperProperties
     * @return
     */
    public List<NewspaperProperties> selectAdminNewspaperPropertiesList(NewspaperProperties newspaperProperties);

    /**
     * 新增报纸属性
     *
     * @param newspaperProperties 报纸属性
     * @return 结果
     */
    public int insertNewspaperProperties(NewspaperProperties newspaperProperties);

    /**
     * 修改报纸属性
     *
     * @param newspaperProperties 报纸属性
     * @return 结果
     */
    public int updateNewspaperProperties(NewspaperProperties newspaperProperties);


    /**
     * 根据传入sourceId集合查询报纸信息
     *
     * @param newspaperProperties
     * @return
     */
    List<NewspaperProperties> selectNewspaperPropertiesListByIds(NewspaperProperties newspaperProperties);

    /**
     * 根据报纸名称首拼分组查询
     *
     * @return
     */
    List<String> selectNewspaperNameIndexList();

    /**
     * 根据基础字段查询重复的报纸属性
     *
     * @param newspaperProperties
     * @return
     */
    int selectCountByNewspaperProperties(NewspaperProperties newspaperProperties);

    /**
     * 更新报纸属性表数据删除标志
     *
     * @param newspaperProperties 报纸属性表
     */
    int updateNewspaperPropertiesStatus(NewspaperProperties newspaperProperties);


    /**
     * 回收站
     *
     * @param newspaperProperties
     * @return
     */
    List<NewspaperProperties> selectNewspaperPropertiesRecoveryList(NewspaperProperties newspaperProperties);

    /**
     * 物理删除报纸属性信息
     *
     * @param ids
     * @return
     */
    int realDeleteNewspaperPropertiesByIds(@Param("array") String[] ids);

    /**
     * 保存报纸热度值
     *
     * @param list
     */
    int saveOrderNum(@Param("list") List<NewspaperProperties> list);

    /**
     * 查询推荐报纸列表
     *
     * @param newspaperProperties
     * @return
     */
    List<NewspaperProperties> selectNewspaperPropertiesSuggestList(NewspaperProperties newspaperProperties);

    /**
     * 保存推荐报纸热度值
     *
     * @param list
     */
    int saveHotOrderNum(@Param("list") List<NewspaperProperties> list);

    /**
     * 查询报纸的知识元数量
     *
     * @param sourceId
     * @param identifier
     * @param newspaperSpacenum
     * @return
     */
    List<Map> selectReaderKnowledgeCount(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("newspaperSpacenum") String newspaperSpacenum);

    /**
     * 根据报纸id获取报纸挂载的知识元
     *
     * @param sourceId
     * @param identifier
     * @param newspaperSpacenum
     * @return
     */
    List<Map> selectReaderKnowledge(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("newspaperSpacenum") String newspaperSpacenum);

    /**
     * 根据id批量修改状态
     *
     * @param ids
     * @return
     */
    int deleteBookPropertiesByIds(String[] ids);

    /**
     * 修改报纸基础表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @return 结果
     */
    int updateNewspaperPropertiesDelFlagBySourceIdAndDelFlag(
            @Param("sourceId")
                    String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据识别物理删除报纸基础表
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteNewspaperPropertiesBySourceId(String sourceId);

    /**
     * 查询推荐报纸列表
     *
     * @param newspaperProperties
     * @return
     */
    List<NewspaperProperties> selectNewspaperPropertiesRecommendList(NewspaperProperties newspaperProperties);

}
