/*
 * Holds one parallel title proper recorded for a newspaper source record, linked through
 * newspaperSourceId and identifier, as a plain bean with getters, setters and a multi-line
 * toString. Creator, update and remark fields come from BaseEntity and are printed through their
 * getters.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸并列题名
 */
public class NewspaperParallelTitle extends BaseEntity {
    /**
     * Fixed serialization version id, kept at 1L across field changes.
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

    /** 并列正题名 */
    @Excel(name = "并列正题名")
    private String parallelTitleProper;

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

    /**
     * The parallel title is stored as passed, with no trimming, length or null check applied.
     */
    public void setParallelTitleProper(String parallelTitleProper) {
        this.parallelTitleProper = parallelTitleProper;
    }

    public String getParallelTitleProper() {
        return parallelTitleProper;
    }

    /**
     * delFlag is a string carrying "0" or "1" as described on the field, so it must be set with
     * string values.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Own fields are appended first, then the BaseEntity audit fields; adding a field requires
        // adding it here for it to be printed.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("identifier", getIdentifier())
                .append("parallelTitleProper", getParallelTitleProper())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
