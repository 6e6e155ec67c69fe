/*
 * Holds five string counts for the home page resource options, one per option, each read and
 * written through a plain getter/setter pair with no conversion. Values are kept as strings, so
 * any numeric formatting is up to the caller of the setter, and a field that was never set returns
 * null.
 */
package com.gardanex.api.front3.search.dto;

/**
 * 首页 资源选项 统计结果
 *
 */
public class IndexSelectCount {

    /**自定义书**/
    private String bookProperties;
    /**现存图书**/
    private String book;
    /**现存图表**/
    private String chart;
    /**现存全文**/
    private String selectFullText;
    /**知识资源库**/
    private String knowledge;

    public String getBookProperties() {
        return bookProperties;
    }

    public void setBookProperties(String bookProperties) {
        this.bookProperties = bookProperties;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getChart() {
        return chart;
    }

    public void setChart(String chart) {
        this.chart = chart;
    }

    public String getSelectFullText() {
        return selectFullText;
    }

    public void setSelectFullText(String selectFullText) {
        this.selectFullText = selectFullText;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }
}
