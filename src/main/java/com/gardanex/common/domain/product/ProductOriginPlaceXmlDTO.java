/*
 * Binds an originPlace element whose text body is the place and whose refid attribute is a
 * reference key, nested under ProductXmlDTO.
 */
package com.gardanex.common.domain.product;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "originPlace")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductOriginPlaceXmlDTO {

    @XmlValue
    private String originPlace;
    @XmlAttribute(name = "refid")
    private String refId;

    public String getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * The output puts no separator between the originPlace and refId parts.
     */
    @Override
    public String toString() {
        return "ProductOriginPlaceXmlDTO{" +
                "originPlace='" + originPlace + '\'' +
                "refId='" + refId + '\'' +
                '}';
    }
}
