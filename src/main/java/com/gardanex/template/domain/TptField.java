/*
 * Carries one field definition of a resource type: its name, label, data and display types,
 * defaults, flags and order. Container fields point to their parent through fieldPid; the
 * template-field controller treats a positive fieldPid as a parent id and writes the parent's
 * label and name into fieldShowLabel. Flags such as isKey, isRequired and status are strings, for
 * example status "0" for active rows. Properties with @Excel go into exports; fieldId,
 * fieldPidCompare, dataRelationType, delFlag, fieldShowLabel, flag and fieldFormatList do not.
 */
package com.gardanex.template.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 资源库配置表对象 tpt_field
 * 
 */
public class TptField extends BaseEntity
{
    /**
     * Fixed version id for serialization; keep it unchanged as long as the serialized form stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key of the row, and not exported. The controller's parent lookups pass a fieldPid value in
     * as this id.
     */
    private Long fieldId;

    /** tpt_resource_type主键id */
    @Excel(name = "tpt_resource_type主键id")
    private Long typeId;

    /** 容器类型字段对应父id */
    @Excel(name = "容器类型字段对应父id")
    private Long fieldPid;
    
    /** 用于比较的字段pid */
    private String fieldPidCompare;

    /** 1基础类型2容器类型 */
    @Excel(name = "1基础类型2容器类型")
    private String dataType;

    /** 数据关联类型 */
    private String dataRelationType;

    /** 字段名称 */
    @Excel(name = "字段名称")
    private String fieldName;

    /** 字段标签 */
    @Excel(name = "字段标签")
    private String fieldLabel;

    /** 字段类型1字符类型2数字类型3date类型4其他 */
    @Excel(name = "字段类型1字符类型2数字类型3date类型4其他")
    private Integer fieldType;

    /** 字段宽度 */
    @Excel(name = "字段宽度")
    private Integer fieldWidth;

    /** 字段默认值 */
    @Excel(name = "字段默认值")
    private String fieldDefault;

    /** 是否是主键 */
    @Excel(name = "是否是主键")
    private String isKey;

    /** 是否必备 0不是1是 */
    @Excel(name = "是否必备 0不是1是")
    private String isBase;

    /** 是否必填 0不是1是 */
    @Excel(name = "是否必填 0不是1是")
    private String isRequired;

    /** 0不转换1转换 */
    @Excel(name = "0不转换1转换")
    private String isConvert;

    /** 转换样式1公元纪念2待定.... */
    @Excel(name = "转换样式1公元纪念2待定....")
    private String convertType;

    /** form页面显示类型1input2number3text4select字典5selectjson格式6radio7check8checkbox9date10tree11taginput12addtext13人物时代表14中图分类法 */
    @Excel(name = "form页面显示类型1input2number3text4select字典5selectjson格式6radio7check8checkbox9date10tree11taginput12addtext13人物时代表14中图分类法")
    private Long displayType;

    /** 字段展示类型格式 */
    @Excel(name = "字段展示类型格式")
    private String fieldFormat;

    /** 排序 */
    @Excel(name = "排序")
    private Long orderSeq;

    /** 删除标志 */
    private String delFlag;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;
    
    /**
     * The controller sets this only for fields whose parent was found; it stays null for top-level
     * fields.
     */
    private String fieldShowLabel;
    
    /**
     * Included in toString but not in Excel exports; nothing in this class sets it apart from its
     * setter.
     */
    private Integer flag;
    
    /**
     * The getter returns the stored list itself, so changes a caller makes show up in this object;
     * toString leaves this list out.
     */
    private List<Object> fieldFormatList;
    
    public String getDataRelationType() {
		return dataRelationType;
	}

	public void setDataRelationType(String dataRelationType) {
		this.dataRelationType = dataRelationType;
	}

	/**
	 * A String counterpart to the Long fieldPid, stored separately from it; neither toString nor
	 * exports include it.
	 */
	public String getFieldPidCompare() {
		return fieldPidCompare;
	}

	public void setFieldPidCompare(String fieldPidCompare) {
		this.fieldPidCompare = fieldPidCompare;
	}

	public List<Object> getFieldFormatList() {
		return fieldFormatList;
	}

	public void setFieldFormatList(List<Object> fieldFormatList) {
		this.fieldFormatList = fieldFormatList;
	}

	public void setFieldId(Long fieldId) 
    {
        this.fieldId = fieldId;
    }

    public Long getFieldId() 
    {
        return fieldId;
    }
    public void setTypeId(Long typeId) 
    {
        this.typeId = typeId;
    }

    public Long getTypeId() 
    {
        return typeId;
    }
    public void setFieldPid(Long fieldPid) 
    {
        this.fieldPid = fieldPid;
    }

    /**
     * Positive values name a parent field; the controller's add page skips 0 and negative values.
     */
    public Long getFieldPid() 
    {
        return fieldPid;
    }
    /**
     * The codes are strings, so compare against "1" or "2" as text.
     */
    public void setDataType(String dataType) 
    {
        this.dataType = dataType;
    }

    public String getDataType() 
    {
        return dataType;
    }
    public void setFieldName(String fieldName) 
    {
        this.fieldName = fieldName;
    }

    public String getFieldName() 
    {
        return fieldName;
    }
    public void setFieldLabel(String fieldLabel) 
    {
        this.fieldLabel = fieldLabel;
    }

    public String getFieldLabel() 
    {
        return fieldLabel;
    }
    public void setFieldType(Integer fieldType) 
    {
        this.fieldType = fieldType;
    }

    public Integer getFieldType() 
    {
        return fieldType;
    }
    public void setFieldWidth(Integer fieldWidth) 
    {
        this.fieldWidth = fieldWidth;
    }

    public Integer getFieldWidth() 
    {
        return fieldWidth;
    }
    public void setFieldDefault(String fieldDefault) 
    {
        this.fieldDefault = fieldDefault;
    }

    public String getFieldDefault() 
    {
        return fieldDefault;
    }
    public void setIsKey(String isKey) 
    {
        this.isKey = isKey;
    }

    public String getIsKey() 
    {
        return isKey;
    }
    public void setIsBase(String isBase) 
    {
        this.isBase = isBase;
    }

    public String getIsBase() 
    {
        return isBase;
    }
    public void setIsRequired(String isRequired) 
    {
        this.isRequired = isRequired;
    }

    public String getIsRequired() 
    {
        return isRequired;
    }
    public void setIsConvert(String isConvert) 
    {
        this.isConvert = isConvert;
    }

    public String getIsConvert() 
    {
        return isConvert;
    }
    public void setConvertType(String convertType) 
    {
        this.convertType = convertType;
    }

    public String getConvertType() 
    {
        return convertType;
    }
    /**
     * This is a Long, while EntryObtainBase methods take displayType as an Integer or a String, so
     * callers must convert.
     */
    public void setDisplayType(Long displayType) 
    {
        this.displayType = displayType;
    }

    public Long getDisplayType() 
    {
        return displayType;
    }
    public void setFieldFormat(String fieldFormat) 
    {
        this.fieldFormat = fieldFormat;
    }

    public String getFieldFormat() 
    {
        return fieldFormat;
    }
    public void setOrderSeq(Long orderSeq) 
    {
        this.orderSeq = orderSeq;
    }

    public Long getOrderSeq() 
    {
        return orderSeq;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }
    /**
     * Queries in the template-field controller filter on "0" to keep only active rows.
     */
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
    }

	public String getFieldShowLabel() {
		return fieldShowLabel;
	}

	public void setFieldShowLabel(String fieldShowLabel) {
		this.fieldShowLabel = fieldShowLabel;
	}

	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	/**
	 * Lists most properties plus the inherited audit fields and remark; fieldPidCompare and
	 * fieldFormatList are left out.
	 */
	@Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("fieldId", getFieldId())
            .append("typeId", getTypeId())
            .append("fieldPid", getFieldPid())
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
            .append("fieldShowLabel", getFieldShowLabel())
            .append("flag", getFlag())
            .append("delFlag", getDelFlag())
            .append("status", getStatus())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
