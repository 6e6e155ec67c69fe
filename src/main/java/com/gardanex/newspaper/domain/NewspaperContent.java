/*
 * Carries the body text of a newspaper source record, along with its type, publication date,
 * edition number and display order. Fields are set and read through plain accessors with no
 * validation. toString dumps them together with the BaseEntity audit fields. The marked-up and
 * plain-text bodies are independent fields, so each must be set by the caller.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸正文内容
 */
public class NewspaperContent extends BaseEntity {
    /**
     * Fixed serialization id; if instances are serialized, changing this value breaks reading
     * forms written earlier.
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

    /** 正文内容 */
    @Excel(name = "正文内容")
    private String content;

    /** 正文纯文本 */
    @Excel(name = "正文纯文本")
    private String contentTxt;

    /** 内容类型 */
    @Excel(name = "内容类型")
    private String type;

    /** 出版日期 */
    @Excel(name = "出版日期")
    private String issuedDate;

    /** 报纸版次 */
    @Excel(name = "报纸版次")
    private String newspaperSpacenum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Identifier of the base source record this body belongs to; it is not checked here.
     */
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
     * content and contentTxt have no conversion between them. Setting content leaves contentTxt as
     * it was, so both must be set to keep them matching.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    /**
     * Content type is free text with no code list, so any string is accepted.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Date is held as an unparsed String; no format is enforced.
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

    /**
     * Integer, so an unset order stays null rather than 0.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // The dump includes the full content and contentTxt values, so its length grows with the
        // size of the body. Null values print as <null>, and the BaseEntity audit fields follow.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("identifier", getIdentifier())
                .append("content", getContent())
                .append("contentTxt", getContentTxt())
                .append("type", getType())
                .append("issuedDate", getIssuedDate())
                .append("newspaperSpacenum", getNewspaperSpacenum())
                .append("orderNum", getOrderNum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
