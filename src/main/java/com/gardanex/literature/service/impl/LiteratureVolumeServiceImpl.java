/*
 * Service layer for LiteratureVolume records built on LiteratureVolumeMapper. Besides plain CRUD
 * with timestamp stamping, it routes recycle-bin moves and release changes through one status
 * update. It rewrites a volume's ordering and counter fields from a loosely typed map. It deletes
 * chosen volumes, or the whole bin, for good through the same delete call.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import java.util.Map;
import com.gardanex.literature.domain.LiteratureVolume;
import com.gardanex.literature.mapper.LiteratureVolumeMapper;
import com.gardanex.literature.service.ILiteratureVolumeService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureVolume Service
 */
@Service
public class LiteratureVolumeServiceImpl implements ILiteratureVolumeService
{
    @Autowired
    private LiteratureVolumeMapper literatureVolumeMapper;

    @Override
    public LiteratureVolume selectLiteratureVolumeByRid(String rid)
    {
        return literatureVolumeMapper.selectLiteratureVolumeByRid(rid);
    }

    @Override
    public List<LiteratureVolume> selectLiteratureVolumeList(LiteratureVolume literatureVolume)
    {
        return literatureVolumeMapper.selectLiteratureVolumeList(literatureVolume);
    }

    @Override
    public int insertLiteratureVolume(LiteratureVolume literatureVolume)
    {
        literatureVolume.setCreateTime(DateUtils.getNowDate());
        return literatureVolumeMapper.insertLiteratureVolume(literatureVolume);
    }

    @Override
    public int updateLiteratureVolume(LiteratureVolume literatureVolume)
    {
        literatureVolume.setUpdateTime(DateUtils.getNowDate());
        return literatureVolumeMapper.updateLiteratureVolume(literatureVolume);
    }

    /**
     * Moves the volumes listed in ids to the recycle bin, or back, according to delFlag.
     */
    @Override
    public AjaxResult deleteOrRevertLiteratureVolumeByIds(LiteratureVolume literatureVolume)
    {
        literatureVolume.setUpdateTime(DateUtils.getNowDate());
        // The same mapper call backs groundingOrUnderLiteratureVolume, so a change to it affects
        // both methods.
        int rows = literatureVolumeMapper.updateLiteratureVolumeStatus(literatureVolume);
        // Zero rows, for instance when no listed id exists, yields an error result rather than an
        // exception.
        return rows > 0 ? AjaxResult.success() : AjaxResult.error();
    }

    /**
     * Sets the release flag isRelease on the volumes listed in ids.
     */
    @Override
    public int groundingOrUnderLiteratureVolume(LiteratureVolume literatureVolume)
    {
        literatureVolume.setUpdateTime(DateUtils.getNowDate());
        return literatureVolumeMapper.updateLiteratureVolumeStatus(literatureVolume);
    }

    @Override
    public int saveOrderNum(Map<String, Object> paramMap) throws Exception
    {
        int count = 0;
        // rid is required: a missing key makes toString throw a NullPointerException before any
        // query.
        String rid = paramMap.get("rid").toString();
        LiteratureVolume literatureVolume = literatureVolumeMapper.selectLiteratureVolumeByRid(rid);
        // An unknown rid returns 0 without writing anything.
        if (StringUtils.isNotNull(literatureVolume))
        {
            // Each counter key is optional; when absent, the field is set to null, replacing the
            // value just loaded. Example: a map with only rid and order_num 5 leaves clickNum and
            // collectNum null on the entity.
            literatureVolume.setOrderNum(paramMap.get("order_num") != null ? Convert.toLong(paramMap.get("order_num")) : null);
            literatureVolume.setClickNum(paramMap.get("click_num") != null ? Convert.toLong(paramMap.get("click_num")) : null);
            literatureVolume.setCollectNum(paramMap.get("collect_num") != null ? Convert.toLong(paramMap.get("collect_num")) : null);
            // Goes to the mapper directly, so unlike updateLiteratureVolume no updateTime is
            // stamped.
            count = literatureVolumeMapper.updateLiteratureVolume(literatureVolume);
        }
        return count;
    }

    /**
     * Removes the listed volumes from the recycle bin for good.
     */
    @Override
    public int realDeleteLiteratureVolumeByIds(String ids)
    {
        return literatureVolumeMapper.deleteLiteratureVolumeByRids(Convert.toStrArray(ids));
    }

    /**
     * Removes every volume in the recycle bin.
     */
    @Override
    public int cleanTrash()
    {
        // null takes the place of the id array, so which rows go depends on how the delete call
        // treats a missing array.
        return literatureVolumeMapper.deleteLiteratureVolumeByRids(null);
    }
}
