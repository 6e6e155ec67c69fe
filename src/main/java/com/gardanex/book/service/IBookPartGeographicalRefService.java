package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartGeographicalRef;

import java.util.List;

/**
 * 义源与地理实体关系Service接口
 * 
 */

public interface IBookPartGeographicalRefService 
{
    /**
     * 查询义源与地理实体关系
     * 
     * @param rid 义源与地理实体关系主键
     * @return 义源与地理实体关系
     */
    public BookPartGeographicalRef selectBookPartGeographicalRefByRid(String rid);

    /**
     * 查询义源与地理实体关系列表
     * 
     * @param bookPartGeographicalRef 义源与地理实体关系
     * @return 义源与地理实体关系集合
     */
    public List<BookPartGeographicalRef> selectBookPartGeographicalRefList(BookPartGeographicalRef bookPartGeographicalRef);

    /**
     * 新增义源与地理实体关系
     * 
     * @param bookPartGeographicalRef 义源与地理实体关系
     * @return 结果
     */
    public int insertBookPartGeographicalRef(BookPartGeographicalRef bookPartGeographicalRef);

    /**
     * 修改义源与地理实体关系
     * 
     * @param bookPartGeographicalRef 义源与地理实体关系
     * @return 结果
     */
    public int updateBookPartGeographicalRef(BookPartGeographicalRef bookPartGeographicalRef);

    /**
     * 根据义源标识更新义源关联别名
     * 
     * @param partIdentifier 义源标识
     * @param name 别名
     * @return 结果
     */
    public int updateBookPartGeographicalRefSourceNameBySourceId(String partIdentifier, String name);

    /**
     * 删除义源与地理实体关系
     * 
     * @param rids 需要删除的义源与地理实体关系主键集合
     * @return 结果
     */
    public int deleteBookPartGeographicalRefByRids(String rids);

    /**
     * 删除义源与地理实体关系信息
     * 
     * @param rid 义源与地理实体关系主键
     * @return 结果
     */
    public int deleteBookPartGeographicalRefByRid(String rid);
}
