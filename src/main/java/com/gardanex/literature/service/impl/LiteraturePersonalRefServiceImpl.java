/*
 * Service layer for LiteraturePersonalRef records that hands each operation to
 * LiteraturePersonalRefMapper. Single-record insert and update set createTime or updateTime on the
 * entity first. The batch operations change delFlag or delete rows for a whole source id,
 * optionally limited by identifier, and the caller supplies the update time. The rename by
 * literature source id reverses its arguments for the mapper. Nothing is cached; the injected
 * mapper is the only state.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePersonalRef;
import com.gardanex.literature.mapper.LiteraturePersonalRefMapper;
import com.gardanex.literature.service.ILiteraturePersonalRefService;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePersonalRef Service
 */
@Service
public class LiteraturePersonalRefServiceImpl implements ILiteraturePersonalRefService
{
    @Autowired
    private LiteraturePersonalRefMapper literaturePersonalRefMapper;

    @Override
    public LiteraturePersonalRef selectLiteraturePersonalRefByRid(String rid)
    {
        return literaturePersonalRefMapper.selectLiteraturePersonalRefByRid(rid);
    }

    @Override
    public List<LiteraturePersonalRef> selectLiteraturePersonalRefList(LiteraturePersonalRef literaturePersonalRef)
    {
        return literaturePersonalRefMapper.selectLiteraturePersonalRefList(literaturePersonalRef);
    }

    @Override
    public int insertLiteraturePersonalRef(LiteraturePersonalRef literaturePersonalRef)
    {
        literaturePersonalRef.setCreateTime(DateUtils.getNowDate());
        // createTime is always replaced here, so callers need not set it.
        return literaturePersonalRefMapper.insertLiteraturePersonalRef(literaturePersonalRef);
    }

    @Override
    public int updateLiteraturePersonalRef(LiteraturePersonalRef literaturePersonalRef)
    {
        literaturePersonalRef.setUpdateTime(DateUtils.getNowDate());
        return literaturePersonalRefMapper.updateLiteraturePersonalRef(literaturePersonalRef);
    }

    @Override
    public int updateLiteraturePersonalRefSourceNameByLiteratureSourceId(String literatureSourceId, String literatureSourceName)
    {
        // The mapper gets literatureSourceName first, then literatureSourceId, opposite to this
        // method's parameters.
        return literaturePersonalRefMapper.updateLiteraturePersonalRefSourceNameByLiteratureSourceId(literatureSourceName, literatureSourceId);
    }

    @Override
    public int deleteLiteraturePersonalRefByRids(String rids)
    {
        // Convert.toStrArray turns the rids string into the array form the mapper takes; the
        // returned count covers all of them together.
        return literaturePersonalRefMapper.deleteLiteraturePersonalRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePersonalRefByRid(String rid)
    {
        return literaturePersonalRefMapper.deleteLiteraturePersonalRefByRid(rid);
    }

    @Override
    public int updateBatchLiteraturePersonalRefDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // oldDelFlag and newDelFlag are passed through as a pair along with the caller's updateBy
        // and updateTime; nothing is stamped here, unlike updateLiteraturePersonalRef.
        return literaturePersonalRefMapper.updateBatchLiteraturePersonalRefDelFlagBySourceIdAndDelFlag(refSourceId, newDelFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchLiteraturePersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifier, String newDelFlag, String oldDelFlag, String state, Date updateTime)
    {
        // Arguments are forwarded in the order they arrive, with state after the two flags; this
        // variant takes no updateBy.
        return literaturePersonalRefMapper.updateBatchLiteraturePersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(refSourceId, identifier, newDelFlag, oldDelFlag, state, updateTime);
    }

    @Override
    public int deleteBatchLiteraturePersonalRefBySourceId(String refSourceId)
    {
        return literaturePersonalRefMapper.deleteBatchLiteraturePersonalRefBySourceId(refSourceId);
    }

    @Override
    public int deleteBatchLiteraturePersonalRefBySourceIdAndIdentifier(String refSourceId, String identifier)
    {
        // Unlike the delFlag updates above, this goes to a delete call, and the count returned is
        // the mapper's.
        return literaturePersonalRefMapper.deleteBatchLiteraturePersonalRefBySourceIdAndIdentifier(refSourceId, identifier);
    }
}
