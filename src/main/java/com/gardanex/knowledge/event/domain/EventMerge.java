/*
 * Links one merged record to one of the source records folded into it, as a mutable bean. sourceId
 * and identifier belong to the merged side, while the ref fields describe the source side. The
 * class has no logic, and toString dumps all fields along with the inherited audit fields.
 */
package com.gardanex.knowledge.event.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class EventMerge extends BaseEntity
{

    private static final long serialVersionUID = 1L;


    private String rid;

    /**
     * The label describes the id as the concatenation of a 9000 prefix, the merged resource type,
     * a four-digit year and a seven-digit serial. Its 18-digit sample splits 4+3+4+7, so a 3-digit
     * type keeps the total at 18. This class only stores the string and does not build or check
     * it.
     */
    @Excel(name = "合并实体文献记录标识号，生成规则：9000+合并的资源类型900+年+0000000，例如：900090020230000000")
    private String sourceId;

    /**
     * Described as the same 9000+type+year prefix followed by a seven-digit running number. As
     * with sourceId, generating the value is left to whoever calls the setter.
     */
    @Excel(name = "合并记录标识号，生成规则:9000+合并的资源类型+年+7位流水号")
    private String identifier;

    @Excel(name = "基础文献记录标识号")
    private String refSourceId;

    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /**
     * This code list stops at 160 and covers only book, journal, newspaper, ancient book, audio
     * and video. It is narrower than the sourceType lists of the other event classes, which run up
     * to 370.
     */
    @Excel(name = "参照指南",readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频")
    private String refSourceType;

    @Excel(name = "基础文献名称")
    private String refSourceName;

    private String delFlag;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public void setRefSourceId(String refSourceId)
    {
        this.refSourceId = refSourceId;
    }

    public String getRefSourceId()
    {
        return refSourceId;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier()
    {
        return refSourceIdentifier;
    }
    public void setRefSourceType(String refSourceType)
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType()
    {
        return refSourceType;
    }
    public void setRefSourceName(String refSourceName)
    {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName()
    {
        return refSourceName;
    }
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump: this class's seven fields, then delFlag, then the inherited
        // createBy, createTime, updateBy, updateTime and remark.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("identifier", getIdentifier())
                .append("refSourceId", getRefSourceId())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("refSourceName", getRefSourceName())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
