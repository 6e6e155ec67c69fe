/*
 * Holds one kinship entry for a person record: the owning record (sourceId, sourceType,
 * identifier), the kinship category and the related person's name, a pointer to a referenced
 * kinship record, and the cited source with its volume, title, page and display order. Every field
 * is a plain string or boxed number that is set and read as given, with no checks or defaults, so
 * null stays null. toString reads each value back through its getter, including the audit getters
 * inherited from BaseEntity.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PersonalKinshipRef extends BaseEntity
{
    /**
     * Fixed, so the serialization identity is not recomputed from the class shape when fields are
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 源记录标识  (所属基础文献记录标识号) */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 源记录分类  (所属基础文献类型代码）代码： 图书 100、期刊 110、报纸 120、古籍 130、音频 150、视频 160、析出资源 200、图表 210、音视频责任者 220、人物 300、机构 310、事件 320、地理名称 330、专题 340、作品 350、实物 360、知识内容片段 370) */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识  (源记录标识号) */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 亲属关系类别 */
    @Excel(name = "亲属关系类别")
    private String kinship;

    /** 亲属关系人物姓名 */
    @Excel(name = "亲属关系人物名称")
    private String kinshipPerson;

    /** 参照亲属关系显示标识号 */
    private String refKinshipIdentifier;

    /** 参照亲属关系源记录分类 */
    private String refKinshipSourceType;

    /** 参照源记录标识(参照基础文献记录标识号) */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 参照源记录分类 */
    @Excel(name = "来源记录类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 参照源记录名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 文献卷册 */
    @Excel(name = "来源古籍卷册或报纸出版日期")
    private String refSourceVolume;

    /** 参照第2级名称(篇名) */
    @Excel(name = "来源名称标题")
    private String refSourceNameTitle;

    /** 参照源位置 (页码或报纸版次) */
    @Excel(name = "来源图书、古籍页码或报纸版次")
    private Integer refSourcePageNumber;

    /** 显示顺序号 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标志 */
    private String delFlag;

    /**
     * None of these accessors enforces an order or invariant between fields. Each can be read or
     * written on its own, and a value is stored exactly as passed.
     */
    public String getKinship() {
        return kinship;
    }

    public String getKinshipPerson() {
        return kinshipPerson;
    }

    public void setKinship(String kinship) {
        this.kinship = kinship;
    }

    public void setKinshipPerson(String kinshipPerson) {
        this.kinshipPerson = kinshipPerson;
    }

    public String getRefKinshipIdentifier() {
        return refKinshipIdentifier;
    }

    public String getRefKinshipSourceType() {
        return refKinshipSourceType;
    }

    public void setRefKinshipIdentifier(String refKinshipIdentifier) {
        this.refKinshipIdentifier = refKinshipIdentifier;
    }

    public void setRefKinshipSourceType(String refKinshipSourceType) {
        this.refKinshipSourceType = refKinshipSourceType;
    }

    /**
     * rid has no initializer and is never generated here, so it stays null until setRid is called.
     */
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

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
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
    public void setRefSourceVolume(String refSourceVolume)
    {
        this.refSourceVolume = refSourceVolume;
    }

    public String getRefSourceVolume()
    {
        return refSourceVolume;
    }
    public void setRefSourceNameTitle(String refSourceNameTitle)
    {
        this.refSourceNameTitle = refSourceNameTitle;
    }

    public String getRefSourceNameTitle()
    {
        return refSourceNameTitle;
    }
    /**
     * Boxed Integer, so an absent page or edition stays null rather than 0. Unboxing the getter's
     * result into an int throws NullPointerException when it is null.
     */
    public void setRefSourcePageNumber(Integer refSourcePageNumber)
    {
        this.refSourcePageNumber = refSourcePageNumber;
    }

    public Integer getRefSourcePageNumber()
    {
        return refSourcePageNumber;
    }
    /**
     * orderNum is an Integer here, while PersonalNationality declares its orderNum as Long, so
     * code that copies between them must convert.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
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
     * Uses MULTI_LINE_STYLE: the class name and identity hash, then one name=value line per field
     * in this order. Own fields come first, then createBy, createTime, updateBy, updateTime and
     * remark from BaseEntity, and null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("kinship", getKinship())
            .append("kinshipPerson", getKinshipPerson())
            .append("refKinshipIdentifier", getRefKinshipIdentifier())
            .append("refKinshipSourceType", getRefKinshipSourceType())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("refSourceVolume", getRefSourceVolume())
            .append("refSourceNameTitle", getRefSourceNameTitle())
            .append("refSourcePageNumber", getRefSourcePageNumber())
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
