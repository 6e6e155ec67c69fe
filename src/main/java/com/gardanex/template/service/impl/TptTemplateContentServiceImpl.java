/*
 * Serves CRUD for rows of tables that are chosen at run time by name. Each table's resource pool
 * record supplies a template id, and that template's fields, grouped as "list", "query" and
 * "form", decide which columns are selected, filtered and used as the key. The batch insert and
 * update methods take a list of entries, each holding a "tableName" and a "tableValue" list of
 * rows. They also keep two other stores in step: they rebuild relation rows in zsk_relation and
 * zsk_relation_type, and they add or remove documents in the Lucene index through the shared
 * IndexWriter. The batch update depends on two passes in order: the first pass handles the last
 * entry and sets sourceName, and the second pass reads sourceName when it writes relation rows.
 */
package com.gardanex.template.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.MapToBeanUtil;
import com.gardanex.common.utils.sql.SqlUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.mapper.TptResourcePoolMapper;
import com.gardanex.template.mapper.TptTemplateContentMapper;
import com.gardanex.template.mapper.TptTemplateFieldMapper;
import com.gardanex.template.service.ITptTemplateContentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 信息模板内容服务层实现
 */
@Service
public class TptTemplateContentServiceImpl implements ITptTemplateContentService {
    /**
     * Runs every content query, insert, update and delete. The table name is passed on each call,
     * so one mapper serves every template table.
     */
    @Autowired
    private TptTemplateContentMapper tptTemplateContentMapper;
    /**
     * Maps a table name to its resource pool row, which carries the template id and the pool id.
     * It also finds child pools by parent id during the batch update.
     */
    @Autowired
    private TptResourcePoolMapper tptResourcePoolMapper;
    /**
     * Returns a template's fields filtered by display type ("list", "query" or "form"). These
     * decide the selected columns, the filters and the key column.
     */
    @Autowired
    private TptTemplateFieldMapper tptTemplateFieldMapper;
    /**
     * One IndexWriter shared by every call of this singleton service. It is passed to
     * LuceneIndexUtil, so index changes are not part of any database transaction.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * 信息模板表查询
     * 使用表名查询，获取模板ID，使用模板ID查询列表显示字段、查询显示字段
     * 参数：表名，列表显示字段，列表查询字段，页码，每页大小，排序方法
     *
     * @param tableName        表名称
     * @param pageNum          页码
     * @param pageSize         每页大小
     * @param queryParamMap    查询字段表
     * @return
     */
    @Override
    public PageInfo<Map<String, Object>> selectTptTemplateContentDataGridList(String tableName, int pageNum, int pageSize, Map<String, Object> queryParamMap) {
        // 1、根据表名获取列表显示字段
        TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
        // The same template supplies the displayed columns and the filter columns. Both lists go
        // to the mapper with the caller's parameter map. If no resource pool row exists for
        // tableName, resourcePool is null and getTemplateId throws NullPointerException.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "query");
        // 2、分页查询列表，查询信息模版表内容
        if (StringUtils.isNotNull(pageNum) && StringUtils.isNotNull(pageSize)) {
            // Stays empty unless both "sort" and "order" are present and non-empty, so an unsorted
            // request gives PageHelper an empty order clause.
            String orderBy = "";
            // Both keys must be present and non-empty. A key that is present but maps to null
            // fails at toString with NullPointerException before the emptiness check runs.
            if (queryParamMap.containsKey("order") && queryParamMap.containsKey("sort") && StringUtils.isNotEmpty(queryParamMap.get("order").toString()) && StringUtils.isNotEmpty(queryParamMap.get("sort").toString())) {
                // The sort field is converted to underscore case and the direction is appended.
                // For example, sort "createTime" and order "desc" become "create_time desc", and
                // SqlUtil.escapeOrderBySql screens that text before it becomes the order clause.
                orderBy = SqlUtil.escapeOrderBySql(StringUtils.toUnderScoreCase(queryParamMap.get("sort").toString()) + " " + queryParamMap.get("order").toString());
            }
            PageHelper.startPage(pageNum, pageSize, orderBy);
        } else {
            String orderBy = "";
            if (queryParamMap.containsKey("order") && queryParamMap.containsKey("sort") && StringUtils.isNotEmpty(queryParamMap.get("order").toString()) && StringUtils.isNotEmpty(queryParamMap.get("sort").toString())) {
                orderBy = SqlUtil.escapeOrderBySql(StringUtils.toUnderScoreCase(queryParamMap.get("sort").toString()) + " " + queryParamMap.get("order").toString());
            }
            PageHelper.startPage(1,15,orderBy);
        }
        // Under PageHelper the returned list is a page of rows that also carries the total count
        // from the extra count query.
        List<Map<String, Object>> list = tptTemplateContentMapper.selectTptTemplateContentDataGridList(tableName, listTemplateFieldList, queryTemplateFieldList, queryParamMap);

        // PageInfo reads the page number, page size and total from the paged list, so it must wrap
        // the list the mapper returned and not a copy.
        return new PageInfo<>(list);
    }

    /**
     * 查询信息模板数据不带分页
     *
     * @param tableName
     * @param queryParamMap
     * @return
     */
    @Override
    public List<Map<String, Object>> selectTptTemplateContentDataGridListNoPage(String tableName, Map<String, Object> queryParamMap) {
        //1、根据表名获取列表显示字段
        TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
        // Same list/query field lookup as the paged method, with the same NullPointerException
        // when the table has no resource pool row.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "query");
        //2、查询列表
        String orderBy = "";
        // The form fields are read only to find out whether the template has an order_num column.
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");
        // Counts form fields named exactly "order_num". A field with a null name throws
        // NullPointerException here.
        int count = (int) formTemplateFieldList.stream().filter(t -> t.getFieldName().equals("order_num")).count();
        // A template with an order_num field is always sorted by "order_num asc", and any caller
        // "sort"/"order" values are ignored. Only templates without order_num use the caller's
        // sort.
        if (count > 0) {
            orderBy = "order_num asc";
        }else if (queryParamMap.containsKey("order") && queryParamMap.containsKey("sort") && StringUtils.isNotEmpty(queryParamMap.get("order").toString()) && StringUtils.isNotEmpty(queryParamMap.get("sort").toString())) {
            // Unlike the paged method, the sort value is not converted to underscore case, so
            // "sort" must already be the column name. For example, "create_time" with "asc" gives
            // "create_time asc".
            orderBy = SqlUtil.escapeOrderBySql(queryParamMap.get("sort").toString() + " " + queryParamMap.get("order").toString());
        }
        // No PageHelper is used here, so the order clause travels to the mapper under the
        // "orderBy" key. This overwrites any "orderBy" the caller sent and changes the caller's
        // map.
        queryParamMap.put("orderBy", orderBy);
        // Returns every matching row with no page limit.
        return tptTemplateContentMapper.selectTptTemplateContentDataGridListNoPage(tableName, listTemplateFieldList, queryTemplateFieldList, queryParamMap);
    }

    /**
     * Export variant: it selects with the list and query fields and no pagination. The caller's
     * map is passed to the mapper as received.
     */
    @Override
    public List<Map<String, Object>> selectTptTemplateContentDataGridExportList(String tableName, Map<String, Object> queryParamMap) {
        // 1、根据表名获取列表显示字段
        TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
        // Export uses the same list and query fields as the grid, so the exported columns match
        // the list view.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "query");
        // 2、校验排序参数，查询信息模版表内容
        if (queryParamMap.containsKey("order") && queryParamMap.containsKey("sort") && StringUtils.isNotEmpty(queryParamMap.get("order").toString()) && StringUtils.isNotEmpty(queryParamMap.get("sort").toString())) {
            SqlUtil.escapeOrderBySql(StringUtils.toUnderScoreCase(queryParamMap.get("sort").toString()) + " " + queryParamMap.get("order").toString());
        }
        // The mapper gets queryParamMap as the caller sent it, including any raw "sort" and
        // "order" entries.
        List<Map<String, Object>> list = tptTemplateContentMapper.selectTptTemplateContentDataGridExportList(tableName, listTemplateFieldList, queryTemplateFieldList, queryParamMap);

        return list;
    }

    /**
     * 新增信息模版表数据
     *
     * @param tableName      表名称
     * @param insertParamMap 新增参数键值对
     * @return 结果
     */
    @Override
    public int insertTptTemplateContentData(String tableName, Map<String, Object> insertParamMap) {
        // Passes the table name and the column-to-value map straight to the mapper, with no
        // template lookup or duplicate check.
        return tptTemplateContentMapper.insertTptTemplateContentData(tableName, insertParamMap);
    }

    /**
     * 新增信息模版表数据
     *
     * @param insertParamMapList 新增参数键值对
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult insertTptTemplateContentDataList(List<Map<String, Object>> insertParamMapList) throws Exception {
        // Collects duplicate-key messages from every row in every entry, so one reply reports all
        // conflicts.
        StringBuffer stringBuffer = new StringBuffer();
        // A null or empty list returns an error before any lookup or insert.
        if (StringUtils.isEmpty(insertParamMapList)) {
            return AjaxResult.error();
        }
        // First pass: it only checks for duplicates, so nothing is written unless every row
        // passes.
        for (int i = 0; i < insertParamMapList.size(); i++) {
            Map<String, Object> map = insertParamMapList.get(i);
            // Each entry must hold "tableName" and a "tableValue" list of row maps. A missing
            // "tableName" throws NullPointerException, and a "tableValue" of another type throws
            // ClassCastException.
            String tableName = map.get("tableName").toString();
            List<Map<String, Object>> tableValueList = (List<Map<String, Object>>) map.get("tableValue");
            for (int j = 0; j < tableValueList.size(); j++) {
                Map<String, Object> tableValueMap = tableValueList.get(j);
                // Built fresh for each row, so every duplicate check sends exactly one key map.
                List<Map<String, Object>> updateParamMapList = new ArrayList<>();
                // 文献记录表，所含字段：源记录标识号（source_id）
                if ("tsk_book_properties".equals(tableName)
                        || "gjk_literature_properties".equals(tableName)
                        || "bzk_newspaper_properties".equals(tableName)
                ) {
                    Map<String, Object> updateParamMap = new HashMap<>();
                    // For the three *_properties tables the key is source_id alone, checked only
                    // against rows whose del_flag is "0".
                    updateParamMap.put("source_id", tableValueMap.get("source_id"));
                    updateParamMap.put("del_flag", "0");
                    updateParamMapList.add(updateParamMap);
                    // A count above zero means a matching key already exists in the target table.
                    int num = tptTemplateContentMapper.selectTptTemplateContentObjectDataIsExistByUniqueKey(tableName, updateParamMapList);
                    if (num > 0) {
                        // Appended once per conflicting row, so two clashing rows repeat the
                        // message twice.
                        stringBuffer.append("新增【基础文献记录标识号】已存在！");
                    }
                }
                //文献内容表，所含字段：文献记录标识号（identifier）
                if ("tsk_book_temp".equals(tableName)
                        || "gjk_literature_temp".equals(tableName)
                        || "bzk_newspaper_temp".equals(tableName)
                        || "tbk_chart_temp".equals(tableName)
                        || "zsk_geographical_temp".equals(tableName)
                        || "zsk_event_temp".equals(tableName)
                        || "zsk_org_temp".equals(tableName)
                        || "zsk_personal_temp".equals(tableName)
                        || "zsk_product_temp".equals(tableName)
                        || "zsk_work_temp".equals(tableName)
                ) {
                    // For these *_temp tables the key is source_id plus identifier, again only
                    // among rows with del_flag "0". Tables in neither list are never checked.
                    Map<String, Object> updateParamMap = new HashMap<>();
                    updateParamMap.put("source_id", tableValueMap.get("source_id"));
                    updateParamMap.put("identifier", tableValueMap.get("identifier"));
                    updateParamMap.put("del_flag", "0");
                    updateParamMapList.add(updateParamMap);
                    int num = tptTemplateContentMapper.selectTptTemplateContentObjectDataIsExistByUniqueKey(tableName, updateParamMapList);
                    if (num > 0) {
                        stringBuffer.append("新增【基础文献记录标识号】和【记录标识号】已存在！");
                    }
                }
            }
        }
        // Any conflict returns a warning with the joined messages and skips the insert pass, so
        // nothing from the batch is written.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // Second pass: it inserts every row and then may index one record per entry.
        for (int i = 0; i < insertParamMapList.size(); i++) {
            Map<String, Object> map = insertParamMapList.get(i);
            String tableName = map.get("tableName").toString();
            // Reset for each entry but carried across that entry's rows, so the last row that
            // holds a non-null rid or isRelease decides what gets indexed.
            String rid = null;
            String isRelease = null;
            // Read with the same unchecked cast as in the first pass. That pass has already read
            // each entry, so a bad shape fails there first.
            List<Map<String, Object>> tableValueList = (List<Map<String, Object>>) map.get("tableValue");
            for (int j = 0; j < tableValueList.size(); j++) {
                Map<String, Object> tableValueMap = tableValueList.get(j);
                Map documentMap = (Map) MapToBeanUtil.toCaseAndBean(tableValueMap, Map.class);
                // Only *_temp and *_properties tables feed the index, so rows of other tables
                // never set rid or isRelease.
                if (tableName.endsWith("_temp") || tableName.endsWith("_properties")) {
                    if (documentMap.get("rid") != null) {
                        rid = String.valueOf(documentMap.get("rid"));
                    }
                    if (documentMap.get("isRelease") != null) {
                        isRelease = String.valueOf(documentMap.get("isRelease"));
                    }
                }
                // Inserts the row map as the caller sent it, not the converted copy.
                tptTemplateContentMapper.insertTptTemplateContentData(tableName, tableValueList.get(j));
            }
            // 加入lucene索引
            if (StringUtils.isNotBlank(rid) && StringUtils.isNotBlank(isRelease) && "0".equals(isRelease)) {
                // Reads the row back from the database so the index receives the stored column
                // values, including any set by the database, and not only the submitted ones.
                Map<String, Object> resultMap = tptTemplateContentMapper.selectTptTemplateContentDataByRId(tableName, rid);
                Map documentMap = (Map) MapToBeanUtil.toCaseAndBean(resultMap, Map.class);
                // The Lucene write happens at once through the shared writer and is not undone if
                // the database transaction later rolls back.
                LuceneIndexUtil.updateIndex(tableName, documentMap, indexWriter);
            }
        }
        // Reached only after every row of every entry has been inserted.
        return AjaxResult.success();
    }

    /**
     * 根据主键查询信息模板数据
     *
     * @param tableName  表名称
     * @param primaryId  主键列值
     * @return 信息模板数据
     */
    @Override
    public Map<String, Object> selectTptTemplateContentDataByPrimaryId(String tableName, String primaryId) {
        // 根据表名获取表单字段
        TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
        // The form fields supply both the selected columns and the key column for a single-record
        // read.
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");
        // 查询信息模板表内容
        Map<String, Object> primaryIdMap = new HashMap<>();
        // An empty or null field list leaves primaryIdMap empty, and the mapper then gets no key
        // condition.
        if (StringUtils.isNotEmpty(formTemplateFieldList)) {
            for (int i = 0; i < formTemplateFieldList.size(); i++) {
                // The first form field whose isKey is "1" becomes the key column. Later key fields
                // are ignored because of the break.
                if (StringUtils.isNotNull(formTemplateFieldList.get(i).getIsKey()) && formTemplateFieldList.get(i).getIsKey().equals("1")) {
                    // For example, a template whose key field is "rid" turns primaryId "a1" into
                    // the condition {rid: "a1"}.
                    primaryIdMap.put(formTemplateFieldList.get(i).getFieldName(), primaryId);
                    break;
                }
            }
        }
        // Returns the single record built from the form columns, or whatever the mapper yields
        // when nothing matches.
        return tptTemplateContentMapper.selectTptTemplateContentObjectData(tableName, formTemplateFieldList, primaryIdMap);
    }

    /**
     * 修改信息模板表数据
     *
     * @param tableName      表名称
     * @param updateParamMap 信息模板表数据
     * @return 结果
     */
    @Override
    public int updateTptTemplateContentData(String tableName, Map<String, Object> updateParamMap) {
        // 根据表名获取表单字段
        TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
        // The form fields are needed only to find which column is the key.
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");
        // 查询信息模版表主键id
        Map<String, Object> primaryIdMap = new HashMap<>();
        if (StringUtils.isNotEmpty(formTemplateFieldList)) {
            for (int i = 0; i < formTemplateFieldList.size(); i++) {
                if (StringUtils.isNotNull(formTemplateFieldList.get(i).getIsKey()) && formTemplateFieldList.get(i).getIsKey().equals("1")) {
                    // Moves the key value from the update map into the condition map, so the key
                    // column is used to find the row and is not among the values set. For example,
                    // fields [rid (isKey "1"), title] and update {rid: "a1", title: "X"} give
                    // condition {rid: "a1"} and values {title: "X"}.
                    primaryIdMap.put(formTemplateFieldList.get(i).getFieldName(), updateParamMap.get(formTemplateFieldList.get(i).getFieldName()));
                    // Removes the key from the caller's own map, so the caller sees updateParamMap
                    // without its key after the call.
                    updateParamMap.remove(formTemplateFieldList.get(i).getFieldName());
                    break;
                }
            }
        }
        // If no key field is defined, primaryIdMap is empty and the map is still passed on,
        // including the key column.
        return tptTemplateContentMapper.updateTptTemplateContentObjectData(tableName, updateParamMap, primaryIdMap);
    }

    /**
     * 修改信息模板表数据
     *
     * @param updateParamMapList 信息模板表数据
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateTptTemplateContentDataList(List<Map<String, Object>> updateParamMapList) throws Exception {
        // Counts the entries handled by the second pass; with a non-empty list it ends equal to
        // the list size.
        int num = 0;
        if (StringUtils.isNotEmpty(updateParamMapList)) {
            // Set while handling the last entry in the first loop, for zsk_ tables only, and then
            // read as the main record's name by the relation inserts in the second loop. For any
            // other table it stays null.
            String sourceName = null;
            // First loop: only the last entry, which holds the main record, does any work; the
            // earlier entries are child tables handled in the second loop.
            for (int i = 0; i < updateParamMapList.size(); i++) {
                Map<String, Object> map = updateParamMapList.get(i);
                // Each entry must hold "tableName" and a "tableValue" list. The main record is
                // read from that list's first row.
                String tableName = map.get("tableName").toString();
                List<Map<String, Object>> tableValueList = (List<Map<String, Object>>) map.get("tableValue");
                // 最后一项为主记录表数据
                if (i == updateParamMapList.size() - 1) {
                    // 删除对应表关联源记录标识号的资源数据，已有则删除，无则跳出
                    // 根据表名获取表单字段
                    TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
                    // The form fields of the main table are used both to build the child delete
                    // conditions and to find the key for the main update.
                    List<TptTemplateField> formTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");
                    // 准备查询资源池字段表信息，查询内容担任删除条件
                    TptResourcePool resourcePool2 = new TptResourcePool();
                    // Looks up the child resource pools whose parent id is the main table's pool
                    // id. Their rows are deleted below and re-inserted by the second loop.
                    resourcePool2.setResourcePoolPid(resourcePool.getResourcePoolId());
                    List<TptResourcePool> resourcePoolList = tptResourcePoolMapper.selectTptResourcePoolList(resourcePool2);
                    if (StringUtils.isNotEmpty(resourcePoolList)) {
                        for (int y = 0; y < resourcePoolList.size(); y++) {
                            TptResourcePool resourcePoolObj = resourcePoolList.get(y);

                            // Each child pool names the child table and, in resourcePoolFieldId,
                            // one or more main-template field ids that link child rows to the main
                            // record.
                            String tableName2 = resourcePoolObj.getTableName();
                            String resourcePoolFieldId = resourcePoolObj.getResourcePoolFieldId(); // 49,64
                            // Holds one condition map per linking field that matches a form field
                            // of the main template.
                            List<Map<String, Object>> queryMapList = new ArrayList<>();
                            // These child tables are never deleted here; tsk_book_part and
                            // gjk_literature_part are updated in place further down instead.
                            if ("tsk_book_part".equals(tableName2)
                                    || "gjk_literature_part".equals(tableName2)
                                    || "bzk_newspaper_layout".equals(tableName2)
                            ) {
                                // 不删除
                                continue;
                            }
                            // A single field id, compared as text with each form field's id. The
                            // first match supplies the column and the value taken from the main
                            // record.
                            if (!resourcePoolFieldId.contains(",")) {
                                // 不包含,
                                for (int j = 0; j < formTemplateFieldList.size(); j++) {
                                    TptTemplateField obj = formTemplateFieldList.get(j);
                                    // getId() must not be null, or toString throws
                                    // NullPointerException.
                                    if (resourcePoolFieldId.equals(obj.getId().toString())) {
                                        Map<String, Object> queryMap = new HashMap<>();

                                        // In some child tables the link column has a
                                        // table-specific name. For example, child tsk_book_volume
                                        // linked through main field source_id with value "S1"
                                        // gives the condition {book_source_id: "S1"}.
                                        if (tableName2.equals("tsk_book_volume") && obj.getFieldName().equals("source_id")) {
                                            queryMap.put("book_source_id", tableValueList.get(0).get(obj.getFieldName())); //book_source_id
                                        } else if (tableName2.equals("gjk_literature_volume") && obj.getFieldName().equals("source_id")) {
                                            queryMap.put("literature_source_id", tableValueList.get(0).get(obj.getFieldName())); //literature_source_id
                                        } else if (tableName2.equals("bzk_newspaper_layout") && obj.getFieldName().equals("source_id")) {
                                            queryMap.put("newspaper_source_id", tableValueList.get(0).get(obj.getFieldName())); //newspaper_source_id
                                        } else {
                                            // Otherwise the child column shares the main field's
                                            // name and takes the main record's value for it.
                                            queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                        }
                                        queryMapList.add(queryMap);
                                        // Stops at the first form field with that id, so at most
                                        // one condition comes from a single id.
                                        break;
                                    }
                                }
                            } else {
                                // 包含，
                                String[] resourcePoolFieldIdArr = resourcePoolFieldId.split(","); //49 ,64 length:2
                                // Several ids are split on commas and compared exactly, so spaces
                                // around an id stop it from matching. For example, "49,64" gives
                                // up to two single-entry condition maps, one per matching field.
                                for (int x = 0; x < resourcePoolFieldIdArr.length; x++) {
                                    for (int j = 0; j < formTemplateFieldList.size(); j++) {
                                        TptTemplateField obj = formTemplateFieldList.get(j);
                                        String fieldId = resourcePoolFieldIdArr[x];
                                        // The same exact text comparison against each form field
                                        // id as in the single-id branch.
                                        if (fieldId.equals(obj.getId().toString())) {
                                            Map<String, Object> queryMap = new HashMap<>();

                                            // For these tsk_book child tables, source_id is
                                            // renamed to book_source_id in the condition.
                                            if ((tableName2.equals("tsk_book") || tableName2.equals("tsk_book_chart")
                                                    || tableName2.equals("tsk_book_chart_ref") || tableName2.equals("tsk_book_classification")
                                                    || tableName2.equals("tsk_book_content") || tableName2.equals("tsk_book_contributor")
                                                    || tableName2.equals("tsk_book_event") || tableName2.equals("tsk_book_event_ref")
                                                    || tableName2.equals("tsk_book_geographical") || tableName2.equals("tsk_book_geographical_ref")
                                                    || tableName2.equals("tsk_book_keyword") || tableName2.equals("tsk_book_language")
                                                    || tableName2.equals("tsk_book_notes") || tableName2.equals("tsk_book_org")
                                                    || tableName2.equals("tsk_book_org_ref") || tableName2.equals("tsk_book_other_title")
                                                    || tableName2.equals("tsk_book_parallel_title") || tableName2.equals("tsk_book_personal")
                                                    || tableName2.equals("tsk_book_personal_ref")) && obj.getFieldName().equals("source_id")) {

                                                // The value always comes from the first row of the
                                                // main entry.
                                                queryMap.put("book_source_id", tableValueList.get(0).get(obj.getFieldName())); //book_source_id
                                            } else if ((tableName2.equals("gjk_literature") || tableName2.equals("gjk_literature_chart")
                                                    || tableName2.equals("gjk_literature_chart_ref") || tableName2.equals("gjk_literature_classification")
                                                    || tableName2.equals("gjk_literature_content") || tableName2.equals("gjk_literature_event")
                                                    || tableName2.equals("gjk_literature_event_ref") || tableName2.equals("gjk_literature_geographical")
                                                    || tableName2.equals("gjk_literature_geographical_ref") || tableName2.equals("gjk_literature_keyword")
                                                    || tableName2.equals("gjk_literature_language") || tableName2.equals("gjk_literature_notes")
                                                    || tableName2.equals("gjk_literature_org") || tableName2.equals("gjk_literature_org_ref")
                                                    || tableName2.equals("gjk_literature_other_title") || tableName2.equals("gjk_literature_parallel_title")
                                                    || tableName2.equals("gjk_literature_personal") || tableName2.equals("gjk_literature_personal_ref")) && obj.getFieldName().equals("source_id")) {

                                                // For the listed gjk_literature child tables,
                                                // source_id maps to literature_source_id.
                                                queryMap.put("literature_source_id", tableValueList.get(0).get(obj.getFieldName())); //literature_source_id
                                            } else if ((tableName2.equals("bzk_newspaper") || tableName2.equals("bzk_newspaper_chapter")
                                                    || tableName2.equals("bzk_newspaper_chart") || tableName2.equals("bzk_newspaper_chart_ref")
                                                    || tableName2.equals("bzk_newspaper_classification") || tableName2.equals("bzk_newspaper_content")
                                                    || tableName2.equals("bzk_newspaper_contributor") || tableName2.equals("bzk_newspaper_event")
                                                    || tableName2.equals("bzk_newspaper_event_ref") || tableName2.equals("bzk_newspaper_geographical")
                                                    || tableName2.equals("bzk_newspaper_geographical_ref") || tableName2.equals("bzk_newspaper_keyword")
                                                    || tableName2.equals("bzk_newspaper_language") || tableName2.equals("bzk_newspaper_layout")
                                                    || tableName2.equals("bzk_newspaper_notes") || tableName2.equals("bzk_newspaper_org")
                                                    || tableName2.equals("bzk_newspaper_org_ref") || tableName2.equals("bzk_newspaper_other_title")
                                                    || tableName2.equals("bzk_newspaper_parallel_title") || tableName2.equals("bzk_newspaper_personal")
                                                    || tableName2.equals("bzk_newspaper_personal_ref")) && obj.getFieldName().equals("source_id")) {

                                                // For the listed bzk_newspaper child tables,
                                                // source_id maps to newspaper_source_id.
                                                queryMap.put("newspaper_source_id", tableValueList.get(0).get(obj.getFieldName())); //newspaper_source_id
                                            } else {
                                                // Any other field, or source_id in a table not
                                                // listed, keeps its own column name.
                                                queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                            }
                                            // One condition map is added per matched id, so
                                            // "49,64" with both ids matched adds two maps.
                                            queryMapList.add(queryMap);
                                            break;
                                        }
                                    }
                                }
                            }
                            // If no configured id matched a form field, this child table is left
                            // untouched.
                            if (StringUtils.isNotEmpty(queryMapList)) {
                                // Removes the child rows tied to the main record so the second
                                // loop can insert the submitted set fresh.
                                tptTemplateContentMapper.deleteTptTemplateContentDataListByQueryMapList(tableName2, queryMapList);
                            }
                        }
                    }
                    // 系统后台修改部分，修改记录数据表内容，此处隐藏部分字段
                    Map<String, Object> updateParamMap = new HashMap<>();
                    updateParamMap.putAll(tableValueList.get(0));
                    // 查询信息模版表主键id
                    Map<String, Object> primaryIdMap = new HashMap<>();
                    // The same first-isKey rule as the single update: the key value moves to the
                    // condition and out of the values.
                    if (StringUtils.isNotEmpty(formTemplateFieldList)) {
                        for (int j = 0; j < formTemplateFieldList.size(); j++) {
                            if (StringUtils.isNotNull(formTemplateFieldList.get(j).getIsKey()) && formTemplateFieldList.get(j).getIsKey().equals("1")) {
                                primaryIdMap.put(formTemplateFieldList.get(j).getFieldName(), updateParamMap.get(formTemplateFieldList.get(j).getFieldName()));
                                updateParamMap.remove(formTemplateFieldList.get(j).getFieldName());
                                break;
                            }
                        }
                    }
                    // Updates the main record; child rows are re-inserted by the second loop.
                    tptTemplateContentMapper.updateTptTemplateContentObjectData(tableName, updateParamMap, primaryIdMap);
                    // 更新" tsk_book_temp","gjk_literature_temp"文献抽取信息表记录相应的起止页码及顺序，对应的表为：tsk_book_part或gjk_literature_part
                    if ("tsk_book_temp".equals(tableName) || "gjk_literature_temp".equals(tableName)) {
                        String partTableName = "";
                        if ("tsk_book_temp".equals(tableName)) {
                            partTableName = "tsk_book_part";
                        } else {
                            partTableName = "gjk_literature_part";
                        }
                        // 修改文献抽取信息表
                        Map<String, Object> partUpdateParamMap = new HashMap<>();
                        // Column names differ between the tables: title becomes part_name, type
                        // becomes part_type, type_code becomes part_type_code, start_page_num
                        // becomes start_file_num and end_page_num becomes end_file_num.
                        partUpdateParamMap.put("part_name", updateParamMap.get("title"));
                        partUpdateParamMap.put("part_type", updateParamMap.get("type"));
                        partUpdateParamMap.put("part_type_code", updateParamMap.get("type_code"));
                        partUpdateParamMap.put("start_file_name", updateParamMap.get("start_file_name"));
                        partUpdateParamMap.put("start_file_num", updateParamMap.get("start_page_num"));
                        partUpdateParamMap.put("end_file_name", updateParamMap.get("end_file_name"));
                        partUpdateParamMap.put("end_file_num", updateParamMap.get("end_page_num"));
                        // Values missing from the main record are sent as null under these keys.
                        partUpdateParamMap.put("file_path", updateParamMap.get("file_path"));
                        Map<String, Object> partPrimaryMap = new HashMap<>();
                        // The part row is matched on source_id, identifier and volume taken from
                        // the main record.
                        partPrimaryMap.put("source_id", updateParamMap.get("source_id"));
                        partPrimaryMap.put("identifier", updateParamMap.get("identifier"));
                        partPrimaryMap.put("volume", updateParamMap.get("volume"));
                        // Updates the part table with the condition map as given; no form-field
                        // key lookup is done for it.
                        tptTemplateContentMapper.updateTptTemplateContentObjectDataByUpdateConditionMap(partTableName, partUpdateParamMap, partPrimaryMap);
                    }
                    //tpt_knowledge_relation_type 如果是事、物、人、地这四类表数据更新时需根据源记录标识号及记录标识号删除旧的关联数据
                    if (tableName.startsWith("zsk_")) {

                        // String.valueOf turns a missing value into the text "null", and that text
                        // is what reaches the delete and update calls.
                        String sourceId = String.valueOf(updateParamMap.get("source_id"));
                        String identifier = String.valueOf(updateParamMap.get("identifier"));
                        // Shared delete condition; the non-product branch adds relationCodeList
                        // before using it.
                        Map<String, Object> deleteParam = new HashMap<>();
                        deleteParam.put("sourceId", sourceId);
                        deleteParam.put("identifier", identifier);
                        // Product records rebuild their relations from the record's own origin
                        // place fields and not from child tables.
                        if (tableName.equals("zsk_product_temp")) {
                            // For products this map carries no relationCodeList when it is passed
                            // to the delete.
                            tptTemplateContentMapper.deleteProductKnowledgeRelationData(deleteParam);
                            // Captured for the relation rows inserted just below; product records
                            // have no child-table relations in the second loop.
                            sourceName = String.valueOf(updateParamMap.get("product_name"));
                            // Stays null when the record has no origin_place_identifier.
                            String originPlaceIdentifier = null;
                            if (updateParamMap.get("origin_place_identifier") != null) {
                                originPlaceIdentifier = String.valueOf(updateParamMap.get("origin_place_identifier"));
                            }
                            // Every relation type is read, but only the two "made in" codes lead
                            // to an insert.
                            List<Map<String, String>> list  = tptTemplateContentMapper.selectKnowledgeRelationType();
                            for (Map<String, String> stringMap : list) {
                                // Each type row is read with the keys relation_type_id,
                                // relation_type_code and relation_type_name.
                                String relation_type_id = stringMap.get("relation_type_id");
                                String relation_type_code = stringMap.get("relation_type_code");
                                String relation_type_name = stringMap.get("relation_type_name");
                                Map<String,Object> param = new HashMap<>();
                                // A new rid for each relation type row, so each inserted relation
                                // gets its own id.
                                param.put("rid", IdUtils.simpleUUID());
                                param.put("ref_source_id", sourceId);
                                // Both ends point to the same source record, because the product
                                // and its origin place are stored together.
                                param.put("ref_target_source_id", sourceId);
                                param.put("relation_type_id", relation_type_id);
                                param.put("relation_type_code", relation_type_code);
                                param.put("relation_type_name", relation_type_name);
                                // The product-to-place row is inserted even when
                                // originPlaceIdentifier is null.
                                if (relation_type_code.equals("product_geographical_made_in")){
                                    // In a relation row, source_id and target_source_id hold
                                    // record identifiers, while the two ref_* columns hold the
                                    // source_id of the record both ends come from.
                                    param.put("source_id", identifier);
                                    param.put("source_type", "product");
                                    param.put("source_name", sourceName);
                                    param.put("target_source_id", originPlaceIdentifier);
                                    param.put("target_type", "geographical");
                                    param.put("target_source_name",updateParamMap.get("origin_place"));
                                    tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", param);
                                }
                                if (relation_type_code.equals("geographical_product_made_in")){
                                    // The place-to-product row is written only when a non-blank
                                    // origin place identifier exists.
                                    if (StringUtils.isNotBlank(originPlaceIdentifier)) {
                                        // The reverse row swaps the ends: the place becomes the
                                        // source and the product the target.
                                        param.put("source_id", originPlaceIdentifier);
                                        param.put("source_type", "geographical");
                                        param.put("source_name", updateParamMap.get("origin_place"));
                                        param.put("target_source_id", identifier);
                                        param.put("target_type", "product");
                                        param.put("target_source_name",sourceName);
                                        tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", param);
                                    }
                                }
                            }
                        } else {
                            // Lists the relation codes that belong to this kind of record and are
                            // cleared before its child rows are inserted again. For other zsk_
                            // tables the list stays empty and sourceName keeps its earlier value.
                            List<String> relationCodeList = new ArrayList<>();
                            if (tableName.equals("zsk_event_temp")) {
                                relationCodeList.add("event_personal_main_personal");
                                relationCodeList.add("event_geographical_place");
                                relationCodeList.add("event_event_achievement");
                                relationCodeList.add("geographical_event_place");
                                relationCodeList.add("personal_event_join_event");
                                // The name stored on relation rows for events comes from
                                // chi_event_name.
                                sourceName = String.valueOf(updateParamMap.get("chi_event_name"));
                            } else if (tableName.equals("zsk_personal_temp")) {
                                relationCodeList.add("personal_organization_work_organization");
                                relationCodeList.add("personal_event_writing");
                                relationCodeList.add("personal_geographical_native_place");
                                relationCodeList.add("geographical_personal_relation_personal");
                                relationCodeList.add("organization_personal_employment");
                                // For persons the name comes from personal_name.
                                sourceName = String.valueOf(updateParamMap.get("personal_name"));
                                // Kinship relations are cleared by a separate mapper call that
                                // takes source id and identifier directly.
                                tptTemplateContentMapper.deletePersonalKinshipKnowledgeRelationData(sourceId, identifier);
                            } else if (tableName.equals("zsk_geographical_temp")) {
                                relationCodeList.add("geographical_geographical_under_jurisdiction");
                                relationCodeList.add("geographical_geographical_jurisdiction");
                                // For places the name comes from geographical_name.
                                sourceName = String.valueOf(updateParamMap.get("geographical_name"));
                            } else if (tableName.equals("zsk_org_temp")) {
                                relationCodeList.add("event_organization_relation_organization");
                                relationCodeList.add("geographical_organization_exist");
                                relationCodeList.add("organization_organization_next_organization");
                                relationCodeList.add("organization_organization_prev_organization");
                                relationCodeList.add("organization_personal_main_personal");
                                relationCodeList.add("organization_geographical_address");
                                relationCodeList.add("organization_event_achievement");
                                relationCodeList.add("organization_event_main_event");
                                relationCodeList.add("personal_organization_join_organization");
                                // For organizations the name comes from chi_organization_name.
                                sourceName = String.valueOf(updateParamMap.get("chi_organization_name"));
                            }
                            // The code list narrows the delete to the relation types set in this
                            // branch.
                            deleteParam.put("relationCodeList", relationCodeList);
                            // Clears this record's old relations of the listed codes before the
                            // second loop writes new ones.
                            tptTemplateContentMapper.deleteProductKnowledgeRelationData(deleteParam);
                            // Updates the stored name on this record's remaining relation rows so
                            // they match the edited name.
                            tptTemplateContentMapper.updateKnowledgeRelationData(sourceId, identifier, sourceName);
                        }
                    }
                    // 加入lucene索引
                    Map documentMap = (Map) MapToBeanUtil.toCaseAndBean(tableValueList.get(0), Map.class);
                    // No isRelease value means no index change. "0" adds or replaces the document,
                    // and "1" removes it by rid.
                    if (documentMap.get("isRelease") != null) {
                        String isRelease = String.valueOf(documentMap.get("isRelease"));
                        if ("0".equals(isRelease)) {
                            LuceneIndexUtil.updateIndex(tableName, documentMap, indexWriter);
                        } else if ("1".equals(isRelease)) {
                            // A missing rid becomes the text "null" before the delete by rid.
                            String rid = String.valueOf(documentMap.get("rid"));
                            LuceneIndexUtil.deleteIndexByRid(tableName, rid, indexWriter);
                        } else {
                            // Leaves the first loop, which is already at its last entry, so the
                            // second loop still runs.
                            break;
                        }
                    }
                }
            }
            // Second loop: inserts the rows of every entry except the last and writes relation
            // rows for the zsk_ child tables. It reads sourceName set by the first loop.
            for (int i = 0; i < updateParamMapList.size(); i++) {
                Map<String, Object> map = updateParamMapList.get(i);
                String tableName = map.get("tableName").toString();
                List<Map<String, Object>> tableValueList = (List<Map<String, Object>>) map.get("tableValue");
                //先删除掉旧数据，然后再进行数据添加
                List<Map<String, String>> relationTypeList = tptTemplateContentMapper.selectKnowledgeRelationType();
                // Returns the forward relation type's columns at the top level and, for tables
                // with a reverse direction, the reverse type nested under "map".
                Map<String, Object> insertRelationMap = handleKnowledgeRelationType(tableName, relationTypeList);
                Map<String, Object> insertRelationMapTwo = new HashMap<>();
                // Takes out the reverse type and removes the "map" key, so the nested map is not
                // inserted as a column of the forward relation row.
                if (insertRelationMap.get("map") != null) {
                    insertRelationMapTwo = (Map<String, Object>) insertRelationMap.get("map");
                    insertRelationMap.remove("map");
                }
                // The last entry is the main record, updated in the first loop, so its rows are
                // not inserted here.
                if (i != updateParamMapList.size() - 1) {
                    for (int j = 0; j < tableValueList.size(); j++) {
                        // The child row is inserted as submitted, after the first loop deleted the
                        // old rows tied to the main record.
                        tptTemplateContentMapper.insertTptTemplateContentData(tableName, tableValueList.get(j));
                        Map<String, Object> objectMap = tableValueList.get(j);
                        // The same two maps are reused for every row. Each row gets new rids, but
                        // other keys carry over from the previous row unless that row's branch
                        // sets them again.
                        insertRelationMap.put("rid", IdUtils.simpleUUID());
                        insertRelationMapTwo.put("rid", IdUtils.simpleUUID());
                        // Forward relation from the row's identifier to ref_source_identifier,
                        // named after the main record and the jurisdiction text.
                        if ("zsk_geographical_jurisdiction".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            // sourceName comes from the main record in the first loop; it is null
                            // when the main table is not a zsk_ table it names.
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("jurisdiction"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                        }

                        // Same pattern as the jurisdiction rows, using the under_jurisdiction text
                        // as the target name.
                        if ("zsk_geographical_subjection".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("under_jurisdiction"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                        }
                        // Address rows write a forward relation and, when possible, a reverse one
                        // taken from the nested type.
                        if ("zsk_org_addr".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("address"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                            //组织机构，双向关系
                            if (objectMap.get("ref_source_identifier") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("ref_source_identifier")))) {
                                insertRelationMapTwo.put("ref_source_id", objectMap.get("source_id"));
                                // The reverse row swaps the ends: the linked record is the source,
                                // named by this row's address, and the main record is the target.
                                insertRelationMapTwo.put("source_id", String.valueOf(objectMap.get("ref_source_identifier")));
                                insertRelationMapTwo.put("source_name", objectMap.get("address"));
                                insertRelationMapTwo.put("ref_target_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("target_source_id", objectMap.get("identifier"));
                                insertRelationMapTwo.put("target_source_name", sourceName);
                                tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMapTwo);
                            }

                        }

                        // Predecessor organizations have a forward relation only.
                        if ("zsk_org_prev".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("previous_organization"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                        }
                        // Successor organizations have a forward relation only.
                        if ("zsk_org_next".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("next_organization"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                        }
                        // Event links write the forward relation and, with a linked identifier,
                        // the reverse one named by event_name.
                        if ("zsk_org_event".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("event_name"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);

                            //事件，双向关系
                            if (objectMap.get("ref_source_identifier") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("ref_source_identifier")))) {
                                insertRelationMapTwo.put("ref_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("source_id", String.valueOf(objectMap.get("ref_source_identifier")));
                                insertRelationMapTwo.put("source_name", objectMap.get("event_name"));
                                insertRelationMapTwo.put("ref_target_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("target_source_id", objectMap.get("identifier"));
                                insertRelationMapTwo.put("target_source_name", sourceName);
                                tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMapTwo);
                            }

                        }

                        // Person links write the forward relation and, with a linked identifier,
                        // the reverse one named by personal_name.
                        if ("zsk_org_personal".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("personal_name"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);

                            //人物，双向关系
                            if (objectMap.get("ref_source_identifier") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("ref_source_identifier")))) {
                                insertRelationMapTwo.put("ref_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("source_id", String.valueOf(objectMap.get("ref_source_identifier")));
                                insertRelationMapTwo.put("source_name", objectMap.get("personal_name"));
                                insertRelationMapTwo.put("ref_target_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("target_source_id", objectMap.get("identifier"));
                                insertRelationMapTwo.put("target_source_name", sourceName);
                                tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMapTwo);
                            }

                        }

                        // Achievements set no target_source_id, so that column keeps whatever an
                        // earlier row of the same entry put in the reused map.
                        if ("zsk_org_achievement".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_name", objectMap.get("achievement"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                        }

                        // Places of events write the forward relation and, with a linked
                        // identifier, the reverse one named by place.
                        if ("zsk_event_place".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("place"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);


                            if (objectMap.get("ref_source_identifier") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("ref_source_identifier")))) {
                                insertRelationMapTwo.put("ref_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("source_id", String.valueOf(objectMap.get("ref_source_identifier")));
                                insertRelationMapTwo.put("source_name", objectMap.get("place"));
                                insertRelationMapTwo.put("ref_target_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("target_source_id", objectMap.get("identifier"));
                                insertRelationMapTwo.put("target_source_name", sourceName);
                                tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMapTwo);
                            }

                        }


                        // Participants of events write the forward relation and, with a linked
                        // identifier, the reverse one named by personal_name.
                        if ("zsk_event_personal".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("personal_name"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);

                            if (objectMap.get("ref_source_identifier") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("ref_source_identifier")))) {

                                insertRelationMapTwo.put("ref_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("source_id", String.valueOf(objectMap.get("ref_source_identifier")));
                                insertRelationMapTwo.put("source_name", objectMap.get("personal_name"));
                                insertRelationMapTwo.put("ref_target_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("target_source_id", objectMap.get("identifier"));
                                insertRelationMapTwo.put("target_source_name", sourceName);
                                tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMapTwo);
                            }

                        }


                        // Event achievements write only a forward row and set no target_source_id.
                        if ("zsk_event_achievement".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_name", objectMap.get("achievement"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                        }

                        if ("zsk_personal_employment".equals(tableName)) {
                            //信息记录表中取出机构
                            if (objectMap.get("institution") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("institution")))) {
                                insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                                insertRelationMap.put("source_id", objectMap.get("identifier"));
                                insertRelationMap.put("source_name", sourceName);
                                insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                                insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                                insertRelationMap.put("target_source_name", objectMap.get("institution"));
                                tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);

                                //机构，双向关系
                                if (objectMap.get("ref_source_identifier") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("ref_source_identifier")))) {
                                    insertRelationMapTwo.put("ref_source_id", objectMap.get("source_id"));
                                    insertRelationMapTwo.put("source_id", String.valueOf(objectMap.get("ref_source_identifier")));
                                    insertRelationMapTwo.put("source_name", objectMap.get("institution"));
                                    insertRelationMapTwo.put("ref_target_source_id", objectMap.get("source_id"));
                                    insertRelationMapTwo.put("target_source_id", objectMap.get("identifier"));
                                    insertRelationMapTwo.put("target_source_name", sourceName);
                                    tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMapTwo);
                                }
                            }

                        }

                        // Native places write the forward relation and, with a linked identifier,
                        // the reverse one named by native_place.
                        if ("zsk_personal_native_place".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_source_name", objectMap.get("native_place"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                            //地理，双向关系
                            if (objectMap.get("ref_source_identifier") != null && StringUtils.isNotBlank(String.valueOf(objectMap.get("ref_source_identifier")))) {
                                insertRelationMapTwo.put("ref_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("source_id", String.valueOf(objectMap.get("ref_source_identifier")));
                                insertRelationMapTwo.put("source_name", objectMap.get("native_place"));
                                insertRelationMapTwo.put("ref_target_source_id", objectMap.get("source_id"));
                                insertRelationMapTwo.put("target_source_id", objectMap.get("identifier"));
                                insertRelationMapTwo.put("target_source_name", sourceName);
                                tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMapTwo);
                            }

                        }

                        // Writings write only a forward row and set no target_source_id.
                        if ("zsk_personal_writing".equals(tableName)) {
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_name", objectMap.get("writing"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);
                        }

                        // 人物亲属关系：先新增关系类型，再新增关系
                        if ("zsk_personal_kinship".equals(tableName)) {
                            // Kinship rows first create their own relation type row. Its uuid then
                            // becomes the relation's relation_type_id, so each kinship row has its
                            // own type.
                            Map<String, Object> insertRelationTypeMap = new HashMap<>();
                            String uuid = IdUtils.simpleUUID();
                            insertRelationTypeMap.put("rid", uuid);
                            insertRelationTypeMap.put("source_type", "personal");
                            insertRelationTypeMap.put("target_type", "personal");
                            insertRelationTypeMap.put("relation_code", "personal_personal_kinship");
                            insertRelationTypeMap.put("relation_name", objectMap.get("kinship"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation_type", insertRelationTypeMap);

                            // These fields override the type columns from the shared map for this
                            // row and for later rows of the entry.
                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_type", "personal");
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_type", "personal");
                            insertRelationMap.put("target_source_name", objectMap.get("kinship_person"));
                            insertRelationMap.put("relation_type_id", uuid);
                            insertRelationMap.put("relation_type_code", "personal_personal_kinship");
                            insertRelationMap.put("relation_type_name", objectMap.get("kinship"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);

                        }

                        if ("zsk_personal_non_kinship".equals(tableName)) {
                            // Same two-step pattern as kinship, using the non_kinship columns and
                            // the personal_personal_non_kinship code.
                            Map<String, Object> insertRelationTypeMap = new HashMap<>();
                            String uuid = IdUtils.simpleUUID();
                            insertRelationTypeMap.put("rid", uuid);
                            insertRelationTypeMap.put("source_type", "personal");
                            insertRelationTypeMap.put("target_type", "personal");
                            insertRelationTypeMap.put("relation_code", "personal_personal_non_kinship");
                            insertRelationTypeMap.put("relation_name", objectMap.get("non_kinship"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation_type", insertRelationTypeMap);

                            insertRelationMap.put("ref_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("source_id", objectMap.get("identifier"));
                            insertRelationMap.put("source_type", "personal");
                            insertRelationMap.put("source_name", sourceName);
                            insertRelationMap.put("ref_target_source_id", objectMap.get("source_id"));
                            insertRelationMap.put("target_source_id", objectMap.get("ref_source_identifier"));
                            insertRelationMap.put("target_type", "personal");
                            insertRelationMap.put("target_source_name", objectMap.get("non_kinship_person"));
                            insertRelationMap.put("relation_type_id", uuid);
                            insertRelationMap.put("relation_type_code", "personal_personal_non_kinship");
                            insertRelationMap.put("relation_type_name", objectMap.get("non_kinship"));
                            tptTemplateContentMapper.insertTptTemplateContentData("zsk_relation", insertRelationMap);


                        }
                    }
                }
                // Counted once per entry, the main entry included, so three entries return 3.
                num++;
            }
            return num;
        }
        // A null or empty list does nothing and returns 0.
        return num;
    }

    /**
     * 删除信息模板对象
     *
     * @param tableName     表名称
     * @param primaryIdName 主键列名
     * @param primaryIdArr  主键列值
     * @return 结果
     */
    @Override
    public int deleteTptTemplateContentDataList(String tableName, String primaryIdName, String[] primaryIdArr) {
        // Deletes the rows whose primaryIdName column matches any value in primaryIdArr, with no
        // template lookup and no index change.
        return tptTemplateContentMapper.deleteTptTemplateContentDataList(tableName, primaryIdName, primaryIdArr);
    }

    /**
     * 根据RId查询资源是否存在，且为待发布状态
     *
     * @param tableName     表名称
     * @param rid           唯一标识
     * @return 结果
     */
    @Override
    public Boolean selectCountFromTableByRidAndIsRelease(String tableName, String rid) {
        // The filtering is done by the mapper; this method only turns the count into a Boolean.
        int count = tptTemplateContentMapper.selectCountFromTableByRidAndIsRelease(tableName, rid);
        // Any count above zero gives true, so duplicate rows with the same rid still give true.
        if (count > 0) {
            return true;
        }
        return false;
    }


    /**
     * zsk表添加时，添加关系类型
     *
     * @param tableName
     * @param relationTypeList
     * @return
     */
    public Map<String, Object> handleKnowledgeRelationType(String tableName, List<Map<String, String>> relationTypeList) {
        // Flattens the chosen relation type into this map so its columns become the columns of the
        // relation row. The reverse type, when one applies, is stored whole under the key "map".
        // Tables not handled here get an empty map, so their relation rows carry only the columns
        // the caller sets.
        Map<String, Object> map = new HashMap<>();
        for (int j = 0; j < relationTypeList.size(); j++) {
            Map<String, String> relationTypeMap = relationTypeList.get(j);
            String relation_type_code = relationTypeMap.get("relation_type_code");
            // Single-direction tables copy the one matching type and stop scanning.
            if ("zsk_geographical_jurisdiction".equals(tableName) && "geographical_geographical_jurisdiction".equals(relation_type_code)) {
                map.putAll(relationTypeMap);
                break;
            }

            if ("zsk_geographical_subjection".equals(tableName) && "geographical_geographical_under_jurisdiction".equals(relation_type_code)) {
                map.putAll(relationTypeMap);
                break;
            }

            // Two-direction tables do not stop early. For example, zsk_org_addr with both types
            // present gives the top-level columns of organization_geographical_address and, under
            // "map", those of geographical_organization_exist.
            if ("zsk_org_addr".equals(tableName)) {
                if ("geographical_organization_exist".equals(relation_type_code)) {
                    // A new map is used so the nested reverse type does not share the top-level
                    // entries.
                    Map<String, Object> map_ = new HashMap<>();
                    map_.putAll(relationTypeMap);
                    map.put("map", map_);
                }
                if ("organization_geographical_address".equals(relation_type_code)) {
                    map.putAll(relationTypeMap);
                }
            }

            // Predecessor rows take the prev_organization type and stop scanning.
            if ("zsk_org_prev".equals(tableName) && "organization_organization_prev_organization".equals(relation_type_code)) {
                map.putAll(relationTypeMap);
                break;
            }

            if ("zsk_org_next".equals(tableName) && "organization_organization_next_organization".equals(relation_type_code)) {
                map.putAll(relationTypeMap);
                break;
            }

            // Organization–event rows: main_event goes to the top level and relation_organization
            // is nested.
            if ("zsk_org_event".equals(tableName)) {
                if ("organization_event_main_event".equals(relation_type_code)) {
                    map.putAll(relationTypeMap);
                }
                if ("event_organization_relation_organization".equals(relation_type_code)) {
                    Map<String, Object> map_ = new HashMap<>();
                    map_.putAll(relationTypeMap);
                    map.put("map", map_);
                }
            }

            // Organization–person rows: main_personal goes to the top level and join_organization
            // is nested.
            if ("zsk_org_personal".equals(tableName)) {
                if ("organization_personal_main_personal".equals(relation_type_code)) {
                    map.putAll(relationTypeMap);
                }
                if ("personal_organization_join_organization".equals(relation_type_code)) {
                    Map<String, Object> map_ = new HashMap<>();
                    map_.putAll(relationTypeMap);
                    map.put("map", map_);
                }
            }

            // Organization achievements take organization_event_achievement and stop.
            if ("zsk_org_achievement".equals(tableName) && "organization_event_achievement".equals(relation_type_code)) {
                map.putAll(relationTypeMap);
                break;
            }

            // Event places: event_geographical_place goes to the top level and
            // geographical_event_place is nested.
            if ("zsk_event_place".equals(tableName)) {
                if ("geographical_event_place".equals(relation_type_code)) {
                    Map<String, Object> map_ = new HashMap<>();
                    map_.putAll(relationTypeMap);
                    map.put("map", map_);
                }
                if ("event_geographical_place".equals(relation_type_code)) {
                    map.putAll(relationTypeMap);
                }

            }
            // Event participants: event_personal_main_personal goes to the top level and
            // personal_event_join_event is nested.
            if ("zsk_event_personal".equals(tableName)) {
                if ("event_personal_main_personal".equals(relation_type_code)) {
                    map.putAll(relationTypeMap);
                }
                if ("personal_event_join_event".equals(relation_type_code)) {
                    Map<String, Object> map_ = new HashMap<>();
                    map_.putAll(relationTypeMap);
                    map.put("map", map_);
                }
            }
            // Event achievements take event_event_achievement and stop.
            if ("zsk_event_achievement".equals(tableName) && "event_event_achievement".equals(relation_type_code)) {
                map.putAll(relationTypeMap);
                break;
            }

            // Employment: work_organization goes to the top level and
            // organization_personal_employment is nested.
            if ("zsk_personal_employment".equals(tableName)) {
                if ("personal_organization_work_organization".equals(relation_type_code)) {
                    map.putAll(relationTypeMap);
                }
                if ("organization_personal_employment".equals(relation_type_code)) {
                    Map<String, Object> map_ = new HashMap<>();
                    map_.putAll(relationTypeMap);
                    map.put("map", map_);
                }
            }
            // Native places: native_place goes to the top level and
            // geographical_personal_relation_personal is nested.
            if ("zsk_personal_native_place".equals(tableName)) {
                if ("personal_geographical_native_place".equals(relation_type_code)) {
                    map.putAll(relationTypeMap);
                }
                if ("geographical_personal_relation_personal".equals(relation_type_code)) {
                    Map<String, Object> map_ = new HashMap<>();
                    map_.putAll(relationTypeMap);
                    map.put("map", map_);
                }
            }

            // Writings keep scanning after a match, so if the code appeared twice the later type
            // row's columns would win.
            if ("zsk_personal_writing".equals(tableName) && "personal_event_writing".equals(relation_type_code)) {
                map.putAll(relationTypeMap);
            }
        }
        // May be empty when no type matches. In that case the relation rows hold only rid and the
        // columns the caller adds.
        return map;
    }
}
