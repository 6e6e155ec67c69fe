/*
 * Turns access logs into a view-count export with one sheet per name in SHEET_NAMES and one row
 * per distinct piece of content. newSheets makes an ordered map of empty row maps. add folds each
 * log into its sheet by content key and raises that row's count. toLists turns each row map into a
 * list for writing. The page-enter subclass reuses these three static helpers with its own row
 * factory, and every sheet name appears in the result even when it has no rows.
 */
package com.gardanex.userc.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercAccessLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 数据新增浏览量导出数据：按文献、篇章、图表、人物、机构、事件、地名、物产分工作表，每条内容一行及其浏览量
 */
public class ExportAccessNewAddDTO
{
    /** 工作表名称，与导出时的模块名称一致 */
    public static final List<String> SHEET_NAMES = Arrays.asList("文献", "篇章", "图表", "人物", "机构", "事件", "地名", "物产");

    /** 记录标识号 */
    @Excel(name = "id")
    private String id;

    /** 来源文献 */
    @Excel(name = "来源文献")
    private String sourceName;

    /** 名称 */
    @Excel(name = "名称")
    private String title;

    /** 浏览量 */
    @Excel(name = "浏览量")
    private Integer viewNum;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public Integer getViewNum()
    {
        return viewNum;
    }

    public void setViewNum(Integer viewNum)
    {
        this.viewNum = viewNum;
    }

    /**
     * 按导出的sheet类型返回需要排除的字段：文献自身即来源，不再列来源文献
     *
     * @param type sheet类型
     * @return 需要排除的字段名
     */
    public static String[] getExcludeFields(String type)
    {
        // Only the 文献 sheet drops the source column, because a document is its own source. Any
        // other type, null included, gets an empty array.
        if ("文献".equals(type))
        {
            return new String[] { "sourceName" };
        }
        return new String[0];
    }

    /**
     * 带标题的访问记录按工作表（模块名称，知识按模块类型）分组，同一内容（来源id、记录标识号、标题）计一行，浏览量为其记录数
     *
     * @param usercAccessLogs 访问记录
     * @return 工作表名称对应的数据，八个工作表都在
     */
    public static Map<String, List<ExportAccessNewAddDTO>> getDataFromUsercAccessLog(List<UsercAccessLog> usercAccessLogs)
    {
        Map<String, Map<String, ExportAccessNewAddDTO>> sheets = newSheets();
        if (usercAccessLogs != null)
        {
            for (UsercAccessLog log : usercAccessLogs)
            {
                // Logs of module 知识 are filed under their module type, so a 知识 log of type 人物
                // lands on 人物. Logs whose sheet name is not in SHEET_NAMES, or whose title is
                // blank, are dropped.
                String sheet = "知识".equals(log.getModuleName()) ? log.getModuleType() : log.getModuleName();
                if (StringUtils.isNotBlank(log.getContentTitle()) && sheets.containsKey(sheet))
                {
                    add(sheets.get(sheet), ExportAccessNewAddDTO::new, log.getContentSourceId(), log.getContentIdentifier(), log.getContentSourceName(), log.getContentTitle());
                }
            }
        }
        return toLists(sheets);
    }

    /**
     * A LinkedHashMap keeps the sheets in SHEET_NAMES order, and toLists returns them in that same
     * order.
     */
    static <T extends ExportAccessNewAddDTO> Map<String, Map<String, T>> newSheets()
    {
        Map<String, Map<String, T>> sheets = new LinkedHashMap<>();
        SHEET_NAMES.forEach(name -> sheets.put(name, new LinkedHashMap<>()));
        return sheets;
    }

    /**
     * 一条访问计入其内容的浏览量
     */
    static <T extends ExportAccessNewAddDTO> void add(Map<String, T> rows, Supplier<T> factory, String sourceId, String identifier, String sourceName, String title)
    {
        // When the identifier is blank, the source id is used instead, both as the row's id and
        // inside the row key.
        String id = StringUtils.isNotBlank(identifier) ? identifier : sourceId;
        // Rows are keyed on source id, id and title. Two logs with source 7, no identifier and
        // title A share the key 7|7|A and end with viewNum 2. The source name comes only from the
        // first log of a key, and a null part appears as the text null in the key.
        T row = rows.computeIfAbsent(sourceId + "|" + id + "|" + title, key -> {
            T one = factory.get();
            one.setId(id);
            one.setSourceName(sourceName);
            one.setTitle(title);
            one.setViewNum(0);
            return one;
        });
        row.setViewNum(row.getViewNum() + 1);
    }

    static <T extends ExportAccessNewAddDTO> Map<String, List<T>> toLists(Map<String, Map<String, T>> sheets)
    {
        Map<String, List<T>> map = new LinkedHashMap<>();
        sheets.forEach((name, rows) -> map.put(name, new ArrayList<>(rows.values())));
        return map;
    }
}
