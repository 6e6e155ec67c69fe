package com.gardanex.api.front2.knowledge.mapVisiual.dto;

/**
 * Result row of a suggestion search: the matched content, its highlighted form and the field it came from.
 */
public class LenovoSearchRes {
    private String content;
    private String contentHighlighter;
    private String field;

    /**
     * Fields are set only here and exposed through getters, with no setters, so an instance does
     * not change after construction.
     */
    public LenovoSearchRes(String content, String contentHighlighter, String field) {
        this.content = content;
        this.contentHighlighter = contentHighlighter;
        this.field = field;
    }

    public String getContent() {
        return content;
    }

    public String getContentHighlighter() {
        return contentHighlighter;
    }

    public String getField() {
        return field;
    }
}
