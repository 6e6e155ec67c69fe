/*
 * Binds a personal XML element whose text goes into personal and whose refid attribute goes into
 * refid, both bound on the fields rather than the getters and setters.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 一章二三内容中的标签personal-xml
 */
@XmlRootElement(name = "personal")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterContentPersonalXmlDTO {

    /**
     * As the element's value, this field allows only attribute mappings beside it; adding a child
     * element mapping makes JAXB fail when the context is built.
     */
    @XmlValue
    private String personal;

    /**
     * 人的id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    /**
     * Null when the refid attribute is missing, in which case marshalling writes no refid
     * attribute.
     */
    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }


    @Override
    public String toString() {
        return "ChapterPersonalXmlDTO{" +
                "personal='" + personal + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
