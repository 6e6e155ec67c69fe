/*
 * String codes for a book's release, deletion and hot-tag flags, plus a dictionary cache key
 * prefix; note that "0" means released but "1" means hot.
 */
package com.gardanex.book.constant;

public class BookConstants {
    /**
     * 是否发布 0：已发布  1：未发布
     */
    public static final String BOOK_ISRELEASE_YES = "0";
    public static final String BOOK_ISRELEASE_NO = "1";

    /**
     * 是否删除  0:未删除  1:已删除
     */
    public static final String BOOK_ISFLAG_NO = "0";
    public static final String BOOK_ISFLAG_YES = "1";

    /**
     * 是否是热门推广标签  0：否  1：是
     */
    public static final String BOOK_ISHOT_YES = "1";

    /**
     * 字典缓存前缀
     */
    public static final String API_DICT_KEY = "dictData_";

}
