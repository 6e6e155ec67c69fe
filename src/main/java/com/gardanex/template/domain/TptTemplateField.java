/*
 * Holds one template field's configuration as plain mutable state: links to its source field, its
 * template and a parent id, per-view visibility flags and ordering values for list, form and query
 * screens, and the field's type, width, default, display type and formatting settings. There is no
 * logic; getters return and setters overwrite the stored values without checks, so code that reads
 * flags must compare the stored String codes itself. toString gathers most fields, plus audit
 * values read through getters inherited from BaseEntity, into a multi-line Commons Lang dump.
 */
package com.gardanex.template.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 模板字段对象
 */
public class TptTemplateField extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Own identifier of this row, separate from fieldId, which per its annotation points at the
     * tpt_field source row, and templateId, which points at the tpt_table row.
     */
    private Long id;

    @Excel(name = "源数据表tpt_field表主键")
    private Long fieldId;

    @Excel(name = "tpt_table主键id")
    private Long templateId;

    /**
     * Visibility flags are Strings, not booleans, so checks must compare against "1" or "0" as
     * text; a null flag matches neither.
     */
    @Excel(name = "列表1可见0不可见")
    private String listDisplay;

    @Excel(name = "表单1可见0不可见")
    private String formDisplay;

    private String queryDisplay;

    @Excel(name = "1基础类型2容器类型")
    private String dataType;

    private String dataRelationType;

    @Excel(name = "字段名称")
    private String fieldName;

    @Excel(name = "字段标签")
    private String fieldLabel;

    private String fieldShowLabel;

    /**
     * fieldType and displayType hold numeric codes as Long, whereas dataType and the is* flags
     * hold their codes as Strings, so the same kind of code is compared differently depending on
     * the field.
     */
    @Excel(name = "字段类型1字符类型2数字类型3date类型4其他")
    private Long fieldType;

    /**
     * fieldWidth is a Long while listWidth further down is a String; neither is converted to the
     * other here.
     */
    @Excel(name = "字段宽度")
    private Long fieldWidth;

    @Excel(name = "字段默认值")
    private String fieldDefault;

    @Excel(name = "是否是主键")
    private String isKey;

    @Excel(name = "是否必备 0不是1是")
    private String isBase;

    @Excel(name = "是否必填 0不是1是")
    private String isRequired;

    @Excel(name = "0不转换1转换")
    private String isConvert;

    @Excel(name = "转换样式1公元纪念2待定....")
    private String convertType;

    @Excel(name = "form页面显示类型1input2number3text4select字典5selectjson格式6radio7check8checkbox9date10tree11taginput12addtext13人物时代表14中图分类法")
    private Long displayType;

    @Excel(name = "字段展示类型格式")
    private String fieldFormat;

    /**
     * The four ordering values (orderSeq, listOrderSeq, formOrderSeq, queryOrderSeq) are
     * BigDecimal, so sort or compare them with compareTo: new BigDecimal("1.0").equals(new
     * BigDecimal("1.00")) is false because the scales differ, while compareTo returns 0.
     */
    @Excel(name = "排序")
    private BigDecimal orderSeq;

    private String delFlag;

    /**
     * Its readConverterExp pairs the stored codes 0 and 1 with two labels, so only those two
     * values have a label in that mapping.
     */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    @Excel(name = "列表排序")
    private BigDecimal listOrderSeq;

    @Excel(name = "表单排序")
    private BigDecimal formOrderSeq;

    private BigDecimal queryOrderSeq;

    private String queryType;

    private String listWidth;

    /**
     * Stored as given and reached only through its getter and setter; it is the one declared field
     * that toString leaves out.
     */
    private String orderByCause;

    /**
     * Boxed Long, so it is null until set; nothing here resolves it or checks what it refers to.
     */
    private Long fieldPid;

    /**
     * Accessors follow one pattern: return the stored reference or replace it, with no validation;
     * every field type here (String, Long, BigDecimal) is immutable, so shared references cannot
     * alter this object.
     */
    public String getDataRelationType() {
        return dataRelationType;
    }

    public void setDataRelationType(String dataRelationType) {
        this.dataRelationType = dataRelationType;
    }

    public String getFieldShowLabel() {
        return fieldShowLabel;
    }

    public void setFieldShowLabel(String fieldShowLabel) {
        this.fieldShowLabel = fieldShowLabel;
    }

    public String getListWidth() {
        return listWidth;
    }

    public void setListWidth(String listWidth) {
        this.listWidth = listWidth;
    }

    public String getOrderByCause() {
        return orderByCause;
    }

    public void setOrderByCause(String orderByCause) {
        this.orderByCause = orderByCause;
    }

    public BigDecimal getListOrderSeq() {
        return listOrderSeq;
    }

    public void setListOrderSeq(BigDecimal listOrderSeq) {
        this.listOrderSeq = listOrderSeq;
    }

    public BigDecimal getFormOrderSeq() {
        return formOrderSeq;
    }

    public void setFormOrderSeq(BigDecimal formOrderSeq) {
        this.formOrderSeq = formOrderSeq;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setListDisplay(String listDisplay) {
        this.listDisplay = listDisplay;
    }

    public String getListDisplay() {
        return listDisplay;
    }

    public void setFormDisplay(String formDisplay) {
        this.formDisplay = formDisplay;
    }

    public String getFormDisplay() {
        return formDisplay;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldType(Long fieldType) {
        this.fieldType = fieldType;
    }

    public Long getFieldType() {
        return fieldType;
    }

    public void setFieldWidth(Long fieldWidth) {
        this.fieldWidth = fieldWidth;
    }

    public Long getFieldWidth() {
        return fieldWidth;
    }

    public void setFieldDefault(String fieldDefault) {
        this.fieldDefault = fieldDefault;
    }

    public String getFieldDefault() {
        return fieldDefault;
    }

    public void setIsKey(String isKey) {
        this.isKey = isKey;
    }

    public String getIsKey() {
        return isKey;
    }

    public void setIsBase(String isBase) {
        this.isBase = isBase;
    }

    public String getIsBase() {
        return isBase;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsConvert(String isConvert) {
        this.isConvert = isConvert;
    }

    public String getIsConvert() {
        return isConvert;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }

    public String getConvertType() {
        return convertType;
    }

    public void setDisplayType(Long displayType) {
        this.displayType = displayType;
    }

    public Long getDisplayType() {
        return displayType;
    }

    public void setFieldFormat(String fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    public String getFieldFormat() {
        return fieldFormat;
    }

    public void setOrderSeq(BigDecimal orderSeq) {
        this.orderSeq = orderSeq;
    }

    public BigDecimal getOrderSeq() {
        return orderSeq;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public Long getFieldPid() {
        return fieldPid;
    }

    public void setFieldPid(Long fieldPid) {
        this.fieldPid = fieldPid;
    }

    /**
     * Query-related accessors are grouped here; queryType, like the other codes, is a free String
     * with no allowed values enforced.
     */
    public String getQueryDisplay() {
        return queryDisplay;
    }

    public BigDecimal getQueryOrderSeq() {
        return queryOrderSeq;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryDisplay(String queryDisplay) {
        this.queryDisplay = queryDisplay;
    }

    public void setQueryOrderSeq(BigDecimal queryOrderSeq) {
        this.queryOrderSeq = queryOrderSeq;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public String toString() {
        // Builds the dump with Commons Lang MULTI_LINE_STYLE: class name and identity hash, then
        // one name=value line per appended getter inside brackets, with null values shown as
        // <null>, e.g. a null status gives the line status=<null>. Values come through getters, so
        // a subclass overriding a getter changes the output; createBy, createTime, updateBy,
        // updateTime and remark are read from getters this class inherits, since it declares none
        // of them.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("id", getId())
                .append("fieldId", getFieldId())
                .append("templateId", getTemplateId())
                .append("listDisplay", getListDisplay())
                .append("formDisplay", getFormDisplay())
                .append("queryDisplay", getQueryDisplay())
                .append("dataType", getDataType())
                .append("dataRelationType", getDataRelationType())
                .append("fieldName", getFieldName())
                .append("fieldLabel", getFieldLabel())
                .append("fieldType", getFieldType())
                .append("fieldWidth", getFieldWidth())
                .append("fieldDefault", getFieldDefault())
                .append("isKey", getIsKey())
                .append("isBase", getIsBase())
                .append("isRequired", getIsRequired())
                .append("isConvert", getIsConvert())
                .append("convertType", getConvertType())
                .append("displayType", getDisplayType())
                .append("fieldFormat", getFieldFormat())
                .append("orderSeq", getOrderSeq())
                .append("delFlag", getDelFlag())
                .append("status", getStatus())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .append("listOrderSeq", getListOrderSeq())
                .append("formOrderSeq", getFormOrderSeq())
                .append("queryOrderSeq", getQueryOrderSeq())
                .append("queryType", getQueryType())
                .append("listWidth", getListWidth())
                .append("fieldPid", getFieldPid())
                .append("fieldShowLabel", getFieldShowLabel())
                .toString();
    }
}
