package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookCategory;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

public interface BookCategoryMapper
{
    /**
     * 查询电子书目录
     * 
     * @param id 电子书目录主键
     * @return 电子书目录
     */
    public BookCategory selectBookCategoryById(String id);

    /**
     * 查询电子书目录类型
     * @return 电子书目录类型
     */
    @MapKey("category_type")
    public List selectBookCategoryTypes();

    /**
     * 查询电子书目录列表
     * 
     * @param bookCategory 电子书目录
     * @return 电子书目录集合
     */
    public List<BookCategory> selectBookCategoryList(BookCategory bookCategory);

    /**
     * 新增电子书目录
     * 
     * @param bookCategory 电子书目录
     * @return 结果
     */
    public int insertBookCategory(BookCategory bookCategory);

    /**
     * 修改电子书目录
     * 
     * @param bookCategory 电子书目录
     * @return 结果
     */
    public int updateBookCategory(BookCategory bookCategory);

    /**
     * 删除电子书目录
     * 
     * @param id 电子书目录主键
     * @return 结果
     */
    public int deleteBookCategoryById(String id);

    /**
     * 批量删除电子书目录
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookCategoryByIds(String[] ids);

    /**
     * 查询所有分类ID
     * @return 结果
     */
    public List<String> selectIdList();


    /**
     * Takes three optional-looking filters bound by the names "classification", "publishYear" and
     * "title". Any of them may be null, and how a null narrows or ignores a filter is decided by
     * the SQL, not here.
     */
    List<BookCategory> getBookContentCategoryTreeList(@Param("classification") String classification,@Param("publishYear") String publishYear,@Param("title") String title);

    List<Map> selectFullText(@Param("secondaryClassificationCode")String secondaryClassificationCode,@Param("languageType") String languageType,@Param("type") String type,@Param("title") String title,
                             @Param("titleSimple") String titleSimple,@Param("titleTraditional") String titleTraditional,@Param("constructionUnits")String constructionUnits);
    /**
     * 查询电子书全文内容数量
     * @param secondaryClassificationCode
     * @param languageType
     * @param type
     * @param title
     * @param titleSimple
     * @param titleTraditional
     * @param constructionUnits
     * @return
     */
    int selectFullTextCount(@Param("secondaryClassificationCode")String secondaryClassificationCode,@Param("languageType") String languageType,@Param("type") String type,@Param("title") String title,
                            @Param("titleSimple") String titleSimple,@Param("titleTraditional") String titleTraditional,@Param("constructionUnits")String constructionUnits);
}
