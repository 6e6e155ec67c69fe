/*
 * Maps a notes element to its note children in document order.
 */
package com.gardanex.common.domain.chapter.second;

import com.gardanex.common.domain.chapter.second.three.ChapterNoteXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 附注集合 notes-xml
 */
@XmlRootElement(name = "notes")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterNotesXmlDTO {

    /**
     * note标签集合
     */
    @XmlElement(name = "note")
    private List<ChapterNoteXmlDTO> noteXmlDTOList = new ArrayList<>();

    /**
     * An empty list when notes has no note children; the data element returns null for notes only
     * when notes itself is missing.
     */
    public List<ChapterNoteXmlDTO> getNoteXmlDTOList() {
        return noteXmlDTOList;
    }
}
