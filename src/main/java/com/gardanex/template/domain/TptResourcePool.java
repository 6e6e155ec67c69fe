/*
 * Holds one resource-pool link record as plain mutable state: numeric ids for the pool, the linked
 * pool, its resource type and template, string ids for fields on either side, and readable names
 * such as table, field and template names. No method derives or checks anything; each getter
 * returns the stored value and each setter overwrites it, so whoever fills the object must keep
 * ids and names consistent. Fields marked with @Excel carry a column-style name in that
 * annotation, and toString renders the class's own fields as one line of text.
 */
package com.gardanex.template.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 资源类型关联对象
 */
public class TptResourcePool extends BaseEntity {

    /**
     * Explicit serialVersionUID so Java serialization does not compute one from the class shape;
     * changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**资源库关联id*/
    private Long resourcePoolId;
    /**关联id*/
    private Long resourcePoolPid;
    /**资源库id*/
    private String resourcePoolFieldId;
    /**关联类型id*/
    private Long resourceTypeId;
    /**资源类型名称*/
    @Excel(name = "资源库名称")
    private String resourceName;
    /**资源类型模板id*/
    private Long templateId;
    /**资源模板表名称(驼峰)*/
    @Excel(name = "表名称")
    private String tableName;
    /**删除标志*/
    private String delFlag;
    /**关联类型名称*/
    @Excel(name = "关联库名称")
    private String resourcePoolPname;
    /**关联库字段名称*/
    @Excel(name = "关联库字段名称")
    private String resourcePoolFieldLabel;

    @Excel(name = "资源库类型")
    private String resourceTypeName;

    @Excel(name = "模板名称")
    private String templateName;

    /**关联资源类型表名称(驼峰)*/
    private String resourcePoolTableName;
    /**关联资源类型字段名称(驼峰)*/
    private String resourcePoolFieldName;

    /**
     * Typed String although resourcePoolPid is Long; nothing here converts between the two or
     * validates the content.
     */
    private String resourcePoolPidType;

    /**本身库的模板字段ID*/
    private String resourcePoolTemplateFieldId;

    /**前置库选中的字段ID*/
    private String resourcePoolPidFieldId;
    /**
     * The only field declared here that toString does not print, so it is absent from any text
     * built by toString.
     */
    private String type;

    /**
     * Getters and setters hand back and store references as they are, with no null check or
     * validation; every field type used here (String, Long) is immutable, so sharing a reference
     * cannot let a caller change this object's state.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResourcePoolTemplateFieldId() {
        return resourcePoolTemplateFieldId;
    }

    public void setResourcePoolTemplateFieldId(String resourcePoolTemplateFieldId) {
        this.resourcePoolTemplateFieldId = resourcePoolTemplateFieldId;
    }

    public String getResourcePoolPidType() {
        return resourcePoolPidType;
    }

    public String getResourcePoolPidFieldId() {
        return resourcePoolPidFieldId;
    }

    public void setResourcePoolPidType(String resourcePoolPidType) {
        this.resourcePoolPidType = resourcePoolPidType;
    }

    public void setResourcePoolPidFieldId(String resourcePoolPidFieldId) {
        this.resourcePoolPidFieldId = resourcePoolPidFieldId;
    }

    public Long getResourcePoolId() {
        return resourcePoolId;
    }

    public void setResourcePoolId(Long resourcePoolId) {
        this.resourcePoolId = resourcePoolId;
    }

    public Long getResourcePoolPid() {
        return resourcePoolPid;
    }

    public void setResourcePoolPid(Long resourcePoolPid) {
        this.resourcePoolPid = resourcePoolPid;
    }

    public String getResourcePoolFieldId() {
        return resourcePoolFieldId;
    }

    public void setResourcePoolFieldId(String resourcePoolFieldId) {
        this.resourcePoolFieldId = resourcePoolFieldId;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getResourcePoolPname() {
        return resourcePoolPname;
    }

    public void setResourcePoolPname(String resourcePoolPname) {
        this.resourcePoolPname = resourcePoolPname;
    }

    public String getResourcePoolFieldLabel() {
        return resourcePoolFieldLabel;
    }

    public void setResourcePoolFieldLabel(String resourcePoolFieldLabel) {
        this.resourcePoolFieldLabel = resourcePoolFieldLabel;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getResourcePoolTableName() {
        return resourcePoolTableName;
    }

    public void setResourcePoolTableName(String resourcePoolTableName) {
        this.resourcePoolTableName = resourcePoolTableName;
    }

    public String getResourcePoolFieldName() {
        return resourcePoolFieldName;
    }

    public void setResourcePoolFieldName(String resourcePoolFieldName) {
        this.resourcePoolFieldName = resourcePoolFieldName;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order through resourcePoolPidFieldId; String
        // values are wrapped in single quotes and Long values are not, so a null resourceName
        // prints as resourceName='null' while a null templateId prints as templateId=null. Fields
        // inherited from BaseEntity are not included.
        return "TptResourcePool{" +
                "resourcePoolId=" + resourcePoolId +
                ", resourcePoolPid=" + resourcePoolPid +
                ", resourcePoolFieldId='" + resourcePoolFieldId + '\'' +
                ", resourceTypeId=" + resourceTypeId +
                ", resourceName='" + resourceName + '\'' +
                ", templateId=" + templateId +
                ", tableName='" + tableName + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", resourcePoolPname='" + resourcePoolPname + '\'' +
                ", resourcePoolFieldLabel='" + resourcePoolFieldLabel + '\'' +
                ", resourceTypeName='" + resourceTypeName + '\'' +
                ", templateName='" + templateName + '\'' +
                ", resourcePoolTableName='" + resourcePoolTableName + '\'' +
                ", resourcePoolFieldName='" + resourcePoolFieldName + '\'' +
                ", resourcePoolPidType='" + resourcePoolPidType + '\'' +
                ", resourcePoolTemplateFieldId='" + resourcePoolTemplateFieldId + '\'' +
                ", resourcePoolPidFieldId='" + resourcePoolPidFieldId + '\'' +
                '}';
    }
}
