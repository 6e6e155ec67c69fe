/*
 * Binds an event XML element, mapping its text content to event and its refid attribute to refid,
 * so <event refid="a">text</event> unmarshals to event "text" with refid "a".
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 一章二三内容中的四级标签event-xml
 */
@XmlRootElement(name = "event")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterContentEventXmlDTO {

    /**
     * Because this field holds the element's value, the class can carry only attributes besides
     * it; JAXB rejects a child element mapping added next to an XmlValue.
     */
    @XmlValue
    private String event;

    /**
     * 事件id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    @Override
    public String toString() {
        return "ChapterContentEventXmlDTO{" +
                "event='" + event + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
