/*
 * Serves the pages and endpoints for resource pools (TptResourcePool), each tied to a resource
 * type and a template. The add and edit pages offer templates of the pool's type with status "0",
 * which selectTemplateList turns into id/label maps. The relation page loads the pool, its own
 * template's fields, and every other relatable pool together with its template's fields. Saving an
 * edit with parent type "0" first asks the service for a pool already holding that relation and
 * refuses the save with an error if one comes back. Other writes pass the bound pool to
 * ITptResourcePoolService and wrap the result with toAjax.
 */
package com.gardanex.template.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplate;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateFieldService;
import com.gardanex.template.service.ITptTemplateService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 资源分类Controller
 */
@Controller
@RequestMapping("/template/resourcePool")
public class TptResourcePoolController extends BaseController {
    /**
     * Root of every view path returned here, e.g. "/add" gives "template/resourcePool/add".
     */
    private String prefix = "template/resourcePool";

    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    @Autowired
    private ITptTemplateService templateService;

    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    @RequiresPermissions("template:resourcePool:view")
    @GetMapping()
    public String resourcePool() {
        return prefix + "/resourcePool";
    }

    /**
     * 查询资源分类列表
     */
    @RequiresPermissions("template:resourcePool:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(TptResourcePool tptResourcePool) {
        easyUIStartPage();
        List<TptResourcePool> list = tptResourcePoolService.selectTptResourcePoolList(tptResourcePool);
        return getEasyUIDataTable(list);
    }

    /**
     * 显示关联图形化设置
     */
    @RequiresPermissions("template:resourcePool:setRelationPool/view")
    @GetMapping("/setRelationPool/view/{poolId}")
    public String setRelationPool(@PathVariable Long poolId , ModelMap modelMap){
        //根据id查询资源库
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByResourcePoolId(poolId);
        // The loaded pool must exist, because its template id is read on the next call.
        modelMap.put("pool",tptResourcePool);
        //根据模板id查询元数据数据列表
        List<Map<String, Object>> tptTemplateFields = tptTemplateFieldService.selectTptTemplateFieldListByTemplateId(tptResourcePool.getTemplateId());
        modelMap.put("tptTemplateFields",tptTemplateFields);
        //查询所有可以关联的子资源分类
        List<Map<String, Object>> list = tptResourcePoolService.selectTptResourcePoolRelationList(null);
        // The current pool is removed in place, and i is stepped back so the element that shifts
        // into slot i is not skipped. For example, removing index 2 of 5 moves the old index 3 to
        // 2, and i-- followed by i++ revisits 2.
        for(int i=0;i<list.size();i++){
            //去除当前节点
            Map<String, Object> map = list.get(i);
            // The value is read through String.valueOf and then Long.valueOf, so a boxed integral
            // number of any type in the map becomes a Long.
            Long resourcePoolId = Long.valueOf(String.valueOf(map.get("value")));
            // compareTo compares the numeric values, so two distinct Long objects holding the same
            // id still match.
            if(resourcePoolId.compareTo(poolId)==0){
                list.remove(i);
                i--;
                continue;
            }
            //按照模板获取元数据
            Long templateId = Long.valueOf(String.valueOf(map.get("template_id")));
            // One template-field query runs for each remaining pool, and its rows are attached to
            // that pool's map under childList.
            List<Map<String, Object>> templateFields = tptTemplateFieldService.selectTptTemplateFieldListByTemplateId(templateId);
            map.put("childList",templateFields);
        }
        modelMap.put("relationData",list);
        return prefix + "/setRelationPool";
    }

    /**
     * 显示设置资源库侧边导航的页面
     */
    @RequiresPermissions("template:resourceNavigation:edit")
    @GetMapping("/navigation/{resourcePoolId}")
    public String resourceNavigation(@PathVariable("resourcePoolId") Long resourcePoolId, ModelMap modelMap) {
        // Only the pool id is put on this page.
        modelMap.put("resourcePoolId", resourcePoolId);
        return prefix + "/resourceNavigation";
    }

    @GetMapping("/add/{resourceTypeId}")
    public String add(@PathVariable("resourceTypeId") Long resourceTypeId, ModelMap modelMap) {
        modelMap.put("resourceTypeId",resourceTypeId);
        // The template choices come from the resource type in the path.
        modelMap.put("list",selectTemplateList(resourceTypeId));
        return prefix + "/add";
    }

    /**
     * 新增保存资源分类
     */
    @RequiresPermissions("template:resourcePool:add")
    @Log(title = "资源库信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(TptResourcePool tptResourcePool) {
       return toAjax(tptResourcePoolService.insertTptResourcePool(tptResourcePool));
    }

    /**
     * 修改资源分类
     */
    @RequiresPermissions("template:resourcePool:edit")
    @GetMapping("/edit/{resourcePoolId}")
    public String edit(@PathVariable("resourcePoolId") Long resourcePoolId, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByResourcePoolId(resourcePoolId);
        mmap.put("tptResourcePool", tptResourcePool);
        // The template choices follow the stored pool's resource type rather than any request
        // value.
        mmap.put("list",selectTemplateList(tptResourcePool.getResourceTypeId()));
        return prefix + "/edit";
    }

    /**
     * 修改保存资源分类
     */
    @RequiresPermissions("template:resourcePool:edit")
    @Log(title = "资源库信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(TptResourcePool tptResourcePool) {
        // The relation is checked only for parent type "0"; any other value, including null, goes
        // straight to the update because the literal is on the left of equals.
        if("0".equals(tptResourcePool.getResourcePoolPidType())){
            TptResourcePool pool = tptResourcePoolService.selectTptResourcePoolRelation(tptResourcePool);
            if(pool != null){
                // An existing binding stops the save before any update is made.
                return error("当前直接关联资源库的容器字段已经被其他资源库绑定!");
            }
        }
        return toAjax(tptResourcePoolService.updateTptResourcePool(tptResourcePool));
    }

    /**
     * 删除资源分类
     */
    @RequiresPermissions("template:resourcePool:remove")
    @Log(title = "资源库信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one string and is handed whole to the service.
        return toAjax(tptResourcePoolService.deleteTptResourcePoolByResourcePoolIds(ids));
    }

    /**
     * 获取当前模板在资源分类中是否被引用
     */
    @PostMapping("/validateHasPool/{templateId}")
    @ResponseBody
    public AjaxResult validateHasPool(@PathVariable("templateId") Long templateId){
        // The service's count for this template id is returned as the data of a success result.
        return AjaxResult.success(tptResourcePoolService.getCountTptResourcePoolByTemplateId(templateId));
    }

    /**
     * 导出资源分类列表
     */
    @RequiresPermissions("template:resourcePool:export")
    @Log(title = "资源库信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(TptResourcePool tptResourcePool) {
        // Uses the same filter as list but makes no paging call, so every matching pool is
        // exported.
        List<TptResourcePool> list = tptResourcePoolService.selectTptResourcePoolList(tptResourcePool);
        ExcelUtil<TptResourcePool> util = new ExcelUtil<TptResourcePool>(TptResourcePool.class);
        return util.exportExcel(list, "resourcePool数据");
    }

    /**
     * 根据资源类型查询模版
     *
     * @param resourceTypeId 资源分类id
     */
    private List<Map<String, Object>> selectTemplateList(Long resourceTypeId) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        TptTemplate template = new TptTemplate();
        template.setTypeId(resourceTypeId);
        //查询启用状态的模板
        template.setStatus("0");
        // Type and status together narrow the list, e.g. type 3 yields only type-3 templates with
        // status "0".
        List<TptTemplate> list = templateService.selectTptTemplateList(template);
        // Each template becomes a map with "id" and "label", the two keys the forms read, in the
        // order the service returned them.
        for (TptTemplate temp : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", temp.getTemplateId());
            map.put("label", temp.getTemplateName());
            mapList.add(map);
        }
        return mapList;
    }
}
