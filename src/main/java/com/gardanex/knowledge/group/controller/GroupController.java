/*
 * Serves the knowledge-group pages and JSON endpoints. Page handlers return a template name built
 * from the prefix field, and the @ResponseBody handlers bind a Group from the request, check it,
 * and pass it to IGroupService. treeData returns a fixed tree: one root with id 100 and five
 * children whose pId is 100. list and export both force delFlag to "0" before they query. addSave
 * needs a non-blank groupType and at least two ids, and quickGroup needs a non-blank groupType and
 * at least one rule. Every other write goes straight to the service without checks.
 */
package com.gardanex.knowledge.group.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.group.service.IGroupService;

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
 * 知识分组管理模块
 */
@Controller
@RequestMapping("/knowledge/groupList")
public class GroupController extends BaseController {
	/**
	 * Stem for every view name returned here, such as prefix + "/groupList". It begins with a
	 * slash, unlike the prefix in GroupRelationController.
	 */
	private String prefix = "/knowledge/group";

	@Autowired
	private IGroupService groupService;

	@GetMapping(value = "/treeData")
	@ResponseBody
	public JSONArray treeData() {
		// The tree is sent as a flat array in which pId names the parent's id. The root has pId 0
		// and each child has pId 100, so a client that nests by pId gets one level under "知识资源".
		JSONArray jsonArray = new JSONArray();
		JSONObject root = new JSONObject();
		root.put("checked", false);
		root.put("id", 100);
		root.put("name", "知识资源");
		root.put("nocheck", false);
		root.put("open", false);
		root.put("pId", 0);
		root.put("title", "");
		jsonArray.add(root);
		// Child ids are fixed numbers (300, 310, 320, 330, 340), and the same values appear as
		// codes in Group's sourceType Excel converter. Each child's title equals its name, while
		// the root's title is empty.
		JSONObject person = new JSONObject();
		person.put("checked", false);
		person.put("id", 300);
		person.put("name", "人物");
		person.put("nocheck", false);
		person.put("open", false);
		person.put("pId", 100);
		person.put("title", "人物");
		jsonArray.add(person);
		JSONObject organization = new JSONObject();
		organization.put("checked", false);
		organization.put("id", 310);
		organization.put("name", "机构");
		organization.put("nocheck", false);
		organization.put("open", false);
		organization.put("pId", 100);
		organization.put("title", "机构");
		jsonArray.add(organization);
		JSONObject event = new JSONObject();
		event.put("checked", false);
		event.put("id", 320);
		event.put("name", "事件");
		event.put("nocheck", false);
		event.put("open", false);
		event.put("pId", 100);
		event.put("title", "事件");
		jsonArray.add(event);
		JSONObject place = new JSONObject();
		place.put("checked", false);
		place.put("id", 330);
		place.put("name", "地名");
		place.put("nocheck", false);
		place.put("open", false);
		place.put("pId", 100);
		place.put("title", "地名");
		jsonArray.add(place);
		JSONObject product = new JSONObject();
		product.put("checked", false);
		product.put("id", 340);
		product.put("name", "物产");
		product.put("nocheck", false);
		product.put("open", false);
		product.put("pId", 100);
		product.put("title", "物产");
		jsonArray.add(product);
		return jsonArray;
	}
	
	/**
	 * This GET overload of list only fills the model: both path segments are passed through
	 * unchanged to the groupDetail view, and no service is called.
	 */
	@RequiresPermissions("group:group:view")
	@GetMapping("/{rId}/{sourceType}")
	public String list(@PathVariable("rId") String rId,@PathVariable("sourceType") String sourceType, ModelMap mmap) {
		mmap.put("rId", rId);
		mmap.put("sourceType", sourceType);
		return prefix + "/groupDetail";
	}

	/**
	 * With no path, this mapping answers the class's base path and renders the group list page.
	 */
	@RequiresPermissions("group:group:view")
	@GetMapping
	public String group() {
		return prefix + "/groupList";
	}

	/**
	 * 查询群组列表
	 */
	@RequiresPermissions("group:group:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(Group group) {
		// The bound filter goes through ObjectUtil.objectToTrim before easyUIStartPage is called
		// and before delFlag is set, so the call does not affect the "0" written next.
		ObjectUtil.objectToTrim(group);
		easyUIStartPage();
		// Any delFlag sent by the client is overwritten, so this query always asks the service for
		// rows whose flag is "0".
		group.setDelFlag("0");
		List<Group> list = groupService.selectGroupList(group);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出群组列表
	 */
	@RequiresPermissions("group:group:export")
	@Log(title = "知识分组信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(Group group) {
		// Export uses the same "0" override as list but calls neither objectToTrim nor
		// easyUIStartPage before it queries.
		group.setDelFlag("0");
		List<Group> list = groupService.selectGroupList(group);
		ExcelUtil<Group> util = new ExcelUtil<Group>(Group.class);
		return util.exportExcel(list, "group数据");
	}

	/**
	 * 新增群组
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存群组列表
	 */
	@RequiresPermissions("group:group:add")
	@Log(title = "知识分组信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(Group group) {
		// A blank groupType is rejected first, so a request that lacks both groupType and ids gets
		// "参数错误" rather than the ids message.
		if (StringUtils.isBlank(group.getGroupType())) {
			return AjaxResult.error("参数错误");
		}
		List<String> ids = group.getIds();
		// At least two entity ids are needed. A list of one id fails here, and a list of two
		// reaches the service.
		if (ids == null || ids.size() < 2) {
			return AjaxResult.error("实体数量为空或不足");
		}
		return toAjax(groupService.insertGroup(group));
	}
	/**
	 * 便捷分组
	 */
	@RequiresPermissions("group:group:add")
	@Log(title = "便捷分组", businessType = BusinessType.INSERT)
	@PostMapping("/quickGroup")
	@ResponseBody
	public AjaxResult quickGroup(Group group) {
		if (StringUtils.isBlank(group.getGroupType())) {
			return AjaxResult.error("参数错误");
		}
		// The check passes with one or more rule maps. Group starts quickGroups as an empty list,
		// so a request that binds no rules fails on the size test, not the null test.
		if (group.getQuickGroups()==null || group.getQuickGroups().size() < 1) {
			return AjaxResult.error("分组规则不能为空");
		}
		
		// The service builds the AjaxResult itself, unlike the other writes, which wrap a returned
		// count with toAjax.
		return groupService.quickGroup(group);
	}

	/**
	 * 修改群组
	 */
	@RequiresPermissions("group:group:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The service result is put into the model as-is, whatever selectGroupByRid returns for
		// this rid.
		Group group = groupService.selectGroupByRid(rid);
		mmap.put("group", group);
		return prefix + "/edit";
	}

	/**
	 * 修改保存群组
	 */
	@RequiresPermissions("group:group:edit")
	@Log(title = "知识分组信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(Group group) {
		// The bound Group goes to the service without the groupType or ids checks that addSave
		// applies.
		return toAjax(groupService.updateGroup(group));
	}

	/**
	 * 删除群组
	 */
	@RequiresPermissions("group:group:remove")
	@Log(title = "知识分组信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids arrives as one request string and is passed on unsplit, so the service decides how
		// to separate the rids.
		return toAjax(groupService.deleteGroupByRids(ids));
	}
}
