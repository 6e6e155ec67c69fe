/*
 * Builds read statistics per literature entry by adding up readNum over each entry's content
 * records. list pages the literature query and stores the sum back on each CmsLiterature for the
 * grid. export runs the query unpaged and copies selected fields plus the sum into
 * CmsUserReadCensusDTO rows for Excel. Both run one content query per literature row, with
 * literatureId as the only filter set.
 */
package com.gardanex.cms.controller.census;

import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.cms.domain.dto.CmsUserReadCensusDTO;
import com.gardanex.cms.service.ICmsLiteratureContentService;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 类名: CmsReadCensusController
 * 描述: CMS阅读统计 Controller
 */
@Controller
@RequestMapping("/cms/readCensus")
public class CmsReadCensusController extends BaseController {

    /**
     * Base path for the view name returned by read; it is the same string as in
     * CmsAccessCensusController, so both controllers' views sit under one folder.
     */
    private String prefix = "cms/census";

    @Autowired
    private ICmsLiteratureService cmsLiteratureService;

    @Autowired
    private ICmsLiteratureContentService cmsLiteratureContentService;

    /**
     * CMS档案阅读统计展示
     */
    @RequiresPermissions("cms:readCensus:view")
    @GetMapping
    public String read() {
        return prefix + "/readCensus";
    }

    /**
     * CMS档案阅读统计列表数据
     */
    @RequiresPermissions("cms:readCensus:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(CmsLiterature cmsLiterature) {
        // Paging is started before the literature query, so the loop below covers only the rows
        // that query returns.
        easyUIStartPage();
        List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
        //查询档案内容 阅读量累加数量
        for (CmsLiterature literature : list) {
            // Reset for each literature entry; e.g. contents with readNum 5, null and 3 give 8.
            int sumReadNum = 0 ;
            CmsLiteratureContent content = new CmsLiteratureContent();
            // Only literatureId is set on the filter, so every content record of this entry goes
            // into the sum.
            content.setLiteratureId(literature.getId());
            List<CmsLiteratureContent> literatureContents = cmsLiteratureContentService.selectCmsLiteratureContentList(content);
            for (CmsLiteratureContent cmsLiteratureContent : literatureContents) {
                // A null readNum counts as zero; unboxing it without this check would throw.
                if(cmsLiteratureContent.getReadNum()!=null){
                    sumReadNum+=cmsLiteratureContent.getReadNum();
                }
            }
            // The sum replaces the entry's stored readNum in the returned rows.
            literature.setReadNum(sumReadNum);
        }
        return getEasyUIDataTable(list);
    }

    /**
     * CMS档案阅读统计数据导出
     */
    @RequiresPermissions("cms:readCensus:export")
    @Log(title = "阅读统计", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiterature cmsLiterature) {
        List<CmsUserReadCensusDTO> readCensusDTOS = new ArrayList<>();
        // No paging is started here, so every matching literature entry is exported.
        List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
        //查询档案内容 阅读量累加数量
        for (CmsLiterature literature : list) {
            CmsUserReadCensusDTO userReadCensusDTO = new CmsUserReadCensusDTO();
            userReadCensusDTO.setSourceId(literature.getSourceId());
            userReadCensusDTO.setSourceName(literature.getSourceName());
            userReadCensusDTO.setTitle(literature.getTitle());
            // Type "1" shows as "档案"; any other value, including null, shows as "古籍".
            userReadCensusDTO.setType("1".equals(literature.getType())?"档案":"古籍");
            // clickNum is copied from the literature itself, while readNum below is rebuilt from
            // its contents the same way as in list.
            userReadCensusDTO.setClickNum(literature.getClickNum());
            int sumReadNum = 0 ;
            CmsLiteratureContent content = new CmsLiteratureContent();
            content.setLiteratureId(literature.getId());
            List<CmsLiteratureContent> literatureContents = cmsLiteratureContentService.selectCmsLiteratureContentList(content);
            for (CmsLiteratureContent cmsLiteratureContent : literatureContents) {
                if(cmsLiteratureContent.getReadNum()!=null){
                    sumReadNum+=cmsLiteratureContent.getReadNum();
                }
            }
            userReadCensusDTO.setReadNum(sumReadNum);
            readCensusDTOS.add(userReadCensusDTO);
        }
        ExcelUtil<CmsUserReadCensusDTO> util = new ExcelUtil<CmsUserReadCensusDTO>(CmsUserReadCensusDTO.class);
        return util.exportExcel(readCensusDTOS, "阅读统计");
    }
}
