/*
 * Pairs a merged-entity record with a referenced basic document record. sourceId and identifier
 * name the merged record, while refSourceId, refSourceIdentifier, refSourceType and refSourceName
 * describe the referenced source. Fields are plain strings that are stored and returned as given.
 * toString reads them back along with the audit fields inherited from BaseEntity.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PersonalMerge extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 合并实体文献记录标识号，生成规则：9000+合并的资源类型900+年+0000000，例如：900090020230000000 */
    @Excel(name = "合并实体文献记录标识号，生成规则：9000+合并的资源类型900+年+0000000，例如：900090020230000000")
    private String sourceId;

    /** 合并记录标识号，生成规则:9000+合并的资源类型+年+7位流水号 */
    @Excel(name = "合并记录标识号，生成规则:9000+合并的资源类型+年+7位流水号")
    private String identifier;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String refSourceId;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 参照指南类型 */
    @Excel(name = "参照指南",readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频")
    private String refSourceType;

    /** 基础文献名称 */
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
    /**
     * Per the field comment, sourceId is 9000, then a three-digit merged type, a four-digit year
     * and seven zeros, so 4+3+4+7 = 18 characters. Nothing here builds or checks that shape.
     */
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    /**
     * identifier follows the same prefix with a seven-digit serial in place of the zeros. When
     * both follow the rule, identifier shares its first eleven characters with sourceId.
     */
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

    public void setRefSourceName(String refSourceName) {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName() {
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
