/*
 * Exercises the knowledge-point endpoints of a literature record with events as the knowledge
 * type. Events are added through the controller's sendData JSON form, then checked through the
 * event services, the chapter link rows and the relation table. Events added under one source get
 * identifiers numbered in the order they are added, s + "SJ00001" then s + "SJ00002", and the
 * later steps address them by those identifiers. Publishing is refused until the record itself is
 * published, and it then also brings online the relations whose other side is released. The second
 * test checks that re-posting an event with its rids edits the existing person row instead of
 * adding another.
 */
package com.gardanex.literature.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import java.util.List;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The knowledge points of a literature record (/literature/literatureKnowledge) through
 * LiteratureKnowledgeServiceImpl: add with numbered identifiers and the link to the chapter, list, online and
 * offline only under a published record, recycle bin and restore.
 */
class LiteratureKnowledgeTest extends WebTestSupport
{
    private static final String BASE = "/literature/literatureKnowledge";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private ILiteratureEventService literatureEventService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private IEventTempService eventTempService;

    /**
     * Replaced before every test by signIn.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Posts an event with only the base data filled in (source, chapter identifier as
     * pzIdentifier, and name), with every detail list empty, and expects code 0. The values are
     * pasted into the JSON unescaped, so they must contain no quotes or backslashes.
     */
    private void addEvent(String source, String chapter, String name) throws Exception
    {
        String data = "{\"baseData\":{\"sourceId\":\"" + source + "\",\"pzIdentifier\":\"" + chapter + "\",\"chiEventName\":\"" + name
                + "\"},\"abbreviates\":[],\"achievements\":[],\"des\":[],\"personals\":[],\"place\":[]}";
        mockMvc.perform(post(BASE + "/add").session(session).param("type", "事件").param("sendData", data))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void eventsOfARecordAddedListedPublishedAndRecycled() throws Exception
    {
        String s = "lk" + System.nanoTime();
        LiteratureProperties record = new LiteratureProperties();
        record.setSourceId(s);
        record.setTitle("左传");
        record.setIsRelease("1");
        record.setDelFlag("0");
        literaturePropertiesService.insertLiteratureProperties(record);

        addEvent(s, s + "-1", "城濮之战");
        addEvent(s, s + "-1", "践土之盟");
        // The first event added under s gets SJ00001 and the second gets SJ00002.
        Assertions.assertEquals("城濮之战", eventService.selectEventBySourceIdAndIdentifier2(s, s + "SJ00001").getChiEventName());
        Assertions.assertEquals("践土之盟", eventService.selectEventBySourceIdAndIdentifier2(s, s + "SJ00002").getChiEventName());
        LiteratureEvent query = new LiteratureEvent();
        query.setLiteratureSourceId(s);
        // One link row per added event, each carrying the chapter identifier that was sent as
        // pzIdentifier.
        List<LiteratureEvent> links = literatureEventService.selectLiteratureEventList(query);
        Assertions.assertEquals(2, links.size());
        Assertions.assertEquals(s + "-1", links.get(0).getIdentifier());

        // both show in the list, which reads their working copies (source type 130)
        mockMvc.perform(post(BASE + "/list").session(session).param("sourceId", s).param("knowledgeName", "城濮").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].knowledgeName").value("城濮之战"));
        // Without a name filter the list counts both events.
        mockMvc.perform(post(BASE + "/list").session(session).param("sourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(2));
        // An identifier already held by an event under s is reported as taken with 301.
        mockMvc.perform(post(BASE + "/checkUnique").session(session).param("sourceId", s).param("identifier", s + "SJ00001"))
                .andExpect(jsonPath("$.code").value(301));

        // A one-element JSON array naming the event by source, identifier and type, with target
        // isRelease "0"; offline reuses it with "1" swapped in.
        String online = "[{\"sourceId\":\"" + s + "\",\"identifier\":\"" + s + "SJ00001\",\"knowledgeType\":\"事件\",\"isRelease\":\"0\"}]";
        // Refused with 301 because the record still has isRelease "1".
        mockMvc.perform(post(BASE + "/online").session(session).contentType(MediaType.APPLICATION_JSON).content(online))
                .andExpect(jsonPath("$.code").value(301));
        record = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s, "0");
        record.setIsRelease("0");
        literaturePropertiesService.updateLiteratureProperties(record);
        // its relations come online with it where the other side is released ("0"), not where it is withdrawn ("1")
        jdbc.update("insert into zsk_event_temp (source_id, identifier, chi_event_name, is_release, del_flag) values (?, ?, '晋楚', '0', '0'), (?, ?, '秦晋', '1', '0')",
                s, s + "T1", s, s + "T2");
        // Two relations from SJ00001, one to T1 (released event) and one to T2 (withdrawn event),
        // both starting as withdrawn ("1").
        jdbc.update("insert into zsk_relation (ref_source_id, source_id, source_type, ref_target_source_id, target_source_id, target_type, is_release)"
                + " values (?, ?, 'event', ?, ?, 'event', '1'), (?, ?, 'event', ?, ?, 'event', '1')", s, s + "SJ00001", s, s + "T1", s, s + "SJ00001", s, s + "T2");
        mockMvc.perform(post(BASE + "/online").session(session).contentType(MediaType.APPLICATION_JSON).content(online))
                .andExpect(jsonPath("$.code").value(0));
        // Both the working copy and the main event are now released.
        Assertions.assertEquals("0", eventTempService.selectEventTempBySourceIdAndIdentifier2(s, s + "SJ00001").getIsRelease());
        Assertions.assertEquals("0", eventService.selectEventBySourceIdAndIdentifier2(s, s + "SJ00001").getIsRelease());
        // Ordering by target puts the T1 row first, so only the relation to the released side
        // changed to "0".
        Assertions.assertEquals(List.of("0", "1"), jdbc.queryForList("select is_release from zsk_relation where ref_source_id = ? order by target_source_id", String.class, s));
        mockMvc.perform(post(BASE + "/offline").session(session).contentType(MediaType.APPLICATION_JSON)
                .content(online.replace("\"isRelease\":\"0\"", "\"isRelease\":\"1\""))).andExpect(jsonPath("$.code").value(0));
        // Offline sets the main event back to "1".
        Event event = eventService.selectEventBySourceIdAndIdentifier2(s, s + "SJ00001");
        Assertions.assertEquals("1", event.getIsRelease());

        // Remove and revert both address the event by the rid of its working copy, together with
        // source, identifier and type.
        String rid = eventTempService.selectEventTempBySourceIdAndIdentifier2(s, s + "SJ00001").getRid();
        mockMvc.perform(post(BASE + "/remove").session(session).param("sourceIds", s).param("identifiers", s + "SJ00001")
                .param("knowledgeTypes", "事件").param("rids", rid)).andExpect(jsonPath("$.code").value(0));
        // Only the removed event is in the recycle bin.
        mockMvc.perform(post(BASE + "/recycleBin/list").session(session).param("sourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post(BASE + "/revert").session(session).param("sourceIds", s).param("identifiers", s + "SJ00001")
                .param("knowledgeTypes", "事件").param("rids", rid)).andExpect(jsonPath("$.code").value(0));
        // After the restore the list again counts both events.
        mockMvc.perform(post(BASE + "/list").session(session).param("sourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(2));
    }

    @Test
    void editingAnEventKeepsTheNewDescriptionOfItsPerson() throws Exception
    {
        // This record is never published, since only the add and edit path is checked.
        String s = "lp" + System.nanoTime();
        LiteratureProperties record = new LiteratureProperties();
        record.setSourceId(s);
        record.setTitle("左传");
        record.setDelFlag("0");
        literaturePropertiesService.insertLiteratureProperties(record);
        // Template with three %s slots: a rid field for the event, a rid field for the person, and
        // the person's description. The first post fills the slots with empty strings and so
        // creates new rows; the second post fills in both rids so the same rows are edited.
        String data = "{\"baseData\":{%s\"sourceId\":\"" + s + "\",\"chiEventName\":\"城濮之战\"},\"abbreviates\":[],\"achievements\":[],"
                + "\"des\":[],\"personals\":[{%s\"personalName\":\"晋文公\",\"personalDes\":\"%s\"}],\"place\":[]}";
        mockMvc.perform(post(BASE + "/add").session(session).param("type", "事件").param("sendData", String.format(data, "", "", "重耳")))
                .andExpect(jsonPath("$.code").value(0));
        String eventRid = eventService.selectEventBySourceIdAndIdentifier2(s, s + "SJ00001").getRid();
        // The single person row just created under s; its rid is sent back with the edit.
        String personalRid = jdbc.queryForObject("select rid from zsk_event_personal where source_id = ?", String.class, s);

        mockMvc.perform(post(BASE + "/add").session(session).param("type", "事件").param("sendData",
                String.format(data, "\"rid\":\"" + eventRid + "\",", "\"rid\":\"" + personalRid + "\",", "晋国国君")))
                .andExpect(jsonPath("$.code").value(0));
        // The existing person row now holds the description sent with the edit.
        Assertions.assertEquals("晋国国君", jdbc.queryForObject("select personal_description from zsk_event_personal where rid = ?", String.class, personalRid));
    }
}
