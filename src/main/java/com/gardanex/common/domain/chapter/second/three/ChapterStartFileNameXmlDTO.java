/*
 * Maps a startFileName element: its text becomes the file name and its pdfNum attribute the page
 * number.
 */
package com.gardanex.common.domain.chapter.second.three;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 起始页文件名 startFileName-xml
 */
@XmlRootElement(name = "startFileName")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterStartFileNameXmlDTO {

    /**
     * 文件名
     */
    @XmlValue
    private String startFileName;

    /**
     * 页码
     */
    @XmlAttribute(name = "pdfNum")
    private Integer pdfNum;

    public String getStartFileName() {
        return startFileName;
    }

    /**
     * Null when pdfNum is absent; an element with pdfNum 1 and text n.pdf gives n.pdf and 1.
     */
    public Integer getPdfNum() {
        return pdfNum;
    }
}
