/*
 * Manages field metadata records through TptFieldMapper: lookups, filtered listing, insert,
 * update, batch delete, ordering, name uniqueness and spreadsheet-style import. Most methods hand
 * their argument straight to the mapper. The logic lives in three methods. checkFileNameUnique
 * tells a clash apart from an edit of the same record. setOrderSeq turns list position into
 * sequence numbers. importTptField inserts or updates each row, matched by type and name, and
 * reports the outcome as HTML text. Status changes and reordering both reuse the general update
 * statement.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ShiroUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.system.utils.SequenceUtil;
import com.gardanex.template.domain.TptField;
import com.gardanex.template.mapper.TptFieldMapper;
import com.gardanex.template.service.TptFieldService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 元数据Service业务层处理
 */
@Service
public class TptFieldServiceImpl implements TptFieldService {
    private static final Logger log = LoggerFactory.getLogger(TptFieldServiceImpl.class);

    @Autowired
    private TptFieldMapper tptFieldMapper;

    /**
     * 查询元数据
     *
     * @param fieldId 元数据ID
     * @return 元数据
     */
    @Override
    public TptField selectTptFieldByFieldId(Long fieldId) {
        return tptFieldMapper.selectTptFieldByFieldId(fieldId);
    }

    /**
     * 查询元数据列表
     *
     * @param tptField 元数据
     * @return 元数据
     */
    @Override
    public List<TptField> selectTptFieldList(TptField tptField) {
        return tptFieldMapper.selectTptFieldList(tptField);
    }

    /**
     * 查询不在指定模板中的元数据列表
     *
     * @param tptField 元数据
     * @param templateId 模板ID
     * @return 元数据
     */
    @Override
    public List<TptField> selectTptFieldListNotInTpt(TptField tptField, Long templateId) {
    	 // The mapper gets the filter under key "tptField" and the template id under "templateId".
    	 // Its query must refer to these exact keys.
    	 Map<String, Object> params = new HashMap<String, Object>();
    	 params.put("tptField", tptField);
    	 params.put("templateId", templateId);
        return tptFieldMapper.selectTptFieldListNotInTpt(params);
    }
    /**
     * 新增元数据
     *
     * @param tptField 元数据
     * @return 结果
     */
    @Override
    @Transactional
    public int insertTptField(TptField tptField) {
        return tptFieldMapper.insertTptField(tptField);
    }

    /**
     * 修改元数据
     *
     * @param tptField 元数据
     * @return 结果
     */
    @Override
    @Transactional
    public int updateTptField(TptField tptField) {
        return tptFieldMapper.updateTptField(tptField);
    }

    /**
     * 删除元数据对象
     *
     * @param fieldIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteTptFieldByFieldIds(String fieldIds) {
        return tptFieldMapper.deleteTptFieldByFieldIds(Convert.toStrArray(fieldIds));
    }

    /**
     * 元数据状态修改
     *
     * @param tptField 元数据信息
     * @return 结果
     */
    @Override
    public int changeStatus(TptField tptField) {
        // No separate status statement exists, so the whole object passes through the same update
        // used by updateTptField.
        return tptFieldMapper.updateTptField(tptField);
    }

    /**
     * 校验元数据名称
     *
     * @param tptField 元数据信息
     * @return 结果，"1" 表示不唯一，"0" 表示唯一
     */
    @Override
    public String checkFileNameUnique(TptField tptField) {
        // A record without an id is compared as 0, so any existing match is reported as a clash.
        // When editing, a match on the record's own id is not a clash. For example, editing id 5
        // gives "0" if the lookup returns id 5 and "1" if it returns id 8.
        Long id = StringUtils.isNull(tptField.getFieldId()) ? 0L : tptField.getFieldId();
        TptField info = tptFieldMapper.checkFileNameUnique(tptField);
        if (StringUtils.isNotNull(info) && info.getFieldId().compareTo(id) != 0) {
            return "1";
        }
        return "0";
    }

    /**
     * 设置排序字段
     *
     * @param ids 按顺序排列的元数据ID
     */
    @Override
    public int setOrderSeq(List<Long> ids) {
        // Sequence numbers start at 1 and follow list order, so ids [9, 4] set 9 to 1 and 4 to 2.
        // Each id is written by its own mapper call. The method returns 1 whatever the row counts
        // are, even for an empty list.
        Long orderSeq = 0L;
        for (Long id : ids) {
            orderSeq++;
            TptField tptField = new TptField();
            tptField.setFieldId(id);
            tptField.setOrderSeq(orderSeq);
            tptFieldMapper.updateTptField(tptField);
        }
        return 1;
    }

    /**
     * Each row is matched on type id plus field name. With no match, the row is inserted with a
     * new sequence id, the current user as creator, and delFlag and status "0". With exactly one
     * match, that record is updated only when updateSupport is true. Several matches, or a match
     * without updateSupport, count as failures. An exception in one row is caught, logged and
     * counted, so the loop carries on. Rows handled earlier have already been passed to the mapper
     * when the final ServiceException is thrown.
     */
    @Override
    public String importTptField(List<TptField> tptFieldList, boolean updateSupport) {
        if (StringUtils.isNull(tptFieldList) || tptFieldList.size() == 0) {
            throw new ServiceException("导入元数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        for (TptField tptField : tptFieldList) {
            try {
                TptField queryTptField = new TptField();
                queryTptField.setTypeId(tptField.getTypeId());
                queryTptField.setFieldName(tptField.getFieldName());
                List<TptField> queryFieldList = tptFieldMapper.selectTptFieldList(queryTptField);
                if (queryFieldList.size() == 0) {
                    tptField.setCreateBy(ShiroUtils.getUserId().toString());
                    // The id comes from the TPT_FIELD_ID sequence and is parsed with Long.valueOf.
                    // A non-numeric value throws here and is recorded as this row's failure.
                    tptField.setFieldId(Long.valueOf(SequenceUtil.get_id("TPT_FIELD_ID")));
                    tptField.setDelFlag("0");
                    tptField.setStatus("0");
                    tptFieldMapper.insertTptField(tptField);
                    successNum++;
                    successMsg.append("<br/>" + successNum + "、元数据 " + tptField.getFieldLabel() + " 导入成功");
                } else if (updateSupport) {
                    if (queryFieldList.size() == 1) {
                        // The existing record's id is copied onto the imported row so the update
                        // targets that record rather than creating a new one.
                        tptField.setFieldId(queryFieldList.get(0).getFieldId());
                        tptField.setUpdateBy(ShiroUtils.getUserId().toString());
                        tptFieldMapper.updateTptField(tptField);
                        successNum++;
                        successMsg.append("<br/>" + successNum + "、元数据 " + tptField.getFieldLabel() + " 更新成功");
                    } else {
                        failureNum++;
                        failureMsg.append("<br/>" + failureNum + "、元数据 " + tptField.getFieldLabel() + " 存在多个");
                    }

                } else {
                    failureNum++;
                    failureMsg.append("<br/>" + failureNum + "、元数据 " + tptField.getFieldLabel() + " 已存在");
                }
            } catch (Exception e) {
                failureNum++;
                String msg = "<br/>" + failureNum + "、元数据 " + tptField.getFieldLabel() + " 导入失败：";
                failureMsg.append(msg + e.getMessage());
                log.error(msg, e);

            }
        }
        if (failureNum > 0) {
            // The totals are known only after the loop, so the header is inserted at position 0
            // ahead of the numbered <br/> entries. A single failure turns the whole import result
            // into an exception.
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        } else {
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
        }
        return successMsg.toString();
    }

    /**
     * 校验字段的键数量
     *
     * @param ids 字段ids
     */
    @Override
    public int validateKeyCount(List<Long> ids) {
        // The list is copied into a Long array of the same size for the mapper. A null list throws
        // NullPointerException here.
        return tptFieldMapper.validateKeyCount(ids.toArray(new Long[ids.size()]));
    }

    /**
     * 统计指定类型下的元数据数量
     *
     * @param typeId 类型ID
     */
    @Override
    public Integer selectTptFieldCountByTypeId(Long typeId) {
        return tptFieldMapper.selectTptFieldCountByTypeId(typeId);
    }
}
