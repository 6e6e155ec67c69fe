/*
 * Exercises the record pages of the knowledge base through MockMvc with an admin session. Most
 * tests go through crud, which adds one record under a fixed key value, finds it in the list,
 * edits one field, exports and removes it, so a passing run leaves that key's list empty again.
 * The key value must be unique in its table for the list count of 1 to hold. A sweep opens every
 * list, add and edit page and posts to every list. One test reads the exported spreadsheet from
 * the download path, and the last follows every link on the overview page.
 */
package com.gardanex.knowledge;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The knowledge base's person, event, place, organisation and product record pages
 * (list, add, edit, remove, export), each through the admin login.
 */
class KnowledgeRecordsTest extends WebTestSupport
{
    /** Opens the list and add pages, then adds, finds, edits, exports and removes one record. */
    private void crud(String base, String key, String value, String field, String... pairs) throws Exception
    {
        // Each call logs in again, so every crud run has its own session.
        MockHttpSession s = login();
        // The list page must carry a data-base attribute equal to this base path.
        mockMvc.perform(get(base).session(s)).andExpect(status().isOk()).andExpect(content().string(containsString("data-base=\"" + base + "\"")));
        mockMvc.perform(get(base + "/add").session(s)).andExpect(status().isOk());
        // The add request starts with the key field, then takes pairs as alternating name and
        // value; an odd count throws ArrayIndexOutOfBoundsException.
        MockHttpServletRequestBuilder add = post(base + "/add").session(s).param(key, value);
        for (int i = 0; i < pairs.length; i += 2)
        {
            add.param(pairs[i], pairs[i + 1]);
        }
        mockMvc.perform(add).andExpect(jsonPath("$.code").value(0));
        // The list filtered by the key must hold exactly this row; its rid drives the edit, and
        // the remove below.
        String rid = JSON.parseObject(mockMvc.perform(post(base + "/list").session(s).param(key, value).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString()).getJSONArray("rows").getJSONObject(0).getString("rid");
        // The edit page for that rid shows the key value.
        mockMvc.perform(get(base + "/edit/" + rid).session(s)).andExpect(status().isOk()).andExpect(content().string(containsString(value)));
        // Only rid and the one field are posted; the list after it must show "changed" in that
        // field.
        mockMvc.perform(post(base + "/edit").session(s).param("rid", rid).param(field, "changed")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/list").session(s).param(key, value)).andExpect(jsonPath("$.rows[0]." + field).value("changed"));
        mockMvc.perform(post(base + "/export").session(s).param(key, value)).andExpect(jsonPath("$.code").value(0));
        // Removal is by rid, after which the filtered list total must be 0.
        mockMvc.perform(post(base + "/remove").session(s).param("ids", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/list").session(s).param(key, value)).andExpect(jsonPath("$.total").value(0));
    }

    /** Every list and add page of the knowledge base opens, an edit page of no row shows an empty form, and every list answers with rows and a total. */
    @Test
    void everyPageOpensAndEveryListAnswers() throws Exception
    {
        MockHttpSession s = login();
        // The groups are joined with spaces and split again, giving one base path per entry.
        for (String base : String.join(" ",
        "/event/eventMerge /event/eventPersonalRef /geographical/geographicalMerge /group/groupRelation",
        "/knowledge/event/event /knowledge/event/eventAbbreviate /knowledge/event/eventAchievement /knowledge/event/eventDes",
        "/knowledge/event/eventPersonal /knowledge/event/eventPlace /knowledge/event/eventSource /knowledge/event/eventTemp",
        "/knowledge/geographical/geographical /knowledge/geographical/geographicalAbbreviate /knowledge/geographical/geographicalAzimuth /knowledge/geographical/geographicalCoordinate",
        "/knowledge/geographical/geographicalEvolution /knowledge/geographical/geographicalJurisdiction /knowledge/geographical/geographicalSource /knowledge/geographical/geographicalSubjection",
        "/knowledge/geographical/geographicalTemp /knowledge/groupList /knowledge/organization/orgAbbreviate /knowledge/organization/orgAchievement",
        "/knowledge/organization/orgAddr /knowledge/organization/orgDes /knowledge/organization/orgEvent /knowledge/organization/orgNext",
        "/knowledge/organization/orgPersonal /knowledge/organization/orgPrev /knowledge/organization/orgSource /knowledge/organization/orgTemp",
        "/knowledge/personal/personal /knowledge/personal/personalBiography /knowledge/personal/personalEmployment /knowledge/personal/personalKinship",
        "/knowledge/personal/personalNationality /knowledge/personal/personalNonKinship /knowledge/personal/personalNotes /knowledge/personal/personalPlace",
        "/knowledge/personal/personalSource /knowledge/personal/personalTemp /knowledge/personal/personalVariantName /knowledge/product/productDes",
        "/knowledge/product/productYield /knowledge/productTemp /organization/orgEventRef /organization/orgMerge",
        "/organization/orgNextRef /organization/orgPersonalRef /organization/orgPrevRef /personal/personalKinshipRef",
        "/personal/personalMerge /personal/personalNonKinshipRef /personal/personalWriting /product/productMerge",
        "/knowledge/object/objectTemp /knowledge/object/objectInfo /knowledge/object/objectAbstract /knowledge/object/objectClassification",
        "/knowledge/object/objectKeyword /knowledge/object/objectOtherTitle /knowledge/object/objectSubject /knowledge/work/workTemp",
        "/knowledge/work/workAbstract /knowledge/work/workClassification /knowledge/work/workContributor /knowledge/work/workKeyword",
        "/knowledge/work/workOtherTitle /knowledge/work/workSubject /knowledge/relation/relation /knowledge/relation/relationType /common/categoryContent").split(" "))
        {
            mockMvc.perform(get(base).session(s)).andExpect(status().isOk());
            mockMvc.perform(get(base + "/add").session(s)).andExpect(status().isOk());
            // An edit for rid none, which matches no row, still renders a form.
            mockMvc.perform(get(base + "/edit/none").session(s)).andExpect(content().string(containsString("<form")));
            // Each list answers JSON with a numeric total when asked for page 1 of 5 rows.
            mockMvc.perform(post(base + "/list").session(s).param("page", "1").param("rows", "5")).andExpect(jsonPath("$.total").isNumber());
        }
    }

    @Test
    void personRecordsAndTheirSubRecords() throws Exception
    {
        // Key identifier p-temp-1, edited field personalName, added with personalName 李白 and
        // sourceType 300.
        crud("/knowledge/personal/personalTemp", "identifier", "p-temp-1", "personalName", "personalName", "李白", "sourceType", "300");
        crud("/knowledge/personal/personal", "identifier", "p-main-1", "personalName", "personalName", "杜甫");
        // The edited field need not be among the added pairs: position is edited while institution
        // and orderNum are added.
        crud("/knowledge/personal/personalEmployment", "identifier", "p-emp-1", "position", "institution", "翰林院", "orderNum", "1");
        crud("/personal/personalNonKinshipRef", "identifier", "p-nkr-1", "nonKinshipPerson", "nonKinship", "师生", "refSourcePageNumber", "12");
        crud("/knowledge/personal/personalPlace", "identifier", "p-np-1", "nativePlace", "nativePlace", "绵州");
        crud("/personal/personalWriting", "identifier", "p-w-1", "writing", "writing", "静夜思");
    }

    @Test
    void eventRecords() throws Exception
    {
        crud("/knowledge/event/eventTemp", "identifier", "e-temp-1", "chiEventName", "chiEventName", "安史之乱");
        crud("/knowledge/event/eventAchievement", "identifier", "e-ach-1", "achievement", "achievement", "平定");
        crud("/knowledge/event/eventDes", "identifier", "e-des-1", "description", "description", "叛乱", "orderNum", "1");
        crud("/event/eventPersonalRef", "identifier", "e-pr-1", "personalName", "personalName", "郭子仪");
    }

    /** An exported event shows its source type code by its label. */
    @Test
    void anExportedEventShowsItsSourceTypeLabel() throws Exception
    {
        MockHttpSession s = login();
        String base = "/knowledge/event/event";
        // The event is added with source type code 100 under a fixed identifier and removed at the
        // end, so a rerun again finds a single row.
        mockMvc.perform(post(base + "/add").session(s).param("identifier", "e-exp-1").param("chiEventName", "玄武门之变").param("sourceType", "100"))
                .andExpect(jsonPath("$.code").value(0));
        // The export answers the file name in msg; the body is read as UTF-8 explicitly so a
        // non-ASCII name decodes correctly.
        String file = JSON.parseObject(mockMvc.perform(post(base + "/export").session(s).param("identifier", "e-exp-1"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getString("msg");
        // The workbook is opened from the download path plus that name and closed by
        // try-with-resources.
        try (Workbook wb = WorkbookFactory.create(new File(Global.getDownloadPath() + file)))
        {
            Row header = wb.getSheetAt(0).getRow(0);
            int c = 0;
            // Scans the header row left to right for the column headed 参照指南.
            while (!"参照指南".equals(header.getCell(c).getStringCellValue()))
            {
                c++;
            }
            // The first data row shows the label 图书 in that column, not the code 100.
            assertEquals("图书", wb.getSheetAt(0).getRow(1).getCell(c).getStringCellValue());
        }
        // The rid is looked up by the fixed identifier so the added row can be removed.
        String rid = JSON.parseObject(mockMvc.perform(post(base + "/list").session(s).param("identifier", "e-exp-1"))
                .andReturn().getResponse().getContentAsString()).getJSONArray("rows").getJSONObject(0).getString("rid");
        mockMvc.perform(post(base + "/remove").session(s).param("ids", rid)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void placeRecords() throws Exception
    {
        crud("/knowledge/geographical/geographicalTemp", "identifier", "g-temp-1", "geographicalName", "geographicalName", "长安");
        crud("/knowledge/geographical/geographical", "identifier", "g-main-1", "geographicalName", "geographicalName", "洛阳");
        crud("/knowledge/geographical/geographicalAzimuth", "identifier", "g-az-1", "azimuth", "azimuth", "东");
        // The key is identifier and the edited field is notes, while the add sets evolutionTime
        // 618.
        crud("/knowledge/geographical/geographicalEvolution", "identifier", "g-ev-1", "notes", "evolutionTime", "618");
    }

    @Test
    void organisationRecords() throws Exception
    {
        crud("/knowledge/organization/orgTemp", "identifier", "o-temp-1", "chiOrganizationName", "chiOrganizationName", "国子监");
        crud("/knowledge/organization/orgAbbreviate", "identifier", "o-ab-1", "abbreviatedOrganizationName", "abbreviatedOrganizationName", "国监");
        crud("/organization/orgPrevRef", "identifier", "o-pr-1", "previousOrganization", "previousOrganization", "太学");
        crud("/knowledge/organization/orgSource", "identifier", "o-src-1", "sourceName", "sourceName", "唐六典");
    }

    @Test
    void productRecords() throws Exception
    {
        crud("/knowledge/productTemp", "identifier", "pr-temp-1", "productName", "productName", "茶");
        crud("/knowledge/product/productDes", "identifier", "pr-des-1", "description", "description", "饮品", "orderNum", "2");
        crud("/knowledge/product/productYield", "identifier", "pr-y-1", "yield", "yield", "百斤");
    }

    @Test
    void groupRelationRecords() throws Exception
    {
        crud("/group/groupRelation", "identifier", "gr-1", "groupRid", "groupRid", "g-x", "sourceType", "300");
    }

    /** Objects and works with their sub-records. */
    @Test
    void objectAndWorkRecords() throws Exception
    {
        // Object and work working rows are added with their own source types, 360 and 350.
        crud("/knowledge/object/objectTemp", "identifier", "ob-temp-1", "objectName", "objectName", "司母戊鼎", "sourceType", "360");
        crud("/knowledge/object/objectInfo", "identifier", "ob-info-1", "objectName", "objectName", "四羊方尊");
        crud("/knowledge/object/objectAbstract", "identifier", "ob-ab-1", "abstracts", "abstracts", "青铜器", "orderNum", "1");
        // classificationName is edited while classification is added with K87.
        crud("/knowledge/object/objectClassification", "identifier", "ob-cl-1", "classificationName", "classification", "K87");
        crud("/knowledge/object/objectKeyword", "identifier", "ob-kw-1", "keyword", "keyword", "礼器");
        crud("/knowledge/object/objectOtherTitle", "identifier", "ob-ot-1", "otherVariantTitle", "otherVariantTitle", "后母戊鼎");
        crud("/knowledge/object/objectSubject", "identifier", "ob-su-1", "subject", "subject", "商代");
        crud("/knowledge/work/workTemp", "identifier", "w-temp-1", "workTitle", "workTitle", "长恨歌", "sourceType", "350");
        crud("/knowledge/work/workAbstract", "identifier", "w-ab-1", "abstracts", "abstracts", "叙事诗");
        crud("/knowledge/work/workClassification", "identifier", "w-cl-1", "classificationName", "classification", "I222");
        crud("/knowledge/work/workContributor", "identifier", "w-co-1", "contributorName", "contributorName", "白居易");
        crud("/knowledge/work/workKeyword", "identifier", "w-kw-1", "keyword", "keyword", "唐诗");
        crud("/knowledge/work/workOtherTitle", "identifier", "w-ot-1", "otherVariantTitle", "otherVariantTitle", "长恨曲");
        crud("/knowledge/work/workSubject", "identifier", "w-su-1", "subject", "subject", "爱情");
    }

    /** Relations, relation types and category-content links, and the overview page. */
    @Test
    void relationsTypesAndCategoryLinks() throws Exception
    {
        // Relations are keyed by sourceName; targetSourceName is added as 绵州 and then edited.
        crud("/knowledge/relation/relation", "sourceName", "李白甲", "targetSourceName", "relationTypeCode", "personal_geographical_native_place", "targetSourceName", "绵州");
        // Relation types are keyed by relationCode and edited on relationName.
        crud("/knowledge/relation/relationType", "relationCode", "test_relation_code", "relationName", "sourceType", "personal", "targetType", "event");
        // Category-content links are keyed by identifier and edited on sourceName.
        crud("/common/categoryContent", "identifier", "cc-1", "sourceName", "categoryRid", "c-rid", "sourceId", "cc-src");
        MockHttpSession s = login();
        // The overview page must link both the object and the relation pages.
        String page = mockMvc.perform(get("/knowledge/knowledgeList").session(s)).andExpect(status().isOk())
                .andExpect(content().string(containsString("/knowledge/object/objectTemp"))).andExpect(content().string(containsString("/knowledge/relation/relation")))
                .andReturn().getResponse().getContentAsString();
        // every page the overview links is served
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\"").matcher(page);
        // Each href is requested exactly as written, so every link must be a path the application
        // answers with status 200.
        while (link.find())
        {
            mockMvc.perform(get(link.group(1)).session(s)).andExpect(status().isOk());
        }
    }
}
