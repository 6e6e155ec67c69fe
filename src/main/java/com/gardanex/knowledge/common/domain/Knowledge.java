/*
 * Carries one knowledge resource record: the source document it comes from (id, name, identifier,
 * type), its own name and type, click and collect counts, ordering for the regular and hot lists,
 * and release and hot flags. Only the @Excel fields carry a spreadsheet heading. rid, sourceType,
 * refSourceIdentifier, delFlag, collectNum, hotOrderNum, isHot and tableName have none. Counts and
 * orders are Integer wrappers, so unset values stay null.
 */
package com.gardanex.knowledge.common.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * Extends BaseEntity, but its toString prints only the fields declared in this class, not the
 * inherited ones.
 */
public class Knowledge extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String rid;                                         //知识资源ID
    @Excel(name = "基础文献记录标识号")
    private String sourceId;                                    //基础信息ID
    @Excel(name = "文献名称")
    private String sourceName;                                  //基础信息名称
    @Excel(name = "记录标识号")
    private String identifier;                                  //基础信息唯一标识
    private String sourceType;                                  //来源类型
    @Excel(name = "资源名称")
    private String knowledgeName;                               //知识资源名称
    private String refSourceIdentifier;                         //资源关联的记录标识号
    private String delFlag;                                     //删除标记
    @Excel(name = "知识类型")
    private String knowledgeType;                               //知识类型
    @Excel(name = "点击量")
    private Integer clickNum;                                   //点击量
    private Integer collectNum;                                 //收藏量

    /**
     * Heading "排序" (order) belongs to the regular order; hotOrderNum next to it is a separate
     * value.
     */
    @Excel(name = "排序")
    private Integer orderNum;                                //排序
    /**
     * Held apart from orderNum, so a record can have one position in the regular order and a
     * different one in the hot order.
     */
    private Integer hotOrderNum;                                //热搜知识排序
    /**
     * "0" maps to 已上架 (released) and "1" to 未上架 (not released), so 0 marks a released record.
     */
    @Excel(name = "是否上架", readConverterExp = "0=已上架,1=未上架")
    private String isRelease;                                   //是否上架
    /**
     * Unlike isRelease, no code mapping is declared, so the values it takes are not fixed in this
     * class.
     */
    private String isHot;                                       //是否热搜知识

    private String tableName;

    public Integer getOrderNum() { return orderNum; }

    public Integer getHotOrderNum() { return hotOrderNum; }

    public void setOrderNum(Integer orderNum) { this.orderNum = orderNum; }

    public void setHotOrderNum(Integer hotOrderNum) { this.hotOrderNum = hotOrderNum; }

    public String getIsHot() { return isHot; }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) { this.refSourceIdentifier = refSourceIdentifier; }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(String knowledgeType) {
        this.knowledgeType = knowledgeType;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }


    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Plain assignment with no checks, like every setter here.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Wraps String fields in single quotes and prints Integer fields bare, so a null name shows as
     * 'null' while a null count shows as null; e.g. clickNum 12 prints ", clickNum=12".
     */
    @Override
    public String toString() {
        return "Knowledge{" +
            "rid='" + rid + '\'' +
            ", sourceId='" + sourceId + '\'' +
            ", sourceName='" + sourceName + '\'' +
            ", identifier='" + identifier + '\'' +
            ", sourceType='" + sourceType + '\'' +
            ", knowledgeName='" + knowledgeName + '\'' +
            ", refSourceIdentifier='" + refSourceIdentifier + '\'' +
            ", delFlag='" + delFlag + '\'' +
            ", knowledgeType='" + knowledgeType + '\'' +
            ", clickNum=" + clickNum +
            ", collectNum=" + collectNum +
            ", orderNum=" + orderNum +
            ", hotOrderNum=" + hotOrderNum +
            ", isRelease='" + isRelease + '\'' +
            ", isHot='" + isHot + '\'' +
            ", tableName='" + tableName + '\'' +
            '}';
    }
}
