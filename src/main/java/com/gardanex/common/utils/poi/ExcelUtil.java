/*
 * Converts between lists of annotated entities and xlsx workbooks through reflection. Both
 * directions start from columns(), which flattens the @Excel and @Excels fields of the entity and
 * of its direct superclass into an ordered Column list. On export, writeSheet turns each entity
 * into one or more rows and write saves the workbook under the download path. On import, header
 * cells are matched to columns by name and each later row becomes a new entity through
 * toFieldValue. cellText and toFieldValue share convertExp and run it in opposite directions.
 */
package com.gardanex.common.utils.poi;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.annotation.Excels;
import com.gardanex.common.config.Global;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.exception.ServiceException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel相关处理：按实体类字段上的 @Excel（name、readConverterExp、dateFormat、width、needMerge）导出与导入。
 * 导出文件写到下载目录（Global.getDownloadPath()），返回的AjaxResult的msg为文件名。
 * 集合字段（List）展开为其元素类的 @Excel 列，一个对象占多行，needMerge 的列纵向合并。
 */
public class ExcelUtil<T>
{
    private static final Logger log = LoggerFactory.getLogger(ExcelUtil.class);

    /**
     * 实体对象
     */
    protected final Class<T> clazz;

    /**
     * clazz drives everything: its fields give the columns, and on import its no-argument
     * constructor builds the entity for each row.
     */
    public ExcelUtil(Class<T> clazz)
    {
        this.clazz = clazz;
    }

    /**
     * 一列：字段、注解，以及字段所属的集合字段（字段属于集合元素时）
     */
    private static class Column
    {
        private final Field field;
        private final Excel excel;
        /**
         * Null for a plain field; otherwise the List field whose elements own this field, which
         * makes writeSheet read the value from an element instead of from the entity.
         */
        private final Field listField;

        Column(Field field, Excel excel, Field listField)
        {
            this.field = field;
            this.excel = excel;
            this.listField = listField;
        }
    }

    /**
     * 对list数据源将其里面的数据导入到excel表单
     *
     * @param list 导出数据集合
     * @param sheetName 工作表的名称
     * @return 结果（文件名）
     */
    public AjaxResult exportExcel(List<T> list, String sheetName)
    {
        // A one-entry map lets the single-sheet export reuse the multi-sheet path, and
        // encodingFilename adds a random prefix so exports of the same sheet name do not overwrite
        // each other.
        Map<String, List<T>> sheets = new HashMap<>();
        sheets.put(sheetName, list);
        return exportExcelSheets(Collections.singletonList(sheetName), sheets, encodingFilename(sheetName), null);
    }

    /**
     * 对list数据源将其里面的数据导入到excel表单
     *
     * @param sheetName 工作表的名称
     * @return 结果（只有表头的导入模板文件名）
     */
    public AjaxResult importTemplateExcel(String sheetName)
    {
        // An empty list writes only the header row, which is the template that users fill in for
        // import.
        return exportExcel(new ArrayList<>(), sheetName);
    }

    /**
     * 多个工作表导出到一个文件
     *
     * @param sheetNames 工作表名称，按此顺序建表
     * @param sheets 工作表名称对应的数据
     * @param fileName 文件名
     * @param excludeFields 工作表名称对应的不导出的字段名，可为空
     * @return 结果（文件名）
     */
    public AjaxResult exportExcelSheets(List<String> sheetNames, Map<String, List<T>> sheets, String fileName, Map<String, String[]> excludeFields)
    {
        // SXSSFWorkbook keeps a window of 500 rows in memory and flushes older rows to temporary
        // files; dispose in finally removes those files whether or not writing succeeds.
        SXSSFWorkbook wb = new SXSSFWorkbook(500);
        try
        {
            for (String sheetName : sheetNames)
            {
                // Exclusions are looked up per sheet, so the same class can drop different fields
                // on different sheets; a sheet with no entry keeps all its columns.
                String[] excluded = excludeFields == null ? null : excludeFields.get(sheetName);
                List<Column> columns = columns(clazz, excluded == null ? Collections.emptySet() : new HashSet<>(Arrays.asList(excluded)));
                // sheets.get returns null for a name with no data, and writeSheet then writes only
                // the header.
                writeSheet(wb, wb.createSheet(sheetName), columns, sheets.get(sheetName));
            }
            // write returns before the finally block runs, so dispose comes after the file is on
            // disk.
            return write(wb, fileName);
        }
        finally
        {
            wb.dispose();
        }
    }

    /**
     * 导出Map数据（没有实体类时），表头为第一行数据的键
     *
     * @param list 导出数据集合
     * @param sheetName 工作表的名称
     * @return 结果（文件名）
     */
    public AjaxResult exportToExcel(List<Map<String, Object>> list, String sheetName)
    {
        SXSSFWorkbook wb = new SXSSFWorkbook(500);
        try
        {
            Sheet sheet = wb.createSheet(sheetName);
            // Column order comes from the first map only: keys missing from a later map give blank
            // cells, and keys that appear only in later maps are not exported.
            List<String> keys = list.isEmpty() ? new ArrayList<>() : new ArrayList<>(list.get(0).keySet());
            Row header = sheet.createRow(0);
            CellStyle headerStyle = headerStyle(wb);
            for (int i = 0; i < keys.size(); i++)
            {
                Cell cell = header.createCell(i);
                cell.setCellValue(keys.get(i));
                cell.setCellStyle(headerStyle);
                // POI measures width in 1/256 of a character, so every column here is 16
                // characters wide.
                sheet.setColumnWidth(i, 16 * 256);
            }
            for (int r = 0; r < list.size(); r++)
            {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < keys.size(); i++)
                {
                    Object value = list.get(r).get(keys.get(i));
                    // Every value is written as text, so numbers and dates lose their cell type in
                    // the file.
                    row.createCell(i).setCellValue(value == null ? "" : String.valueOf(value));
                }
            }
            return write(wb, encodingFilename(sheetName));
        }
        finally
        {
            wb.dispose();
        }
    }

    /**
     * 对excel表单默认第一个的索引名转换成list
     *
     * @param is 输入流
     * @return 转换后集合
     */
    public List<T> importExcel(InputStream is) throws Exception
    {
        // An empty sheet name selects the first sheet, and row 0 is taken as the header.
        return importExcel("", is, 0);
    }

    /**
     * 对excel表单指定表格索引名转换成list
     *
     * @param sheetName 表格索引名，为空时第一个工作表
     * @param is 输入流
     * @param titleNum 标题占用行数（表头所在行）
     * @return 转换后集合
     */
    public List<T> importExcel(String sheetName, InputStream is, int titleNum) throws Exception
    {
        List<T> list = new ArrayList<>();
        // WorkbookFactory reads both xls and xlsx streams, and try-with-resources closes the
        // workbook on every path.
        try (Workbook wb = WorkbookFactory.create(is))
        {
            // getSheet returns null for an unknown name, which the next check turns into a
            // ServiceException.
            Sheet sheet = sheetName == null || sheetName.isEmpty() ? wb.getSheetAt(0) : wb.getSheet(sheetName);
            if (sheet == null)
            {
                throw new ServiceException("文件sheet不存在");
            }
            Map<String, Column> byName = new HashMap<>();
            for (Column column : columns(clazz, Collections.emptySet()))
            {
                // Only plain fields can be imported, since columns from list elements are left
                // out; if two fields share a header name, the later one in columns() order wins.
                if (column.listField == null)
                {
                    byName.put(column.excel.name(), column);
                }
            }
            // Rows above titleNum are ignored: with titleNum 2 the header is the third row and
            // data starts on the fourth.
            Row header = sheet.getRow(titleNum);
            if (header == null)
            {
                return list;
            }
            Map<Integer, Column> cellColumns = new HashMap<>();
            for (Cell cell : header)
            {
                // Header text is trimmed before the lookup, and file columns whose header matches
                // no @Excel name are skipped.
                Column column = byName.get(String.valueOf(cellValue(cell)).trim());
                if (column != null)
                {
                    cellColumns.put(cell.getColumnIndex(), column);
                }
            }
            // getLastRowNum is zero-based and inclusive, so <= reaches the last row.
            for (int r = titleNum + 1; r <= sheet.getLastRowNum(); r++)
            {
                Row row = sheet.getRow(r);
                if (row == null)
                {
                    // Rows that were never created in the file come back null and are skipped.
                    continue;
                }
                // clazz needs a no-argument constructor; each row gets a new entity.
                T entity = clazz.getDeclaredConstructor().newInstance();
                boolean empty = true;
                for (Map.Entry<Integer, Column> entry : cellColumns.entrySet())
                {
                    Object value = cellValue(row.getCell(entry.getKey()));
                    // A blank cell leaves the field at its default instead of setting an empty
                    // value.
                    if (value == null || "".equals(value))
                    {
                        continue;
                    }
                    empty = false;
                    Column column = entry.getValue();
                    column.field.setAccessible(true);
                    column.field.set(entity, toFieldValue(column, value));
                }
                // A row with no value in any mapped column adds nothing, so formatted but empty
                // rows at the end do not produce blank entities.
                if (!empty)
                {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * 类（含父类）带 @Excel 或 @Excels 的字段，集合字段展开为其元素类的列
     */
    private static List<Column> columns(Class<?> type, Set<String> excluded)
    {
        // Column order follows field order: fields of the direct superclass first, then the
        // class's own, each in reflection order, which the JVM does not guarantee to match source
        // order.
        List<Column> columns = new ArrayList<>();
        for (Field field : fields(type))
        {
            if (excluded.contains(field.getName()))
            {
                continue;
            }
            // A field that carries both @Excel and @Excels, or several @Excels entries, yields one
            // column per annotation.
            for (Excel excel : excels(field))
            {
                if (List.class.isAssignableFrom(field.getType()))
                {
                    // The List field must be declared with a type argument: for example,
                    // List<OrderItem> gives OrderItem, whose fields are scanned next.
                    Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    for (Field sub : fields(element))
                    {
                        for (Excel subExcel : excels(sub))
                        {
                            // The List field's own annotation only triggers the expansion; the
                            // headers come from the annotations on the element's fields.
                            columns.add(new Column(sub, subExcel, field));
                        }
                    }
                }
                else
                {
                    columns.add(new Column(field, excel, null));
                }
            }
        }
        return columns;
    }

    private static List<Field> fields(Class<?> type)
    {
        List<Field> fields = new ArrayList<>();
        // Only the direct superclass is scanned, not ancestors further up.
        if (type.getSuperclass() != null)
        {
            fields.addAll(Arrays.asList(type.getSuperclass().getDeclaredFields()));
        }
        fields.addAll(Arrays.asList(type.getDeclaredFields()));
        return fields;
    }

    private static List<Excel> excels(Field field)
    {
        List<Excel> excels = new ArrayList<>();
        if (field.isAnnotationPresent(Excel.class))
        {
            excels.add(field.getAnnotation(Excel.class));
        }
        if (field.isAnnotationPresent(Excels.class))
        {
            excels.addAll(Arrays.asList(field.getAnnotation(Excels.class).value()));
        }
        return excels;
    }

    private void writeSheet(Workbook wb, Sheet sheet, List<Column> columns, List<T> list)
    {
        Row header = sheet.createRow(0);
        CellStyle headerStyle = headerStyle(wb);
        for (int c = 0; c < columns.size(); c++)
        {
            Cell cell = header.createCell(c);
            cell.setCellValue(columns.get(c).excel.name());
            cell.setCellStyle(headerStyle);
            // Width is in 1/256 of a character, with 0.72 added as padding, so width 16 gives (16
            // + 0.72) * 256 = 4280.
            sheet.setColumnWidth(c, (int) ((columns.get(c).excel.width() + 0.72) * 256));
        }
        int rowNum = 1;
        // A null list exports only the header row.
        for (T item : list == null ? Collections.<T>emptyList() : list)
        {
            List<?> subList = subList(columns, item);
            // An entity takes one row per element of its List field and at least one, so an entity
            // whose list is null or empty still gets a row.
            int span = Math.max(1, subList.size());
            for (int i = 0; i < span; i++)
            {
                Row row = sheet.createRow(rowNum + i);
                for (int c = 0; c < columns.size(); c++)
                {
                    Column column = columns.get(c);
                    // Merged plain columns are written only on the entity's first row, since the
                    // region added below covers the others; plain columns without needMerge repeat
                    // their value on every row.
                    if (column.listField == null && i > 0 && column.excel.needMerge())
                    {
                        continue;
                    }
                    // Plain columns read from the entity on every row, and list columns read from
                    // the i-th element; the list cells stay blank on the single row of an entity
                    // whose list is empty.
                    Object owner = column.listField == null ? item : (i < subList.size() ? subList.get(i) : null);
                    row.createCell(c).setCellValue(owner == null ? "" : cellText(column, owner));
                }
            }
            // Regions are merged only when the entity spans more than one row, for example rows 1
            // to 3 for an entity with three elements that starts at row 1.
            for (int c = 0; c < columns.size() && span > 1; c++)
            {
                if (columns.get(c).listField == null && columns.get(c).excel.needMerge())
                {
                    sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum + span - 1, c, c));
                }
            }
            // The next entity starts right after the rows this one used.
            rowNum += span;
        }
    }

    /**
     * 对象中集合字段的元素（没有集合列时为空）
     */
    private static List<?> subList(List<Column> columns, Object item)
    {
        for (Column column : columns)
        {
            // The first column that has a listField names the List whose size sets the row count.
            if (column.listField != null)
            {
                List<?> value = (List<?>) read(column.listField, item);
                return value == null ? Collections.emptyList() : value;
            }
        }
        return Collections.emptyList();
    }

    private static Object read(Field field, Object owner)
    {
        try
        {
            // setAccessible is needed because entity fields are usually private.
            field.setAccessible(true);
            return field.get(owner);
        }
        catch (IllegalAccessException e)
        {
            throw new ServiceException("读取字段失败: " + field.getName());
        }
    }

    /**
     * 导出单元格文本：日期按dateFormat格式化，有readConverterExp时按表达式转换
     */
    private static String cellText(Column column, Object owner)
    {
        Object value = read(column.field, owner);
        if (value == null)
        {
            return "";
        }
        Excel excel = column.excel;
        // On a Date field, dateFormat takes precedence over readConverterExp when both are set.
        if (!excel.dateFormat().isEmpty() && value instanceof Date)
        {
            // The pattern comes from each column's annotation, so a formatter is built for each
            // cell.
            return new SimpleDateFormat(excel.dateFormat()).format((Date) value);
        }
        if (!excel.readConverterExp().isEmpty())
        {
            return convertExp(String.valueOf(value), excel.readConverterExp(), false);
        }
        return String.valueOf(value);
    }

    /**
     * 按表达式转换值，如表达式 0=男,1=女：导出时 0 转为 男，导入（reverse）时 男 转为 0；多个值以逗号分隔
     */
    private static String convertExp(String value, String exp, boolean reverse)
    {
        Map<String, String> map = new LinkedHashMap<>();
        for (String item : exp.split(","))
        {
            // A limit of 2 keeps any later = inside the value, and items without = are ignored.
            String[] pair = item.split("=", 2);
            if (pair.length == 2)
            {
                // Later pairs overwrite earlier ones, so reversing 0=A,1=A maps A to 1.
                map.put(reverse ? pair[1] : pair[0], reverse ? pair[0] : pair[1]);
            }
        }
        List<String> result = new ArrayList<>();
        for (String part : value.split(","))
        {
            // Each comma-separated part is translated on its own and unknown parts pass through
            // unchanged: with 0=男,1=女 the value 0,1,2 exports as 男,女,2.
            result.add(map.getOrDefault(part, part));
        }
        return String.join(",", result);
    }

    private static Object cellValue(Cell cell)
    {
        if (cell == null)
        {
            return null;
        }
        // A formula cell is read by the type of its cached result, so the value last computed in
        // the file is returned and nothing is evaluated here.
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type)
        {
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell))
                {
                    return cell.getDateCellValue();
                }
                // Non-date numbers become plain decimal text without trailing zeros, so 12.0 gives
                // 12 and 1.5E7 gives 15000000, and integer fields then parse without a fraction.
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case STRING:
                return cell.getStringCellValue();
            default:
                // Blank and error cells become "", which the import loop treats as empty.
                return "";
        }
    }

    /**
     * 单元格值转为字段类型：有readConverterExp时先反向转换，日期按dateFormat解析
     */
    private static Object toFieldValue(Column column, Object value) throws Exception
    {
        Class<?> type = column.field.getType();
        Excel excel = column.excel;
        if (value instanceof Date)
        {
            // A date cell goes into a Date field as it is; any other field gets it as text, in
            // dateFormat or in yyyy-MM-dd HH:mm:ss when no format is set.
            return Date.class.isAssignableFrom(type) ? value : new SimpleDateFormat(excel.dateFormat().isEmpty() ? "yyyy-MM-dd HH:mm:ss" : excel.dateFormat()).format((Date) value);
        }
        String text = String.valueOf(value).trim();
        if (!excel.readConverterExp().isEmpty())
        {
            // The reverse conversion runs before the type conversion, so with 0=男,1=女 the text 女
            // becomes 1 and then an Integer 1.
            text = convertExp(text, excel.readConverterExp(), true);
        }
        if (type == String.class)
        {
            return text;
        }
        if (type == Integer.class || type == int.class)
        {
            // Going through BigDecimal accepts text such as 12.0 or 3.7 and drops the fraction, so
            // 3.7 becomes 3; for values beyond int range only the low 32 bits are kept.
            return new BigDecimal(text).intValue();
        }
        if (type == Long.class || type == long.class)
        {
            return new BigDecimal(text).longValue();
        }
        if (type == Double.class || type == double.class)
        {
            return Double.valueOf(text);
        }
        if (type == BigDecimal.class)
        {
            return new BigDecimal(text);
        }
        if (type == Boolean.class || type == boolean.class)
        {
            // Boolean.valueOf gives true only for the text true, in any case, and false for
            // anything else, such as 1.
            return Boolean.valueOf(text);
        }
        if (Date.class.isAssignableFrom(type))
        {
            // Dates typed as text are parsed with dateFormat, or with yyyy-MM-dd when none is set;
            // text that does not match throws ParseException out of importExcel.
            return new SimpleDateFormat(excel.dateFormat().isEmpty() ? "yyyy-MM-dd" : excel.dateFormat()).parse(text);
        }
        // Field types not listed above receive the text, and field.set accepts it only when the
        // field can hold a String.
        return text;
    }

    private static CellStyle headerStyle(Workbook wb)
    {
        // The style and its bold font are built once per sheet and shared by all header cells.
        CellStyle style = wb.createCellStyle();
        Font font = wb.createFont();
        font.setBold(true);
        style.setFont(font);
        return style;
    }

    /**
     * 写入下载目录并返回文件名
     */
    private static AjaxResult write(Workbook wb, String fileName)
    {
        // The download path is joined by plain concatenation, so it must end with a path
        // separator.
        File file = new File(Global.getDownloadPath() + fileName);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file))
        {
            wb.write(out);
            return AjaxResult.success(fileName);
        }
        catch (Exception e)
        {
            log.error("导出Excel异常{}", e.getMessage());
            // Only the exception message is logged, and the caller gets a generic ServiceException
            // in its place.
            throw new ServiceException("导出Excel失败，请联系网站管理员！");
        }
    }

    /**
     * 编码文件名：UUID_名称.xlsx
     */
    private static String encodingFilename(String filename)
    {
        // A random UUID goes in front of the name, so sheet name Users gives <uuid>_Users.xlsx.
        return UUID.randomUUID() + "_" + filename + ".xlsx";
    }
}
