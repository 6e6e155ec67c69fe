/*
 * Serves newspaper event reference records as a Spring service bean, forwarding each call to the
 * injected NewspaperEventRefMapper and returning its result. Insert and update stamp createTime
 * and updateTime on the passed object, and the multi-delete converts its rids string with
 * Convert.toStrArray; every other method forwards its arguments untouched. Besides the by-source
 * batch flag updates and deletes, it also forwards a source-name update keyed by
 * newspaperSourceId.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperEventRef;
import com.gardanex.newspaper.mapper.NewspaperEventRefMapper;
import com.gardanex.newspaper.service.INewspaperEventRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newspaperEventRefServiceImpl")
public class NewspaperEventRefServiceImpl implements INewspaperEventRefService {
    /**
     * Field-injected by Spring; the class has no constructor that sets it, so it is usable only as
     * a container bean.
     */
    @Autowired
    private NewspaperEventRefMapper newspaperEventRefMapper;

    /**
     * 查询报纸事件关联
     *
     * @param rid 报纸事件关联ID
     * @return 报纸事件关联
     */
    @Override
    public NewspaperEventRef selectNewspaperEventRefByRid(String rid) {
        return newspaperEventRefMapper.selectNewspaperEventRefByRid(rid);
    }

    /**
     * 查询报纸事件关联列表
     *
     * @param newspaperEventRef 报纸事件关联
     * @return 报纸事件关联
     */
    @Override
    public List<NewspaperEventRef> selectNewspaperEventRefList(NewspaperEventRef newspaperEventRef) {
        return newspaperEventRefMapper.selectNewspaperEventRefList(newspaperEventRef);
    }

    /**
     * 新增报纸事件关联
     *
     * @param newspaperEventRef 报纸事件关联
     * @return 结果
     */
    @Override
    public int insertNewspaperEventRef(NewspaperEventRef newspaperEventRef) {
        // The stamp is set on the argument itself before insertion; passing null throws at this
        // line.
        newspaperEventRef.setCreateTime(DateUtils.getNowDate());
        return newspaperEventRefMapper.insertNewspaperEventRef(newspaperEventRef);
    }

    /**
     * 修改报纸事件关联
     *
     * @param newspaperEventRef 报纸事件关联
     * @return 结果
     */
    @Override
    public int updateNewspaperEventRef(NewspaperEventRef newspaperEventRef) {
        // Only updateTime is refreshed; the mapper receives createTime exactly as the caller left
        // it.
        newspaperEventRef.setUpdateTime(DateUtils.getNowDate());
        return newspaperEventRefMapper.updateNewspaperEventRef(newspaperEventRef);
    }

    /**
     * 批量删除报纸事件关联
     *
     * @param rids 需要删除的报纸事件关联ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperEventRefByRids(String rids) {
        // Convert.toStrArray turns the one rids string into the form the mapper takes, so how
        // several ids are written in the string is decided by that helper.
        return newspaperEventRefMapper.deleteNewspaperEventRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除报纸事件关联信息
     *
     * @param rid 报纸事件关联ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperEventRefByRid(String rid) {
        return newspaperEventRefMapper.deleteNewspaperEventRefByRid(rid);
    }

    /**
     * 根据源id批量修改所有数据状态
     *
     * @param sourceId 源id
     * @param delFlag 标识状态
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperEventRefDelFlagBySourceIdAndDelFlag(String sourceId,
                                                                       String delFlag,
                                                                       String oldDelFlag,
                                                                       String updateBy,
                                                                       Date updateTime) {
        // Timestamp and user come from the caller rather than DateUtils, and oldDelFlag is
        // forwarded beside the new delFlag; argument order matches the mapper call one for one.
        return newspaperEventRefMapper.updateBatchNewspaperEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据源id 和发布主体id 批量修改所有数据状态
     *
     * @param sourceId 源id
     * @param identifier 发布主体id
     * @param delFlag 标识状态
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                    String identifier,
                                                                                    String delFlag,
                                                                                    String oldDelFlag,
                                                                                    String updateBy,
                                                                                    Date updateTime) {
        // Same as the source-only variant with identifier inserted as the second argument.
        return newspaperEventRefMapper.updateBatchNewspaperEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据发布id批量删除
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchNewspaperEventRefBySourceId(String sourceId){
        // Only sourceId goes to the mapper; no flag or time is involved, unlike the two batch
        // updates.
        return newspaperEventRefMapper.deleteBatchNewspaperEventRefBySourceId(sourceId);
    }

    /**
     * 根据发布id 和主体id 批量删除
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public int deleteBatchNewspaperEventRefBySourceIdAndIdentifier(String sourceId, String identifier){
        // Same delete with identifier added; both strings are forwarded unchanged.
        return newspaperEventRefMapper.deleteBatchNewspaperEventRefBySourceIdAndIdentifier(sourceId, identifier);
    }
    /**
     * 根据源id 同步修改源名称
     * @param sourceName
     * @param newspaperSourceId
     * @return
     */
    @Override
    public int updateNewspaperEventRefSourceNameByNewspaperSourceId(String sourceName,
                                                                    String newspaperSourceId){
        // Argument order is sourceName first and newspaperSourceId second, the reverse of the
        // id-first order used elsewhere; both are Strings, so a swap at a call site still
        // compiles. No update time is stamped on this path.
        return newspaperEventRefMapper.updateNewspaperEventRefSourceNameByNewspaperSourceId(sourceName , newspaperSourceId );
    }

}
