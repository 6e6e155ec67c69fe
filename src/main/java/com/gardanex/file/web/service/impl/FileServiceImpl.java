/*
 * Implements IFileService by passing the query entity straight to FileMapper and returning its
 * list unchanged. No filtering, caching or transaction handling happens here.
 */
package com.gardanex.file.web.service.impl;

import com.gardanex.file.web.domain.File;
import com.gardanex.file.web.mapper.FileMapper;
import com.gardanex.file.web.service.IFileService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件Service业务层处理
 */
@Service
public class FileServiceImpl implements IFileService
{
    @Autowired
    private FileMapper fileMapper;

    @Override
    public List<File> selectFileList(File file)
    {
        return fileMapper.selectFileList(file);
    }
}
