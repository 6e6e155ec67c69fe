/*
 * Holds one free-text note attached to a newspaper source record, as a plain bean with getters,
 * setters and a multi-line toString. The audit fields (creator, creation time, updater, update
 * time, remark) come from BaseEntity, and toString reads them through their getters.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸附注
 */
public class NewspaperNotes extends BaseEntity {
    /**
     * Fixed serialization version id: it stays 1L whatever fields are added, so Java serialization
     * will not reject data written by an older shape of this class.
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

    /** 附注 */
    @Excel(name = "附注")
    private String note;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    /**
     * Setters store the value exactly as given, with no trimming or validation, so null and empty
     * strings pass straight through to whatever persists the bean.
     */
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

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // The class's own fields are appended first, then the BaseEntity audit fields; a new field
        // will not appear in this output unless it is appended here too.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("identifier", getIdentifier())
                .append("note", getNote())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
