package com.gardanex.api.enums.knowledge.organization;

/**
 * @description: 机构出参
 **/

public enum OrganizationFrontEnums {
}
