/*
 * Service layer for LiteratureVolumeFile records that forwards lookup, listing, insert, update and
 * multi-id delete to LiteratureVolumeFileMapper. Insert and update stamp createTime or updateTime
 * on the entity beforehand, and the delete converts its id string to an array. There is no
 * single-id delete here.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureVolumeFile;
import com.gardanex.literature.mapper.LiteratureVolumeFileMapper;
import com.gardanex.literature.service.ILiteratureVolumeFileService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureVolumeFile Service
 */
@Service
public class LiteratureVolumeFileServiceImpl implements ILiteratureVolumeFileService
{
    @Autowired
    private LiteratureVolumeFileMapper literatureVolumeFileMapper;

    @Override
    public LiteratureVolumeFile selectLiteratureVolumeFileByRid(String rid)
    {
        return literatureVolumeFileMapper.selectLiteratureVolumeFileByRid(rid);
    }

    @Override
    public List<LiteratureVolumeFile> selectLiteratureVolumeFileList(LiteratureVolumeFile literatureVolumeFile)
    {
        return literatureVolumeFileMapper.selectLiteratureVolumeFileList(literatureVolumeFile);
    }

    @Override
    public int insertLiteratureVolumeFile(LiteratureVolumeFile literatureVolumeFile)
    {
        // Overwrites createTime on the passed object, which keeps the new value after the call.
        literatureVolumeFile.setCreateTime(DateUtils.getNowDate());
        return literatureVolumeFileMapper.insertLiteratureVolumeFile(literatureVolumeFile);
    }

    @Override
    public int updateLiteratureVolumeFile(LiteratureVolumeFile literatureVolumeFile)
    {
        // updateTime is replaced even if the caller set one.
        literatureVolumeFile.setUpdateTime(DateUtils.getNowDate());
        return literatureVolumeFileMapper.updateLiteratureVolumeFile(literatureVolumeFile);
    }

    @Override
    public int deleteLiteratureVolumeFileByRids(String rids)
    {
        // The count returned is the mapper's total for all rids in the converted array.
        return literatureVolumeFileMapper.deleteLiteratureVolumeFileByRids(Convert.toStrArray(rids));
    }
}
