/*
 * Service layer for LiteraturePartPersonal records, forwarding each operation to
 * LiteraturePartPersonalMapper. Insert and update set createTime or updateTime on the given entity
 * just before the mapper call. The multi-id delete converts its id string with Convert.toStrArray.
 * The rename by source id reorders its arguments for the mapper. The class holds no state apart
 * from the injected mapper.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartPersonal;
import com.gardanex.literature.mapper.LiteraturePartPersonalMapper;
import com.gardanex.literature.service.ILiteraturePartPersonalService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartPersonal Service
 */
@Service
public class LiteraturePartPersonalServiceImpl implements ILiteraturePartPersonalService
{
    @Autowired
    private LiteraturePartPersonalMapper literaturePartPersonalMapper;

    @Override
    public LiteraturePartPersonal selectLiteraturePartPersonalByRid(String rid)
    {
        return literaturePartPersonalMapper.selectLiteraturePartPersonalByRid(rid);
    }

    @Override
    public List<LiteraturePartPersonal> selectLiteraturePartPersonalList(LiteraturePartPersonal literaturePartPersonal)
    {
        return literaturePartPersonalMapper.selectLiteraturePartPersonalList(literaturePartPersonal);
    }

    @Override
    public int insertLiteraturePartPersonal(LiteraturePartPersonal literaturePartPersonal)
    {
        literaturePartPersonal.setCreateTime(DateUtils.getNowDate());
        return literaturePartPersonalMapper.insertLiteraturePartPersonal(literaturePartPersonal);
    }

    @Override
    public int updateLiteraturePartPersonal(LiteraturePartPersonal literaturePartPersonal)
    {
        // Stamped unconditionally, so an updateTime sent by the caller is replaced by the current
        // time.
        literaturePartPersonal.setUpdateTime(DateUtils.getNowDate());
        return literaturePartPersonalMapper.updateLiteraturePartPersonal(literaturePartPersonal);
    }

    @Override
    public int updateLiteraturePartPersonalRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // Arguments go to the mapper as name then id, reversed from this method's own refSourceId,
        // refSourceName order.
        return literaturePartPersonalMapper.updateLiteraturePartPersonalRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartPersonalByRids(String rids)
    {
        // The returned count is whatever the mapper reports for the whole array of ids, not a
        // per-id result.
        return literaturePartPersonalMapper.deleteLiteraturePartPersonalByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartPersonalByRid(String rid)
    {
        return literaturePartPersonalMapper.deleteLiteraturePartPersonalByRid(rid);
    }
}
