package com.gardanex.api.enums.user;

/**
 * @description: 用户相关
 **/

public enum  UserFrontEnums {
}
