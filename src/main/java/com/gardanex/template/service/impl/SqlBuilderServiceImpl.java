/*
 * Builds MySQL-style ALTER TABLE statements as plain strings that drop, add or modify columns on a
 * table, using a table name and a TptTemplateField. Nothing here runs the SQL. Every identifier
 * goes through quoteIdentifier and every default or label goes through quoteLiteral before it is
 * concatenated. The add and modify builders share the same steps: the type mapping, then
 * nullability, then the default, then the comment. They differ only in the ADD or MODIFY keyword.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.utils.StringUtils;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.SqlBuilderService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SqlBuilderServiceImpl implements SqlBuilderService
{
    /**
     * Doubles each backtick inside the name and wraps the result in backticks, so a`b becomes
     * `a``b`. A null name becomes `null` through String.valueOf.
     */
    private static String quoteIdentifier(String name)
    {
        return "`" + String.valueOf(name).replace("`", "``") + "`";
    }

    /**
     * Doubles backslashes and single quotes, then wraps the result in single quotes, so it's
     * becomes 'it''s'. Doubling backslashes stops a trailing backslash from escaping the closing
     * quote. A null value becomes the text 'null'.
     */
    private static String quoteLiteral(String value)
    {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
    }

    @Override
    public String getDelColumnSql(String tableName, String field)
    {
        return "alter table " + quoteIdentifier(tableName) + " drop column " + quoteIdentifier(field);
    }

    @Override
    public String getDelManyColumnSql(String tableName, List<String> fields)
    {
        String sql = "alter table " + quoteIdentifier(tableName);
        StringBuilder builder = new StringBuilder();
        // For fields [a, b] on table t the result is alter table `t` drop column `a`, drop column
        // `b`. A comma follows every clause except the last. An empty list yields only alter table
        // `t` with no clause.
        for(int i=0;i<fields.size();i++) {
            String field = fields.get(i);
            builder.append(" drop column " + quoteIdentifier(field));
            if(i!=fields.size()-1) {
                builder.append(",");
            }
        }
        return sql+builder.toString();
    }

    @Override
    public String getAddColumnSal(String tableName, TptTemplateField tptTemplateField)
    {
        StringBuffer sb = new StringBuffer("alter table " + quoteIdentifier(tableName) + " add column " + quoteIdentifier(tptTemplateField.getFieldName()) + " ");
        // Missing widths default to 255 for text and 11 for integers, as when the pool table is
        // created; dates are datetime with no width. Unknown type codes fall back to text.
        switch (tptTemplateField.getFieldType().shortValue()) {
            case 1://单行文本
                sb.append(" varchar(" + (tptTemplateField.getFieldWidth() == null ? 255 : tptTemplateField.getFieldWidth()) + ") ");
                break;
            case 2://整型数字
                sb.append(" bigint(" + (tptTemplateField.getFieldWidth() == null ? 11 : tptTemplateField.getFieldWidth()) + ") ");
                break;
            case 3://日期
                sb.append(" datetime ");
                break;
            default:
                sb.append(" text ");
                break;
        }
        // Only the exact string "1" makes the column not null; null or any other value gives null.
        sb.append("1".equals(tptTemplateField.getIsRequired()) ? " not null " : " null ");
        // An empty default omits the clause: a nullable column then defaults to null, and a required
        // one takes none, as MariaDB refuses "not null default null".
        sb.append(StringUtils.isEmpty(tptTemplateField.getFieldDefault())?" ":" default " + quoteLiteral(tptTemplateField.getFieldDefault()) + " ");
        // A null label is not skipped; String.valueOf turns it into the comment 'null'.
        sb.append(" comment " + quoteLiteral(tptTemplateField.getFieldLabel()) + " ");
        return sb.toString();
    }

    @Override
    public String getUpdateColumnSal(String tableName, TptTemplateField tptTemplateField)
    {
        // MODIFY replaces the whole column definition, so type, nullability, default and comment
        // are all rebuilt from the field, exactly as in getAddColumnSal.
        StringBuffer sb = new StringBuffer("alter table " + quoteIdentifier(tableName) + " MODIFY column " + quoteIdentifier(tptTemplateField.getFieldName()) + " ");
        // shortValue() is called on the field type directly, so a null type throws
        // NullPointerException before any type is appended.
        switch (tptTemplateField.getFieldType().shortValue()) {
            case 1://单行文本
                sb.append(" varchar(" + (tptTemplateField.getFieldWidth() == null ? 255 : tptTemplateField.getFieldWidth()) + ") ");
                break;
            case 2://整型数字
                sb.append(" bigint(" + (tptTemplateField.getFieldWidth() == null ? 11 : tptTemplateField.getFieldWidth()) + ") ");
                break;
            case 3://日期
                sb.append(" datetime ");
                break;
            default:
                sb.append(" text ");
                break;
        }
        sb.append("1".equals(tptTemplateField.getIsRequired()) ? " not null " : " null ");
        // With an empty default no default clause is written, so the modified column carries no
        // default afterwards.
        sb.append(StringUtils.isEmpty(tptTemplateField.getFieldDefault())?" ":" default " + quoteLiteral(tptTemplateField.getFieldDefault()) + " ");
        sb.append(" comment " + quoteLiteral(tptTemplateField.getFieldLabel()) + " ");
        return sb.toString();
    }

}
