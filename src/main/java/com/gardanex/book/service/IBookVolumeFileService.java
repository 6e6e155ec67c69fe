package com.gardanex.book.service;

import com.gardanex.book.domain.BookVolumeFile;

import java.util.List;

/**
 * 书籍目录与文件Service接口
 * 
 */

public interface IBookVolumeFileService 
{
    /**
     * 根据rid查询书籍目录与文件
     * @param rid
     * @return
     */
    public BookVolumeFile selectBookVolumeFileByRid(String rid);

    /**
     * 根据条件查询书籍目录与文件列表
     * @param bookVolumeFile
     * @return
     */
    public List<BookVolumeFile> selectBookVolumeFileList(BookVolumeFile bookVolumeFile);

    /**
     * 新增书籍目录与文件
     * @param bookVolumeFile
     * @return
     */
    public int insertBookVolumeFile(BookVolumeFile bookVolumeFile);

    /**
     * 修改书籍目录与文件
     * @param bookVolumeFile
     * @return
     */
    public int updateBookVolumeFile(BookVolumeFile bookVolumeFile);

    /**
     * 根据rids批量删除书籍目录与文件
     * @param rids
     * @return
     */
    public int deleteBookVolumeFileByRids(String rids);

    /**
     * 根据rid删除书籍目录与文件
     * @param rid
     * @return
     */
    public int deleteBookVolumeFileByRid(String rid);
}
