/*
 * Runs one method of a Spring bean whose name ends in Task, given as a text call such as
 * name.method(args). The view handler lists the matching bean names. The run handler parses the
 * call with TARGET, splits its arguments with ARG, strips quotes and L or D number suffixes, and
 * looks for a public method with that name and argument count. It converts each string to the
 * parameter type with a SimpleTypeConverter, then invokes the method. Only the injected
 * application context is kept between calls.
 */
package com.gardanex.web.controller.system;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.enums.BusinessType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.SimpleTypeConverter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 任务执行: 按调用目标字符串运行任务 bean 的方法, 如 bookLuceneTask.reCreate() 或 chartImageCutTask.cut('/path')
 * (无任务表, 无调度)
 */
@Controller
@RequestMapping("/system/task")
public class SysTaskController extends BaseController
{
    /**
     * Group 1 is the bean name (word characters ending in Task), group 2 the method name, and
     * group 3 everything up to the last closing parenthesis, because .* is greedy; spaces around
     * the whole call are allowed.
     */
    private static final Pattern TARGET = Pattern.compile("^\\s*(\\w+Task)\\.(\\w+)\\((.*)\\)\\s*$");

    /**
     * Each match is either a quoted string taken whole, commas included, or an unquoted run that
     * starts with a character other than a comma, quote or space and stops at the next comma. For
     * cut('/a,b', 3L) the matches are '/a,b' and 3L.
     */
    private static final Pattern ARG = Pattern.compile("'[^']*'|\"[^\"]*\"|[^,'\"\\s][^,]*");

    private String prefix = "system/task";

    @Autowired
    private ApplicationContext applicationContext;

    @RequiresPermissions("system:task:view")
    @GetMapping()
    public String task(ModelMap mmap)
    {
        List<String> names = new ArrayList<>(Arrays.asList(applicationContext.getBeanDefinitionNames()));
        // Keeps only names shaped like the bean-name group of TARGET, so the list offers the same
        // beans that run accepts.
        names.removeIf(name -> !name.matches("\\w+Task"));
        names.sort(null);
        mmap.put("taskBeans", names);
        return prefix + "/task";
    }

    /**
     * 执行一次调用目标
     */
    @RequiresPermissions("system:task:run")
    @Log(title = "任务执行", businessType = BusinessType.OTHER)
    @PostMapping("/run")
    @ResponseBody
    public AjaxResult run(String invokeTarget)
    {
        // A null target is matched as an empty string, which fails TARGET and gives the error
        // answer instead of a NullPointerException.
        Matcher target = TARGET.matcher(invokeTarget == null ? "" : invokeTarget);
        if (!target.matches() || !applicationContext.containsBean(target.group(1)))
        {
            return error("调用目标不是已有任务 bean 的方法: " + invokeTarget);
        }
        // Empty parentheses give group 3 as an empty string, no matches and so a search for a
        // method with no parameters.
        List<String> args = new ArrayList<>();
        Matcher arg = ARG.matcher(target.group(3));
        while (arg.find())
        {
            // The trim removes spaces that an unquoted value takes up before a comma, as in a(1 ,
            // 2), where the first match is "1 ".
            String value = arg.group().trim();
            // Quoted values lose their outer quotes. Unquoted numbers lose one trailing L or D, so
            // 3L becomes 3 and -2.5D becomes -2.5, while text such as true stays as written.
            args.add(value.matches("'.*'|\".*\"") ? value.substring(1, value.length() - 1)
                    : value.replaceAll("^(-?\\d+(\\.\\d+)?)[LD]$", "$1"));
        }
        Object bean = applicationContext.getBean(target.group(1));
        // getMethods returns public methods, inherited ones included, in no set order, so among
        // overloads with the same argument count the first one met is used.
        for (Method method : bean.getClass().getMethods())
        {
            if (method.getName().equals(target.group(2)) && method.getParameterCount() == args.size())
            {
                SimpleTypeConverter converter = new SimpleTypeConverter();
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++)
                {
                    // A string that cannot be converted to the parameter type throws here, outside
                    // the try below, so it does not reach the failure answer.
                    values[i] = converter.convertIfNecessary(args.get(i), method.getParameterTypes()[i]);
                }
                try
                {
                    method.invoke(bean, values);
                    return success("执行完成: " + invokeTarget);
                }
                catch (InvocationTargetException | IllegalAccessException e)
                {
                    // For an InvocationTargetException the called method's own exception is logged
                    // and reported; an IllegalAccessException is reported as it is.
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    logger.error("任务执行失败 " + invokeTarget, cause);
                    return error("执行失败: " + cause);
                }
            }
        }
        // Reached when no public method of the bean has that name with that number of arguments.
        return error("任务 bean 没有该方法: " + invokeTarget);
    }
}
