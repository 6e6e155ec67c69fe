/*
 * Serves the home page: both / and /index render the index view, with the signed-in user from
 * BaseController put in the model under the key user.
 */
package com.gardanex.web.controller.system;

import com.gardanex.common.core.controller.BaseController;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 首页 业务处理: 列出各管理页面的入口
 */
@Controller
public class SysIndexController extends BaseController
{
    @GetMapping({ "/", "/index" })
    public String index(ModelMap mmap)
    {
        mmap.put("user", getSysUser());
        return "index";
    }
}
