package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartPersonal;

import java.util.List;

/**
 * 义源与人物绑定Service接口
 * 
 */

public interface IBookPartPersonalService 
{
    /**
     * 根据rid查询义源与人物绑定
     * @param rid
     * @return
     */
    public BookPartPersonal selectBookPartPersonalByRid(String rid);

    /**
     * 根据条件查询义源与人物绑定列表
     * @param bookPartPersonal
     * @return
     */
    public List<BookPartPersonal> selectBookPartPersonalList(BookPartPersonal bookPartPersonal);

    /**
     * 保存义源与人物绑定
     * @param bookPartPersonal
     * @return
     */
    public int insertBookPartPersonal(BookPartPersonal bookPartPersonal);

    /***
     * 修改义源与人物绑定
     * @param bookPartPersonal
     * @return
     */
    public int updateBookPartPersonal(BookPartPersonal bookPartPersonal);

    /***
     * 根据义源Id修改绑定别名
     * @param sourceId
     * @param refSourceName
     * @return
     */
    public int updateBookPartPersonalRefSourceNameBySourceId(String refSourceName, String sourceId);

    /***
     * 根据主键删除义源与人物绑定
     * @param rids
     * @return
     */
    public int deleteBookPartPersonalByRids(String rids);

    /***
     * 根据主键删除义源与人物绑定
     * @param rid
     * @return
     */
    public int deleteBookPartPersonalByRid(String rid);
}
