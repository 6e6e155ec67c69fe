/*
 * Holds display-type codes as mutable static Integers, so they cannot be used as switch case
 * labels.
 */
package com.gardanex.template.domain;

/**
 * 表格字段显示类型 1列表，2表单，3搜索，0忽略
 *
 */
public class TableParams {

	public static Integer table_list = 1;
	public static Integer table_form = 2;
	public static Integer table_search = 3;
	public static Integer display_ignore = 0;

}
