/*
 * Maps one note element to its text through XmlValue; note declares no attribute or child element
 * that is read.
 */
package com.gardanex.common.domain.chapter.second.three;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 附注 note-xml
 */
@XmlRootElement(name = "note")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterNoteXmlDTO {

    /**
     * 附注
     */
    @XmlValue
    private String note;

    public String getNote() {
        return note;
    }
}
