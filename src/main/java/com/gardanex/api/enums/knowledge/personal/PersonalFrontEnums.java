package com.gardanex.api.enums.knowledge.personal;

/**
 * @description: 人物出参
 **/

public enum PersonalFrontEnums {
}
