/*
 * Holds one chart record tied to a periodical source: its own rid and identifier, the periodical
 * source id it belongs to, the identifier, type code and title of the chart it points to, plus a
 * delete flag and an update counter. Each setter stores its argument unchanged and each getter
 * returns it, with no checks or conversions. toString reports every field together with the audit
 * fields inherited from BaseEntity.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PeriodicalChart extends BaseEntity {
    /**
     * Java serialization compares this fixed value when reading a stored object back, so it stays
     * 1L across recompiles unless old serialized forms are meant to be refused.
     */
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 期刊来源记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 图表记录标识号 */
    @Excel(name = "图表记录标识号")
    private String refSourceIdentifier;

    /** 图表来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源图表标题名称 */
    @Excel(name = "来源图表标题名称")
    private String refSourceTitleName;

    /** 删除标志 */
    private String delFlag;

    /** 更新次数 */
    @Excel(name = "更新次数")
    private Integer updateNum;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    public void setPeriodicalSourceId(String periodicalSourceId) {
        this.periodicalSourceId = periodicalSourceId;
    }

    public String getPeriodicalSourceId() {
        return periodicalSourceId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public String getRefSourceTitleName() {
        return refSourceTitleName;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public void setRefSourceTitleName(String refSourceTitleName) {
        this.refSourceTitleName = refSourceTitleName;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * updateNum is a boxed Integer that starts as null, so code that increments it must handle
     * null before unboxing or it throws NullPointerException.
     */
    public void setUpdateNum(Integer updateNum) {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum() {
        return updateNum;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump through the getters, so an overriding getter changes the
        // output, and null fields print as <null>. refSourceTitleName comes before refSourceType
        // here, unlike the field order, and the inherited createBy through remark sit between
        // delFlag and updateNum.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceTitleName", getRefSourceTitleName())
            .append("refSourceType", getRefSourceType())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("updateNum", getUpdateNum())
            .toString();
    }
}
