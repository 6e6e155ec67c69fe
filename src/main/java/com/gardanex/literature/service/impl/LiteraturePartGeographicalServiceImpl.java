/*
 * Part-geographical service where each method makes a single call on
 * LiteraturePartGeographicalMapper. It offers rid lookup, list, timestamped insert and update, a
 * source-name rename by source id, and deletes by rids string or one rid. It validates nothing and
 * returns the mapper's results as is.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartGeographical;
import com.gardanex.literature.mapper.LiteraturePartGeographicalMapper;
import com.gardanex.literature.service.ILiteraturePartGeographicalService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartGeographical Service
 */
@Service
public class LiteraturePartGeographicalServiceImpl implements ILiteraturePartGeographicalService
{
    /**
     * Injected by Spring; the only field and the shared dependency of all methods.
     */
    @Autowired
    private LiteraturePartGeographicalMapper literaturePartGeographicalMapper;

    @Override
    public LiteraturePartGeographical selectLiteraturePartGeographicalByRid(String rid)
    {
        return literaturePartGeographicalMapper.selectLiteraturePartGeographicalByRid(rid);
    }

    @Override
    public List<LiteraturePartGeographical> selectLiteraturePartGeographicalList(LiteraturePartGeographical literaturePartGeographical)
    {
        return literaturePartGeographicalMapper.selectLiteraturePartGeographicalList(literaturePartGeographical);
    }

    @Override
    public int insertLiteraturePartGeographical(LiteraturePartGeographical literaturePartGeographical)
    {
        // The create time is set on the passed object itself, overwriting any value the caller put
        // there.
        literaturePartGeographical.setCreateTime(DateUtils.getNowDate());
        return literaturePartGeographicalMapper.insertLiteraturePartGeographical(literaturePartGeographical);
    }

    @Override
    public int updateLiteraturePartGeographical(LiteraturePartGeographical literaturePartGeographical)
    {
        // Only the update time changes; the create time on the object reaches the mapper
        // unchanged.
        literaturePartGeographical.setUpdateTime(DateUtils.getNowDate());
        return literaturePartGeographicalMapper.updateLiteraturePartGeographical(literaturePartGeographical);
    }

    @Override
    public int updateLiteraturePartGeographicalRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // Reordered on the way down: refSourceName is passed first and refSourceId second.
        return literaturePartGeographicalMapper.updateLiteraturePartGeographicalRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartGeographicalByRids(String rids)
    {
        // Bulk delete converts the rids string with Convert.toStrArray.
        return literaturePartGeographicalMapper.deleteLiteraturePartGeographicalByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartGeographicalByRid(String rid)
    {
        // Single delete passes the rid as received.
        return literaturePartGeographicalMapper.deleteLiteraturePartGeographicalByRid(rid);
    }
}
