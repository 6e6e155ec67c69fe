/*
 * Binds an organization XML element, taking the element's text into organization and its refid
 * attribute into refid through field access, so <organization refid="a">text</organization> fills
 * both.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 一章二三内容中的四级标签 organization-xml
 */
@XmlRootElement(name = "organization")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterContentOrganizationXmlDTO {

    /**
     * Holding the element text here limits the class to attribute mappings alongside it, as JAXB
     * rejects child elements next to an XmlValue.
     */
    @XmlValue
    private String organization;

    /**
     * 组织id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }


    @Override
    public String toString() {
        return "ChapterOrganizationXmlDTO{" +
                "organization='" + organization + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
