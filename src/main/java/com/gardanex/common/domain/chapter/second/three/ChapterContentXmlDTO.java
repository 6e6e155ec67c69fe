/*
 * Maps one content paragraph whose text is interleaved with personal, organization, geographical,
 * event and anchor tags, with refid, pdfNum and role as attributes of the paragraph. Readers walk
 * contentList in order and tell plain text from tagged parts by their type.
 */
package com.gardanex.common.domain.chapter.second.three;

import com.gardanex.common.domain.chapter.second.three.four.ChapterContentAnchorXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentEventXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentGeographicalXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentOrganizationXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentPersonalXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 正文段落 content-xml：文字与personal、organization、geographical、event、anchor标签混排
 */
@XmlRootElement(name = "content")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterContentXmlDTO {

    /**
     * 引用的图表id
     */
    @XmlAttribute(name = "refid")
    private String refId;

    /**
     * 页码
     */
    @XmlAttribute(name = "pdfNum")
    private Integer pdfNum;

    /**
     * 角色
     */
    @XmlAttribute(name = "role")
    private String role;

    /**
     * 按文档顺序存放文字(String)与四级标签对象
     */
    @XmlMixed
    @XmlElementRefs({
            // XmlMixed keeps the text between tags as String entries. Each listed type must
            // declare its own root element so that JAXB can match tag names to classes. For text
            // A, one person tag, then text C, the list becomes "A", a
            // ChapterContentPersonalXmlDTO, "C".
            @XmlElementRef(type = ChapterContentPersonalXmlDTO.class),
            @XmlElementRef(type = ChapterContentOrganizationXmlDTO.class),
            @XmlElementRef(type = ChapterContentGeographicalXmlDTO.class),
            @XmlElementRef(type = ChapterContentEventXmlDTO.class),
            @XmlElementRef(type = ChapterContentAnchorXmlDTO.class)
    })
    private List<Object> contentList = new ArrayList<>();

    public String getRefId() {
        return refId;
    }

    /**
     * pdfNum is boxed, so it is null when the attribute is absent.
     */
    public Integer getPdfNum() {
        return pdfNum;
    }

    public String getRole() {
        return role;
    }

    public List<Object> getContentList() {
        return contentList;
    }
}
