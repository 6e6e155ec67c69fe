/*
 * Holds one geographical-name row for a newspaper source record as plain mutable state, with one
 * getter and one setter per field that store or return the value unchanged and check nothing. It
 * carries fewer fields than the reference rows: there is no source name, title, date, counter or
 * status. toString reports the fields together with the audit values read through the BaseEntity
 * getters.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class NewspaperGeographical extends BaseEntity
{
    /**
     * An explicit serialization version id, so the runtime does not compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;


    private String rid;

    /**
     * 基础文献记录标识号
     */
    private String newspaperSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 地理名称
     */
    @Excel(name = "地理名称")
    private String geographicalName;

    /**
     * 来源记录标识号
     */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /**
     * 来源类型
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 删除标志 */
    private String delFlag;

    /** 显示顺序 */
    private Integer orderNum;

    /** 版次 */
    @Excel(name = "报纸版次")
    private String newspaperSpacenum;

    public Integer getOrderNum() { return orderNum; }

    public void setOrderNum(Integer orderNum) { this.orderNum = orderNum; }
    /**
     * newspaperSpacenum is a String, so no numeric parsing or range check is applied to it.
     */
    public String getNewspaperSpacenum() { return newspaperSpacenum;}

    public void setNewspaperSpacenum(String newspaperSpacenum) { this.newspaperSpacenum = newspaperSpacenum; }

    public void setRid(String rid){this.rid = rid;}
    public String getRid(){ return rid;}

    public String getNewspaperSourceId() { return newspaperSourceId; }
    public void setNewspaperSourceId(String newspaperSourceId) { this.newspaperSourceId = newspaperSourceId; }


    public void setIdentifier(String identifier) { this.identifier = identifier; }

    public String getIdentifier() { return identifier; }

    public void setGeographicalName(String geographicalName) { this.geographicalName = geographicalName; }

    public String getGeographicalName() { return geographicalName; }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }
    public String getRefSourceType() {
        return refSourceType;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }
    public void setRefSourceType(String refSourceType)
    {
        this.refSourceType = refSourceType;
    }

    public void setDelFlag(String delFlag) { this.delFlag = delFlag; }

    public String getDelFlag() { return delFlag; }

    /**
     * Lists every field except orderNum, then the BaseEntity audit values, with newspaperSpacenum
     * appended last instead of in declaration order.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
                .append("rid",getRid())
                .append("newspaperSourceId",getNewspaperSourceId())
                .append("identifier",getIdentifier())
                .append("geographicalName",getGeographicalName())
                .append("refSourceIdentifier",getRefSourceIdentifier())
                .append("refSourceType",getRefSourceType())
                .append("delFlag",getDelFlag())
                .append("createBy",getCreateBy())
                .append("createTime",getCreateTime())
                .append("updateBy",getUpdateBy())
                .append("updateTime",getUpdateTime())
                .append("remark",getRemark())
                .append("newspaperSpacenum", getNewspaperSpacenum())
                .toString();
    }
}
