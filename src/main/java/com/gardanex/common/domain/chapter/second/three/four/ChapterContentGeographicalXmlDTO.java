/*
 * Binds a geographical XML element: the element's text goes to geographical and its refid
 * attribute to refid, with JAXB using the fields directly rather than the accessors.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 一章二三内容中的四级标签geographical-xml
 */
@XmlRootElement(name = "geographical")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterContentGeographicalXmlDTO {

    /**
     * Marking the text with XmlValue means any further mapping on this class must be an attribute,
     * never a child element.
     */
    @XmlValue
    private String geographical;

    /**
     * 地点id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getGeographical() {
        return geographical;
    }

    public void setGeographical(String geographical) {
        this.geographical = geographical;
    }

    /**
     * Stays null when the element has no refid attribute, and JAXB leaves a null attribute out of
     * the output when marshalling.
     */
    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    @Override
    public String toString() {
        return "ChapterContentGeographicalXmlDTO{" +
                "geographical='" + geographical + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
