/*
 * Data holder for one XML-parsing job record, extending BaseEntity. It stores who started the job,
 * its start and end times, a status code, how many items were parsed, the comma-separated paths
 * and resource ids it covered, whether it runs at once or on a schedule, and any error text.
 * XmlRecordMapper uses the resource-id list to count jobs that are running or waiting, which lets
 * a caller find jobs touching the same resource. speed is a display-only estimate that is not
 * stored.
 */
package com.gardanex.system.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;
import java.util.Date;

/**
 * xml解析记录对象 sys_xml_record
 */
public class XmlRecord extends BaseEntity
{
    /**
     * A fixed serialization id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** XML路径 */
    @Excel(name = "XML路径")
    private String xmlPath;

    /** 操作人ID */
    private String userId;

    /** 操作人 */
    @Excel(name = "操作人")
    private String userName;

    /** 开始时间 */
    @Excel(name = "开始时间", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    /** 结束时间 */
    @Excel(name = "结束时间", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;

    /** 状态（0解析中 1解析成功 2解析失败 3待解析） */
    @Excel(name = "状态", readConverterExp = "0=解析中,1=解析成功,2=解析失败,3=待解析")
    private String status;

    /** 解析数量 */
    @Excel(name = "解析数量")
    private Integer analyzingNum;

    /** 解析的XML路径（逗号分隔） */
    private String analyzingContent;

    /** 解析的资源标识号（逗号分隔） */
    private String analyzingSourceId;

    /** 解析方式（1立即 2定时） */
    @Excel(name = "解析方式", readConverterExp = "1=立即,2=定时")
    private String analyzingType;

    /** 定时解析时间 */
    @Excel(name = "定时解析时间", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date analyzingTime;

    /** 错误信息 */
    @Excel(name = "错误信息")
    private String errorText;

    /** 解析进度（估算，不入库） */
    private Integer speed;

    /**
     * The key is a String, not a number, matching the String rid lookups and deletes in
     * XmlRecordMapper.
     */
    public String getRid()
    {
        return rid;
    }

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getXmlPath()
    {
        return xmlPath;
    }

    public void setXmlPath(String xmlPath)
    {
        this.xmlPath = xmlPath;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Exported using the yyyy-MM-dd HH:mm:ss pattern given in its annotation.
     */
    public Date getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    /**
     * Null while the job has not finished.
     */
    public Date getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }

    /**
     * The codes "0" and "3", running and waiting, are the ones XmlRecordMapper counts when
     * checking whether a resource id is busy.
     */
    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Boxed Integer, so null and 0 are different: null means no count was recorded.
     */
    public Integer getAnalyzingNum()
    {
        return analyzingNum;
    }

    public void setAnalyzingNum(Integer analyzingNum)
    {
        this.analyzingNum = analyzingNum;
    }

    /**
     * Joins several paths with commas into one string, for example "a.xml,b.xml" for a two-file
     * job; it is not exported.
     */
    public String getAnalyzingContent()
    {
        return analyzingContent;
    }

    public void setAnalyzingContent(String analyzingContent)
    {
        this.analyzingContent = analyzingContent;
    }

    /**
     * Comma-separated resource ids that selectAnalyzingXmlRecordCountBySourceId searches to find
     * jobs still running or waiting on the same resource.
     */
    public String getAnalyzingSourceId()
    {
        return analyzingSourceId;
    }

    public void setAnalyzingSourceId(String analyzingSourceId)
    {
        this.analyzingSourceId = analyzingSourceId;
    }

    /**
     * "1" runs at once and "2" runs on a schedule; analyzingTime applies to the scheduled case.
     */
    public String getAnalyzingType()
    {
        return analyzingType;
    }

    public void setAnalyzingType(String analyzingType)
    {
        this.analyzingType = analyzingType;
    }

    /**
     * The planned run time of a scheduled job, exported with the same date pattern as the start
     * and end times.
     */
    public Date getAnalyzingTime()
    {
        return analyzingTime;
    }

    public void setAnalyzingTime(Date analyzingTime)
    {
        this.analyzingTime = analyzingTime;
    }

    public String getErrorText()
    {
        return errorText;
    }

    public void setErrorText(String errorText)
    {
        this.errorText = errorText;
    }

    /**
     * Not saved to the table, so it stays null on loaded records until a caller sets it.
     */
    public Integer getSpeed()
    {
        return speed;
    }

    public void setSpeed(Integer speed)
    {
        this.speed = speed;
    }
}
