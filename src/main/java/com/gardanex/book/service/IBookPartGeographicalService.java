package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartGeographical;

import java.util.List;

/**
 * 义源与地理实体绑定Service接口
 * 
 */

public interface IBookPartGeographicalService 
{
    /**
     * 查询义源与地理实体绑定
     * 
     * @param rid 义源与地理实体绑定主键
     * @return 义源与地理实体绑定
     */
    public BookPartGeographical selectBookPartGeographicalByRid(String rid);

    /**
     * 查询义源与地理实体绑定列表
     * 
     * @param bookPartGeographical 义源与地理实体绑定
     * @return 义源与地理实体绑定集合
     */
    public List<BookPartGeographical> selectBookPartGeographicalList(BookPartGeographical bookPartGeographical);

    /**
     * 新增义源与地理实体绑定
     * 
     * @param bookPartGeographical 义源与地理实体绑定
     * @return 结果
     */
    public int insertBookPartGeographical(BookPartGeographical bookPartGeographical);

    /**
     * 修改义源与地理实体绑定
     * 
     * @param bookPartGeographical 义源与地理实体绑定
     * @return 结果
     */
    public int updateBookPartGeographical(BookPartGeographical bookPartGeographical);

    /**
     * 根据义源目录标识编辑别名
     * 
     * @param partIdentifier 义源目录标识
     * @param name 别名
     * @return 结果
     */
    public int updateBookPartGeographicalRefSourceNameBySourceId(String partIdentifier, String name);

    /**
     * 删除义源与地理实体绑定
     * 
     * @param rids 需要删除的义源与地理实体绑定主键集合
     * @return 结果
     */
    public int deleteBookPartGeographicalByRids(String rids);

    /**
     * 删除义源与地理实体绑定信息
     * 
     * @param rid 义源与地理实体绑定主键
     * @return 结果
     */
    public int deleteBookPartGeographicalByRid(String rid);
}
