package com.gardanex.api.enums.periodical;

/**
 * @description: 期刊出参
 **/

public enum PeriodicalFrontEnums {
}
