/*
 * Declares one operation that consumes an already parsed chapter XML root.
 */
package com.gardanex.api.logic;

import com.gardanex.common.domain.chapter.ChapterRootXmlDTO;

public interface  AnalyzingChapterXmlService {

    public  void analyzingBookChapterXml(ChapterRootXmlDTO chapterRootXmlDTO);
}
