package com.gardanex.book.service;

import com.gardanex.book.domain.BookClassification;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图书知识分类Service接口
 */
public interface IBookClassificationService {
    /**
     * 查询图书知识分类
     * 
     * @param classificationId 图书知识分类ID
     * @return 图书知识分类
     */
    public BookClassification selectBookClassificationById(String classificationId);

    /**
     * 查询图书知识分类列表
     * 
     * @param bookClassification 图书知识分类
     * @return 图书知识分类集合
     */
    public List<BookClassification> selectBookClassificationList(BookClassification bookClassification);

    /**
     * 新增图书知识分类
     * 
     * @param bookClassification 图书知识分类
     * @return 结果
     */
    public int insertBookClassification(BookClassification bookClassification);

    /**
     * 修改图书知识分类
     * 
     * @param bookClassification 图书知识分类
     * @return 结果
     */
    public int updateBookClassification(BookClassification bookClassification);

    /**
     * 批量删除图书知识分类
     * 
     * @param classificationIds 需要删除的图书知识分类ID
     * @return 结果
     */
    public int deleteBookClassificationByIds(String classificationIds);

    /**
     * 删除图书知识分类信息
     * 
     * @param classificationId 图书知识分类ID
     * @return 结果
     */
    public int deleteBookClassificationById(String classificationId);

    /*
    计算所有图书知识分类个数
     */
    Map classificationCount();

    /**
     * 批量逻辑删除图书知识分类(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookClassificationDelFlagBySourceIdAndDelFlag(
            String bookSourceId, String delFlag, String oldDelFlag, String updateBy,
            Date updateTime);

    /**
     * 批量逻辑删除图书知识分类(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书知识分类(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookClassificationBySourceId(String bookSourceId);

    /**
     * 物理删除图书知识分类(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookClassificationBySourceIdAndIdentifier(String bookSourceId, String identifier);

}
