/*
 * Manages the maintenance-stop setting stored under the config key sys.webSet.stopStatus, and
 * creates and downloads database backups. The backup endpoint reads the master datasource URL and
 * credentials from the Spring Environment and pulls host, port and database name out of the JDBC
 * URL. It hands these to DbUtil.mySqlDump and returns the name that call reports. The download
 * endpoint streams a named file from the configured backup folder.
 */
package com.gardanex.web.controller.system;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.config.Global;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.file.FileUtils;
import com.gardanex.common.utils.sql.DbUtil;
import com.gardanex.system.domain.SysConfig;
import com.gardanex.system.service.ISysConfigService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 系统设置 信息操作处理
 */
@Controller
@RequestMapping("/system/webSet")
public class SysWebSetController extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(SysWebSetController.class);

    private String prefix = "system/webSet";

    @Autowired
    private ISysConfigService configService;

    @Autowired
    private Environment environment;

    @RequiresPermissions("system:webSet:view")
    @GetMapping()
    public String webSet(ModelMap mmap)
    {
        // The template receives the whole config entry for the stop-status key under "webSet".
        mmap.put("webSet", configService.selectConfigByKey("sys.webSet.stopStatus"));
        return prefix + "/webSet";
    }

    /**
     * 修改保存系统设置
     */
    @RequiresPermissions("system:webSet:edit")
    @Log(title = "系统设置-停机维护状态管理", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(SysConfig config)
    {
        // The current login name is recorded as the updater before the entity is passed to the
        // service.
        config.setUpdateBy(getLoginName());
        return toAjax(configService.updateConfigByConfigKey(config));
    }

    /**
     * 数据备份
     */
    @RequiresPermissions("system:webSet:backups")
    @Log(title = "系统设置-数据库数据备份")
    @PostMapping("/backups")
    @ResponseBody
    public AjaxResult backups(){
        // Any failure in parsing or dumping is caught below, which prints the stack trace and
        // returns a plain error result. This includes an absent URL property or a URL with fewer
        // than five non-empty parts.
        try {
            String sqlUrl = environment.getProperty("spring.datasource.druid.master.url");
            String[] parts = sqlUrl.split("/|:");

            // 过滤掉空字符串，创建一个新的列表
            List<String> nonEmptyParts = Arrays.stream(parts)
                    .filter(part -> !part.isEmpty())
                    .collect(Collectors.toList());

            // With the empty pieces removed, the list is jdbc, mysql, dbhost, 3306,
            // shop?useSSL=true. Indexes 2, 3 and 4 are therefore host, port and
            // database-with-query, and splitting index 4 on "?" leaves shop. These fixed positions
            // assume the URL carries an explicit port.
            String host = nonEmptyParts.get(2);
            String port = nonEmptyParts.get(3);
            String dbName = nonEmptyParts.get(4).split("\\?")[0];;
            String username = environment.getProperty("spring.datasource.druid.master.username");;
            String password = environment.getProperty("spring.datasource.druid.master.password");;
            // The name returned by the dump is sent back to the client as the success data.
            String sqlName = DbUtil.mySqlDump(host, port, username, password, dbName,"");
            return AjaxResult.success(sqlName);
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error();
        }
    }

    /**
     * 下载文件
     */
    @RequiresPermissions("system:webSet:backups")
    @GetMapping("/download")
    public void fileDownload(String fileName, Boolean delete, HttpServletResponse response, HttpServletRequest request)
    {
        try
        {
            // The name is checked with FileUtils.checkAllowDownload before any path is built from
            // it. A rejected name throws and, like every other failure here, is only logged, so
            // the client gets no error body.
            if (!FileUtils.checkAllowDownload(fileName))
            {
                throw new Exception(StringUtils.format("文件名称({})非法，不允许下载。 ", fileName));
            }
            // The client sees the current millisecond count followed by everything after the first
            // underscore, e.g. 20_db.sql becomes that count followed by db.sql. With no
            // underscore, indexOf gives -1 and the +1 makes it 0, so the whole name is kept.
            String realFileName = System.currentTimeMillis() + fileName.substring(fileName.indexOf("_") + 1);
            // The file is read from the backup folder under the name as given, not under the
            // renamed download name.
            String filePath = Global.getDbBackUpPath() + "/" + fileName;
            response.setContentType("application/octet-stream");
            FileUtils.setAttachmentResponseHeader(response, realFileName);
            FileUtils.writeBytes(filePath, response.getOutputStream());
        }
        catch (Exception e)
        {
            logger.error("下载文件失败", e);
        }
    }

    /**
     * Runs the same split-and-filter parsing as backups on a fixed JDBC URL and prints host, port
     * and database name separated by commas.
     */
    public static void main(String[] args) {
        String url = "jdbc:mysql://203.0.113.10:3306/sample_db_dev?useUnicode=true&characterEncoding=utf8&zeroDateTimeBehavior=convertToNull&useSSL=true&serverTimezone=GMT%2B8&allowMultiQueries=true";
        String[] parts = url.split("/|:");

        // 过滤掉空字符串，创建一个新的列表
        List<String> nonEmptyParts = Arrays.stream(parts)
                .filter(part -> !part.isEmpty())
                .collect(Collectors.toList());

        String ip = nonEmptyParts.get(2);
        String port = nonEmptyParts.get(3);
        String dbName = nonEmptyParts.get(4).split("\\?")[0];

        System.out.println(ip + "," + port + "," + dbName+",");
    }



}
