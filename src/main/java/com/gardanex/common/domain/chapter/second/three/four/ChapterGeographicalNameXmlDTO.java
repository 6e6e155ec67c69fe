/*
 * Binds a geographicalName XML element: text content goes into geographicalName and the refid
 * attribute into refid, so <geographicalName refid="a">text</geographicalName> sets both fields.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "geographicalName")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterGeographicalNameXmlDTO {

    /**
     * With the text bound by XmlValue, JAXB allows only attributes as further mappings on this
     * class.
     */
    @XmlValue
    private String geographicalName;

    /**
     * 地点id
     */
    @XmlAttribute(name = "refid")
    private String refid;


    public String getGeographicalName() {
        return geographicalName;
    }

    public void setGeographicalName(String geographicalName) {
        this.geographicalName = geographicalName;
    }

    /**
     * Null when the attribute is absent; marshalling then omits refid entirely.
     */
    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }


    @Override
    public String toString() {
        return "ChapterGeographicalNameXmlDTO{" +
                "geographicalName='" + geographicalName + '\'' +
                ", refid='" + refid + '\'' +
                '}';
    }
}
