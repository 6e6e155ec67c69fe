/*
 * Holds seven int counts for one resource id and path: entries found in the PZ, TB, RW, JG, SJ, DM
 * and WC XML. It is a plain bean, filled through setters and read through getters.
 */
package com.gardanex.common.domain;

/**
 * 解析XML数量统计：一个资源目录下各类XML(PZ、TB、RW、JG、SJ、DM、WC)中的条目数量
 */
public class AnalyzingXmlCountDTO {

    /** 资源id */
    private String sourceId;

    /** 资源路径 */
    private String path;

    /** 篇章数量 */
    private int pzCount;

    /** 图表数量 */
    private int tbCount;

    /** 人物数量 */
    private int rwCount;

    /** 机构数量 */
    private int jgCount;

    /** 事件数量 */
    private int sjCount;

    /** 地名数量 */
    private int dmCount;

    /** 物产数量 */
    private int wcCount;

    /**
     * sourceId and path stay null until they are set.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Counts are primitive int, so a count never set reads 0, the same as a real count of zero.
     * The setters store any value, negatives included, without checks.
     */
    public int getPzCount() {
        return pzCount;
    }

    public void setPzCount(int pzCount) {
        this.pzCount = pzCount;
    }

    public int getTbCount() {
        return tbCount;
    }

    public void setTbCount(int tbCount) {
        this.tbCount = tbCount;
    }

    public int getRwCount() {
        return rwCount;
    }

    public void setRwCount(int rwCount) {
        this.rwCount = rwCount;
    }

    public int getJgCount() {
        return jgCount;
    }

    public void setJgCount(int jgCount) {
        this.jgCount = jgCount;
    }

    public int getSjCount() {
        return sjCount;
    }

    public void setSjCount(int sjCount) {
        this.sjCount = sjCount;
    }

    public int getDmCount() {
        return dmCount;
    }

    public void setDmCount(int dmCount) {
        this.dmCount = dmCount;
    }

    public int getWcCount() {
        return wcCount;
    }

    public void setWcCount(int wcCount) {
        this.wcCount = wcCount;
    }
}
