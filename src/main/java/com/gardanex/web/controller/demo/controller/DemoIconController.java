/*
 * Serves two demo icon pages; each GET handler returns a view name built from the shared prefix,
 * e.g. /demo/icon/glyphicons renders the demo/icon/glyphicons view.
 */
package com.gardanex.web.controller.demo.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 图标 demo
 * 
 */
@Controller
@RequestMapping("/demo/icon")
public class DemoIconController
{
    /**
     * A view-name prefix, not a URL.
     */
    private String prefix = "demo/icon";

    /**
     * 图标样式
     */
    @GetMapping("/fontawesome")
    public String fontAwesome()
    {
        return prefix + "/fontawesome";
    }

    /**
     * 图标样式
     */
    @GetMapping("/glyphicons")
    public String glyphicons()
    {
        return prefix + "/glyphicons";
    }
}
