/*
 * Service layer for LiteraturePart records; most methods forward straight to LiteraturePartMapper,
 * and insert and update stamp createTime or updateTime first. The batch methods flag or delete the
 * parts under a source id, optionally narrowed by identifiers, and pass their arguments on in the
 * mapper's order, which differs from the service signature in one case.
 * selectLiteraturePartTreeList reads the same rows as selectLiteraturePartTreeDataList and links
 * them in memory into parent-child trees by rid and parentRid.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePart;
import com.gardanex.literature.mapper.LiteraturePartMapper;
import com.gardanex.literature.service.ILiteraturePartService;
import com.gardanex.common.utils.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePart Service
 */
@Service
public class LiteraturePartServiceImpl implements ILiteraturePartService
{
    @Autowired
    private LiteraturePartMapper literaturePartMapper;

    @Override
    public LiteraturePart selectLiteraturePartById(String id)
    {
        return literaturePartMapper.selectLiteraturePartById(id);
    }

    @Override
    public List<LiteraturePart> selectLiteraturePartList(LiteraturePart literaturePart)
    {
        return literaturePartMapper.selectLiteraturePartList(literaturePart);
    }

    @Override
    public List<LiteraturePart> selectLiteraturePartList2(LiteraturePart literaturePart)
    {
        return literaturePartMapper.selectLiteraturePartList2(literaturePart);
    }

    @Override
    public List<LiteraturePart> selectLiteraturePartTreeDataList(LiteraturePart literaturePart)
    {
        return literaturePartMapper.selectLiteraturePartTreeDataList(literaturePart);
    }

    @Override
    public int insertLiteraturePart(LiteraturePart literaturePart)
    {
        literaturePart.setCreateTime(DateUtils.getNowDate());
        return literaturePartMapper.insertLiteraturePart(literaturePart);
    }

    @Override
    public int updateLiteraturePart(LiteraturePart literaturePart)
    {
        literaturePart.setUpdateTime(DateUtils.getNowDate());
        return literaturePartMapper.updateLiteraturePart(literaturePart);
    }

    @Override
    public int updateLiteraturePartSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // Name before id in the mapper call, the reverse of this method's parameters.
        return literaturePartMapper.updateLiteraturePartSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartByIds(String ids)
    {
        return literaturePartMapper.deleteLiteraturePartByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteLiteraturePartById(String id)
    {
        return literaturePartMapper.deleteLiteraturePartById(id);
    }

    @Override
    public List<LiteraturePart> selectLiteratureVolumeList(LiteraturePart literaturePart)
    {
        return literaturePartMapper.selectLiteratureVolumeList(literaturePart);
    }

    @Override
    public int updateBatchLiteraturePartDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // updateBy and updateTime come from the caller here, unlike updateLiteraturePart, which
        // stamps its own time.
        return literaturePartMapper.updateBatchLiteraturePartDelFlagBySourceIdAndDelFlag(refSourceId, newDelFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchLiteraturePartDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifiers, String state, String newDelFlag, String oldDelFlag, Date updateTime)
    {
        // state moves from third position in this method to fifth in the mapper call, after
        // newDelFlag and oldDelFlag; keep this mapping if either signature changes.
        return literaturePartMapper.updateBatchLiteraturePartDelFlagBySourceIdAndIdentifierAndDelFlag(refSourceId, identifiers, newDelFlag, oldDelFlag, state, updateTime);
    }

    @Override
    public int deleteBatchLiteraturePartBySourceId(String refSourceId)
    {
        return literaturePartMapper.deleteBatchLiteraturePartBySourceId(refSourceId);
    }

    @Override
    public int deleteBatchLiteraturePartBySourceIdAndIdentifier(String refSourceId, String identifiers)
    {
        return literaturePartMapper.deleteBatchLiteraturePartBySourceIdAndIdentifier(refSourceId, identifiers);
    }

    /**
     * The parts as a tree: the roots are the parts with no parent, each part carries its direct
     * children.
     */
    @Override
    public List<LiteraturePart> selectLiteraturePartTreeList(LiteraturePart literaturePart)
    {
        List<LiteraturePart> parts = literaturePartMapper.selectLiteraturePartTreeDataList(literaturePart);
        List<LiteraturePart> roots = new ArrayList<LiteraturePart>();
        for (LiteraturePart part : parts)
        {
            // A part whose parentRid is empty by StringUtils.isEmpty becomes a root. A part whose
            // parentRid matches no rid in the list is neither a root nor anyone's child, so it
            // drops out of the result.
            if (StringUtils.isEmpty(part.getParentRid()))
            {
                roots.add(part);
            }
            // Inner scan over the whole list for each part, so n parts cost n*n comparisons.
            // Example: A (rid 1, no parent), B (rid 2, parent 1) and C (rid 3, parent 2) give
            // roots [A], A.children [B] and B.children [C]. Children keep the order of the query
            // result.
            for (LiteraturePart child : parts)
            {
                // The null check keeps a part without rid from matching children; a child with
                // null parentRid never equals a non-null rid.
                if (part.getRid() != null && part.getRid().equals(child.getParentRid()))
                {
                    // The list is created lazily, so a leaf keeps children null rather than an
                    // empty list; an already set list is appended to.
                    if (part.getChildren() == null)
                    {
                        part.setChildren(new ArrayList<LiteraturePart>());
                    }
                    part.getChildren().add(child);
                }
            }
        }
        return roots;
    }
}
