package com.gardanex.api.enums.voice;

/**
 * @description: 音频出参
 **/

public enum VoiceFrontEnums {
}
