/*
 * Serves newspaper content records as a Spring service bean, turning each call into one call on
 * the injected NewspaperContentMapper and returning its result unchanged. Only three methods add
 * work of their own: insert stamps createTime and update stamps updateTime on the passed object,
 * and deleteNewspaperContentByIds runs its ids string through Convert.toStrArray first. No state
 * is kept between calls beyond the mapper reference, so the methods can be called in any order.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.mapper.NewspaperContentMapper;
import com.gardanex.newspaper.service.INewspaperContentService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newspaperContentServiceImpl")
public class NewspaperContentServiceImpl implements INewspaperContentService {
    /**
     * Set by Spring field injection, and every method dereferences it, so an instance made with
     * new instead of taken from the container fails with a NullPointerException on first use.
     */
    @Autowired
    private NewspaperContentMapper newspaperContentMapper;

    /**
     * 查询报纸内容
     *
     * @param rid 报纸内容ID
     * @return 报纸内容
     */
    @Override
    public NewspaperContent selectNewspaperContentById(String rid) {
        return newspaperContentMapper.selectNewspaperContentById(rid);
    }

    /**
     * 查询报纸内容列表
     *
     * @param newspaperContent 报纸内容
     * @return 报纸内容
     */
    @Override
    public List<NewspaperContent> selectNewspaperContentList(NewspaperContent newspaperContent) {
        return newspaperContentMapper.selectNewspaperContentList(newspaperContent);
    }

    /**
     * 新增报纸内容
     *
     * @param newspaperContent 报纸内容
     * @return 结果
     */
    @Override
    public int insertNewspaperContent(NewspaperContent newspaperContent) {
        // The time is set on the caller's own object before the mapper runs, so the caller sees
        // the stamped value afterwards; a null argument throws here, before any mapper call.
        newspaperContent.setCreateTime(DateUtils.getNowDate());
        return newspaperContentMapper.insertNewspaperContent(newspaperContent);
    }

    /**
     * 修改报纸内容
     *
     * @param newspaperContent 报纸内容
     * @return 结果
     */
    @Override
    public int updateNewspaperContent(NewspaperContent newspaperContent) {
        // Only updateTime is stamped; createTime and every other field reach the mapper as the
        // caller left them.
        newspaperContent.setUpdateTime(DateUtils.getNowDate());
        return newspaperContentMapper.updateNewspaperContent(newspaperContent);
    }

    /**
     * 批量删除报纸内容
     *
     * @param ids 需要删除的报纸内容ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperContentByIds(String ids) {
        // The mapper gets the converted form of ids, never the raw string, so how several ids are
        // written in the string is decided by Convert.toStrArray.
        return newspaperContentMapper.deleteNewspaperContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除报纸内容信息
     *
     * @param rid 报纸内容ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperContentById(String rid) {
        return newspaperContentMapper.deleteNewspaperContentById(rid);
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
    public int updateBatchNewspaperContentDelFlagBySourceIdAndDelFlag(String sourceId,
                                                                      String delFlag,
                                                                      String oldDelFlag,
                                                                      String updateBy,
                                                                      Date updateTime) {
        // No time is generated here, unlike updateNewspaperContent: updateBy and updateTime come
        // from the caller, and oldDelFlag travels next to the new delFlag, so one timestamp can be
        // passed to several of these batch updates.
        return newspaperContentMapper.updateBatchNewspaperContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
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
    public int updateBatchNewspaperContentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                   String identifier,
                                                                                   String delFlag,
                                                                                   String oldDelFlag,
                                                                                   String updateBy,
                                                                                   Date updateTime) {
        // Same as the source-only variant with identifier as the second argument; all six values
        // reach the mapper in the order received.
        return newspaperContentMapper.updateBatchNewspaperContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据发布id批量删除
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchNewspaperContentBySourceId(String sourceId){
        // Only sourceId is passed; no delFlag or timestamp is sent, unlike the batch updates
        // above.
        return newspaperContentMapper.deleteBatchNewspaperContentBySourceId(sourceId);
    }

    /**
     * 根据发布id 和主体id 批量删除
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public int deleteBatchNewspaperContentBySourceIdAndIdentifier(String sourceId, String identifier){
        return newspaperContentMapper.deleteBatchNewspaperContentBySourceIdAndIdentifier(sourceId, identifier);
    }
}
