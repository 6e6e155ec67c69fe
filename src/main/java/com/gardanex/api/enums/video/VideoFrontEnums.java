package com.gardanex.api.enums.video;

/**
 * @description: 影视出参
 **/

public enum VideoFrontEnums {
}
