package com.gardanex.api.enums.chart;

/**
 * @description: 图表出参
 **/

public enum ChartFrontEnums {
}
