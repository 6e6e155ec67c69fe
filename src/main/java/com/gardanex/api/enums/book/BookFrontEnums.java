package com.gardanex.api.enums.book;

/**
 * @description: 出版图书出参
 **/

public enum BookFrontEnums {
}
