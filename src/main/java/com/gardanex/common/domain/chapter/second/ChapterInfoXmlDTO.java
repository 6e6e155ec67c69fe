/*
 * Maps an info element that both data and part elements use. The source id, file path, extent and
 * abstract are plain text fields. The start and end page file names, the table ids and the person,
 * organization, place, event and language name lists are wrapper objects. JAXB sets the fields
 * directly, so each getter returns what the XML held, with null for any element that was absent.
 */
package com.gardanex.common.domain.chapter.second;

import com.gardanex.common.domain.chapter.second.three.ChapterEndFileNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterEventNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterGeographicalNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterLanguagesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterOrganizationNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterPersonNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterStartFileNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterTableIdsXmlDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 章节信息 info-xml
 */
@XmlRootElement(name = "info")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterInfoXmlDTO {

    /**
     * 资源id
     */
    @XmlElement(name = "sourceID")
    private String sourceID;

    /**
     * 起始页文件名
     */
    @XmlElement(name = "startFileName")
    private ChapterStartFileNameXmlDTO startFileNameXmlDTO;

    /**
     * 结束页文件名
     */
    @XmlElement(name = "endFileName")
    private ChapterEndFileNameXmlDTO endFileNameXmlDTO;

    /**
     * 文件路径
     */
    @XmlElement(name = "filePath")
    private String filePath;

    /**
     * 合计页数
     */
    @XmlElement(name = "extent")
    private String extent;

    /**
     * 摘要
     */
    @XmlElement(name = "abstract")
    private String bookAbstract;

    /**
     * 图表id集合
     */
    @XmlElement(name = "tableIDs")
    private ChapterTableIdsXmlDTO tableIdsXmlDTO;

    /**
     * 人物名称集合
     */
    @XmlElement(name = "personalNames")
    private ChapterPersonNamesXmlDTO personalNamesXmlDTO;

    /**
     * 组织名称集合
     */
    @XmlElement(name = "organizationNames")
    private ChapterOrganizationNamesXmlDTO organizationNamesXmlDTO;

    /**
     * 地点名称集合
     */
    @XmlElement(name = "geographicalNames")
    private ChapterGeographicalNamesXmlDTO geographicalNamesXmlDTO;

    /**
     * 事件名称集合
     */
    @XmlElement(name = "eventNames")
    private ChapterEventNamesXmlDTO eventNamesXmlDTO;

    /**
     * 语种集合
     */
    @XmlElement(name = "languages")
    private ChapterLanguagesXmlDTO languagesXmlDTO;

    public String getSourceID() {
        return sourceID;
    }

    /**
     * Start and end file names are objects rather than strings because each also carries a pdfNum
     * attribute beside its text.
     */
    public ChapterStartFileNameXmlDTO getStartFileNameXmlDTO() {
        return startFileNameXmlDTO;
    }

    public ChapterEndFileNameXmlDTO getEndFileNameXmlDTO() {
        return endFileNameXmlDTO;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * extent stays raw text. A caller needing a number must convert it, and Convert.toInt gives
     * null for empty or non-numeric text.
     */
    public String getExtent() {
        return extent;
    }

    /**
     * Bound to the abstract element under another field name, since abstract is a Java keyword and
     * cannot name a field.
     */
    public String getBookAbstract() {
        return bookAbstract;
    }

    public ChapterTableIdsXmlDTO getTableIdsXmlDTO() {
        return tableIdsXmlDTO;
    }

    /**
     * The element is personalNames while the wrapper class is ChapterPersonNamesXmlDTO; its
     * children are personalName elements.
     */
    public ChapterPersonNamesXmlDTO getPersonalNamesXmlDTO() {
        return personalNamesXmlDTO;
    }

    public ChapterOrganizationNamesXmlDTO getOrganizationNamesXmlDTO() {
        return organizationNamesXmlDTO;
    }

    public ChapterGeographicalNamesXmlDTO getGeographicalNamesXmlDTO() {
        return geographicalNamesXmlDTO;
    }

    /**
     * Each of these wrappers is null when its element is absent, so check it before reading its
     * list.
     */
    public ChapterEventNamesXmlDTO getEventNamesXmlDTO() {
        return eventNamesXmlDTO;
    }

    public ChapterLanguagesXmlDTO getLanguagesXmlDTO() {
        return languagesXmlDTO;
    }
}
