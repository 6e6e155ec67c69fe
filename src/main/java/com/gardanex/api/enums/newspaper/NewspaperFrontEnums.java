package com.gardanex.api.enums.newspaper;

/**
 * @description: 报纸出参
 **/

public enum NewspaperFrontEnums {
}
