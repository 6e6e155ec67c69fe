package com.gardanex.api.enums.literature;

/**
 * @description: 期刊出参
 **/

public enum LiteratureFrontEnums {
}
