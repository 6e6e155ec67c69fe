package com.gardanex.api.enums.file;

/**
 * @description: 文件出参
 **/

public enum FileFrontEnums {
}
