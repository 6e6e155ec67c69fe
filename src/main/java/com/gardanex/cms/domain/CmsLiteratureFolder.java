/*
 * Mutable bean for one row of cms_literature_folder, carrying a folder's id, name, type code and
 * default flag on top of the audit, remark and params fields inherited from BaseEntity. The name,
 * folderType and isDefault fields carry an Excel column name for export; id does not.
 */
package com.gardanex.cms.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 档案/古籍访问文件夹对象 cms_literature_folder
 */
public class CmsLiteratureFolder extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** ID编号 */
    private String id;

    /** 文件夹名称 */
    @Excel(name = "文件夹名称")
    private String name;

    /** 文件夹类型(1档案 2古籍) */
    @Excel(name = "文件夹类型")
    private String folderType;

    /** 是否默认(0是 1否) */
    @Excel(name = "是否默认")
    private String isDefault;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setFolderType(String folderType)
    {
        this.folderType = folderType;
    }

    public String getFolderType()
    {
        return folderType;
    }

    /**
     * isDefault is a string code where "0" means default and "1" means not. The setter stores any
     * value unchecked.
     */
    public void setIsDefault(String isDefault)
    {
        this.isDefault = isDefault;
    }

    public String getIsDefault()
    {
        return isDefault;
    }

    @Override
    public String toString()
    {
        // The multi-line dump adds createTime and updateTime from BaseEntity but leaves out
        // createBy, updateBy, remark and params.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("name", getName())
            .append("folderType", getFolderType())
            .append("isDefault", getIsDefault())
            .append("createTime", getCreateTime())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
