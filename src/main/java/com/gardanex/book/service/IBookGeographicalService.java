package com.gardanex.book.service;

import com.gardanex.book.domain.BookGeographical;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图书地理点与坐标信息Service接口
 */
public interface IBookGeographicalService {
    /**
     * 查询图书地理点与坐标信息
     * 
     * @param geographicalId 图书地理点与坐标信息ID
     * @return 图书地理点与坐标信息
     */
    public BookGeographical selectBookGeographicalById(String geographicalId);

    /**
     * 查询图书地理点与坐标信息列表
     * 
     * @param bookGeographical 图书地理点与坐标信息
     * @return 图书地理点与坐标信息集合
     */
    public List<BookGeographical> selectBookGeographicalList(BookGeographical bookGeographical);

    /**
     * 新增图书地理点与坐标信息
     * 
     * @param bookGeographical 图书地理点与坐标信息
     * @return 结果
     */
    public int insertBookGeographical(BookGeographical bookGeographical);

    /**
     * 修改图书地理点与坐标信息
     * 
     * @param bookGeographical 图书地理点与坐标信息
     * @return 结果
     */
    public int updateBookGeographical(BookGeographical bookGeographical);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param refSourceName
     * @return 结果
     */
    public int updateBookGeographicalRefSourceNameByBookSourceId(String refSourceName,
            String bookSourceId);

    /**
     * 批量删除图书地理点与坐标信息
     * 
     * @param geographicalIds 需要删除的图书地理点与坐标信息ID
     * @return 结果
     */
    public int deleteBookGeographicalByIds(String geographicalIds);

    /**
     * 删除图书地理点与坐标信息
     * 
     * @param geographicalId 图书地理点与坐标信息ID
     * @return 结果
     */
    public int deleteBookGeographicalById(String geographicalId);

    /**
     * Count of geographical points matching the example object. An empty match yields 0.
     */
    int selectCountByBookGeographical(BookGeographical bookGeographical);

    /**
     * Untyped parameter map. Key names form an implicit contract with the implementation.
     */
    List<Map<String, Object>> selectBookGeographicalKnowledgeList(Map<String, Object> params);

    /**
     * Same map contract as above, for the properties view of geographical knowledge.
     */
    List<Map<String, Object>> selectBookPropertiesGeographicalKnowledgeList(Map<String, Object> params);

    /**
     * Returns string values only, scoped to one section of one book.
     */
    List<String> selectBookGeographicalByIdentifier(String bookSourceId, String identifier);

    /**
     * 逻辑删除图书地理点与坐标信息(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookGeographicalDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 逻辑删除图书地理点与坐标信息(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书地理点与坐标信息(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookGeographicalBySourceId(String bookSourceId);

    /**
     * 物理删除图书地理点与坐标信息(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @return 结果
     */
    public int deleteBatchBookGeographicalBySourceIdAndIdentifier(String bookSourceId,
            String identifier);

}
