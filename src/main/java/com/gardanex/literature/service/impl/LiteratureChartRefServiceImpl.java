/*
 * Service-layer wrapper over LiteratureChartRefMapper for chart reference records: each method
 * delegates to one mapper call, and insert and update first stamp the create or update time on the
 * passed object.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureChartRef;
import com.gardanex.literature.mapper.LiteratureChartRefMapper;
import com.gardanex.literature.service.ILiteratureChartRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文献文献图表引用关系 服务层实现
 *
 */
@Service("literatureChartRefServiceImpl")
public class LiteratureChartRefServiceImpl implements ILiteratureChartRefService {
    /**
     * This is the only data source for this class; no method reads or writes anything else.
     */
    @Autowired
    private LiteratureChartRefMapper literatureChartRefMapper;

    /**
     * 查询文献文献图表引用关系
     *
     * @param rid 文献文献图表引用关系ID
     * @return 文献文献图表引用关系
     */
    @Override
    public LiteratureChartRef selectLiteratureChartRefByRid(String rid) {
        return literatureChartRefMapper.selectLiteratureChartRefByRid(rid);
    }

    /**
     * 查询文献文献图表引用关系列表
     *
     * @param literatureChartRef 文献文献图表引用关系
     * @return 文献文献图表引用关系
     */
    @Override
    public List<LiteratureChartRef> selectLiteratureChartRefList(LiteratureChartRef literatureChartRef) {
        return literatureChartRefMapper.selectLiteratureChartRefList(literatureChartRef);
    }

    /**
     * 新增文献文献图表引用关系
     *
     * @param literatureChartRef 文献文献图表引用关系
     * @return 结果
     */
    @Override
    public int insertLiteratureChartRef(LiteratureChartRef literatureChartRef) {
        // The current time overwrites any create time set by the caller before the insert.
        literatureChartRef.setCreateTime(DateUtils.getNowDate());
        return literatureChartRefMapper.insertLiteratureChartRef(literatureChartRef);
    }

    /**
     * 修改文献文献图表引用关系
     *
     * @param literatureChartRef 文献文献图表引用关系
     * @return 结果
     */
    @Override
    public int updateLiteratureChartRef(LiteratureChartRef literatureChartRef) {
        // The update time is likewise overwritten just before the update.
        literatureChartRef.setUpdateTime(DateUtils.getNowDate());
        return literatureChartRefMapper.updateLiteratureChartRef(literatureChartRef);
    }

    /**
     * 批量删除文献文献图表引用关系对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureChartRefByRids(String rids) {
        // The rids string goes through Convert.toStrArray, and the resulting array is deleted in
        // one mapper call.
        return literatureChartRefMapper.deleteLiteratureChartRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除文献文献图表引用关系信息
     *
     * @param rid 文献文献图表引用关系ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureChartRefByRid(String rid) {
        return literatureChartRefMapper.deleteLiteratureChartRefByRid(rid);
    }

    /**
     * Sets a new delFlag on the records of one source; oldDelFlag, updateBy and updateTime are
     * passed to the mapper unchanged, and the mapper's result is returned.
     */
    @Override
    public int updateBatchLiteratureChartRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return literatureChartRefMapper.updateBatchLiteratureChartRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Same as the source-wide flag update, narrowed by identifier.
     */
    @Override
    public int updateBatchLiteratureChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return literatureChartRefMapper.updateBatchLiteratureChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Deletes through the mapper by sourceId alone; the variant below adds identifier as a second
     * key.
     */
    @Override
    public int deleteBatchLiteratureChartRefBySourceId(String sourceId) {
        return literatureChartRefMapper.deleteBatchLiteratureChartRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchLiteratureChartRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        return literatureChartRefMapper.deleteBatchLiteratureChartRefBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * Arguments go in the order sourceName, then literatureSourceId, which is the same order the
     * mapper method takes.
     */
    @Override
    public int updateLiteratureChartRefSourceNameByLiteratureSourceId(String sourceName, String literatureSourceId) {
        return literatureChartRefMapper.updateLiteratureChartRefSourceNameByLiteratureSourceId(sourceName, literatureSourceId);
    }
}
