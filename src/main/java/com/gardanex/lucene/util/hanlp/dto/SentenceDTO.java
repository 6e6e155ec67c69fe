/*
 * Holds one sentence together with its word segmentation and a map from words to KeyTypeEnums
 * values; the object is Serializable and mutable through setters.
 */
package com.gardanex.lucene.util.hanlp.dto;

import com.gardanex.lucene.util.hanlp.enums.KeyTypeEnums;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SentenceDTO implements Serializable {
    /*
        分词结果
     */
    private List<String> wordsList;
    /*
        实体关键词
     */
    private Map<String,KeyTypeEnums> keyTypeMap;
    /*
        句子
     */
    private String sentence;

    /**
     * Stores the given list and map references as they are, so later changes made by the caller
     * show through the getters.
     */
    public SentenceDTO(List<String> wordsList, Map<String, KeyTypeEnums> keyTypeMap, String sentence) {
        this.wordsList = wordsList;
        this.keyTypeMap = keyTypeMap;
        this.sentence = sentence;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<String> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<String> wordsList) {
        this.wordsList = wordsList;
    }

    public Map<String, KeyTypeEnums> getKeyTypeMap() {
        return keyTypeMap;
    }

    public void setKeyTypeMap(Map<String, KeyTypeEnums> keyTypeMap) {
        this.keyTypeMap = keyTypeMap;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
