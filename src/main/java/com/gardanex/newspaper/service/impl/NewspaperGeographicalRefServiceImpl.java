/*
 * Serves newspaper geographical reference records as a Spring service bean; every method is one
 * call on the injected NewspaperGeographicalRefMapper whose result is returned as is. The code
 * adds work in three places only: createTime is stamped before insert, updateTime before update,
 * and the rids string is run through Convert.toStrArray before the multi-delete. Alongside the
 * by-source batch flag updates and deletes, it forwards a source-name update keyed by
 * newspaperSourceId, and keeps no state apart from the mapper.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperGeographicalRef;
import com.gardanex.newspaper.mapper.NewspaperGeographicalRefMapper;
import com.gardanex.newspaper.service.INewspaperGeographicalRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newspaperGeographicalRefServiceImpl")
public class NewspaperGeographicalRefServiceImpl implements INewspaperGeographicalRefService {

    /**
     * Field-injected by Spring; constructing the class directly leaves it null and the first call
     * throws.
     */
    @Autowired
    private NewspaperGeographicalRefMapper newspaperGeographicalRefMapper;

    /**
     * 查询报纸地理信息关联
     *
     * @param rid 报纸地理信息关联ID
     * @return 报纸地理信息关联
     */
    @Override
    public NewspaperGeographicalRef selectNewspaperGeographicalRefByRid(String rid) {
        // The rid is not checked here; null or unknown ids reach the mapper as given.
        return newspaperGeographicalRefMapper.selectNewspaperGeographicalRefByRid(rid);
    }

    /**
     * 查询报纸地理信息关联列表
     *
     * @param newspaperGeographicalRef 报纸地理信息关联
     * @return 报纸地理信息关联
     */
    @Override
    public List<NewspaperGeographicalRef> selectNewspaperGeographicalRefList(NewspaperGeographicalRef newspaperGeographicalRef) {
        return newspaperGeographicalRefMapper.selectNewspaperGeographicalRefList(newspaperGeographicalRef);
    }

    /**
     * 新增报纸地理信息关联
     *
     * @param newspaperGeographicalRef 报纸地理信息关联
     * @return 结果
     */
    @Override
    public int insertNewspaperGeographicalRef(NewspaperGeographicalRef newspaperGeographicalRef) {
        // Set on the argument itself, so the caller's object carries the new createTime after the
        // call; null input throws here.
        newspaperGeographicalRef.setCreateTime(DateUtils.getNowDate());
        return newspaperGeographicalRefMapper.insertNewspaperGeographicalRef(newspaperGeographicalRef);
    }

    /**
     * 修改报纸地理信息关联
     *
     * @param newspaperGeographicalRef 报纸地理信息关联
     * @return 结果
     */
    @Override
    public int updateNewspaperGeographicalRef(NewspaperGeographicalRef newspaperGeographicalRef) {
        // Only updateTime is refreshed; createTime passes through unchanged.
        newspaperGeographicalRef.setUpdateTime(DateUtils.getNowDate());
        return newspaperGeographicalRefMapper.updateNewspaperGeographicalRef(newspaperGeographicalRef);
    }

    /**
     * 批量删除报纸地理信息关联
     *
     * @param rids 需要删除的报纸地理信息关联ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperGeographicalRefByRids(String rids) {
        // Convert.toStrArray converts the single rids string first, so how several rids are
        // written in it is decided by that helper, not the mapper.
        return newspaperGeographicalRefMapper.deleteNewspaperGeographicalRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除报纸地理信息关联信息
     *
     * @param rid 报纸地理信息关联ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperGeographicalRefByRid(String rid) {
        return newspaperGeographicalRefMapper.deleteNewspaperGeographicalRefByRid(rid);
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
    public int updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndDelFlag(String sourceId,
                                                                              String delFlag,
                                                                              String oldDelFlag,
                                                                              String updateBy,
                                                                              Date updateTime) {
        // The caller supplies updateBy and updateTime, unlike updateNewspaperGeographicalRef,
        // which stamps its own, so one time can be shared by several batch updates; oldDelFlag is
        // forwarded beside the new delFlag.
        return newspaperGeographicalRefMapper.updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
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
    public int updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                           String identifier,
                                                                                           String delFlag,
                                                                                           String oldDelFlag,
                                                                                           String updateBy,
                                                                                           Date updateTime) {
        // Identifier is inserted as the second argument; otherwise identical, with all six values
        // in their received order.
        return newspaperGeographicalRefMapper.updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据发布id批量删除
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchNewspaperGeographicalRefBySourceId(String sourceId){
        // Only sourceId goes to the mapper, with no flag or time.
        return newspaperGeographicalRefMapper.deleteBatchNewspaperGeographicalRefBySourceId(sourceId);
    }

    /**
     * 根据发布id 和主体id 批量删除
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public int deleteBatchNewspaperGeographicalRefBySourceIdAndIdentifier(String sourceId, String identifier){
        // Adds identifier to the source-wide delete; both are forwarded unchanged.
        return newspaperGeographicalRefMapper.deleteBatchNewspaperGeographicalRefBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 根据源id 同步修改源名称
     * @param sourceName
     * @param newspaperSourceId
     * @return
     */
    @Override
    public int updateNewspaperGeographicalRefSourceNameByNewspaperSourceId(String sourceName,
                                                                           String newspaperSourceId){
        // Note the order: sourceName comes before newspaperSourceId, opposite to the id-first
        // order of the other methods, and since both are Strings a swap compiles silently. Unlike
        // the entity update, no updateTime is stamped here.
        return newspaperGeographicalRefMapper.updateNewspaperGeographicalRefSourceNameByNewspaperSourceId(sourceName , newspaperSourceId );
    }

}
