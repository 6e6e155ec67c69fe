package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureProperties;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 书目属性表 数据层
 * 
 */
public interface LiteraturePropertiesMapper {

	/**
	 * 查询书目信息属性
	 *
	 * @param id 书目信息属性主键
	 * @return 书目信息属性
	 */
	LiteratureProperties selectLiteraturePropertiesById(String id);

	/**
	 * 查询书目信息属性列表
	 * 
	 * @param literatureProperties 书目信息属性
	 * @return 书目信息属性集合
	 */
	List<LiteratureProperties> selectLiteraturePropertiesList(LiteratureProperties literatureProperties);

	/**
	 * 查询书目信息属性列表(后台管理)
	 *
	 * @param literatureProperties 书目信息属性
	 * @return 书目信息属性集合
	 */
	List<LiteratureProperties> selectAdminLiteraturePropertiesList(LiteratureProperties literatureProperties);

	/**
	 * 新增书目信息属性
	 * 
	 * @param properties 书目信息属性
	 * @return 结果
	 */
	int insertLiteratureProperties(LiteratureProperties properties);

	/**
	 * 修改书目信息属性
	 * 
	 * @param properties 书目信息属性
	 * @return 结果
	 */
	int updateLiteratureProperties(LiteratureProperties properties);

	/**
	 * 删除书目信息属性
	 * 
	 * @param id 书目信息属性主键
	 * @return 结果
	 */
	int deleteLiteraturePropertiesById(String id);

	/**
	 * 获取书目数量(包含数据已删除的)
	 * @return
	 */
	int selectLiteraturePropertiesNum();

	/**
	 * 根据文章ID获取书目(包含数据已删除的)
	 * @param sourceId
	 * @return
	 */
	LiteratureProperties selectLiteraturePropertiesBySourceId(@Param("sourceId") String sourceId);

	/**
	 * 根据文章ID获取书目(包含数据已删除的)
	 * @param sourceId
	 * @return
	 */
	LiteratureProperties selectLiteraturePropertiesBySourceId2(@Param("sourceId") String sourceId);

	/**
	 * 根据条件获取书目（包含数据已删除和未删除）sourceId，delFlag：0：未删除，1：已删除，其它值表示未删除和已删除
	 * @param sourceId
	 * @param delFlag
	 * @return
	 */
	LiteratureProperties selectLiteraturePropertiesBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

	/**
	 * 查询回收站文章列表
	 * @param literatureProperties
	 * @return
	 */
	List<LiteratureProperties> selectLiteraturePropertiesRecoveryList(LiteratureProperties literatureProperties);

	/**
	 * 物理删除书目信息属性表
	 * @param ids
	 * @return
	 */
	int realDeleteLiteraturePropertiesByIds(String[] ids);

	/**
	 * 保存排序号
	 * @param propertiesList
	 * @return
	 */
	int saveOrderNum(List<LiteratureProperties> propertiesList);

	/**
	 * 查询书目信息属性列表(认领书目)
	 *
	 * @param literatureProperties 查询书目信息属性参数对象
	 * @return 书目信息属性集合(认领书目)
	 */
	List<LiteratureProperties> selectLiteraturePropertiesSuggestList(LiteratureProperties literatureProperties);

	/**
	 * 保存热点排序号
	 * @param propertiesList
	 * @return
	 */
	int saveHotOrderNum(List<LiteratureProperties> propertiesList);

	/**
	 * 按ID查询书目信息属性列表
	 *
	 * @param literatureProperties 查询书目信息属性参数对象
	 * @return 书目信息属性集合
	 */
	List<LiteratureProperties> selectLiteraturePropertiesListByIds(LiteratureProperties literatureProperties);

	/**
	 * 更新书目状态
	 * @param literatureProperties
	 * @return
	 */
	int updateLiteraturePropertiesStatus(LiteratureProperties literatureProperties);

	/**
	 * 根据书目ID逻辑删除书目属性表
	 * @param sourceId
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 */
	int updateLiteraturePropertiesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

	/**
	 * 根据书目ID物理删除书目属性
	 * @param sourceId
	 */
	int deleteLiteraturePropertiesBySourceId(String sourceId);

	/**
	 * 获取文夫知识点
	 * @param sourceId
	 * @param identifier
	 * @param pageNumber
	 * @return
	 */
	List<Map> selectReaderKnowledge(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("pageNumber") Integer pageNumber);

	/**
	 * 获取文夫知识点数目
	 * @param sourceId
	 * @param identifier
	 * @param pageNumber
	 * @return
	 */
	List<Map> selectReaderKnowledgeCount(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("pageNumber") Integer pageNumber);

	/**
	 * 查询猜你喜欢的书籍
	 * @param paramProperties
	 * @return
	 */
	List<LiteratureProperties> selectLiteraturePropertiesRecommendList(LiteratureProperties paramProperties);

	/**
	 * 按照类型统计总数
	 * @param paramProperties
	 * @return
	 */
	List<Map> selectLiteraturePropertiesTypeNum(LiteratureProperties paramProperties);
}
