/*
 * Records one visit to a site module: which module was opened, which content it showed, when and
 * from which IP location it was accessed, which logged-in user made it, and what was typed into
 * the search box. Fields fall into groups for module, content, access time and location, user, and
 * status and linkage. infoEnterId refers to an entry-page visit record and accessUuid marks the
 * current user's visit to the site. The class only stores values, and toString prints them
 * together with two inherited BaseEntity values.
 */
package com.gardanex.userc.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class UsercAccessLog extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 模块日志主键id */
    private Long infoId;
    /** 模块名称 */
    @Excel(name = "模块名称(首页，文献，知识，篇章，图表，图谱，帮助)")
    private String moduleName;
    /** 模块编码 */
    @Excel(name = "模块编码", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String moduleCode;
    /** 模块类型 */
    @Excel(name = "模块类型(首页，图书，期刊，报纸，古籍，音频， 视频，析出资源， 图表， 音视频责任者， 人物， 机构， 事件， 地理名称， 专题， 作品， 实物， 知识内容片段，图谱可视化检索、人物社会网络关系分析、地理名称历史沿革分析、历史事件时空维度分析、志书机构时空维度分析、志书物产专题分析、地理-人物关联分析、知识库简介、使用手册)")
    private String moduleType;
    /** 模块层级，用于区分模块层级 */
    @Excel(name = "模块层级")
    private String moduleLevel;
    /** 模块上级ID */
    @Excel(name = "上级id")
    private String parentId;
    /** 模块统计展示的模块名称 */
    @Excel(name = "模块统计展示的模块名称")
    private String moduleNameShow;
    /** 访问内容的基础文献记录标识号 */
    @Excel(name = "访问内容-基础文献-记录标识号")
    private String contentSourceId;
    /** 访问内容的基础文献类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String contentSourceType;
    /** 访问内容的基础文献名称 */
    @Excel(name = "访问内容-基础文献-名称")
    private String contentSourceName;
    /** 访问内容的卷册 */
    @Excel(name = "访问内容-卷册")
    private String contentVolume;
    /** 访问内容的记录标识号 */
    @Excel(name = "访问内容-记录标识号")
    private String contentIdentifier;
    /** 访问内容的标题 */
    @Excel(name = "访问内容-标题")
    private String contentTitle;
    /** 是否推荐 */
    @Excel(name = "是否推荐")
    private String isRecommend;
    /** 访问时间 */
    @Excel(name = "访问时间")
    private String accessTime;
    /** 访问ip */
    @Excel(name = "访问ip")
    private String accessIp;
    /** 访问ip归属地-国家  */
    @Excel(name = "访问ip归属地-国家")
    private String accessIpCountry;
    /** 访问ip归属地-省份  */
    @Excel(name = "访问ip归属地-省份")
    private String accessIpProvince;
    /** 访问ip归属地-城市  */
    @Excel(name = "访问ip归属地-城市")
    private String accessIpCity;
    /** 访问开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "访问开始时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date accessStartTime;
    /** 访问结束时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "访问结束时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date accessEndTime;
    /** 访问时长 */
    @Excel(name = "访问时长")
    private String accessDuration;
    /** 访问设备 */
    @Excel(name = "访问设备")
    private String accessDevices;
    /** 登录用户id */
    @Excel(name = "登录用户id")
    private String loginUserId;
    /** 登录用户昵称 */
    @Excel(name = "登录用户昵称")
    private String loginUserName;
    /** 登录用户邮箱 */
    @Excel(name = "登录用户邮箱")
    private String loginUserEmail;
    /** 登录用户来源 */
    @Excel(name = "登录用户来源")
    private String loginUserFrom;
    /** 来源下的userid */
    @Excel(name = "登录用户来源下的userid")
    private String loginUserFromUserid;
    /** 是否白名单用户 */
    @Excel(name = "登录用户是否为白名单用户")
    private String loginIsWhitelist;
    /** 搜索框内容 */
    @Excel(name = "搜索框内容")
    private String searchContent;
    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;
    /** 进入页面访问id */
    @Excel(name = "进入页面访问记录ID")
    private Long infoEnterId;
    /** 用户访问标识 */
    @Excel(name = "当前用户访问网站标识", readConverterExp = "用=于统计访问时长")
    private String accessUuid;

    public void setInfoId(Long infoId) 
    {
        this.infoId = infoId;
    }

    public Long getInfoId() 
    {
        return infoId;
    }
    public void setModuleName(String moduleName) 
    {
        this.moduleName = moduleName;
    }

    public String getModuleName() 
    {
        return moduleName;
    }
    /**
     * Holds a numeric code as a String. The field's converter list pairs "110" with 期刊 (journal),
     * and a code outside that list gets no label from it.
     */
    public void setModuleCode(String moduleCode) 
    {
        this.moduleCode = moduleCode;
    }

    public String getModuleCode() 
    {
        return moduleCode;
    }
    public void setModuleType(String moduleType) 
    {
        this.moduleType = moduleType;
    }

    public String getModuleType() 
    {
        return moduleType;
    }
    public void setModuleLevel(String moduleLevel) 
    {
        this.moduleLevel = moduleLevel;
    }

    public String getModuleLevel() 
    {
        return moduleLevel;
    }
    /**
     * parentId and moduleLevel together place a module in a hierarchy. Both are Strings, so levels
     * and parents are told apart only by the values callers store.
     */
    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public String getParentId()
    {
        return parentId;
    }
    public void setContentSourceId(String contentSourceId) 
    {
        this.contentSourceId = contentSourceId;
    }

    public String getContentSourceId() 
    {
        return contentSourceId;
    }
    /**
     * Uses the same code list as moduleCode, but it describes the base document of the content
     * viewed, not the module itself.
     */
    public void setContentSourceType(String contentSourceType) 
    {
        this.contentSourceType = contentSourceType;
    }

    public String getContentSourceType() 
    {
        return contentSourceType;
    }
    public void setContentSourceName(String contentSourceName) 
    {
        this.contentSourceName = contentSourceName;
    }

    public String getContentSourceName() 
    {
        return contentSourceName;
    }
    public void setContentVolume(String contentVolume) 
    {
        this.contentVolume = contentVolume;
    }

    public String getContentVolume() 
    {
        return contentVolume;
    }
    public void setContentIdentifier(String contentIdentifier) 
    {
        this.contentIdentifier = contentIdentifier;
    }

    public String getContentIdentifier() 
    {
        return contentIdentifier;
    }
    public void setContentTitle(String contentTitle) 
    {
        this.contentTitle = contentTitle;
    }

    public String getContentTitle() 
    {
        return contentTitle;
    }
    public void setIsRecommend(String isRecommend) 
    {
        this.isRecommend = isRecommend;
    }

    public String getIsRecommend() 
    {
        return isRecommend;
    }
    /**
     * accessTime is a free-form String kept alongside the Date-typed accessStartTime and
     * accessEndTime. No method here keeps it in step with them.
     */
    public void setAccessTime(String accessTime) 
    {
        this.accessTime = accessTime;
    }

    public String getAccessTime() 
    {
        return accessTime;
    }
    public void setAccessIp(String accessIp) 
    {
        this.accessIp = accessIp;
    }

    public String getAccessIp() 
    {
        return accessIp;
    }

    public void setAccessIpCountry(String accessIpCountry) {
        this.accessIpCountry = accessIpCountry;
    }

    public String getAccessIpCountry() {
        return accessIpCountry;
    }

    public void setAccessIpProvince(String accessIpProvince) {
        this.accessIpProvince = accessIpProvince;
    }

    public String getAccessIpProvince() {
        return accessIpProvince;
    }

    public void setAccessIpCity(String accessIpCity) {
        this.accessIpCity = accessIpCity;
    }

    public String getAccessIpCity() {
        return accessIpCity;
    }

    /**
     * Jackson serializes both Dates as yyyy-MM-dd HH:mm:ss, precise to the second.
     * UserHistoryFromExcelIp uses a day-only pattern instead.
     */
    public void setAccessStartTime(Date accessStartTime)
    {
        this.accessStartTime = accessStartTime;
    }

    public Date getAccessStartTime() 
    {
        return accessStartTime;
    }
    public void setAccessEndTime(Date accessEndTime) 
    {
        this.accessEndTime = accessEndTime;
    }

    public Date getAccessEndTime() 
    {
        return accessEndTime;
    }
    /**
     * The duration is a String here and is not computed from accessStartTime and accessEndTime, so
     * whoever sets it chooses its format and unit.
     */
    public void setAccessDuration(String accessDuration) 
    {
        this.accessDuration = accessDuration;
    }

    public String getAccessDuration() 
    {
        return accessDuration;
    }
    public void setAccessDevices(String accessDevices) 
    {
        this.accessDevices = accessDevices;
    }

    public String getAccessDevices() 
    {
        return accessDevices;
    }
    public void setLoginUserId(String loginUserId) 
    {
        this.loginUserId = loginUserId;
    }

    public String getLoginUserId() 
    {
        return loginUserId;
    }
    public void setLoginUserName(String loginUserName) 
    {
        this.loginUserName = loginUserName;
    }

    public String getLoginUserName() 
    {
        return loginUserName;
    }
    public void setLoginUserEmail(String loginUserEmail) 
    {
        this.loginUserEmail = loginUserEmail;
    }

    public String getLoginUserEmail() 
    {
        return loginUserEmail;
    }
    /**
     * The whitelist flag is a String here, while UserHistoryFromExcelIp stores its staff flag as a
     * Long.
     */
    public void setLoginIsWhitelist(String loginIsWhitelist)
    {
        this.loginIsWhitelist = loginIsWhitelist;
    }

    public String getLoginIsWhitelist()
    {
        return loginIsWhitelist;
    }
    public void setSearchContent(String searchContent) 
    {
        this.searchContent = searchContent;
    }

    public String getSearchContent() 
    {
        return searchContent;
    }
    /**
     * The converter on this field pairs "0" with normal and "1" with disabled. Any other string
     * gets no label from it.
     */
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
    }

    /**
     * Holds the module name shown in module statistics, stored separately from moduleName so the
     * two can differ.
     */
    public String getModuleNameShow() {
        return moduleNameShow;
    }

    public void setModuleNameShow(String moduleNameShow) {
        this.moduleNameShow = moduleNameShow;
    }

    /**
     * loginUserFromUserid is read together with loginUserFrom, which names the source that user id
     * belongs to.
     */
    public String getLoginUserFrom() {
        return loginUserFrom;
    }

    public void setLoginUserFrom(String loginUserFrom) {
        this.loginUserFrom = loginUserFrom;
    }

    public String getLoginUserFromUserid() {
        return loginUserFromUserid;
    }

    public void setLoginUserFromUserid(String loginUserFromUserid) {
        this.loginUserFromUserid = loginUserFromUserid;
    }

    /**
     * A Long reference labelled as the ID of the entry-page visit record, matching the Long type
     * of infoId.
     */
    public void setInfoEnterId(Long infoEnterId) {
        this.infoEnterId = infoEnterId;
    }

    public Long getInfoEnterId() {
        return infoEnterId;
    }

    /**
     * A visit marker for the current user on the site, stored as the caller sets it; nothing here
     * generates it.
     */
    public void setAccessUuid(String accessUuid) {
        this.accessUuid = accessUuid;
    }

    public String getAccessUuid() {
        return accessUuid;
    }

    /**
     * Prints every field declared in this class plus createTime and remark from the inherited
     * BaseEntity getters, each on its own line. moduleNameShow and the user-source fields come
     * after remark, out of declaration order, so a reader scanning the log for them should look
     * near the end.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("infoId", getInfoId())
            .append("moduleName", getModuleName())
            .append("moduleCode", getModuleCode())
            .append("moduleType", getModuleType())
            .append("moduleLevel", getModuleLevel())
            .append("parentId", getParentId())
            .append("contentSourceId", getContentSourceId())
            .append("contentSourceType", getContentSourceType())
            .append("contentSourceName", getContentSourceName())
            .append("contentVolume", getContentVolume())
            .append("contentIdentifier", getContentIdentifier())
            .append("contentTitle", getContentTitle())
            .append("isRecommend", getIsRecommend())
            .append("accessTime", getAccessTime())
            .append("accessIp", getAccessIp())
            .append("accessIpCountry", getAccessIpCountry())
            .append("accessIpProvince", getAccessIpProvince())
            .append("accessIpCity", getAccessIpCity())
            .append("accessStartTime", getAccessStartTime())
            .append("accessEndTime", getAccessEndTime())
            .append("accessDuration", getAccessDuration())
            .append("accessDevices", getAccessDevices())
            .append("loginUserId", getLoginUserId())
            .append("loginUserName", getLoginUserName())
            .append("loginUserEmail", getLoginUserEmail())
            .append("loginIsWhitelist", getLoginIsWhitelist())
            .append("searchContent", getSearchContent())
            .append("status", getStatus())
            .append("createTime", getCreateTime())
            .append("remark", getRemark())
            .append("moduleNameShow", getModuleNameShow())
            .append("loginUserFrom", getLoginUserFrom())
            .append("loginUserFromUserid", getLoginUserFromUserid())
            .append("infoEnterId", getInfoEnterId())
            .append("accessUuid", getAccessUuid())
            .toString();
    }
}
