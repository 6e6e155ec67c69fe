/*
 * Maps an organizationNames wrapper to its organizationName children in document order.
 */
package com.gardanex.common.domain.chapter.second.three;

import com.gardanex.common.domain.chapter.second.three.four.ChapterOrganizationNameXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 组织名称集合 organizationNames-xml
 */
@XmlRootElement(name = "organizationNames")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterOrganizationNamesXmlDTO {

    /**
     * organizationName标签集合
     */
    @XmlElement(name = "organizationName")
    private List<ChapterOrganizationNameXmlDTO> organizationNameXmlDTOS = new ArrayList<>();

    /**
     * Starts empty, so a wrapper without organizationName children gives an empty list; info
     * returns null for organizationNames only when that element is missing.
     */
    public List<ChapterOrganizationNameXmlDTO> getOrganizationNameXmlDTOS() {
        return organizationNameXmlDTOS;
    }
}
