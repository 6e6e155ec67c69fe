/*
 * Unmarshals a root element by gathering each geographical child, in document order, into a list
 * of GeographicalXmlDTO. Since other classes bind the same root element name, the class given to
 * JAXB selects this mapping.
 */
package com.gardanex.common.domain.geographical;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "root") //映射根标签
@XmlAccessorType(XmlAccessType.FIELD)
public class GeographicalRootXmlDTO {

    /**
     * 存放根标签下的geographical标签集合
     */
    @XmlElement(name = "geographical") //将根标签中的多个geographical子标签，以集合的方式存放在geographicalXmlDTOList
    private List<GeographicalXmlDTO> geographicalXmlDTOList = new ArrayList<>();

    /**
     * Empty rather than null when no geographical children exist, because JAXB adds to the list
     * the field already holds; marshalling an empty list writes no children.
     */
    public List<GeographicalXmlDTO> getGeographicalXmlDTOList() {
        return geographicalXmlDTOList;
    }

    public void setGeographicalXmlDTOList(List<GeographicalXmlDTO> geographicalXmlDTOList) {
        this.geographicalXmlDTOList = geographicalXmlDTOList;
    }
}
