package com.gardanex.api.enums.knowledge.event;

/**
 * @description: 事件出参
 **/

public enum EventFrontEnums {
}
