/*
 * Holds two static string-to-string maps for character conversion, one for each direction; both
 * start empty, and they belong to the class rather than to the Spring bean instance.
 */
package com.gardanex.lucene.init;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 简繁转换，通用以及异体字转换初始化
 */
@Component
public class InitCharacter {
    private static final Logger log = LoggerFactory.getLogger(InitCharacter.class);

    /**
     * 简转繁
     */
    public static Map<String, String> simpleToVariantMap = new HashMap<>();

    /**
     * 繁转简
     */
    public static Map<String, String> variantToSimpleMap = new HashMap<>();
}
