/*
 * Service layer for volume-file records. Each method hands off to the injected
 * BookVolumeFileMapper. Insert is the only place that sets the primary key: it writes a fresh
 * IdUtils.simpleUUID() rid and a create time onto the given entity before saving. Update stamps
 * the update time. The deletes take either one rid or a string of several, which is converted to
 * an array.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookVolumeFile;
import com.gardanex.book.mapper.BookVolumeFileMapper;
import com.gardanex.book.service.IBookVolumeFileService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.uuid.IdUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件分册跟过server实现类
 * 
 */
@Service("bookVolumeFileServiceImpl")
public class BookVolumeFileServiceImpl implements IBookVolumeFileService 
{
    /**
     * Spring injects this mapper, and every method in the class works through it.
     */
    @Autowired
    private BookVolumeFileMapper bookVolumeFileMapper;

    /**
     * 查询文件分册跟过
     * 
     * @param rid 文件分册跟过ID
     * @return 文件分册跟过
     */
    @Override
    public BookVolumeFile selectBookVolumeFileByRid(String rid)
    {
        return bookVolumeFileMapper.selectBookVolumeFileByRid(rid);
    }

    /**
     * 查询文件分册跟过列表
     * 
     * @param bookVolumeFile 文件分册跟过
     * @return 文件分册跟过
     */
    @Override
    public List<BookVolumeFile> selectBookVolumeFileList(BookVolumeFile bookVolumeFile)
    {
        return bookVolumeFileMapper.selectBookVolumeFileList(bookVolumeFile);
    }

    /**
     * 新增文件分册跟过
     * 
     * @param bookVolumeFile 文件分册跟过
     * @return 结果
     */
    @Override
    public int insertBookVolumeFile(BookVolumeFile bookVolumeFile)
    {
    	// Any rid the caller set is overwritten. The new id is written onto the caller's object,
    	// so it can be read back after the insert.
    	bookVolumeFile.setRid(IdUtils.simpleUUID());
    	bookVolumeFile.setCreateTime(DateUtils.getNowDate());
        return bookVolumeFileMapper.insertBookVolumeFile(bookVolumeFile);
    }

    /**
     * 修改文件分册跟过
     * 
     * @param bookVolumeFile 文件分册跟过
     * @return 结果
     */
    @Override
    public int updateBookVolumeFile(BookVolumeFile bookVolumeFile)
    {
    	// The rid is not regenerated here. The entity is updated under the rid it already carries,
    	// and only updateTime is stamped.
    	bookVolumeFile.setUpdateTime(DateUtils.getNowDate());
        return bookVolumeFileMapper.updateBookVolumeFile(bookVolumeFile);
    }

    /**
     * 删除文件分册跟过对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookVolumeFileByRids(String rids)
    {
        // All ids come in one string, and Convert.toStrArray produces the array that the mapper's
        // batch delete takes.
        return bookVolumeFileMapper.deleteBookVolumeFileByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除文件分册跟过信息
     * 
     * @param rid 文件分册跟过ID
     * @return 结果
     */
    @Override
    public int deleteBookVolumeFileByRid(String rid)
    {
        // The single rid is forwarded as is. The int result is whatever the mapper returns.
        return bookVolumeFileMapper.deleteBookVolumeFileByRid(rid);
    }
}
