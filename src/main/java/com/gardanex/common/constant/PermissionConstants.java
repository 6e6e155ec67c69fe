package com.gardanex.common.constant;

/**
 * Description: 权限常量
 */
public class PermissionConstants {
    //新增
    public static final String ADD_PERMISSION = "add";

    //编辑
    public static final String EDIT_PERMISSION = "edit";

    //删除
    public static final String REMOVE_PERMISSION = "remove";

    //导出
    public static final String EXPORT_PERMISSION = "export";

    //查看
    public static final String VIEW_PERMISSION = "view";

    //浏览
    public static final String LIST_PERMISSION = "list";


}
