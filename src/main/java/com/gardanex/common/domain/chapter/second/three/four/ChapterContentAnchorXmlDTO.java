/*
 * Binds an anchor XML element that has no text content and two attributes, fileName and pdfNum,
 * with JAXB reading and writing the fields directly under FIELD access rather than going through
 * the getters and setters.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 一章二三内容中的四级标签anchor-xml
 */
@XmlRootElement(name = "anchor")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterContentAnchorXmlDTO {

    /**
     * 文件名
     */
    @XmlAttribute(name = "fileName")
    private String fileName;

    /**
     * 页码
     */
    @XmlAttribute(name = "pdfNum")
    private Integer pdfNum;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns null when the pdfNum attribute is absent, because the field is a wrapper Integer,
     * not an int that would default to 0.
     */
    public Integer getPdfNum() {
        return pdfNum;
    }

    public void setPdfNum(Integer pdfNum) {
        this.pdfNum = pdfNum;
    }

    @Override
    public String toString() {
        return "ChapterContentAnchorXmlDTO{" +
                "fileName='" + fileName + '\'' +
                ", pdfNum='" + pdfNum + '\'' +
                '}';
    }
}
