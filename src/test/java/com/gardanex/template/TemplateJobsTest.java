/*
 * Drives the template module's admin pages with MockMvc under a session from login, then checks
 * each effect both in the JSON answer and straight in the database, including column definitions
 * read from information_schema. The helpers build on each other: call sends a request with the
 * session and insists on HTTP 200, form and json build the POST requests it sends, read applies a
 * JsonPath, and id fetches one generated key by SQL. Pool sets up the shared fixture of a type,
 * three fields, a template and a pool, reading each generated id back by query. Both session and
 * db are set in signIn, which must run before any helper.
 */
package com.gardanex.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.sql.DataSource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The jobs of com.gardanex.template through the admin pages, signed in as the seeded admin.
 */
class TemplateJobsTest extends WebTestSupport
{
    /**
     * Injected only to build the JdbcTemplate in signIn.
     */
    @Autowired
    private DataSource dataSource;

    private JdbcTemplate db;

    /**
     * A fresh login for each test, attached to every request by call.
     */
    private MockHttpSession session;

    /** Names and codes unique to this run, so runs on one database do not meet. */
    private final String u = Long.toString(System.nanoTime(), 36);

    /**
     * JUnit runs this before each test; every helper uses session or db, which stay null until it
     * has run.
     */
    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
        db = new JdbcTemplate(dataSource);
    }

    /**
     * Only the HTTP status is checked here; refusals such as code 500 or 301 arrive inside a 200
     * answer, so callers read $.code themselves.
     */
    private String call(MockHttpServletRequestBuilder request) throws Exception
    {
        return mockMvc.perform(request.session(session)).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * Arguments alternate name and value, each value turned into a String: form(url, "typeId", 5,
     * "isKey", "1") posts typeId=5 and isKey=1. An odd count throws ArrayIndexOutOfBoundsException
     * on the missing value.
     */
    private String form(String url, Object... params) throws Exception
    {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url);
        for (int i = 0; i < params.length; i += 2)
        {
            request.param((String) params[i], String.valueOf(params[i + 1]));
        }
        return call(request);
    }

    private String json(String url, String body) throws Exception
    {
        return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * The result type is whatever the caller needs; small JSON numbers come back as Integer, hence
     * the (int) casts, and filter expressions such as $[?(...)] give lists, hence List.of in the
     * expectations.
     */
    private static <T> T read(String body, String path)
    {
        return JsonPath.read(body, path);
    }

    /**
     * queryForObject throws unless the query yields exactly one row, so each lookup also checks
     * that the key is unique at that point.
     */
    private Long id(String sql, Object... args)
    {
        return db.queryForObject(sql, Long.class, args);
    }

    /**
     * Adds a type through the page and reads its id back by code; the code must be new, or the
     * lookup finds more than one row.
     */
    private Long type(String code) throws Exception
    {
        form("/template/type/add", "typeName", "类型" + code, "typeCode", code);
        return id("select type_id from tpt_resource_type where type_code = ?", code);
    }

    /**
     * isKey "1" marks the key field, and the width becomes the varchar length of the pool column:
     * width 32 gives varchar(32). The add must answer code 0 before the id is read back by type
     * and name.
     */
    private Long field(Long typeId, String name, String isKey, int width) throws Exception
    {
        assertEquals(0, (int) read(form("/template/tptField/add", "typeId", typeId, "fieldName", name, "fieldLabel", name + "标签",
                "dataType", "1", "fieldType", "1", "fieldWidth", width, "isKey", isKey), "$.code"));
        return id("select field_id from tpt_field where type_id = ? and field_name = ?", typeId, name);
    }

    /**
     * queryForList rather than queryForObject, so an absent column gives null instead of an
     * exception; that null is how dropped or never-added columns are asserted.
     */
    private String columnType(String table, String column)
    {
        List<String> types = db.queryForList("select column_type from information_schema.columns where table_schema = database()"
                + " and table_name = ? and column_name = ?", String.class, table, column);
        return types.isEmpty() ? null : types.get(0);
    }

    /** A type with fields id (key), title and extra, a template holding id and title, and a pool built on it. */
    private class Pool
    {
        /**
         * key, title and extra hold tpt_field ids; the others are the generated type, template and
         * pool keys.
         */
        Long typeId, key, title, extra, templateId, poolId;
        String table;

        Pool() throws Exception
        {
            // The type code and the table name later given to the pool are both "p" plus the run
            // suffix.
            typeId = type("p" + u);
            key = field(typeId, "id", "1", 32);
            title = field(typeId, "title", "0", 50);
            extra = field(typeId, "extra", "0", 20);
            form("/template/tptTemplate/add", "typeId", typeId, "templateName", "模板" + u);
            templateId = id("select template_id from tpt_template where type_id = ?", typeId);
            // The template gets id and title only; extra is left out, so its column is missing
            // from the pool table until a test saves it.
            assertEquals(0, (int) read(json("/template/tptTemplateField/saveTemplateField/" + templateId, "[" + key + "," + title + "]"), "$.code"));
            assertEquals(0, (int) read(form("/template/resourcePool/add", "resourceTypeId", typeId, "resourceName", "库" + u,
                    "tableName", "p" + u, "templateId", templateId), "$.code"));
            // max picks the newest pool of the type; while the constructor runs it is the only
            // one.
            poolId = id("select max(resource_pool_id) from tpt_resource_pool where resource_type_id = ?", typeId);
            // The real table name is read from the pool row, and every column check uses it.
            table = db.queryForObject("select table_name from tpt_resource_pool where resource_pool_id = ?", String.class, poolId);
        }

        /**
         * Maps a tpt_field id to the id of its tpt_template_field row; removal, relations and
         * display settings take these ids, not field ids.
         */
        Long templateField(Long fieldId)
        {
            return id("select id from tpt_template_field where template_id = ? and field_id = ?", templateId, fieldId);
        }
    }

    @Test
    void resourceTypesFormATreeAndImportFromExcel() throws Exception
    {
        // Loading the page only has to answer 200.
        call(get("/template/type"));
        Long root = type("r" + u);
        form("/template/type/add", "parentId", root, "typeName", "下级", "typeCode", "c" + u);
        Long child = id("select type_id from tpt_resource_type where type_code = ?", "c" + u);
        call(get("/template/type/add/" + root));
        // A JsonPath filter returns a list, so the single child code is wrapped in List.of.
        assertEquals(List.of("c" + u), read(form("/template/type/list"), "$[?(@.typeId == " + root + ")].children[0].typeCode"));
        call(get("/template/type/edit/" + child));
        // Making a type its own parent is refused with code 500.
        assertEquals(500, (int) read(form("/template/type/edit", "typeId", child, "parentId", child, "typeName", "x"), "$.code"));
        form("/template/type/edit", "typeId", child, "parentId", root, "typeName", "改名");
        assertEquals("改名", db.queryForObject("select type_name from tpt_resource_type where type_id = ?", String.class, child));
        // Removing a type that still has a child answers 301; once the child is gone the same
        // removal answers 0.
        assertEquals(301, (int) read(call(get("/template/type/remove/" + root)), "$.code"));
        assertEquals(0, (int) read(call(get("/template/type/remove/" + child)), "$.code"));
        assertEquals(0, (int) read(call(get("/template/type/remove/" + root)), "$.code"));
        // The export filters on a code removed above and must still answer code 0.
        assertEquals(0, (int) read(form("/template/type/export", "typeCode", "r" + u), "$.code"));

        XSSFWorkbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet();
        // A header row, then two types; the second names the first's code as its parent, so the
        // import has to resolve a parent given in the same file.
        String[][] rows = { { "资源类型名称", "资源类型编码", "上级资源类型编码" }, { "导入根", "i" + u, "" }, { "导入下级", "j" + u, "i" + u } };
        for (int i = 0; i < rows.length; i++)
        {
            Row row = sheet.createRow(i);
            for (int j = 0; j < 3; j++)
            {
                row.createCell(j).setCellValue(rows[i][j]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // The workbook is posted as a multipart part named "file".
        assertEquals(0, (int) read(call(multipart("/template/type/importData")
                .file(new MockMultipartFile("file", "types.xlsx", null, out.toByteArray()))), "$.code"));
        // The imported child's parent_id must equal the imported root's type_id.
        assertEquals(id("select type_id from tpt_resource_type where type_code = ?", "i" + u),
                id("select parent_id from tpt_resource_type where type_code = ?", "j" + u));
    }

    @Test
    void metadataFieldsAreAddedEditedRemovedWithAUniqueNamePerType() throws Exception
    {
        Long typeId = type("f" + u);
        Long code = field(typeId, "code", "1", 32);
        Long title = field(typeId, "title", "0", 50);
        call(get("/template/tptField"));
        // The type has exactly the two fields added above, so the total is 2.
        assertEquals(2, (int) read(form("/template/tptField/list", "typeId", typeId), "$.total"));
        call(get("/template/tptField/edit/" + title));
        form("/template/tptField/edit", "fieldId", title, "fieldLabel", "标题");
        assertEquals("标题", db.queryForObject("select field_label from tpt_field where field_id = ?", String.class, title));
        // checkFileNameUnique answers a plain "1" when the name is taken within the type, and "0"
        // when it is free or when the fieldId passed is that of the field already holding the
        // name, as for an edit.
        assertEquals("1", form("/template/tptField/checkFileNameUnique", "typeId", typeId, "fieldName", "code"));
        assertEquals("0", form("/template/tptField/checkFileNameUnique", "typeId", typeId, "fieldName", "code", "fieldId", code));
        assertEquals("0", form("/template/tptField/checkFileNameUnique", "typeId", typeId, "fieldName", "name"));
        // ids takes the field id; afterwards only code is left.
        form("/template/tptField/remove", "ids", title);
        assertEquals(1, (int) read(form("/template/tptField/list", "typeId", typeId), "$.total"));
    }

    @Test
    void templatesFormATreeOfChildren() throws Exception
    {
        Long typeId = type("t" + u);
        call(get("/template/tptTemplate/add/" + typeId));
        form("/template/tptTemplate/add", "typeId", typeId, "templateName", "父");
        // Only one template exists for this type yet, so the lookup by type alone is unique.
        Long parent = id("select template_id from tpt_template where type_id = ?", typeId);
        call(get("/template/tptTemplate/addChild/" + typeId + "/" + parent));
        form("/template/tptTemplate/add", "typeId", typeId, "templatePid", parent, "templateName", "子");
        Long child = id("select template_id from tpt_template where template_pid = ?", parent);
        // The child must appear nested under the first root, not as a root of its own.
        assertEquals("子", read(form("/template/tptTemplate/list", "typeId", typeId), "$[0].children[0].templateName"));
        call(get("/template/tptTemplate/edit/" + child));
        form("/template/tptTemplate/edit", "templateId", child, "typeId", typeId, "templateName", "子二");
        assertEquals("子二", db.queryForObject("select template_name from tpt_template where template_id = ?", String.class, child));
        // A template with a child answers 301 on removal, so the child goes first, then the
        // parent.
        assertEquals(301, (int) read(form("/template/tptTemplate/remove/" + parent), "$.code"));
        form("/template/tptTemplate/remove/" + child);
        form("/template/tptTemplate/remove/" + parent);
        // Both removals worked only if no template of the type is left.
        assertEquals(0L, id("select count(1) from tpt_template where type_id = ?", typeId));
    }

    @Test
    void typeTreeHoldsAChildAndGrandchildListedBeforeTheirRoot() throws Exception
    {
        // The child and grandchild are made first and the root last, then the child is moved under
        // the root; the list must still nest all three, though the root was created after its
        // descendants.
        Long child = type("a" + u);
        form("/template/type/add", "parentId", child, "typeName", "孙", "typeCode", "b" + u);
        Long root = type("z" + u);
        form("/template/type/edit", "typeId", child, "parentId", root, "typeName", "子");
        assertEquals(List.of("b" + u), read(form("/template/type/list"), "$[?(@.typeId == " + root + ")].children[0].children[0].typeCode"));
    }

    @Test
    void templateTreeHoldsAChildAndGrandchildListedBeforeTheirRoot() throws Exception
    {
        Long typeId = type("g" + u);
        // Same shape for templates: child and grandchild first, the root last.
        form("/template/tptTemplate/add", "typeId", typeId, "templateName", "子");
        Long sub = id("select template_id from tpt_template where type_id = ?", typeId);
        form("/template/tptTemplate/add", "typeId", typeId, "templatePid", sub, "templateName", "孙");
        form("/template/tptTemplate/add", "typeId", typeId, "templateName", "根");
        // Three templates now share the type, so the root is picked by its name.
        Long top = id("select template_id from tpt_template where type_id = ? and template_name = '根'", typeId);
        // Only templatePid is sent, which moves the child, together with its grandchild, under the
        // root.
        form("/template/tptTemplate/edit", "templateId", sub, "typeId", typeId, "templatePid", top);
        // $[*] walks every root, so the result is a list that must hold just the grandchild's
        // name.
        assertEquals(List.of("孙"), read(form("/template/tptTemplate/list", "typeId", typeId), "$[*].children[0].children[0].templateName"));
    }

    @Test
    void templateFieldChangesReachThePoolTable() throws Exception
    {
        Pool p = new Pool();
        // Field width 32 became varchar(32); extra is not in the template yet, so it has no
        // column.
        assertEquals("varchar(32)", columnType(p.table, "id"));
        assertEquals(null, columnType(p.table, "extra"));
        call(get("/template/tptTemplateField/add/" + p.templateId));
        // A save that leaves out the key field is refused with 500.
        assertEquals(500, (int) read(json("/template/tptTemplateField/saveTemplateField/" + p.templateId, "[" + p.title + "]"), "$.code"));
        // Saving all three adds extra, with its width 20, as varchar(20).
        json("/template/tptTemplateField/saveTemplateField/" + p.templateId, "[" + p.key + "," + p.title + "," + p.extra + "]");
        assertEquals("varchar(20)", columnType(p.table, "extra"));
        // title, added at width 50, must read varchar(80) once the template fields are saved
        // again.
        form("/template/tptField/edit", "fieldId", p.title, "fieldWidth", 80);
        json("/template/tptTemplateField/saveTemplateField/" + p.templateId, "[" + p.key + "," + p.title + "," + p.extra + "]");
        assertEquals("varchar(80)", columnType(p.table, "title"));
        // Removal takes the template-field row id, not the field id, and drops the column.
        form("/template/tptTemplateField/remove/" + p.templateId, "ids", p.templateField(p.extra));
        assertEquals(null, columnType(p.table, "extra"));
        // key and title remain.
        assertEquals(2, (int) read(form("/template/tptTemplateField/list/" + p.templateId), "$.total"));
    }

    @Test
    void aFieldRemovalRefusedByTheSecondPoolLeavesTheFirstPoolsColumn() throws Exception
    {
        Pool p = new Pool();
        // The extra column is created in the first pool's table first.
        json("/template/tptTemplateField/saveTemplateField/" + p.templateId, "[" + p.key + "," + p.title + "," + p.extra + "]");
        form("/template/resourcePool/add", "resourceTypeId", p.typeId, "resourceName", "二库", "tableName", "s" + u, "templateId", p.templateId);
        Long second = id("select max(resource_pool_id) from tpt_resource_pool where resource_type_id = ?", p.typeId);
        // The second pool points resourcePoolTemplateFieldId at the extra field's id.
        form("/template/resourcePool/edit", "resourcePoolId", second, "resourcePoolTemplateFieldId", p.extra);
        // With the second pool holding that reference, a save without extra is refused, and the
        // first pool's column must stay as it was.
        assertEquals(500, (int) read(json("/template/tptTemplateField/saveTemplateField/" + p.templateId, "[" + p.key + "," + p.title + "]"), "$.code"));
        assertEquals("varchar(20)", columnType(p.table, "extra"));
    }

    @Test
    void requiredFieldsGiveNotNullColumnsInPoolsOldAndNew() throws Exception
    {
        Pool p = new Pool();
        // Both fields become required before the save, so extra is added to the existing pool
        // table as required, and the pool created next starts with it.
        form("/template/tptField/edit", "fieldId", p.title, "isRequired", "1");
        form("/template/tptField/edit", "fieldId", p.extra, "isRequired", "1");
        assertEquals(0, (int) read(json("/template/tptTemplateField/saveTemplateField/" + p.templateId, "[" + p.key + "," + p.title + "," + p.extra + "]"), "$.code"));
        assertEquals(0, (int) read(form("/template/resourcePool/add", "resourceTypeId", p.typeId, "resourceName", "必填库",
                "tableName", "n" + u, "templateId", p.templateId), "$.code"));
        String table = db.queryForObject("select table_name from tpt_resource_pool where resource_name = '必填库' and resource_type_id = ?", String.class, p.typeId);
        // One row per table is expected, and both must read NO for extra.
        assertEquals(List.of("NO", "NO"), db.queryForList("select is_nullable from information_schema.columns where table_schema = database()"
                + " and table_name in (?, ?) and column_name = 'extra'", String.class, p.table, table));
    }

    @Test
    void poolsAreCreatedRelatedListedAndRemoved() throws Exception
    {
        Pool p = new Pool();
        call(get("/template/resourcePool/add/" + p.typeId));
        form("/template/resourcePool/add", "resourceTypeId", p.typeId, "resourceName", "子库", "tableName", "q" + u, "templateId", p.templateId);
        Long second = id("select max(resource_pool_id) from tpt_resource_pool where resource_type_id = ?", p.typeId);
        call(get("/template/resourcePool/setRelationPool/view/" + second));
        // Parameters that make a pool a child of the fixture pool: parent type 0, the parent's
        // title template field and this pool's key template field, both given as template-field
        // ids.
        Object[] relate = { "resourcePoolPid", p.poolId, "resourcePoolPidType", "0", "resourcePoolPidFieldId", p.templateField(p.title),
                "resourcePoolFieldId", p.templateField(p.key) };
        // concat appends the target pool id to the shared relation parameters.
        assertEquals(0, (int) read(form("/template/resourcePool/edit", concat(relate, "resourcePoolId", second)), "$.code"));
        String list = form("/template/resourcePool/list", "resourceTypeId", p.typeId);
        // The list shows the parent's name, and the field label as label plus name in brackets:
        // label "id标签" and name "id" give "id标签[id]".
        assertEquals(List.of("库" + u), read(list, "$.rows[?(@.resourcePoolId == " + second + ")].resourcePoolPname"));
        assertEquals(List.of("id标签[id]"), read(list, "$.rows[?(@.resourcePoolId == " + second + ")].resourcePoolFieldLabel"));
        // Giving the fixture pool itself as its own parent is refused with 500.
        assertEquals(500, (int) read(form("/template/resourcePool/edit", concat(relate, "resourcePoolId", p.poolId)), "$.code"));
        form("/template/resourcePool/remove", "ids", second);
        // Only the fixture pool is left after the removal.
        assertEquals(1, (int) read(form("/template/resourcePool/list", "resourceTypeId", p.typeId), "$.total"));
    }

    /**
     * Copies a, padded with nulls to the full length, then fills the tail with b: eight relation
     * entries plus two give ten.
     */
    private static Object[] concat(Object[] a, Object... b)
    {
        Object[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    @Test
    void poolSideNavigationIsAddedOrderedAndRemoved() throws Exception
    {
        Pool p = new Pool();
        call(get("/template/resourcePool/navigation/" + p.poolId));
        // Entries are added with sortNum 2, then 1; the list must return them by sortNum, 乙 first.
        form("/template/resourceNavigation/add", "resourcePoolId", p.poolId, "navigationName", "甲", "fieldName", "title", "sortNum", 2);
        form("/template/resourceNavigation/add", "resourcePoolId", p.poolId, "navigationName", "乙", "fieldName", "title", "sortNum", 1);
        String list = form("/template/resourceNavigation/list", "resourcePoolId", p.poolId);
        assertEquals(List.of("乙", "甲"), read(list, "$.rows[*].navigationName"));
        // ids follows the list order, so ids.get(0) is 乙 and ids.get(1) is 甲.
        List<Integer> ids = read(list, "$.rows[*].navigationId");
        // setOrderSeq takes the ids in their new order; sending 甲's id first puts 甲 at the top.
        json("/template/resourceNavigation/setOrderSeq", "[" + ids.get(1) + "," + ids.get(0) + "]");
        assertEquals(List.of("甲", "乙"), read(form("/template/resourceNavigation/list", "resourcePoolId", p.poolId), "$.rows[*].navigationName"));
        call(get("/template/resourceNavigation/edit/" + ids.get(0)));
        // Removing 乙 leaves one entry.
        form("/template/resourceNavigation/remove", "ids", ids.get(0));
        assertEquals(1, (int) read(form("/template/resourceNavigation/list", "resourcePoolId", p.poolId), "$.total"));
    }

    @Test
    void poolRelationsTakeTheSourceKeyAndAreSoftDeleted() throws Exception
    {
        Pool p = new Pool();
        call(get("/template/resourceRelation/add").param("typeId", String.valueOf(p.typeId)));
        // No field ids are sent; source and target are both the fixture pool.
        form("/template/resourceRelation/add", "relationName", "关系" + u, "relationType", 1, "sourceTypeId", p.typeId,
                "sourceTableId", p.poolId, "targetTableId", p.poolId);
        Long relation = id("select relation_id from tpt_resource_relation where relation_name = ?", "关系" + u);
        // The relation's source_field_id must be the key field of the source type, though the
        // request carried none.
        assertEquals(p.key, id("select source_field_id from tpt_resource_relation where relation_id = ?", relation));
        assertEquals(1, (int) read(form("/template/resourceRelation/list", "sourceTypeId", p.typeId), "$.total"));
        call(get("/template/resourceRelation/edit/" + relation));
        // A removed relation drops out of the list, but its row stays with del_flag "1".
        form("/template/resourceRelation/remove", "ids", relation);
        assertEquals(0, (int) read(form("/template/resourceRelation/list", "sourceTypeId", p.typeId), "$.total"));
        assertEquals("1", db.queryForObject("select del_flag from tpt_resource_relation where relation_id = ?", String.class, relation));
    }

    @Test
    void poolRecordsFollowTheTemplateScreens() throws Exception
    {
        Pool p = new Pool();
        // The display settings take template-field ids as one comma-separated string, the same for
        // the list and the form.
        String ids = p.templateField(p.key) + "," + p.templateField(p.title);
        json("/template/tptTemplateField/saveDisplayConfig/" + p.templateId, "{\"listIds\":\"" + ids + "\",\"formIds\":\"" + ids + "\"}");
        call(get("/template/tptTemplateContent/" + p.table));
        String save = "/template/tptTemplateContent/addSave";
        // Each save posts an array of table blocks, each holding rows as maps from field name to
        // value; the ids a1 and a2 are chosen by the test.
        json(save, "[{\"tableName\":\"" + p.table + "\",\"tableValue\":[{\"id\":\"a1\",\"title\":\"甲\"}]}]");
        json(save, "[{\"tableName\":\"" + p.table + "\",\"tableValue\":[{\"id\":\"a2\",\"title\":\"乙\"}]}]");
        // Sorting on id descending puts a2 before a1, so 乙 comes before 甲.
        String list = form("/template/tptTemplateContent/list", "tableName", p.table, "page", 1, "rows", 10, "sort", "id", "order", "desc");
        assertEquals(List.of("乙", "甲"), read(list, "$.rows[*].title"));
        call(get("/template/tptTemplateContent/edit/" + p.table + "/a1"));
        json("/template/tptTemplateContent/editSave", "[{\"tableName\":\"" + p.table + "\",\"tableValue\":[{\"id\":\"a1\",\"title\":\"丙\"}]}]");
        // editSave must have replaced the title of row a1 in the pool table itself.
        assertEquals("丙", db.queryForObject("select title from " + p.table + " where id = 'a1'", String.class));
        // removeAll takes one table name and one id; removing a2 leaves only a1.
        json("/template/tptTemplateContent/removeAll", "{\"tableName\":\"" + p.table + "\",\"id\":\"a2\"}");
        // tpt_list must count the single remaining row.
        assertEquals(1, (int) read(form("/template/tptTemplateContent/tpt_list", "tableName", p.table, "page", 1, "rows", 10), "$.total"));
    }
}
