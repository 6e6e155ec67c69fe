package com.gardanex.book.service;

import com.gardanex.book.domain.BookCategory;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;

import java.util.List;
import java.util.Map;

/**
 * Service contract for book categories. Ids travel as strings, and the batch delete takes all ids
 * in one string, so callers must join them in the form the implementation splits on. Tree lookups
 * declare Exception, so callers must handle or propagate it.
 */
public interface IBookCategoryService {

    /**
     * 根据ID查询相应的Book Category
     * 
     * @param categoryId Book Category ID
     * @return
     */
    public BookCategory selectBookCategoryById(String categoryId);

    /**
     * 查询所有的Book Category
     * 
     * @param bookCategory Book Category
     * @return
     */
    public List<BookCategory> selectBookCategoryList(BookCategory bookCategory);

    /**
     * 添加Book Category
     * 
     * @param bookCategory Book Category
     * @return
     */
    public int insertBookCategory(BookCategory bookCategory);

    /**
     * 修改Book Category
     * 
     * @param bookCategory Book Category
     * @return
     */
    public int updateBookCategory(BookCategory bookCategory);

    /**
     * 批量删除Book Category
     * 
     * @param categoryIds 需要删除的Book Category ID
     * @return
     */
    public int deleteBookCategoryByIds(String categoryIds);

    /**
     * 根据ID删除相应的Book Category
     * 
     * @param categoryId Book Category ID
     * @return
     */
    public int deleteBookCategoryById(String categoryId);

    /**
     * 查询所有的key，名称值
     * 
     * @return
     */
    public List selectBookCategoryTypes();

    /**
     * 查询Book Category树形结构信息(下拉框)
     * 
     * @param bookCategory Book Category信息
     * @return
     * @throws Exception
     */
    public List<BookCategory> getBookCategoryTreeList(BookCategory bookCategory, String advancedRetrievalParams) throws Exception;

    /**
     * 查询Book Category树形结构信息(同级)
     * 
     * @param bookCategory Book Category信息
     * @return
     * @throws Exception
     */
    public List<BookCategory> getBookCategoryTreeListName(BookCategory bookCategory) throws Exception;

    /**
     * 查询ID列表
     * 
     * @return
     */
    public List<String> selectIdList();

    /**
     * 查询目录树信息
     * 
     * @param bookCategory Book Category信息
     * @return
     */
    public List<BookCategory> selectTreeNode(BookCategory bookCategory);

    /**
     * 构建前端所需要下拉树结构
     * 
     * @param excludeId
     * @return
     */
    List<ZtreeCategory> selectBookCategoryTree(String excludeId);

    /**
     * 构建前端所需要下拉树结构
     * 
     * @param categoryType Category分类的Type
     * @return
     */
    List<ZtreeCategory> selectBookCategoryTreeByCategoryType(String categoryType);

    /**
     * 获取图书目录树形结构
     * 
     * @param classification
     * @param publishYear
     * @param title
     * @return
     */
    public List<BookCategory> getBookContentCategoryTreeList(String classification, String publishYear, String title);

    /**
     * 获取图书目录树形结构
     * 
     * @param bookCategory 图书的Category信息
     * @param easyUITableDataInfo
     * @return
     */
    List<BookCategory> getBookContentCategoryTreeList(BookCategory bookCategory, EasyUITableDataInfo easyUITableDataInfo);

    /**
     * 全文搜索图书内容
     * 
     * @param secondaryClassificationCode
     * @param languageType
     * @param type
     * @param title
     * @param titleSimple
     * @return
     */
    public List<Map> selectFullText(String secondaryClassificationCode, String languageType, String type, String title,
            String titleSimple, String titleTraditional, String constructionUnits);

    /**
     * 查询全文搜索图书内容数量
     * 
     * @param secondaryClassificationCode
     * @param languageType
     * @param type
     * @param title
     * @param titleSimple
     * @return
     */
    int selectFullTextCount(String secondaryClassificationCode, String languageType, String type, String title, String titleSimple, String titleTraditional,
            String constructionUnits);

    /**
     * 获取相应标签资源目录树形结构
     * 
     * @param category 查询条件
     * @param advancedRetrievalParams
     * @return
     */
    List<BookCategory> getGTBookCategoryTreeList(BookCategory category, String advancedRetrievalParams, EasyUITableDataInfo easyUITableDataInfo)
            throws Exception;
}
