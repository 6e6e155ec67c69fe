package com.gardanex.file.web.service;

import com.gardanex.file.web.domain.File;

import java.util.List;

/**
 * 文件Service接口
 */
public interface IFileService
{
    /**
     * 查询文件列表
     *
     * @param file 查询条件（分类代码、状态）
     * @return 文件集合
     */
    public List<File> selectFileList(File file);
}
