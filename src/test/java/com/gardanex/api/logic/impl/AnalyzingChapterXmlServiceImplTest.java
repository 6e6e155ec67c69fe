/*
 * Parses a nested part XML into ChapterPartXmlDTO with XmlBuilder and checks that handlePartData
 * accepts it without throwing.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.common.domain.chapter.ChapterPartXmlDTO;
import com.gardanex.common.utils.XmlBuilder;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * The part handling of the chapter XML.
 */
class AnalyzingChapterXmlServiceImplTest
{
    @Test
    void handlesAPartWhoseContentTagsAPerson()
    {
        // The info block gives the source, the start and end PDFs with their numbers, the path,
        // zero tables and empty name lists.
        String info = "<info><sourceID>tb1</sourceID><startFileName pdfNum=\"1\">0001.pdf</startFileName><endFileName pdfNum=\"2\">0002.pdf</endFileName>"
                + "<filePath>D:\\PDF\\V01</filePath><tableIDs tableNumber=\"0\"/><personalNames/><organizationNames/><geographicalNames/><eventNames/></info>";
        // The second content mixes text with a personal tag and an anchor, which is the case under
        // test.
        String xml = "<part><part><partTitle>卷一</partTitle>" + info + "<contents><content>甲乙</content>"
                + "<content>丙<personal>张三</personal><anchor fileName=\"0002.pdf\" pdfNum=\"2\"/></content></contents></part></part>";
        ChapterPartXmlDTO part = (ChapterPartXmlDTO) XmlBuilder.XmlToBean(ChapterPartXmlDTO.class, xml);
        // The service is built directly, outside any Spring context, and called with the arguments
        // b1 and 书.
        Assertions.assertDoesNotThrow(() -> new AnalyzingChapterXmlServiceImpl().handlePartData(part, "b1", "书"));
    }
}
