/*
 * Unmarshals a root element by collecting its event children, in document order, into a list of
 * EventXmlDTO. The element name root is shared with other classes, so the target class is chosen
 * by the JAXB caller.
 */
package com.gardanex.common.domain.event;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "root") //映射根标签
@XmlAccessorType(XmlAccessType.FIELD)
public class EventRootXmlDTO {

    /**
     * 存放根标签下的event标签集合
     */
    @XmlElement(name = "event") //将根标签中的多个event子标签，以集合的方式存放在eventXmlDTOList
    private List<EventXmlDTO> eventXmlDTOList = new ArrayList<>();

    /**
     * A root with no event children yields the initial empty list rather than null, unless the
     * setter stored null.
     */
    public List<EventXmlDTO> getEventXmlDTOList() {
        return eventXmlDTOList;
    }

    public void setEventXmlDTOList(List<EventXmlDTO> eventXmlDTOList) {
        this.eventXmlDTOList = eventXmlDTOList;
    }


}
