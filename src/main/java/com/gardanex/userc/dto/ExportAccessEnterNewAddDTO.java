/*
 * Builds the same eight-sheet view-count export as its parent, but from page-enter access logs.
 * The sheet is taken from the display module name instead of the module name and type. It reuses
 * the parent's sheet building, row counting and list conversion; only the row class differs.
 */
package com.gardanex.userc.dto;

import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercAccessLogEnter;

import java.util.List;
import java.util.Map;

/**
 * 前端访问记录（进入页面）的数据新增浏览量导出数据，列与工作表同 ExportAccessNewAddDTO
 */
public class ExportAccessEnterNewAddDTO extends ExportAccessNewAddDTO
{
    /**
     * Hides the parent's static method of the same name and returns exactly what the parent
     * returns for the same type.
     */
    public static String[] getExcludeFields(String type)
    {
        return ExportAccessNewAddDTO.getExcludeFields(type);
    }

    /**
     * 带标题的访问记录按统计展示名称分工作表：“人物详情”计入“人物”，“图书阅读”计入“篇章”
     *
     * @param usercAccessLogEnters 访问记录
     * @return 工作表名称对应的数据，八个工作表都在
     */
    public static Map<String, List<ExportAccessEnterNewAddDTO>> getDataFromUsercAccessLogEnter(List<UsercAccessLogEnter> usercAccessLogEnters)
    {
        Map<String, Map<String, ExportAccessEnterNewAddDTO>> sheets = newSheets();
        if (usercAccessLogEnters != null)
        {
            for (UsercAccessLogEnter log : usercAccessLogEnters)
            {
                String show = StringUtils.isNotBlank(log.getModuleNameShow()) ? log.getModuleNameShow() : "";
                // A blank display name becomes the empty string, which matches no sheet, so that
                // log is skipped. 图书阅读 maps to 篇章. Otherwise every 详情 is removed, so 人物详情 becomes
                // 人物 and 文献 stays 文献.
                String sheet = "图书阅读".equals(show) ? "篇章" : show.replace("详情", "");
                if (StringUtils.isNotBlank(log.getContentTitle()) && sheets.containsKey(sheet))
                {
                    add(sheets.get(sheet), ExportAccessEnterNewAddDTO::new, log.getContentSourceId(), log.getContentIdentifier(), log.getContentSourceName(), log.getContentTitle());
                }
            }
        }
        return toLists(sheets);
    }
}
