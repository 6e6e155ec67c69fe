/*
 * Binds an organizationName XML element, reading its text into organizationName and its refid
 * attribute into refid through the fields rather than the getters and setters.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "organizationName")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterOrganizationNameXmlDTO {

    /**
     * Because text content is bound here, JAXB accepts only attribute mappings alongside this
     * field, not child elements.
     */
    @XmlValue
    private String organizationName;

    /**
     * 组织id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * Stays null if the element has no refid attribute, and a null refid is left out when
     * marshalling.
     */
    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }


    @Override
    public String toString() {
        return "ChapterOrganizationNameXmlDTO{" +
                "organizationName='" + organizationName + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
