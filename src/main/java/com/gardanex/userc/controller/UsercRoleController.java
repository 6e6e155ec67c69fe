/*
 * Manages user roles for the admin UI. GET handlers return templates under userc/role, and POST
 * handlers bind UsercRole and delegate to IUsercRoleService. Saves are guarded by a
 * name-uniqueness check, and deletion is refused while any user holds one of the roles. The
 * default flag changes through its own endpoint, which first counts the existing default roles.
 * The edit page also loads the role's folder links from IUsercRoleFolderService, and
 * IUsercInfoService is used only to count users bound to roles before removal.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.userc.domain.UsercRole;
import com.gardanex.userc.domain.UsercRoleFolder;
import com.gardanex.userc.service.IUsercInfoService;
import com.gardanex.userc.service.IUsercRoleFolderService;
import com.gardanex.userc.service.IUsercRoleService;

import java.util.List;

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
 * 用户角色Controller
 */
@Controller
@RequestMapping("/userc/role")
public class UsercRoleController extends BaseController
{
    /**
     * Template folder for every view name returned here.
     */
    private String prefix = "userc/role";

    @Autowired
    private IUsercRoleService usercRoleService;
    
    @Autowired
    private IUsercRoleFolderService usercRoleFolderService;
    
    @Autowired
    private IUsercInfoService usercInfoService;

    @RequiresPermissions("userc:role:view")
    @GetMapping()
    public String role()
    {
        return prefix + "/role";
    }

    /**
     * 查询用户角色列表
     */
    @RequiresPermissions("userc:role:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercRole usercRole)
    {
        // Paging set-up runs just before the select that getEasyUIDataTable wraps for the grid;
        // the bound role fields act as filters.
        easyUIStartPage();
        List<UsercRole> list = usercRoleService.selectUsercRoleList(usercRole);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增用户角色
     */
    @GetMapping("/add")
    public String add(ModelMap modelMap)
    {
        return prefix + "/add";
    }

    /**
     * 新增保存用户角色
     */
    @RequiresPermissions("userc:role:add")
    @Log(title = "用户角色", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(UsercRole usercRole)
    {
    	// A result of "1" from the uniqueness check refuses the insert with the name-exists
    	// message. Any other value, including null, lets the insert through.
    	if ("1".equals(usercRoleService.checkRoleNameUnique(usercRole)))
        {
            return error("新增用户角色'" + usercRole.getRoleName() + "'失败，角色名称已存在");
        }
        return toAjax(usercRoleService.insertUsercRole(usercRole));
    }

    /**
     * 修改用户角色
     */
    @RequiresPermissions("userc:role:edit")
    @GetMapping("/edit/{roleId}")
    public String edit(@PathVariable("roleId") Long roleId, ModelMap mmap)
    {
        // The role and its folder links are loaded separately, and both are put into the model for
        // the edit template.
        UsercRole usercRole = usercRoleService.selectUsercRoleByRoleId(roleId);
        
        // 查询关联文件夹
        UsercRoleFolder roleFolder = new UsercRoleFolder();
        // Probe object with only roleId set, so the folder list is filtered to this role's links.
        roleFolder.setRoleId(roleId);
        List<UsercRoleFolder> roleFolders = usercRoleFolderService.selectUsercRoleFolderList(roleFolder);
        
        mmap.put("usercRole", usercRole);
        mmap.put("roleFolders", roleFolders);
        return prefix + "/edit";
    }

    /**
     * 修改保存用户角色
     */
    @RequiresPermissions("userc:role:edit")
    @Log(title = "用户角色", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(UsercRole usercRole)
    {
    	// Same rule as addSave: "1" from the uniqueness check refuses the save, and the check runs
    	// before the update.
    	if ("1".equals(usercRoleService.checkRoleNameUnique(usercRole)))
        {
            return error("修改用户角色'" + usercRole.getRoleName() + "'失败，角色名称已存在");
        }
        return toAjax(usercRoleService.updateUsercRole(usercRole));
    }

    /**
     * 删除用户角色
     */
    @RequiresPermissions("userc:role:remove")
    @Log(title = "用户角色", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
    	// 查询角色使用数量
    	int count = usercInfoService.selectUserCountByRoleIds(ids.split(","));
    	// ids arrives as a comma-separated string, e.g. "3,5" is split into ["3", "5"] for the
    	// count. If even one user is bound to any listed role, the whole batch is refused and
    	// nothing is deleted. A null ids makes split throw.
    	if(count > 0)
    		return error("当前角色已绑定用户,暂不能删除!");
        // The delete service receives the original unsplit string.
        return toAjax(usercRoleService.deleteUsercRoleByRoleIds(ids));
    }
    
    /**
     * 变更角色是否默认
     */
    @RequiresPermissions("userc:role:edit")
    @PostMapping("/changeIsDefault")
    @ResponseBody
    public AjaxResult changeIsDefault(UsercRole usercRole)
    {
    	// A blank or missing isDefault is rejected as a parameter error, and the database is not
    	// touched.
    	String isDefault = usercRole.getIsDefault();
        if(StringUtils.isNotBlank(isDefault)) {
        	// 查询默认角色数量
        	int count = usercRoleService.selectUsercDefaultRoleCount();
        	// Only the value "0" is gated: it is refused whenever the default-role count is above
        	// zero, e.g. a count of 1 blocks it. Any other non-blank value skips the gate and goes
        	// straight to the update.
        	if("0".equals(isDefault) && count > 0)
        		return error("已存在默认角色,不可设置!");
        	return toAjax(usercRoleService.updateUsercRoleIsDefault(usercRole));
        }
        return error("参数错误!");
    }
    
    /**
	 * 导出role数据
	 */
    @RequiresPermissions("userc:role:export")
	@Log(title = "用户角色", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(UsercRole usercRole) {
		// Runs the same filtered query as list, without the paging call.
		List<UsercRole> list = usercRoleService.selectUsercRoleList(usercRole);
		ExcelUtil<UsercRole> util = new ExcelUtil<UsercRole>(UsercRole.class);
		return util.exportExcel(list, "role数据");
	}
}
