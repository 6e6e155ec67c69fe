/*
 * Binds an eventName XML element, mapping its text to eventName and its refid attribute to refid;
 * FIELD access makes JAXB use the fields, so the accessors play no part in binding.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "eventName")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterEventNameXmlDTO {

    /**
     * Element text lands here, which restricts any further mapping on this class to attributes.
     */
    @XmlValue
    private String eventName;

    /**
     * 事件id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }


    @Override
    public String toString() {
        return "ChapterEventNameXmlDTO{" +
                "eventName='" + eventName + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
