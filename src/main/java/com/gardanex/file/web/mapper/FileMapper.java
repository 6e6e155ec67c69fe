package com.gardanex.file.web.mapper;

import com.gardanex.file.web.domain.File;

import java.util.List;

/**
 * 文件Mapper接口
 */
public interface FileMapper
{
    /**
     * 查询文件列表
     *
     * @param file 查询条件
     * @return 文件集合
     */
    public List<File> selectFileList(File file);
}
