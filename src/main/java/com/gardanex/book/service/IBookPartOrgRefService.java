package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartOrgRef;

import java.util.List;

/**
 * 义源与组织机构关系Service接口
 * 
 */

public interface IBookPartOrgRefService 
{
    /***
     * 根据rid查询义源与组织机构关系
     * @param rid
     * @return
     */
    public BookPartOrgRef selectBookPartOrgRefByRid(String rid);

    /**
     * 根据条件查询义源与组织机构关系
     * @param bookPartOrgRef
     * @return
     */
    public List<BookPartOrgRef> selectBookPartOrgRefList(BookPartOrgRef bookPartOrgRef);

    /**
     * 新增义源与组织机构关系
     * @param bookPartOrgRef
     * @return
     */
    public int insertBookPartOrgRef(BookPartOrgRef bookPartOrgRef);

    /***
     * 修改义源与组织机构关系
     * @param bookPartOrgRef
     * @return
     */
    public int updateBookPartOrgRef(BookPartOrgRef bookPartOrgRef);

    /**
     * 编辑别名
     * @param partIdentifier
     * @param name
     * @return
     */
    public int updateBookPartOrgRefSourceNameBySourceId(String partIdentifier, String name);

    /***
     * 根据rids主键集合删除义源与组织机构关系
     * @param rids
     * @return
     */
    public int deleteBookPartOrgRefByRids(String rids);

    /**
     * 根据rid主键删除义源与组织机构关系
     * @param rid
     * @return
     */
    public int deleteBookPartOrgRefByRid(String rid);
}
