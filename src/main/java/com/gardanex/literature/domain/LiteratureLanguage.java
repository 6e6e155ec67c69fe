/*
 * Holds one language row tied to a base literature record as a plain mutable bean, with the same
 * layout as the keyword bean except that the value field is language. Each instance field has a
 * public setter/getter pair that stores or returns the value unchanged, with no validation.
 * Creator, times and remark are inherited from BaseEntity, and only the @Excel fields carry
 * spreadsheet headers.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍语种对象 gjk_literature_language
 */
public class LiteratureLanguage extends BaseEntity
{
    /**
     * Serialization version stamp, fixed at 1, which matters only if the inherited type is
     * serializable.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String literatureSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 语种 */
    @Excel(name = "语种")
    private String language;

    /**
     * Plain string with no checks; its values are not interpreted anywhere in this class.
     */
    private String delFlag;

    /**
     * Boxed Integer, so it is null until a caller sets it; nothing here changes it.
     */
    private Integer updateNum;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    public void setLiteratureSourceId(String literatureSourceId)
    {
        this.literatureSourceId = literatureSourceId;
    }

    public String getLiteratureSourceId()
    {
        return literatureSourceId;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public String getLanguage()
    {
        return language;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public void setUpdateNum(Integer updateNum)
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum()
    {
        return updateNum;
    }

    @Override
    public String toString() {
        // Multi-line dump of every own field followed by the inherited audit fields; null values
        // print as ToStringBuilder's null marker.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
            .append("identifier", getIdentifier())
            .append("language", getLanguage())
            .append("delFlag", getDelFlag())
            .append("updateNum", getUpdateNum())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
