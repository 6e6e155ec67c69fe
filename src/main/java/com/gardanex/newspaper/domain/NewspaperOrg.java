/*
 * Describes one organization tagged on a newspaper source record, together with the record it was
 * taken from (refSourceIdentifier plus the refSourceType code), a display order and a page
 * edition. Values go in through setters unchanged and come back out through getters; the audit
 * fields come from BaseEntity. The source record link (newspaperSourceId) and the delFlag deletion
 * marker are plain strings, so any matching against them happens by string comparison elsewhere.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸机构标注
 */
public class NewspaperOrg extends BaseEntity {
    /**
     * Fixed serialization version id, left at 1L regardless of field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 机构名称 */
    @Excel(name = "机构名称")
    private String organizationName;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 显示顺序 */
    private Integer orderNum;

    /** 报纸版次 */
    @Excel(name = "报纸版次")
    private String newspaperSpacenum;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    public void setNewspaperSourceId(String newspaperSourceId) {
        this.newspaperSourceId = newspaperSourceId;
    }

    public String getNewspaperSourceId() {
        return newspaperSourceId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    /**
     * The type is kept as a code string; the field's annotation pairs each code with a label, for
     * example 120 with 报纸, so a new code needs an entry in that list as well or it will have no
     * label there.
     */
    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    /**
     * orderNum is an Integer, so it is null until set; unlike most fields here it carries no Excel
     * annotation.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    /**
     * The page edition is free text rather than a number, so values are stored and compared as
     * strings.
     */
    public void setNewspaperSpacenum(String newspaperSpacenum) {
        this.newspaperSpacenum = newspaperSpacenum;
    }

    public String getNewspaperSpacenum() {
        return newspaperSpacenum;
    }

    /**
     * delFlag is a string, so the 0 and 1 values described on the field must be passed as the
     * strings "0" and "1".
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Own fields come first, then the BaseEntity audit fields; a field added to the class must
        // also be appended here to show in the output.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("identifier", getIdentifier())
                .append("organizationName", getOrganizationName())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("orderNum", getOrderNum())
                .append("newspaperSpacenum", getNewspaperSpacenum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
