/*
 * Holds one native-place entry for a person: the owning record's id, type code and identifier, the
 * native place name, the cited source record's identifier, type and name, a delete flag and a
 * personalName. Unlike PersonalNationality, it has no order number. Every setter stores its
 * argument unchanged and every getter returns it, so nulls and empty strings pass straight
 * through. toString reads all of them back and places personalName after the inherited audit
 * fields.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PersonalNativePlace extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 基础文献类型代码 代码： 图书 100、期刊 110、报纸 120、古籍 130、音频 150、视频 160、析出资源 200、图表 210、音视频责任者 220、人物 300、机构 310、事件 320、地理名称 330、专题 340、作品 350、实物 360、知识内容片段 370*/
    @Excel(name = "参照指南",readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 显示标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 显示籍贯名称  */
    @Excel(name = "籍贯")
    private String nativePlace;

    /** 源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 参照源记录分类  (如：图书、期刊报纸、古籍、析出资源) 代码： 图书 100、期刊 110、报纸 120、古籍 130、音频 150、视频 160、析出资源 200、图表 210、音视频责任者 220、人物 300、机构 310、事件 320、地理名称 330、专题 340、作品 350、实物 360、知识内容片段 370*/
    @Excel(name = "参照指南",readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 参照源记录名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 删除标志 */
    private String delFlag;

    private String personalName;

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
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public void setNativePlace(String nativePlace)
    {
        this.nativePlace = nativePlace;
    }

    public String getNativePlace()
    {
        return nativePlace;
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

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    /**
     * Appends personalName last, after createBy, createTime, updateBy, updateTime and remark. In
     * MULTI_LINE_STYLE output it therefore follows the inherited audit fields rather than the
     * other own fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("nativePlace", getNativePlace())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("personalName",getPersonalName())
            .toString();
    }
}
