package com.gardanex.api.front2.literature;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureContent;
import com.gardanex.literature.domain.LiteraturePartContent;
import com.gardanex.literature.service.ILiteratureContentService;
import com.gardanex.literature.service.ILiteraturePartContentService;
import com.gardanex.literature.service.ILiteratureService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The v2 ancient-book library (/api2/literatureApi): a chapter's page images are read from their content rows
 * (path and file name) and the part title on the same page joins the page's text, a title of another page does not.
 */
class LiteratureApiController2Test extends WebTestSupport
{
    @Autowired
    private ILiteratureService literatureService;

    @Autowired
    private ILiteratureContentService literatureContentService;

    @Autowired
    private ILiteraturePartContentService literaturePartContentService;

    @Test
    void contentFileInfoJoinsPageImageAndPartTitle() throws Exception
    {
        String s = "l2" + System.nanoTime();
        Literature literature = new Literature();
        literature.setLiteratureSourceId(s);
        literature.setIdentifier(s + "-1");
        literature.setVolume("1");
        literature.setTitle("卷一");
        literatureService.insertLiterature(literature);
        LiteratureContent content = new LiteratureContent();
        content.setLiteratureSourceId(s);
        content.setIdentifier(s + "-1");
        content.setType("0");
        content.setContent("正文");
        content.setFilePath("/g");
        content.setFileName("1.jpg");
        content.setPageNumber(1);
        content.setOrderNum(2);
        literatureContentService.insertLiteratureContent(content);
        LiteraturePartContent part = new LiteraturePartContent();
        part.setSourceId(s);
        part.setVolume("1");
        part.setContent("卷首");
        part.setFileName("1.jpg");
        part.setPageNumber(1);
        part.setOrderNum(1L);
        literaturePartContentService.insertLiteraturePartContent(part);
        part.setRid(null);
        part.setContent("他页");
        part.setFileName("9.jpg");
        part.setPageNumber(9);
        literaturePartContentService.insertLiteraturePartContent(part);

        mockMvc.perform(post("/api2/literatureApi/selectLiteratureContentFileInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("卷一"))
                .andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/g/1.jpg"))
                .andExpect(jsonPath("$.data.filePathArray[0].content").value(containsString("<p>卷首</p><p><p>正文</p></p>")));
        // the whole chapter as text takes the part titles of its own pages only
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureContentTextInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.content").value(containsString("卷首")))
                .andExpect(jsonPath("$.data.content").value(not(containsString("他页"))));
    }
}
