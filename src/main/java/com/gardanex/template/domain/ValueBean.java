package com.gardanex.template.domain;

/**
 * 资源取值条件（EntryObtainBase 与 EntryObtainService 的参数类型；两者尚无实现与调用方，故不含成员）
 */
public class ValueBean
{
}
