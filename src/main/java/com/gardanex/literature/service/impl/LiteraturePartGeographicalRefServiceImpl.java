/*
 * Part-geographical-reference service over LiteraturePartGeographicalRefMapper, where each method
 * is one mapper call. It covers lookup by rid, list by example object, and insert and update after
 * a timestamp is set on the object. It also renames the reference source name for a source id and
 * deletes by rids string or by single rid. The mapper is the only state.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartGeographicalRef;
import com.gardanex.literature.mapper.LiteraturePartGeographicalRefMapper;
import com.gardanex.literature.service.ILiteraturePartGeographicalRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartGeographicalRef Service
 */
@Service
public class LiteraturePartGeographicalRefServiceImpl implements ILiteraturePartGeographicalRefService
{
    @Autowired
    private LiteraturePartGeographicalRefMapper literaturePartGeographicalRefMapper;

    @Override
    public LiteraturePartGeographicalRef selectLiteraturePartGeographicalRefByRid(String rid)
    {
        return literaturePartGeographicalRefMapper.selectLiteraturePartGeographicalRefByRid(rid);
    }

    @Override
    public List<LiteraturePartGeographicalRef> selectLiteraturePartGeographicalRefList(LiteraturePartGeographicalRef literaturePartGeographicalRef)
    {
        return literaturePartGeographicalRefMapper.selectLiteraturePartGeographicalRefList(literaturePartGeographicalRef);
    }

    @Override
    public int insertLiteraturePartGeographicalRef(LiteraturePartGeographicalRef literaturePartGeographicalRef)
    {
        // The argument is stamped in place, so the caller sees the create time after the call;
        // null input throws here.
        literaturePartGeographicalRef.setCreateTime(DateUtils.getNowDate());
        return literaturePartGeographicalRefMapper.insertLiteraturePartGeographicalRef(literaturePartGeographicalRef);
    }

    @Override
    public int updateLiteraturePartGeographicalRef(LiteraturePartGeographicalRef literaturePartGeographicalRef)
    {
        literaturePartGeographicalRef.setUpdateTime(DateUtils.getNowDate());
        return literaturePartGeographicalRefMapper.updateLiteraturePartGeographicalRef(literaturePartGeographicalRef);
    }

    /**
     * This rename sets no update time, unlike updateLiteraturePartGeographicalRef.
     */
    @Override
    public int updateLiteraturePartGeographicalRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // The two values are passed name first, id second, the opposite order from this method's
        // parameters; both are Strings, so the compiler would not flag a mix-up.
        return literaturePartGeographicalRefMapper.updateLiteraturePartGeographicalRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartGeographicalRefByRids(String rids)
    {
        // Convert.toStrArray builds the array for the bulk delete.
        return literaturePartGeographicalRefMapper.deleteLiteraturePartGeographicalRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartGeographicalRefByRid(String rid)
    {
        // The single rid needs no conversion and goes straight through.
        return literaturePartGeographicalRefMapper.deleteLiteraturePartGeographicalRefByRid(rid);
    }
}
