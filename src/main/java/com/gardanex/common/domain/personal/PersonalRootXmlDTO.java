/*
 * JAXB binding for an XML document whose root element holds repeated personal children, each read
 * into a PersonalXmlDTO and collected in one list in the order they appear.
 */
package com.gardanex.common.domain.personal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "root")
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonalRootXmlDTO {

    /**
     * The list starts empty, so a document with no personal elements gives an empty list and
     * getPersonalXmlDTOList needs no null check.
     */
    @XmlElement(name = "personal")
    private List<PersonalXmlDTO> personalXmlDTOList = new ArrayList<>();

    public List<PersonalXmlDTO> getPersonalXmlDTOList() {
        return personalXmlDTOList;
    }

    public void setPersonalXmlDTOList(List<PersonalXmlDTO> personalXmlDTOList) {
        this.personalXmlDTOList = personalXmlDTOList;
    }
}
