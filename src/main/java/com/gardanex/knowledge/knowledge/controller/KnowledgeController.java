/*
 * Serves the knowledge list page. Its one GET handler, guarded by a Shiro permission check,
 * returns a view name built from prefix.
 */
package com.gardanex.knowledge.knowledge.controller;

import com.gardanex.common.core.controller.BaseController;
import com.gardanex.knowledge.personal.service.IPersonalService;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/knowledge/knowledgeList")
public class KnowledgeController extends BaseController
{
	/**
	 * View folder for this controller; the handler appends the page name, giving
	 * "knowledge/knowledge/knowledgeList".
	 */
	private String prefix = "knowledge/knowledge";

	@Autowired
	private IPersonalService personalService;

	@RequiresPermissions("knowledge:knowledgeList:view")
	@GetMapping()
	public String knowledgeList()
	{
		return prefix + "/knowledgeList";
	}


}
