package com.gardanex.api.front.newspaper;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The newspaper library of the front-end API (/api and /api2 newsPaperApi) over titles added through the admin pages.
 */
class NewsPaperApiControllerTest extends WebTestSupport
{
    @LocalServerPort
    private int port;

    @Test
    void initialsOfReleasedTitlesTitleInfoAndLayoutsOfADay() throws Exception
    {
        MockHttpSession session = login();
        String s = "na" + System.nanoTime(), on = "I" + s, off = "O" + s;
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s).param("title", "日报" + s)
                .param("titleIndex", on).param("issuedPlace", "淄博").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s + "u").param("title", "周报" + s)
                .param("titleIndex", off).param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperNameIndexList"))
                    .andExpect(jsonPath("$.data", hasItem(on))).andExpect(jsonPath("$.data", not(hasItem(off))));
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperPropertiesInfo").param("sourceId", s))
                    .andExpect(jsonPath("$.data.title").value("日报" + s)).andExpect(jsonPath("$.data.issuedPlace").value("淄博"));
        }

        for (String[] layout : new String[][] { { "01", "0" }, { "02", "1" } })
        {
            mockMvc.perform(post("/newspaper/newspaperLayout/add").session(session).param("newspaperSourceId", s).param("issuedYear", "1931")
                    .param("issuedMonth", "09").param("issuedDay", "18").param("newspaperSpacenum", layout[0]).param("filePath", "/n/" + layout[0] + ".jpg")
                    .param("isRelease", layout[1]).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperLayoutList").param("sourceId", s).param("issuedYear", "1931").param("issuedMonth", "09")
                    .param("issuedDay", "18")).andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].filePath").value("/n/01.jpg"));
        }
    }

    @Test
    void articleReadAnswersItsLayoutImageWithTheChapterOutlinedInRed() throws Exception
    {
        MockHttpSession session = login();
        String s = "nr" + System.nanoTime();
        BufferedImage page = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        page.getGraphics().fillRect(0, 0, 120, 90);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(page, "jpeg", jpg);
        mockMvc.perform(multipart("/api/commonApi/ftpUpload").file(new MockMultipartFile("file", s + ".jpg", "image/jpeg", jpg.toByteArray())))
                .andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(post("/newspaper/newspaper/add").session(session).param("newspaperSourceId", s).param("identifier", s + "-1").param("title", "社论")
                .param("filePath", "").param("startFileName", s + ".jpg").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/newspaper/newspaperChapter/add").session(session).param("newspaperSourceId", s).param("identifier", s + "-1")
                .param("chapterCoordinate", "20,20,80,20,80,60,20,60").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        for (String api : new String[] { "/api", "/api2" })
        {
            String answer = mockMvc.perform(post(api + "/newsPaperApi/newsPaperRead").param("sourceId", s).param("identifier", s + "-1")
                    .with(r -> { r.setServerPort(port); return r; })).andReturn().getResponse().getContentAsString();
            assertEquals("社论", JsonPath.read(answer, "$.title"));
            String img = JsonPath.read(answer, "$.img");
            BufferedImage read = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(img.substring(img.indexOf(',') + 1))));
            assertEquals(120, read.getWidth());
            assertEquals(90, read.getHeight());
            Color edge = new Color(read.getRGB(20, 40)), inside = new Color(read.getRGB(50, 40));
            assertTrue(edge.getRed() > 180 && edge.getGreen() < 100 && edge.getBlue() < 100, "outline " + edge);
            assertTrue(inside.getGreen() > 200, "page " + inside);
        }
    }

    @Test
    void issueCalendarMarksTheDaysWithLayoutsAndTheDateTreeListsThem() throws Exception
    {
        MockHttpSession session = login();
        String s = "nc" + System.nanoTime();
        mockMvc.perform(post("/newspaper/newspaperLayout/add").session(session).param("newspaperSourceId", s).param("issuedYear", "1895")
                .param("issuedMonth", "04").param("issuedDay", "17").param("newspaperSpacenum", "01").param("isRelease", "0").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/paperCalenderByMonth").param("issuedYear", "1895").param("issuedMonth", "04"))
                    .andExpect(jsonPath("$.data[?(@.label == '1895-04-17')].having", contains(true)))
                    .andExpect(jsonPath("$.data[?(@.label == '1895-04-16')].having", contains(false)));
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperIssuedDateTreeList").param("sourceId", s))
                    .andExpect(jsonPath("$.data[0].label").value("1895")).andExpect(jsonPath("$.data[0].children[0].label").value("04"))
                    .andExpect(jsonPath("$.data[0].children[0].children[0].title").value("17日"));
        }
    }
}
