/*
 * Holds one row linking a newspaper record to a person entry, with a title, an issue date and an
 * edition label copied onto the same row, plus source codes, display counters and status flags. It
 * extends BaseEntity, whose audit values toString reads back through the inherited getters. Every
 * own field is private and reached only through its paired getter and setter, which store and
 * return the value with no validation or conversion. All fields except rid and delFlag carry an
 * @Excel column name.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸人物内容知识关联对象
 *
 */
public class NewspaperPersonalRef extends BaseEntity {
    /**
     * Java serialization uses this value to check stream compatibility, so changing it makes
     * earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键记录编号
     */
    private String rid;

    /**
     * 报纸文献记录编号
     */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /**
     * 来源类型
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /**
     * 来源名称
     */
    @Excel(name = "来源名称")
    private String sourceName;

    /**
     * 记录标识号
     */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 人物名称
     */
    @Excel(name = "人物名称")
    private String personalName;

    /**
     * 正题名
     */
    @Excel(name = "正题名")
    private String title;

    /**
     * 出版日期
     */
    @Excel(name = "出版日期")
    private String issuedDate;

    /**
     * 版次
     */
    @Excel(name = "版次")
    private String newspaperSpacenum;

    /**
     * 基础文献记录标识号
     */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /**
     * 来源类型
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /**
     * 显示次数
     */
    @Excel(name = "显示次数")
    private Integer showNum;

    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * 状态
     */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * rid is the row's key; nothing here generates it, so it stays null until a caller sets it.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Holds the newspaper record this row hangs off.
     */
    public String getNewspaperSourceId() {
        return newspaperSourceId;
    }

    /**
     * Any string, including null, is stored as given.
     */
    public void setNewspaperSourceId(String newspaperSourceId) {
        this.newspaperSourceId = newspaperSourceId;
    }

    /**
     * sourceType and refSourceType hold numeric codes as strings, and their readConverterExp pairs
     * each code with a label, e.g. "120" with 报纸 (newspaper) and "300" with 人物 (person); a code
     * outside the list is still stored unchanged.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * issuedDate and newspaperSpacenum are plain Strings, so no date or number parsing or format
     * check happens here.
     */
    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setNewspaperSpacenum(String newspaperSpacenum) {
        this.newspaperSpacenum = newspaperSpacenum;
    }

    public String getNewspaperSpacenum() {
        return newspaperSpacenum;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    /**
     * orderNum and showNum are boxed Integers, so null means unset and differs from 0; unboxing a
     * null into an int throws NullPointerException.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getPersonalName() {
        return personalName;
    }

    public Integer getShowNum() {
        return showNum;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public void setShowNum(Integer showNum) {
        this.showNum = showNum;
    }

    @Override
    public String toString() {
        // MULTI_LINE_STYLE prints the class name and identity hash, then one name=value line per
        // appended value, with null shown as <null>. Own fields come first in declaration order,
        // then the five BaseEntity audit values; a new field shows up only once it is appended
        // here.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("personalName", getPersonalName())
                .append("title", getTitle())
                .append("issuedDate", getIssuedDate())
                .append("newspaperSpacenum", getNewspaperSpacenum())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("showNum", getShowNum())
                .append("orderNum", getOrderNum())
                .append("status", getStatus())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
