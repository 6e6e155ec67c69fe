/*
 * Runs the external mysqldump tool to write one database as a SQL file in the configured backup
 * folder. On success it returns the file name. mySqlDump picks the executable by operating system
 * and gets its argument list from dumpCommand. It then starts the process with standard output
 * sent to the file and waits for it to end. A non-zero exit removes the file and throws.
 */
package com.gardanex.common.utils.sql;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.system.OsInfo;
import cn.hutool.system.SystemUtil;

import com.gardanex.common.config.Global;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbUtil
{
    private static final Logger logger = LoggerFactory.getLogger(DbUtil.class);

    /**
     * The backup folder is created on first use, so a missing folder is not an error. The method
     * returns the bare file name, not the full path, or null when a file with the generated name
     * already exists.
     */
    public static String mySqlDump(String host, String port, String username, String password, String databasename, String backupNumStr) throws Exception
    {
        String dir = Global.getDbBackUpPath();
        if (!FileUtil.exist(dir))
        {
            FileUtil.mkdir(dir);
        }
        //定义数据库备份的文件名称
        String sqlDbName = DateUtil.format(new Date(), "yyyyMMddHHmmssSSS");
        // The name is the current time down to the millisecond, as 17 digits: four for the year,
        // two each for month, day, hour, minute and second, and three for milliseconds. Two dumps
        // started in the same millisecond get the same name, and the check below then returns null
        // instead of overwriting.
        String sqlName = sqlDbName + ".sql";
        String sqlPathName = dir + File.separator + sqlName;
        if (FileUtil.exist(sqlPathName))
        {
            System.out.println(sqlName + "\u6587\u4ef6\u540d\u5df2\u5b58\u5728\uff0c\u8bf7\u66f4\u6362");
            return null;
        }
        // On Windows the bare tool name is left for the system path lookup. Elsewhere the fixed
        // path under /usr/bin is used.
        OsInfo osInfo = SystemUtil.getOsInfo();
        List<String> command;
        if (osInfo.isWindows())
        {
            //备份命令
            command = dumpCommand("mysqldump", host, port, username, password, databasename);
        } else
        {
            //备份命令
            command = dumpCommand("/usr/bin/mysqldump", host, port, username, password, databasename);
        }
        // 日志中隐藏密码
        logger.info("\u5f00\u59cb\u5907\u4efd\u6570\u636e\u5e93\u6570\u636e--" + String.join(" ", command).replace(" -p" + password, " -p******") + " > " + sqlPathName);
        ProcessBuilder builder = new ProcessBuilder(command);
        // Only standard output goes to the file, so the SQL text is written there directly with no
        // shell redirection involved.
        builder.redirectOutput(new File(sqlPathName));
        Process exec = builder.start();
        //返回状态码 为0的话 说明备份成功
        int exitStatus = exec.waitFor();
        // Exit status 0 is the only success case. Any other status deletes the partly written file
        // before throwing, so no incomplete backup stays in the folder.
        if (exitStatus == 0)
        {
            System.out.println("\u6570\u636e\u5e93\u5907\u4efd\u6210\u529f,\u5907\u4efd\u8def\u5f84\u4e3a\uff1a" + sqlPathName);
        }
        else
        {
            FileUtil.del(sqlPathName);
            throw new Exception("mysqldump exited with status " + exitStatus);
        }
        return sqlName;
    }

    /**
     * Each list element becomes one process argument with no shell parsing, so the user name is
     * its own element after -u and needs no quoting. --extended-insert=false makes the dump write
     * one INSERT statement per row.
     */
    private static List<String> dumpCommand(String executable, String host, String port, String username, String password, String databasename)
    {
        List<String> command = new ArrayList<>();
        command.add(executable);
        command.add("--extended-insert=false");
        command.add("-h" + host);
        command.add("-P" + port);
        command.add("-u");
        command.add(username);
        // The password must stay joined to -p in one argument. The log line masks it by matching "
        // -p" followed by the password in exactly this form. An empty password is left out, since a
        // bare -p makes the dump tool ask for one.
        if (password != null && !password.isEmpty())
        {
            command.add("-p" + password);
        }
        command.add(databasename);
        return command;
    }
}
