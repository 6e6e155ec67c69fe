/*
 * Service layer for classification records, where each call goes to BookClassificationMapper as a
 * single method call and its result is returned as is. Insert and update first write the current
 * time onto the given entity, and delete-by-ids converts its id string to an array. The batch
 * delete-flag and delete methods forward the source id straight to the mapper, along with an
 * identifier in the narrower variants. classificationCount hands back the mapper's map for the
 * classification view without any reshaping.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookClassification;
import com.gardanex.book.mapper.BookClassificationMapper;
import com.gardanex.book.service.IBookClassificationService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分类Service业务层处理
 *
 *
 */
@Service("bookClassificationServiceImpl")
public class BookClassificationServiceImpl implements
        IBookClassificationService {
    /**
     * Injected by Spring by type. The class holds no other state, so calls share nothing but this
     * mapper.
     */
    @Autowired
    private BookClassificationMapper bookClassificationMapper;

    /**
     * 查询分类
     *
     * @param rid 分类ID
     * @return 分类
     */
    @Override
    public BookClassification selectBookClassificationById(String rid) {
        return bookClassificationMapper.selectBookClassificationById(rid);
    }

    /**
     * 查询分类列表
     *
     * @param bookClassification 分类
     * @return 分类
     */
    @Override
    public List<BookClassification> selectBookClassificationList(
            BookClassification bookClassification) {
        return bookClassificationMapper
                .selectBookClassificationList(bookClassification);
    }

    /**
     * 新增分类
     *
     * @param bookClassification 分类
     * @return 结果
     */
    @Override
    public int insertBookClassification(
            BookClassification bookClassification) {
        // The timestamp comes from DateUtils.getNowDate at call time and overwrites any createTime
        // already on the object the caller passed in.
        bookClassification.setCreateTime(DateUtils.getNowDate());
        return bookClassificationMapper
                .insertBookClassification(bookClassification);
    }

    /**
     * 修改分类
     *
     * @param bookClassification 分类
     * @return 结果
     */
    @Override
    public int updateBookClassification(
            BookClassification bookClassification) {
        // Mutates the argument, so the caller's object keeps the new updateTime whatever the
        // mapper returns.
        bookClassification.setUpdateTime(DateUtils.getNowDate());
        return bookClassificationMapper
                .updateBookClassification(bookClassification);
    }

    /**
     * 删除分类对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookClassificationByIds(String ids) {
        // Convert.toStrArray turns the single ids string into the String array the mapper method
        // takes, letting one request remove several classifications.
        return bookClassificationMapper
                .deleteBookClassificationByIds(Convert
                        .toStrArray(ids));
    }

    /**
     * 删除分类信息
     *
     * @param rid 分类ID
     * @return 结果
     */
    @Override
    public int deleteBookClassificationById(String rid) {
        return bookClassificationMapper
                .deleteBookClassificationById(rid);
    }

    /**
     * No timestamp is set here. updateBy and updateTime come from the caller, so a batch flag
     * change made together with other tables can share one time value.
     */
    @Override
    public int updateBatchBookClassificationDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                        String oldDelFlag, String updateBy, Date updateTime) {
        return bookClassificationMapper.updateBatchBookClassificationDelFlagBySourceIdAndDelFlag(sourceId,
                delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                     String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return bookClassificationMapper.updateBatchBookClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
                identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookClassificationBySourceId(String sourceId) {
        return bookClassificationMapper.deleteBatchBookClassificationBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookClassificationBySourceIdAndIdentifier(String sourceId, String identifier) {
        return bookClassificationMapper.deleteBatchBookClassificationBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 分类库视图
     */
    @Override
    public Map<String, HashMap<Map, String>> classificationCount() {
        // Returned directly, with the nested raw Map key type the mapper declares; no counting or
        // grouping happens in this method.
        return bookClassificationMapper.classificationCount();
    }
}
