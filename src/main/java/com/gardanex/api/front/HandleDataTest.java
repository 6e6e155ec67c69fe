/*
 * Builds field metadata from MySQL tables and copies it into templates. selectColumnData and
 * handleChartTable run SHOW FULL COLUMNS through tptTemplateFieldService and turn each column row
 * into a TptField inserted via tptFieldService. The three sync endpoints then read TptField rows
 * back, by typeId or by fieldPid, and insert one TptTemplateField per field for the given
 * template. Every new row takes its id from SequenceUtil.get_id with a named sequence. test2 lists
 * tables and columns from two sources and reports what the first source lacks compared with the
 * second. The class holds no mutable state beyond its injected services.
 */
package com.gardanex.api.front;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.system.utils.SequenceUtil;
import com.gardanex.template.domain.TptField;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptTemplateFieldService;
import com.gardanex.template.service.TptFieldService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/knowledgeApi/eventApi")
public class HandleDataTest extends BaseApiController
{
    /**
     * Reads TptField rows using a filter object and inserts new ones.
     */
    @Autowired
    private TptFieldService tptFieldService;

    /**
     * Runs raw SQL passed in a map under the key "sql" (column and table listings for both
     * sources) and inserts template field rows.
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    private static final Logger log = LoggerFactory.getLogger(HandleDataTest.class);

    /**
     * @Description 根据typeId同步tpt_template_field表到对应的模版
     * @param templateId 模版id
     * @param typeId
     * @return
     */
    @PassToken
    @PostMapping(value = { "/syncData2" })
    public AjaxResult syncData2(@RequestParam("templateId") Long templateId, @RequestParam("typeId") Long typeId)
    {
        // Only typeId is set on the probe object that selectTptFieldList uses as its filter.
        TptField tptField_ = new TptField();
        tptField_.setTypeId(typeId);
        List<TptField> tptFields = tptFieldService.selectTptFieldList(tptField_);
        for (TptField tptField : tptFields)
        {
            TptTemplateField tptTemplateField = new TptTemplateField();
            // Each template row gets a fresh id from the TPT_TEMPLATE_FIELD_ID sequence. The id
            // must be numeric text, or Long.valueOf throws NumberFormatException.
            tptTemplateField.setId(Long.valueOf(SequenceUtil.get_id("TPT_TEMPLATE_FIELD_ID")));
            tptTemplateField.setTemplateId(templateId);
            tptTemplateField.setFieldId(tptField.getFieldId());
            tptTemplateField.setFieldName(tptField.getFieldName());
            tptTemplateField.setFieldLabel(tptField.getFieldLabel());
            // Field type and width are held as boxed integers on TptField and widened to Long. A
            // null stays null instead of failing on unboxing.
            tptTemplateField.setFieldType(tptField.getFieldType() == null ? null :Long.valueOf(tptField.getFieldType()));
            tptTemplateField.setFieldWidth(tptField.getFieldWidth() == null ? null :Long.valueOf(tptField.getFieldWidth()));
            tptTemplateField.setFieldDefault(tptField.getFieldDefault());
            tptTemplateField.setIsKey(tptField.getIsKey());
            tptTemplateField.setIsBase(tptField.getIsBase());
            tptTemplateField.setIsRequired(tptField.getIsRequired());
            tptTemplateField.setIsConvert(tptField.getIsConvert());
            tptTemplateField.setConvertType(tptField.getConvertType());
            tptTemplateField.setDisplayType(tptField.getDisplayType());
            tptTemplateField.setFieldFormat(tptField.getFieldFormat());
            tptTemplateField.setDataType(tptField.getDataType());
            tptTemplateField.setFieldPid(tptField.getFieldPid());
            // The show label starts as a copy of the field label.
            tptTemplateField.setFieldShowLabel(tptField.getFieldLabel());
            // Audit fields are fixed to "admin" and the current time. syncData does not set them.
            tptTemplateField.setCreateBy("admin");
            tptTemplateField.setCreateTime(new Date());
            // One insert per field. Nothing checks for rows that already exist, so calling again
            // for the same template adds another full set with new ids.
            tptTemplateFieldService.insertTptTemplateField(tptTemplateField);
        }

        return AjaxResult.success();
    }

    /**
     * @Description 根据表名称查出所有字段并写入tpt_field
     * @param tableName 表名
     * @return
     */
    @UserLoginToken
    @PostMapping(value = { "/selectColumnData" })
    public AjaxResult selectColumnData(@RequestParam("tableName") String tableName, @RequestParam("typeId") Long typeId)
    {
        log.info("---------------------------------------------------------------------------------------------------");
        Map<String,Object> param = new HashMap<>();
        // The table name is wrapped by quoteIdentifier before being concatenated into the
        // statement passed to the service.
        String sql_ = "show full columns from " + quoteIdentifier(tableName);
        param.put("sql",sql_);
        // Each map is one row of MySQL SHOW FULL COLUMNS, keyed by Field, Type, Null, Key, Default
        // and Comment.
        List<Map<String,Object>> list = tptTemplateFieldService.selectColumnData(param);

        for (int i = 0; i < list.size(); i++)
        {
            Map<String,Object> map = list.get(i);
            // String.valueOf turns a missing or null entry into the text "null", so such a value
            // is stored literally as "null".
            String columnName = String.valueOf(map.get("Field"));
            String dataType = String.valueOf(map.get("Type"));
            String isNull = String.valueOf(map.get("Null"));
            String isKey = String.valueOf(map.get("Key"));
            String comment = String.valueOf(map.get("Comment"));
            // Default is checked first so that a NULL default stays null rather than becoming the
            // text "null".
            String defaultValue = null;
            if (map.get("Default") != null)
            {
                defaultValue = String.valueOf(map.get("Default"));
            }
            // dataType类型  1：字符串 2：整型 3：日期 4：其它
            int dataType1 = handleDataType(dataType);
            int dataLength = 0;
            // Only character types get a width, read between the parentheses: "varchar(64)" gives
            // 64. Other types keep width 0. A char type shown without parentheses would make
            // substring throw.
            if (dataType1 ==1)
            {
                String substring = dataType.substring(dataType.indexOf("(")+1, dataType.indexOf(")"));
                dataLength = Integer.parseInt(substring);
            }


            TptField tptField = new TptField();
            // Field ids come from the TPT_FIELD_ID sequence, one per column.
            tptField.setFieldId(Long.valueOf(SequenceUtil.get_id("TPT_FIELD_ID")));
            tptField.setTypeId(typeId);
            // A parent id of 0 puts every column at the root. handleChartTable uses the caller's
            // parent id instead.
            tptField.setFieldPid(0L);
            tptField.setDataType("1");
            tptField.setFieldName(columnName);
            tptField.setFieldLabel(comment);
            tptField.setFieldType(dataType1);
            tptField.setFieldWidth(dataLength);
            // An empty-string default is treated like no default and leaves the field unset.
            if (StringUtils.isNotBlank(defaultValue))
            {
                tptField.setFieldDefault(defaultValue);
            }
            // Only a Key of "PRI" marks the field as a key. "UNI", "MUL" and an empty key all give
            // "0".
            if (StringUtils.isNotBlank(isKey) && "PRI".equals(isKey)){
                tptField.setIsKey("1");
            }else {
                tptField.setIsKey("0");
            }
            // MySQL reports Null as "NO" for NOT NULL columns, and these become required ("1").
            if ("NO".equals(isNull))
            {
                tptField.setIsRequired("1");
            }else {
                tptField.setIsRequired("0");
            }

            // Base, convert, display type, delete flag and status always get the same fixed values
            // for imported columns.
            tptField.setIsBase("0");
            tptField.setIsConvert("0");
            tptField.setDisplayType(1L);
            // orderSeq is the 1-based position of the column in SHOW FULL COLUMNS order: the first
            // column gets 1.
            tptField.setOrderSeq(Long.valueOf(i+1));
            tptField.setDelFlag("0");
            tptField.setStatus("0");
            tptField.setCreateBy("admin");
            tptField.setCreateTime(new Date());
            tptFieldService.insertTptField(tptField);

        }

        // The response echoes the column count and the raw metadata rows.
        Map<String, Object> res = new HashMap<>();
        res.put("size",list.size());
        res.put("list",list);
        return success(res);
    }

    /**
     * Maps a MySQL type string to the codes 1 to 4 by substring. "char" is tested before "int" and
     * "date". Examples: "varchar(20)" gives 1, "bigint(20)" gives 2, "datetime" gives 3,
     * "decimal(10,2)" and "text" give 4. The match is case-sensitive, which fits MySQL's lowercase
     * type names.
     */
    private int handleDataType(String dataType)
    {
        if (dataType.contains("char"))
        {
            return 1;
        }else if (dataType.contains("int"))
        {
            return 2;
        }else if (dataType.contains("date"))
        {
            return 3;
        }else {
            return 4;
        }
    }

    /**
     * 将表名作为MySQL标识符加反引号，防止拼接到SQL中被注入
     */
    private String quoteIdentifier(String name)
    {
        // Embedded backticks are doubled, so a`b becomes `a``b`.
        return "`" + name.replace("`", "``") + "`";
    }

    /**
     * @Description 根据表名称查出所有字段并写入tpt_field
     * @param tableName 表名
     * @param typeId typeId
     * @param fieldPid 父id
     * @return
     */
    @UserLoginToken
    @PostMapping(value = { "/handleChartTable" })
    public AjaxResult handleChartTable(@RequestParam("tableName") String tableName, @RequestParam("typeId") Long typeId, @RequestParam("fieldPid") String fieldPid)
    {
        Map<String, Object>res = new HashMap<>();
        // The two comma lists are paired by index: tableName "t1,t2" with fieldPid "5,6" puts t1's
        // columns under parent 5 and t2's under 6. split drops trailing empty pieces, so "t1,t2,"
        // counts as two.
        List<String> tableNameList = Arrays.asList(tableName.split(","));
        List<String> fieldPidList = Arrays.asList(fieldPid.split(","));
        // A count mismatch returns an error before any insert happens.
        if (tableNameList.size() != fieldPidList.size())
        {
            return error("错了.....");
        }
        for (int j = 0; j < tableNameList.size(); j++)
        {
            String tableName_ = tableNameList.get(j);
            String fieldPid_ =fieldPidList.get(j);
            // Pairs where either side is blank are skipped. Entries are not trimmed, so " 6" would
            // make Long.valueOf throw.
            if (StringUtils.isNotBlank(tableName_) && StringUtils.isNotBlank(fieldPid_))
            {
                Map<String,Object> param = new HashMap<>();
                param.put("sql","show full columns from " + quoteIdentifier(tableName_));
                List<Map<String,Object>> list = tptTemplateFieldService.selectColumnData(param);

                for (int i = 0; i < list.size(); i++)
                {
                    Map<String,Object> map = list.get(i);
                    String columnName = String.valueOf(map.get("Field"));
                    String dataType = String.valueOf(map.get("Type"));
                    String isNull = String.valueOf(map.get("Null"));
                    String isKey = String.valueOf(map.get("Key"));
                    String comment = String.valueOf(map.get("Comment"));
                    String defaultValue = null;
                    if (map.get("Default") != null)
                    {
                        defaultValue = String.valueOf(map.get("Default"));
                    }
                    // dataType类型  1：字符串 2：整型 3：日期 4：其它
                    int dataType1 = handleDataType(dataType);
                    int dataLength = 0;
                    if (dataType1 ==1)
                    {
                        String substring = dataType.substring(dataType.indexOf("(")+1, dataType.indexOf(")"));
                        dataLength = Integer.parseInt(substring);
                    }


                    TptField tptField = new TptField();
                    tptField.setFieldId(Long.valueOf(SequenceUtil.get_id("TPT_FIELD_ID")));
                    tptField.setTypeId(typeId);
                    // The parent id comes from the entry paired with this table.
                    tptField.setFieldPid(Long.valueOf(fieldPid_));
                    tptField.setDataType("1");
                    tptField.setFieldName(columnName);
                    tptField.setFieldLabel(comment);
                    tptField.setFieldType(dataType1);
                    tptField.setFieldWidth(dataLength);
                    if (StringUtils.isNotBlank(defaultValue))
                    {
                        tptField.setFieldDefault(defaultValue);
                    }
                    if (StringUtils.isNotBlank(isKey) && "PRI".equals(isKey)){
                        tptField.setIsKey("1");
                    }else {
                        tptField.setIsKey("0");
                    }
                    if ("NO".equals(isNull))
                    {
                        tptField.setIsRequired("1");
                    }else {
                        tptField.setIsRequired("0");
                    }

                    tptField.setIsBase("0");
                    tptField.setIsConvert("0");
                    tptField.setDisplayType(1L);
                    // orderSeq restarts at 1 for each table.
                    tptField.setOrderSeq(Long.valueOf(i+1));
                    tptField.setDelFlag("0");
                    tptField.setStatus("0");
                    tptField.setCreateBy("admin");
                    tptField.setCreateTime(new Date());
                    tptFieldService.insertTptField(tptField);

                }

                // The result maps each table name to its column count. A repeated table name keeps
                // only the last count, though its columns are inserted each time.
                res.put(tableName_,list.size());
            }
        }
        // Returns the per-table counts along with a fixed message.
        return success("成功了....",res);
    }

    /**
     * @Description 根据fieldPid同步数据到模版
     * @param templateId 模版id
     * @param fieldPid 根节点id
     * @return
     */
    @PassToken
    @PostMapping(value = { "/syncData" })
    public AjaxResult syncData(@RequestParam("templateId") Long templateId, @RequestParam("fieldPid") Long fieldPid)
    {
        // Filters on fieldPid alone, so every child of that parent is copied into the template.
        TptField tptField_ = new TptField();
        tptField_.setFieldPid(fieldPid);
        List<TptField> tptFields = tptFieldService.selectTptFieldList(tptField_);
        for (TptField tptField : tptFields)
        {
            TptTemplateField tptTemplateField = new TptTemplateField();
            // Ids come from the same sequence as in syncData2.
            tptTemplateField.setId(Long.valueOf(SequenceUtil.get_id("TPT_TEMPLATE_FIELD_ID")));
            tptTemplateField.setTemplateId(templateId);
            tptTemplateField.setFieldId(tptField.getFieldId());
            tptTemplateField.setFieldName(tptField.getFieldName());
            tptTemplateField.setFieldLabel(tptField.getFieldLabel());
            tptTemplateField.setFieldType(tptField.getFieldType() == null ? null :Long.valueOf(tptField.getFieldType()));
            tptTemplateField.setFieldWidth(tptField.getFieldWidth() == null ? null :Long.valueOf(tptField.getFieldWidth()));
            tptTemplateField.setFieldDefault(tptField.getFieldDefault());
            tptTemplateField.setIsKey(tptField.getIsKey());
            tptTemplateField.setIsBase(tptField.getIsBase());
            tptTemplateField.setIsRequired(tptField.getIsRequired());
            tptTemplateField.setIsConvert(tptField.getIsConvert());
            tptTemplateField.setConvertType(tptField.getConvertType());
            tptTemplateField.setDisplayType(tptField.getDisplayType());
            tptTemplateField.setFieldFormat(tptField.getFieldFormat());
            tptTemplateField.setDataType(tptField.getDataType());
            tptTemplateField.setFieldPid(tptField.getFieldPid());
            tptTemplateField.setFieldShowLabel(tptField.getFieldLabel());
            // Unlike syncData2, createBy and createTime are left unset here.
            tptTemplateFieldService.insertTptTemplateField(tptTemplateField);
        }

        return AjaxResult.success();
    }

    /**
     * @Description 根据fieldPid批量同步数据到模版
     * @param templateIds 模版ids
     * @param fieldPids 根节点id
     * @return
     */
    @PassToken
    @PostMapping(value = { "/syncData3" })
    public AjaxResult syncData3(@RequestParam("templateIds") String templateIds, @RequestParam("fieldPids") String fieldPids)
    {
        // templateIds and fieldPids are paired by index: "5,6" with "10,11" copies parent 10's
        // fields into template 5 and parent 11's into template 6.
        String[] templateIdArray = templateIds.split(",");
        String[] fieldPidArray = fieldPids.split(",");
        // A length mismatch rejects the whole request before any insert.
        if (templateIdArray.length !=fieldPidArray.length)
        {
            return error("参数错误!");
        }

        for (int i = 0; i < templateIdArray.length; i++)
        {
            String templateId = templateIdArray[i];
            String fieldPid = fieldPidArray[i];
            // Pairs with a blank side are skipped, and the remaining pairs are still processed.
            if (StringUtils.isNotBlank(templateId) && StringUtils.isNotBlank(fieldPid))
            {
                TptField tptField_ = new TptField();
                // Non-numeric text in either list throws NumberFormatException. Pairs already
                // processed stay inserted unless a transaction outside this method rolls them
                // back.
                tptField_.setFieldPid(Long.valueOf(fieldPid));
                List<TptField> tptFields = tptFieldService.selectTptFieldList(tptField_);
                for (TptField tptField : tptFields)
                {
                    TptTemplateField tptTemplateField = new TptTemplateField();
                    tptTemplateField.setId(Long.valueOf(SequenceUtil.get_id("TPT_TEMPLATE_FIELD_ID")));
                    tptTemplateField.setTemplateId(Long.valueOf(templateId));
                    tptTemplateField.setFieldId(tptField.getFieldId());
                    tptTemplateField.setFieldName(tptField.getFieldName());
                    tptTemplateField.setFieldLabel(tptField.getFieldLabel());
                    tptTemplateField.setFieldType(tptField.getFieldType() == null ? null :Long.valueOf(tptField.getFieldType()));
                    tptTemplateField.setFieldWidth(tptField.getFieldWidth() == null ? null :Long.valueOf(tptField.getFieldWidth()));
                    tptTemplateField.setFieldDefault(tptField.getFieldDefault());
                    tptTemplateField.setIsKey(tptField.getIsKey());
                    tptTemplateField.setIsBase(tptField.getIsBase());
                    tptTemplateField.setIsRequired(tptField.getIsRequired());
                    tptTemplateField.setIsConvert(tptField.getIsConvert());
                    tptTemplateField.setConvertType(tptField.getConvertType());
                    tptTemplateField.setDisplayType(tptField.getDisplayType());
                    tptTemplateField.setFieldFormat(tptField.getFieldFormat());
                    tptTemplateField.setDataType(tptField.getDataType());
                    tptTemplateField.setFieldPid(tptField.getFieldPid());
                    tptTemplateField.setFieldShowLabel(tptField.getFieldLabel());
                    tptTemplateFieldService.insertTptTemplateField(tptTemplateField);
                }

            }


        }

        return AjaxResult.success();
    }


    /**
     * @Description 对比两个库的表和字段，找出文脉缺少的表和字段
     * @return
     */
    @PassToken
    @PostMapping(value = { "/test2" })
    public AjaxResult test2()
    {
        // Holds the two report entries returned to the caller.
        Map<String, Object>result = new HashMap<>();
        Map<String, Object> res = new HashMap<>();
        String selectTableSql = "SHOW TABLES";
        Map<String,Object> param = new HashMap<>();
        param.put("sql",selectTableSql);
        // Table names from the first source. res maps each name to its column names.
        List<String> tableNames = tptTemplateFieldService.selectAllTable(param);
        for (String tableName : tableNames)
        {
            Map<String,Object> param_ = new HashMap<>();
            // Column rows for each table of the first source, reduced to names by
            // handleColumnName.
            param_.put("sql","show full columns from " + tableName);
            List<Map<String,Object>> columns = tptTemplateFieldService.selectColumnData(param_);
            res.put(tableName,handleColumnName(columns));
        }


        Map<String, Object> res2 = new HashMap<>();
        // The same param map serves the second source, read through selectAllTable2 and
        // selectColumnData2. res2 is what the first source is compared against.
        List<String> tableNames2 = tptTemplateFieldService.selectAllTable2(param);
        for (String tableName : tableNames2)
        {
            Map<String,Object> param_ = new HashMap<>();
            param_.put("sql","show full columns from " + tableName);
            List<Map<String,Object>> columns = tptTemplateFieldService.selectColumnData2(param_);
            res2.put(tableName,handleColumnName(columns));
        }

        // 文脉缺少的表
        List<String> loseTableName2 = new ArrayList<>();
        // 文脉缺少的字段(key是表名 value是缺少的字段名集合)
        Map<String,List<String>> loseColumnMap2 = new HashMap<>();

        //遍历新库所有表
        for (Map.Entry<String, Object> map : res2.entrySet())
        {
            String tableName = map.getKey();
            // handleColumnName filled these values with List<String>, so the unchecked cast holds.
            List<String> columnList = (List<String>) map.getValue();
            // 跳过gjk_和bzk_开头的表
            if (tableName.startsWith("gjk_") || tableName.startsWith("bzk_"))
            {
                // Tables prefixed gjk_ or bzk_ are left out of both reports.
                continue;
            }
            // The check runs one way only. Tables or columns that exist only in the first source
            // are never reported.
            if (res.get(tableName) != null)
            {
                // 获取老库该表的所有字段
                List<String> columnList2 = (List<String>)res.get(tableName);
                // 遍历新库的表,如果该表中的字段在老库中不存在则记录
                List<String> loseColumn = new ArrayList<>();
                for (String columnName : columnList)
                {
                    // Example: if the second source has table a with [id, name, age] and the first
                    // has [id, name], then a maps to [age].
                    if (!columnList2.contains(columnName))
                    {
                        loseColumn.add(columnName);
                    }
                }

                // 记录后，如果该表存在漏掉的字段则记录 key是表名，value是缺少的字段
                if (loseColumn.size() > 0)
                {
                    // Tables with no missing columns are left out, so every listed entry is
                    // non-empty.
                    loseColumnMap2.put(tableName,loseColumn);
                }

            }else {
                // 老库中不存在该表，记录该表在新库中有，但在老库中没有
                loseTableName2.add(tableName);
            }

        }

        // 对漏掉的表进行排序
        Collections.sort(loseTableName2);
        // 由于loseColumnMap2是无序的,要对其进行排序(表名升序)
        Map<String, List<String>> sortedLoseColumnMap2 = loseColumnMap2.entrySet().stream().sorted(Map.Entry.comparingByKey())
                .collect(Collectors.toMap(Map.Entry::getKey,
                        Map.Entry::getValue,
                        (oldValue, newValue) -> oldValue,
                        LinkedHashMap::new));

        // Missing tables are sorted ascending. The LinkedHashMap keeps the missing-column entries
        // in ascending table order. Its merge function never runs, because keys are already
        // unique.
        result.put("文脉缺少的表",loseTableName2);
        result.put("文脉表缺少的字段",sortedLoseColumnMap2);


        return success(result);
    }

    /**
     * Collects the Field value of each metadata row in row order. A row without Field yields the
     * text "null".
     */
    public List<String> handleColumnName(List<Map<String, Object>> columns){
        List<String> res = new ArrayList<>();
        for (Map<String, Object> map : columns)
        {
            res.add(String.valueOf(map.get("Field")));
        }
        return res;
    }




}
