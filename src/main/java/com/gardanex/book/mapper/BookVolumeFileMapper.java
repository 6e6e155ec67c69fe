package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookVolumeFile;

import java.util.List;

/**
 * 书源文件关联Mapper接口
 */
public interface BookVolumeFileMapper {
    /**
     * 查询书源文件关联
     *
     * @param rid 书源文件关联主键
     * @return 书源文件关联
     */
    public BookVolumeFile selectBookVolumeFileByRid(String rid);

    /**
     * 查询书源文件关联列表
     *
     * @param bookVolumeFile 书源文件关联
     * @return 书源文件关联集合
     */
    public List<BookVolumeFile> selectBookVolumeFileList(BookVolumeFile bookVolumeFile);

    /**
     * 新增书源文件关联
     *
     * @param bookVolumeFile 书源文件关联
     * @return 结果
     */
    public int insertBookVolumeFile(BookVolumeFile bookVolumeFile);

    /**
     * 修改书源文件关联
     *
     * @param bookVolumeFile 书源文件关联
     * @return 结果
     */
    public int updateBookVolumeFile(BookVolumeFile bookVolumeFile);

    /**
     * 删除书源文件关联
     *
     * @param rid 书源文件关联主键
     * @return 结果
     */
    public int deleteBookVolumeFileByRid(String rid);

    /**
     * 批量删除书源文件关联
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookVolumeFileByRids(String[] rids);
}
