/*
 * Serves newspaper contributor records as a Spring service bean; each method makes a single call
 * on the injected NewspaperContributorMapper and returns what it gives back. Work beyond
 * forwarding is limited to three places: createTime is stamped before insert, updateTime before
 * update, and the ids string for the multi-delete is converted by Convert.toStrArray. The mapper
 * reference is the only state, so calls need no particular order.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperContributor;
import com.gardanex.newspaper.mapper.NewspaperContributorMapper;
import com.gardanex.newspaper.service.INewspaperContributorService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newspaperContributorServiceImpl")
public class NewspaperContributorServiceImpl implements INewspaperContributorService {
    /**
     * Injected by Spring after construction; without the container it stays null and each method
     * would throw on its first line.
     */
    @Autowired
    private NewspaperContributorMapper newspaperContributorMapper;

    /**
     * 查询报纸贡献者
     *
     * @param rid 报纸贡献者ID
     * @return 报纸贡献者
     */
    @Override
    public NewspaperContributor selectNewspaperContributorById(String rid) {
        // The rid goes to the mapper unchecked, so a null or unknown id is handled by the mapper
        // alone.
        return newspaperContributorMapper.selectNewspaperContributorById(rid);
    }

    /**
     * 查询报纸贡献者列表
     *
     * @param newspaperContributor 报纸贡献者
     * @return 报纸贡献者
     */
    @Override
    public List<NewspaperContributor> selectNewspaperContributorList(NewspaperContributor newspaperContributor) {
        return newspaperContributorMapper.selectNewspaperContributorList(newspaperContributor);
    }

    /**
     * 新增报纸贡献者
     *
     * @param newspaperContributor 报纸贡献者
     * @return 结果
     */
    @Override
    public int insertNewspaperContributor(NewspaperContributor newspaperContributor) {
        // Mutates the argument: the stamp lands on the caller's object and stays there even if the
        // insert then fails.
        newspaperContributor.setCreateTime(DateUtils.getNowDate());
        return newspaperContributorMapper.insertNewspaperContributor(newspaperContributor);
    }

    /**
     * 修改报纸贡献者
     *
     * @param newspaperContributor 报纸贡献者
     * @return 结果
     */
    @Override
    public int updateNewspaperContributor(NewspaperContributor newspaperContributor) {
        // The createTime is left as supplied; only updateTime is replaced with the current time
        // before the mapper runs.
        newspaperContributor.setUpdateTime(DateUtils.getNowDate());
        return newspaperContributorMapper.updateNewspaperContributor(newspaperContributor);
    }

    /**
     * 批量删除报纸贡献者
     *
     * @param ids 需要删除的报纸贡献者ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperContributorByIds(String ids) {
        // The conversion happens here rather than in the mapper, so callers pass one string and
        // the mapper receives the result of Convert.toStrArray.
        return newspaperContributorMapper.deleteNewspaperContributorByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除报纸贡献者信息
     *
     * @param rid 报纸贡献者ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperContributorById(String rid) {
        return newspaperContributorMapper.deleteNewspaperContributorById(rid);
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
    public int updateBatchNewspaperContributorDelFlagBySourceIdAndDelFlag(String sourceId,
                                                                          String delFlag,
                                                                          String oldDelFlag,
                                                                          String updateBy,
                                                                          Date updateTime) {
        // The caller chooses updateBy and updateTime, so a run of batch updates across the
        // newspaper services can share one stamp; oldDelFlag sits between delFlag and updateBy in
        // the forwarded argument list.
        return newspaperContributorMapper.updateBatchNewspaperContributorDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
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
    public int updateBatchNewspaperContributorDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                       String identifier,
                                                                                       String delFlag,
                                                                                       String oldDelFlag,
                                                                                       String updateBy,
                                                                                       Date updateTime) {
        // Adds identifier after sourceId; since every argument but the last is a String, swapped
        // arguments would still compile, so keep call sites in this order.
        return newspaperContributorMapper.updateBatchNewspaperContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据发布id批量删除
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchNewspaperContributorBySourceId(String sourceId){
        // Passes only sourceId to the mapper, with no identifier, flag or time, unlike the updates
        // above.
        return newspaperContributorMapper.deleteBatchNewspaperContributorBySourceId(sourceId);
    }

    /**
     * 根据发布id 和主体id 批量删除
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public int deleteBatchNewspaperContributorBySourceIdAndIdentifier(String sourceId, String identifier){
        // Adds identifier to the source-wide delete; both values are forwarded unchanged.
        return newspaperContributorMapper.deleteBatchNewspaperContributorBySourceIdAndIdentifier(sourceId, identifier);
    }
}
