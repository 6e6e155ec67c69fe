/*
 * Handles the resource type tree: its pages, tree data, listing, export, create, edit, delete and
 * Excel import, with storage left to ITptResourceTypeService. Type id 0 stands for the root in
 * add, edit, selectDeptTree and treeData; it is never loaded but built in memory with the name
 * 根节点. Before an edit is saved, it is refused if the new parent is the type itself or any of its
 * descendants, which getAllChildrenTypeIdById collects by querying children level by level.
 * Deletion is refused while child types, fields, templates, pool entries or navigation entries
 * still use the type. Import inserts rows parents-first by walking a tree built from each row's
 * parentTypeCode.
 */
package com.gardanex.template.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.template.domain.TptResourceType;
import com.gardanex.template.dto.TptResourceTypeExcel;
import com.gardanex.template.dto.ZtreeExtDTO;
import com.gardanex.template.service.ITptResourceNavigationService;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptResourceTypeService;
import com.gardanex.template.service.ITptTemplateService;
import com.gardanex.template.service.TptFieldService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 资源类型
 */
@Controller
@RequestMapping("/template/type")
public class TptResourceTypeController extends BaseController {
    /**
     * Base folder for the view names returned below, e.g. "template/type/edit".
     */
    private String prefix = "template/type";

    /**
     * 资源类型
     */
    @Autowired
    private ITptResourceTypeService tptResourceTypeService;

    /**
     * Used only by remove, to count fields bound to a type.
     */
    @Autowired
    private TptFieldService tptFieldService;
    /**
     * 模板数据
     */
    @Autowired
    private ITptTemplateService tptTemplateService;
    /**
     * 资源库数据
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;
    /**
     * 资源库导航数据
     */
    @Autowired
    private ITptResourceNavigationService tptResourceNavigationService;


    @RequiresPermissions("template:type:view")
    @GetMapping()
    public String type() {
        return prefix + "/type";
    }

    /**
     * 查询资源类型树列表
     */
    @RequiresPermissions("template:type:list")
    @PostMapping("/list")
    @ResponseBody
    public List<TptResourceType> list(TptResourceType tptResourceType) {
        ObjectUtil.objectToTrim(tptResourceType);
        // Not paged, unlike listEasyUI: the full matching list is returned.
        return tptResourceTypeService.selectTptResourceTypeList2(tptResourceType);
    }


    /**
     * 查询资源类型树列表
     */
    @PostMapping("/listEasyUI")
    @ResponseBody
    public EasyUITableDataInfo listEasyUI(TptResourceType tptResourceType) {
        // Paging is set up right before the query it should limit; keep it next to that call.
        easyUIStartPage();
        List<TptResourceType> list = tptResourceTypeService.selectTptResourceTypeListEasyUI(tptResourceType);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出资源类型列表
     */
    @RequiresPermissions("template:type:export")
    @Log(title = "模板资源类型", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(TptResourceType tptResourceType) {
        // Not paged, so every matching row is exported.
        List<TptResourceType> list = tptResourceTypeService.selectTptResourceTypeList(tptResourceType);
        ExcelUtil<TptResourceType> util = new ExcelUtil<TptResourceType>(TptResourceType.class);
        return util.exportExcel(list, "type数据");
    }


    /**
     * 新增资源类型
     */
    @GetMapping("/add/{parentId}")
    public String add(@PathVariable("parentId") Long parentId, ModelMap mmap) {
        TptResourceType tptResourceType = new TptResourceType();
        // parentId 0 means the root: a placeholder with typeId 0 is shown instead of a database
        // lookup.
        if (parentId == 0) {
            tptResourceType.setTypeId(0L);
            tptResourceType.setTypeName("根节点");
        } else {
            tptResourceType = tptResourceTypeService.selectTptResourceTypeByTypeId(parentId);
        }
        mmap.put("type", tptResourceType);
        return prefix + "/add";
    }

    /**
     * 新增保存资源类型
     */
    @RequiresPermissions("template:type:add")
    @Log(title = "模板资源类型", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(TptResourceType tptResourceType) {
        // One Date is shared so that a new row's create and update times are identical.
        Date nowDate = new Date();
        String userName = this.getSysUser().getUserName();
        tptResourceType.setCreateTime(nowDate);
        tptResourceType.setCreateBy(userName);
        tptResourceType.setUpdateTime(nowDate);
        tptResourceType.setUpdateBy(userName);
        return toAjax(tptResourceTypeService.insertTptResourceType(tptResourceType));
    }

    /**
     * 修改资源类型
     */
    @RequiresPermissions("template:type:edit")
    @GetMapping("/edit/{typeId}")
    public String edit(@PathVariable("typeId") Long typeId, ModelMap mmap) {
        TptResourceType tptResourceType = tptResourceTypeService.selectTptResourceTypeByTypeId(typeId);
        //上级节点信息
        if (tptResourceType != null && tptResourceType.getParentId() != 0L) {
            TptResourceType tptResourceTypeParent = tptResourceTypeService.selectTptResourceTypeByTypeId(tptResourceType.getParentId());
            tptResourceType.setParentName(tptResourceTypeParent.getTypeName());
        } else if (tptResourceType != null) {
            tptResourceType.setParentName("根节点");
        }
        mmap.put("type", tptResourceType);
        return prefix + "/edit";
    }

    /**
     * 修改保存资源类型
     */
    @RequiresPermissions("template:type:edit")
    @Log(title = "模板资源类型", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(TptResourceType tptResourceType) {
        Long typeId = tptResourceType.getTypeId();
        // The direct self-parent case is rejected first, e.g. typeId 5 with parentId 5.
        if (tptResourceType.getParentId().equals(typeId)) {
            return error("修改资源类型'" + tptResourceType.getTypeName() + "'失败，上级类型不能是自己");
        }
        //防止资源类型循环依赖
        TptResourceType tptResourceTypeDB = tptResourceTypeService.selectTptResourceTypeByTypeId(tptResourceType.getTypeId());
        if (tptResourceTypeDB != null) {
            // Example: if type 5 has children 7 and 9, and 9 has a child 12, the list is [7, 9,
            // 12], so choosing 12 as the new parent is refused because it would form a loop.
            List<Long> allChildrenTypeIdById = getAllChildrenTypeIdById(tptResourceTypeDB.getTypeId());
            if (allChildrenTypeIdById != null && allChildrenTypeIdById.size() > 0) {
                if (allChildrenTypeIdById.contains(tptResourceType.getParentId())) {
                    return error("修改资源类型'" + tptResourceType.getTypeName() + "'失败，不能循环依赖");
                }
            }
        }

        // Only the update audit fields are set; the stored creation fields are not touched here.
        Date nowDate = new Date();
        String userName = this.getSysUser().getUserName();
        tptResourceType.setUpdateTime(nowDate);
        tptResourceType.setUpdateBy(userName);
        return toAjax(tptResourceTypeService.updateTptResourceType(tptResourceType));
    }

    /**
     * 删除
     */
    @RequiresPermissions("template:type:remove")
    @Log(title = "模板资源类型", businessType = BusinessType.DELETE)
    @GetMapping("/remove/{typeId}")
    @ResponseBody
    public AjaxResult remove(@PathVariable("typeId") Long typeId) {
        // Looks for direct children by using this type as parentId in the query filter.
        TptResourceType temp = new TptResourceType();
        temp.setParentId(typeId);
        List<TptResourceType> tptResourceTypeList = tptResourceTypeService.selectTptResourceTypeList(temp);
        if (tptResourceTypeList != null && tptResourceTypeList.size() > 0) {
            return AjaxResult.warn("存在下级资源类型,不允许删除");
        }
        //查看模板元数据
        Integer tptFieldCount = tptFieldService.selectTptFieldCountByTypeId(typeId);
        if (tptFieldCount > 0) {
            return AjaxResult.warn("模板元数据存在绑定当前资源类型数据,不允许删除!");
        }
        //查询模板数据
        Integer tptTemplateCount = tptTemplateService.selectTptTemplateCountByTypeId(typeId);
        if (tptTemplateCount > 0) {
            return AjaxResult.warn("模板数据存在绑定当前资源类型数据,不允许删除!");
        }
        //查询资源库
        Integer tptResourcePoolCount = tptResourcePoolService.selectTptResourcePoolCountByResourceTypeId(typeId);
        if (tptResourcePoolCount > 0) {
            return AjaxResult.warn("资源库存在绑定当前资源类型数据,不允许删除!");
        }
        //查询资源库导航
        Integer tptResourceNavigationCount = tptResourceNavigationService.selectTptResourceNavigationCountByResourceTypeId(typeId);
        if (tptResourceNavigationCount > 0) {
            return AjaxResult.warn("资源库导航存在绑定当前资源类型数据,不允许删除!");
        }
        return toAjax(tptResourceTypeService.deleteTptResourceTypeByTypeId(typeId));
    }

    /**
     * 选择资源类型树
     */
    @GetMapping({"/selectTypeTree/{typeId}", "/selectTypeTree/{typeId}/{excludeId}"})
    public String selectDeptTree(@PathVariable("typeId") Long typeId, @PathVariable(value = "excludeId", required = false) String excludeId, ModelMap mmap) {
        TptResourceType tptResourceType = new TptResourceType();
        if (typeId == 0) {
            // 00L is simply 0, the root id.
            tptResourceType.setTypeId(00L);
            tptResourceType.setTypeName("根节点");
        } else {
            tptResourceType = tptResourceTypeService.selectTptResourceTypeByTypeId(typeId);
        }
        mmap.put("type", tptResourceType);
        mmap.put("excludeId", excludeId);
        return prefix + "/tree";
    }

    /**
     * 加载资源类型列表树
     */
    @GetMapping("/treeData")
    @ResponseBody
    public List<ZtreeExtDTO> treeData() {
        List<ZtreeExtDTO> ztrees = tptResourceTypeService.selectTypeTree(new TptResourceType());
        // With no types stored, a lone root node with id 0 is returned so the tree still has
        // something to select.
        if (ztrees.size() == 0) {
            ZtreeExtDTO ztree = new ZtreeExtDTO();
            ztree.setId(0L);
            ztree.setName("根节点");
            ztree.setTitle("根节点");
            ztrees.add(ztree);
        }
        return ztrees;
    }

    /**
     * 导入数据
     *
     * @param file          导入文件
     */
    @RequiresPermissions("template:type:add")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception {
        ExcelUtil<TptResourceTypeExcel> util = new ExcelUtil<TptResourceTypeExcel>(TptResourceTypeExcel.class);

        // Every row is checked against existing codes before anything is inserted, so a single
        // clash rejects the whole file. Rows are not compared with each other.
        List<TptResourceTypeExcel> typeExcels = util.importExcel(file.getInputStream());
        if (typeExcels != null && typeExcels.size() > 0) {
            for (TptResourceTypeExcel tmp : typeExcels) {
                TptResourceType selectDB = new TptResourceType();
                selectDB.setTypeCode(tmp.getTypeCode());
                List<TptResourceType> tptResourceTypeList = tptResourceTypeService.selectTptResourceTypeList(selectDB);
                if (tptResourceTypeList != null && tptResourceTypeList.size() > 0) {
                    return AjaxResult.error("资源类型编码:" + tmp.getTypeCode() + " 已存在");
                }
            }
        }
        //数据检查通过,开始导入数据
        List<TptResourceTypeExcel> filterList = typeExcels.stream()
                .filter(t -> StringUtils.isNotEmpty(t.getTypeCode()) && StringUtils.isNotEmpty(t.getTypeName())).sorted((a, b) -> a.getParentTypeCode().compareTo(b.getParentTypeCode()))
                .collect(Collectors.toList());
        System.out.println(filterList);
        //查找树的根节点
        List<TptResourceTypeExcel> treeExcelList = filterList.stream().filter(item -> {
            item.setChildren(filterList.stream().filter(e -> Objects.equals(e.getParentTypeCode(), item.getTypeCode())).collect(Collectors.toList()));
            return item.getParentTypeCode().equals("");
        }).collect(Collectors.toList());
        //遍历导入
        for (TptResourceTypeExcel tptResourceTypeExcel : treeExcelList) {
            // A fresh map for each root means parent ids only resolve inside that root's own
            // subtree. Rows that cannot be reached from a root are never inserted.
            Map<String, Long> map = new HashMap<>();
            traversingTree(map, tptResourceTypeExcel);
        }
        return AjaxResult.success("success");
    }

    /**
     * Inserts the node, records code→typeId in map, then recurses into children. Each parent is
     * therefore inserted, and its id recorded, before any of its children look it up.
     */
    public void traversingTree(Map<String, Long> map, TptResourceTypeExcel tptResourceTypeExcel) {
        TptResourceType dbEntity = new TptResourceType();
        dbEntity.setTypeName(tptResourceTypeExcel.getTypeName());
        dbEntity.setTypeCode(tptResourceTypeExcel.getTypeCode());
        // Roots have no map entry, so their parentId is left unset.
        if (map != null && map.containsKey(tptResourceTypeExcel.getParentTypeCode())) {
            dbEntity.setParentId(map.get(tptResourceTypeExcel.getParentTypeCode()));
        }
        tptResourceTypeService.insertTptResourceType(dbEntity);
        // Records the typeId held by dbEntity after the insert, which the children then use as
        // their parentId.
        map.put(tptResourceTypeExcel.getTypeCode(), dbEntity.getTypeId());
        List<TptResourceTypeExcel> childres = tptResourceTypeExcel.getChildren();
        if (childres != null && childres.size() > 0) {
            for (TptResourceTypeExcel child : childres) {
                traversingTree(map, child);
            }
        }
    }

    /**
     * 下载导入模板
     */
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate(HttpServletResponse response, HttpServletRequest request) throws Exception {
        ExcelUtil<TptResourceTypeExcel> util = new ExcelUtil<TptResourceTypeExcel>(TptResourceTypeExcel.class);
        // The downloadable template's columns come from TptResourceTypeExcel, the same class that
        // importData reads with.
        return util.importTemplateExcel("资源类型");
    }

    /**
     * Returns all descendants of parentId, not parentId itself; a leaf gives an empty list.
     */
    public List<Long> getAllChildrenTypeIdById(Long parentId) {
        List<Long> typeIdList = new ArrayList<>();
        getAllChildrenTypeId(typeIdList, parentId);
        return typeIdList;
    }

    /**
     * Depth-first and pre-order, with one query per visited node, e.g. 5→[7, 9] and 9→[12] adds 7,
     * then 9, then 12.
     */
    public void getAllChildrenTypeId(List<Long> typeIdList, Long parentId) {
        TptResourceType temp = new TptResourceType();
        temp.setParentId(parentId);
        List<TptResourceType> tptResourceTypeList = tptResourceTypeService.selectTptResourceTypeList(temp);
        if (tptResourceTypeList != null && tptResourceTypeList.size() > 0) {
            for (TptResourceType tmp : tptResourceTypeList) {
                typeIdList.add(tmp.getTypeId());
                getAllChildrenTypeId(typeIdList, tmp.getTypeId());
            }
        }
    }
}
