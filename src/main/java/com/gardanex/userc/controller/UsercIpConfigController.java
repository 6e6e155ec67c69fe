/*
 * Serves the admin pages and AJAX endpoints for IP range records. GET handlers return template
 * names under userc/ipConfig. POST handlers bind the form fields into UsercIpConfig and hand them
 * to IUsercIpConfigService. Add and edit run the same range check before saving: both addresses
 * must share everything up to the last dot, and the start's last part must not exceed the end's.
 * Listing and export share one filtered query, but only the list is wrapped with the EasyUI paging
 * calls; export writes its result through ExcelUtil.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.userc.domain.UsercIpConfig;
import com.gardanex.userc.service.IUsercIpConfigService;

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
 * ip配置Controller
 */
@Controller
@RequestMapping("/userc/ipConfig")
public class UsercIpConfigController extends BaseController
{
    /**
     * Folder prefix joined to each returned view name, e.g. userc/ipConfig/edit.
     */
    private String prefix = "userc/ipConfig";

    @Autowired
    private IUsercIpConfigService usercIpConfigService;

    @RequiresPermissions("userc:ipConfig:view")
    @GetMapping
    public String ipConfig()
    {
        return prefix + "/ipConfig";
    }

    /**
     * 查询ip配置列表
     */
    @RequiresPermissions("userc:ipConfig:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercIpConfig usercIpConfig)
    {
        // Runs immediately ahead of the select that getEasyUIDataTable then wraps into the grid
        // response; the fields bound on usercIpConfig act as the filter.
        easyUIStartPage();
        List<UsercIpConfig> list = usercIpConfigService.selectUsercIpConfigList(usercIpConfig);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增ip
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存ip配置
     */
    @RequiresPermissions("userc:ipConfig:add")
    @Log(title = "IP管理", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(UsercIpConfig usercIpConfig)
    {
    	// Both addresses are read as plain strings; a null value makes the lastIndexOf calls below
    	// throw rather than return an error message.
    	String startIp = usercIpConfig.getStartIp();
    	String endIp = usercIpConfig.getEndIp();
    	// The prefix is everything before the last dot, e.g. 192.168.1 for 192.168.1.10. An
    	// address with no dot gives lastIndexOf -1, and substring(0, -1) throws, so the request
    	// fails before reaching the checks.
    	String startPrefixIp = startIp.substring(0,startIp.lastIndexOf("."));
    	String endPrefixIp = endIp.substring(0,endIp.lastIndexOf("."));
    	if(!startPrefixIp.equals(endPrefixIp))
    		return error("请保持起始IP和终止IP在同一网段!");
    	String startSuffixIp = startIp.substring(startIp.lastIndexOf(".") + 1);
    	String endSuffixIp = endIp.substring(endIp.lastIndexOf(".") + 1);
    	// Last parts compare as integers, not text. Start .9 to end .10 passes (9 <= 10), though
    	// "9" sorts after "10" as text. Start .30 to end .20 is refused. Equal values pass, giving
    	// a single-address range. A non-numeric part makes parseInt throw NumberFormatException.
    	if(Integer.parseInt(startSuffixIp) > Integer.parseInt(endSuffixIp))
    		return error("起始IP不能高于终止IP序号!");
        // Reached only after both checks pass; toAjax turns the service result into the AJAX
        // reply.
        return toAjax(usercIpConfigService.insertUsercIpConfig(usercIpConfig));
    }

    /**
     * 修改ip配置
     */
    @RequiresPermissions("userc:ipConfig:edit")
    @GetMapping("/edit/{id}")
    public String edit(@PathVariable("id") Long id, ModelMap mmap)
    {
        UsercIpConfig usercIpConfig = usercIpConfigService.selectUsercIpConfigById(id);
        mmap.put("usercIpConfig", usercIpConfig);
        return prefix + "/edit";
    }

    /**
     * 修改保存ip配置
     */
    @RequiresPermissions("userc:ipConfig:edit")
    @Log(title = "IP管理", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(UsercIpConfig usercIpConfig)
    {
    	// Same validation as addSave, written out again here, so any change to the rule has to be
    	// made in both methods.
    	String startIp = usercIpConfig.getStartIp();
    	String endIp = usercIpConfig.getEndIp();
    	String startPrefixIp = startIp.substring(0,startIp.lastIndexOf("."));
    	String endPrefixIp = endIp.substring(0,endIp.lastIndexOf("."));
    	if(!startPrefixIp.equals(endPrefixIp))
    		return error("请保持起始IP和终止IP在同一网段!");
    	String startSuffixIp = startIp.substring(startIp.lastIndexOf(".") + 1);
    	String endSuffixIp = endIp.substring(endIp.lastIndexOf(".") + 1);
    	if(Integer.parseInt(startSuffixIp) > Integer.parseInt(endSuffixIp))
    		return error("起始IP不能高于终止IP序号!");
        // The update runs only after the same prefix and order checks pass.
        return toAjax(usercIpConfigService.updateUsercIpConfig(usercIpConfig));
    }

    /**
     * 删除ip配置
     */
    @RequiresPermissions("userc:ipConfig:remove")
    @Log(title = "IP管理", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is passed through as the raw request string, without splitting.
        return toAjax(usercIpConfigService.deleteUsercIpConfigByIds(ids));
    }
    
    /**
	 * 导出IP数据
	 */
    @RequiresPermissions("userc:ipConfig:export")
	@Log(title = "IP管理", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(UsercIpConfig usercIpConfig) {
		// Uses the same filtered query as list, but with no easyUIStartPage call before it.
		List<UsercIpConfig> list = usercIpConfigService.selectUsercIpConfigList(usercIpConfig);
		ExcelUtil<UsercIpConfig> util = new ExcelUtil<UsercIpConfig>(UsercIpConfig.class);
		return util.exportExcel(list, "IP数据");
	}
}
