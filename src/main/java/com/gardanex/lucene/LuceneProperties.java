package com.gardanex.lucene;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from properties under the gardanex.lucene prefix, so each field is filled through its setter
 * and stays null when the key is missing.
 */
@ConfigurationProperties(prefix = "gardanex.lucene")
public class LuceneProperties {
    /**
     * 索引文件存放目录
     */
    private String indexHome;
    private String hitIrLabSynonymPath;

    public String getIndexHome() {
        return indexHome;
    }

    public void setIndexHome(String indexHome) {
        this.indexHome = indexHome;
    }

    public String getHitIrLabSynonymPath() {
        return hitIrLabSynonymPath;
    }

    public void setHitIrLabSynonymPath(String hitIrLabSynonymPath) {
        this.hitIrLabSynonymPath = hitIrLabSynonymPath;
    }
}
