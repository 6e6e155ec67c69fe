/*
 * Maps an endFileName element: its text becomes the file name and its pdfNum attribute the page
 * number.
 */
package com.gardanex.common.domain.chapter.second.three;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 结束页文件名 endFileName-xml
 */
@XmlRootElement(name = "endFileName")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterEndFileNameXmlDTO {

    /**
     * 文件名
     */
    @XmlValue
    private String endFileName;

    /**
     * 页码
     */
    @XmlAttribute(name = "pdfNum")
    private Integer pdfNum;

    public String getEndFileName() {
        return endFileName;
    }

    /**
     * Null when pdfNum is absent; an element with pdfNum 5 and text n.pdf gives n.pdf and 5.
     */
    public Integer getPdfNum() {
        return pdfNum;
    }
}
