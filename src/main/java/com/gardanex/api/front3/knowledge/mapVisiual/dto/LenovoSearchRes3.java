/*
 * Holds three strings (a content text, a highlighted form of that content and a field name) with
 * no logic beyond getting and setting them.
 */
package com.gardanex.api.front3.knowledge.mapVisiual.dto;

public class LenovoSearchRes3 {
    private String content;
    private String contentHighlighter;
    private String field;

    public String getContent() {
        return content;
    }

    /**
     * Each setter returns this, so an instance can be filled in one chained expression, e.g. new
     * LenovoSearchRes3().setContent(a).setContentHighlighter(b).setField(c).
     */
    public LenovoSearchRes3 setContent(String content) {
        this.content = content;
        return this;
    }

    public String getField() {
        return field;
    }

    public LenovoSearchRes3 setField(String field) {
        this.field = field;
        return this;
    }

    public String getContentHighlighter() {
        return contentHighlighter;
    }

    public LenovoSearchRes3 setContentHighlighter(String contentHighlighter) {
        this.contentHighlighter = contentHighlighter;
        return this;
    }
}
