/*
 * Drives the volume endpoints of a literature record through MockMvc: listing, adding, editing,
 * publishing and unpublishing, the census page, the recycle bin, and the page reader. Rows come in
 * through the endpoints or straight through the injected services, and the results are checked
 * against both HTTP responses and service lookups. Each test scopes its data to a source id made
 * from System.nanoTime(), so totals only count that test's rows. The chapter-count test checks
 * that grouping chapters by volume keeps to the requested delete flag.
 */
package com.gardanex.literature.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureVolume;
import com.gardanex.literature.domain.LiteratureVolumeFile;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.literature.service.ILiteratureVolumeFileService;
import com.gardanex.literature.service.ILiteratureVolumeService;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * The volumes of a record (/literature/literatureVolume) and the page reader (/read, /readOne).
 */
class LiteratureVolumeTest extends WebTestSupport
{
    private static final String BASE = "/literature/literatureVolume";

    @Autowired
    private ILiteratureVolumeService literatureVolumeService;

    @Autowired
    private ILiteratureVolumeFileService literatureVolumeFileService;

    @Autowired
    private ILiteratureService literatureService;

    @Autowired
    private ILiteratureEventService literatureEventService;

    /**
     * Replaced before every test by signIn and passed on every request.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Adds a volume that is not deleted (delFlag 0) and published (isRelease 1), then finds its
     * rid by source and volume number, taking the first row.
     */
    private String addVolume(String source, String volume) throws Exception
    {
        mockMvc.perform(post(BASE + "/add").session(session).param("literatureSourceId", source).param("volume", volume)
                .param("volumeName", "卷" + volume).param("delFlag", "0").param("isRelease", "1")).andExpect(jsonPath("$.code").value(0));
        LiteratureVolume query = new LiteratureVolume();
        query.setLiteratureSourceId(source);
        query.setVolume(volume);
        return literatureVolumeService.selectLiteratureVolumeList(query).get(0).getRid();
    }

    @Test
    void volumesListEditPublishRecycleAndCensus() throws Exception
    {
        String s = "lv" + System.nanoTime();
        // Both the list page and the add page accept a source id in the path; the add page shows
        // it.
        mockMvc.perform(get(BASE + "/" + s).session(session)).andExpect(status().isOk());
        mockMvc.perform(get(BASE + "/add/" + s).session(session)).andExpect(content().string(containsString(s)));
        String v1 = addVolume(s, "1"), v2 = addVolume(s, "2");
        mockMvc.perform(post(BASE + "/list").session(session).param("literatureSourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(2));
        // Only rid and volumeName are sent; the edit page then shows the new name.
        mockMvc.perform(post(BASE + "/edit").session(session).param("rid", v1).param("volumeName", "卷首"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get(BASE + "/edit/" + v1).session(session)).andExpect(content().string(containsString("卷首")));

        // Ids go as two values of one parameter here, while realRemove below takes them
        // comma-joined.
        mockMvc.perform(post(BASE + "/groundingLiteratureVolume").session(session).param("ids", v1, v2)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", literatureVolumeService.selectLiteratureVolumeByRid(v2).getIsRelease());
        // Unpublishing only v2 sets it back to "0", and v1 keeps the "0" from the earlier call, so
        // only the listed ids change.
        mockMvc.perform(post(BASE + "/underLiteratureVolume").session(session).param("ids", v2)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", literatureVolumeService.selectLiteratureVolumeByRid(v2).getIsRelease());
        Assertions.assertEquals("0", literatureVolumeService.selectLiteratureVolumeByRid(v1).getIsRelease());

        // census of volume 1 counts the events of its own chapters only
        Literature chapter = new Literature();
        chapter.setLiteratureSourceId(s);
        chapter.setVolume("1");
        chapter.setIdentifier(s + "c1");
        chapter.setDelFlag("0");
        literatureService.insertLiterature(chapter);
        event(s, s + "c1");
        event(s, s + "c1");
        event(s, s + "c2");
        // Expected census for volume 1: one chapter and two events; the c2 event is not counted
        // because no chapter of this volume has that identifier.
        mockMvc.perform(get(BASE + "/census/" + v1).session(session)).andExpect(model().attribute("literatureCount", 1))
                .andExpect(model().attribute("literatureEventCount", 2)).andExpect(model().attribute("allCount", 2));

        // Removing puts v2 in the bin: the recovery list for the source then holds exactly that
        // one row.
        mockMvc.perform(post(BASE + "/remove").session(session).param("ids", v2)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(BASE + "/recoveryList").session(session).param("literatureSourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].rid").value(v2));
        // Revert restores delFlag "0"; v2 is removed again so it is back in the bin for the next
        // step.
        mockMvc.perform(post(BASE + "/revert").session(session).param("ids", v2)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", literatureVolumeService.selectLiteratureVolumeByRid(v2).getDelFlag());
        mockMvc.perform(post(BASE + "/remove").session(session).param("ids", v2)).andExpect(jsonPath("$.code").value(0));
        // only a volume in the bin is deleted for good
        mockMvc.perform(post(BASE + "/realRemove").session(session).param("ids", v1 + "," + v2)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(literatureVolumeService.selectLiteratureVolumeByRid(v2));
        Assertions.assertNotNull(literatureVolumeService.selectLiteratureVolumeByRid(v1));
    }

    /**
     * Inserts a live event (delFlag 0) with a fixed name for the given source and chapter
     * identifier.
     */
    private void event(String source, String identifier)
    {
        LiteratureEvent event = new LiteratureEvent();
        event.setLiteratureSourceId(source);
        event.setIdentifier(identifier);
        event.setEventName("会盟");
        event.setDelFlag("0");
        literatureEventService.insertLiteratureEvent(event);
    }

    @Test
    void chapterCountsPerVolumeKeepToTheAskedDeleteFlag()
    {
        String s = "lg" + System.nanoTime();
        // One chapter per flag: volume 卷0 with delFlag 0 and volume 卷1 with delFlag 1.
        for (String flag : new String[] { "0", "1" })
        {
            Literature chapter = new Literature();
            chapter.setLiteratureSourceId(s);
            chapter.setVolume("卷" + flag);
            chapter.setIdentifier(s + flag);
            chapter.setDelFlag(flag);
            literatureService.insertLiterature(chapter);
        }
        // Grouping by volume with flag "1" returns 卷1 first, the volume of the chapter with that
        // flag.
        Assertions.assertEquals("卷1", literatureService.getListByLiteratureSourceIdAndGroupField(s, "volume", "1").get(0).getKeyword());
    }

    @Test
    void readerShowsOnePageImageAtATime() throws Exception
    {
        String s = "lr" + System.nanoTime();
        // Inserted out of name order: 002, 001, 003.
        for (String name : new String[] { "002.jpg", "001.jpg", "003.jpg" })
        {
            LiteratureVolumeFile file = new LiteratureVolumeFile();
            file.setLiteratureSourceId(s);
            file.setVolume("1");
            file.setFileName(name);
            file.setFilePath("/admin/uploadPath/upload/standard/" + name);
            literatureVolumeFileService.insertLiteratureVolumeFile(file);
        }
        // Page 2 shows 002.jpg even though 001.jpg was inserted second, so pages follow file name
        // order, not insertion order; the model total is a Long.
        mockMvc.perform(get(BASE + "/read/" + s + "/1/2").session(session)).andExpect(status().isOk())
                .andExpect(model().attribute("total", 3L)).andExpect(content().string(containsString("002.jpg")));
        // The JSON reader takes source, volume and page number in the body; page 3 is 003.jpg out
        // of 3.
        mockMvc.perform(post(BASE + "/readOne").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"literatureSourceId\":\"" + s + "\",\"volume\":\"1\",\"pageNum\":3}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.literatureVolumeFile.fileName").value("003.jpg"));
        // A volume with no files gives total 0 rather than an error.
        mockMvc.perform(post(BASE + "/readOne").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"literatureSourceId\":\"" + s + "\",\"volume\":\"9\",\"pageNum\":1}"))
                .andExpect(jsonPath("$.data.total").value(0));
    }
}
