package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartOrg;

import java.util.List;

/**
 * 义源与组织机构绑定Service接口
 * 
 */

public interface IBookPartOrgService 
{
    /***
     * 根据rid查询义源与组织机构绑定
     * @param rid
     * @return
     */
    public BookPartOrg selectBookPartOrgByRid(String rid);

    /**
     * 根据条件查询义源与组织机构绑定列表
     * @param bookPartOrg
     * @return
     */
    public List<BookPartOrg> selectBookPartOrgList(BookPartOrg bookPartOrg);

    /**
     * 保存义源与组织机构绑定
     * @param bookPartOrg
     * @return
     */
    public int insertBookPartOrg(BookPartOrg bookPartOrg);

    /***
     * 修改义源与组织机构绑定
     * @param bookPartOrg
     * @return
     */
    public int updateBookPartOrg(BookPartOrg bookPartOrg);

    /***
     * 编辑别名
     * @param partIdentifier
     * @param name
     * @return
     */
    public int updateBookPartOrgRefSourceNameBySourceId(String partIdentifier, String name);

    /***
     * 根据rids主键集合删除义源与组织机构绑定
     * @param rids
     * @return
     */
    public int deleteBookPartOrgByRids(String rids);

    /***
     * 根据rid主键删除义源与组织机构绑定
     * @param rid
     * @return
     */
    public int deleteBookPartOrgByRid(String rid);
}
