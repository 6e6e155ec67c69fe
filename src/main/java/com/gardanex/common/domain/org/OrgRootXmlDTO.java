/*
 * JAXB binding for an XML document whose root element holds repeated organization children, each
 * read into an OrgXmlDTO and kept in one list in document order.
 */
package com.gardanex.common.domain.org;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "root")
@XmlAccessorType(XmlAccessType.FIELD)
public class OrgRootXmlDTO {

    /**
     * The list starts empty, so a root with no organization elements still returns a list rather
     * than null.
     */
    @XmlElement(name = "organization")
    private List<OrgXmlDTO> orgXmlDTOList = new ArrayList<>();

    public List<OrgXmlDTO> getOrgXmlDTOList() {
        return orgXmlDTOList;
    }

    public void setOrgXmlDTOList(List<OrgXmlDTO> orgXmlDTOList) {
        this.orgXmlDTOList = orgXmlDTOList;
    }
}
