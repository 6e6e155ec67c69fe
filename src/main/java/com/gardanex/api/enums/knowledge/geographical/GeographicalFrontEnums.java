package com.gardanex.api.enums.knowledge.geographical;

/**
 * @description: 地理出参
 **/

public enum GeographicalFrontEnums {
}
