package com.gardanex.api.enums.knowledge.product;

/**
 * @description: 产品出参
 **/

public enum ProductFrontEnums {
}
