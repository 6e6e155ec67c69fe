/*
 * Binds an element named personalName, not personName, putting its text into personName and its
 * refid attribute into refid, both through field access.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "personalName")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterPersonNameXmlDTO {

    /**
     * Holding the element's value restricts the class to attribute mappings besides this one.
     */
    @XmlValue
    private String personName;

    /**
     * 人的id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }


    @Override
    public String toString() {
        return "ChapterPersonNameXmlDTO{" +
                "personName='" + personName + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
