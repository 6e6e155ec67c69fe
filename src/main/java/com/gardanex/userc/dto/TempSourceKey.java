/*
 * Holds five immutable values (a temp id and name, a source id and name, and isRecommend) and
 * compares and hashes them by value, so instances built from equal values work as map or set keys.
 */
package com.gardanex.userc.dto;

import java.util.Objects;

public class TempSourceKey {
    /**
     * Typed Object, so equality follows the runtime type: a Long 1 and an Integer 1 are not equal
     * here.
     */
    private final Object tempId;
    private final String tempName;

    private final Object sourceId;
    private final String sourceName;

    private final String isRecommend;

    public TempSourceKey(Object tempId, String tempName, Object sourceId, String sourceName, String isRecommend) {
        this.tempId = tempId;
        this.tempName = tempName;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.isRecommend = isRecommend;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TempSourceKey that = (TempSourceKey) o;
        return Objects.equals(tempId, that.tempId) &&
                Objects.equals(tempName, that.tempName) &&
                Objects.equals(sourceId, that.sourceId)&&
                Objects.equals(sourceName, that.sourceName)&&
                Objects.equals(isRecommend, that.isRecommend);
    }

    @Override
    public int hashCode() {
        // Hashes four of the five fields and leaves out isRecommend. Keys equal on all five fields
        // still hash alike, and keys that differ only in isRecommend share a hash but stay
        // distinct.
        return Objects.hash(tempId, tempName, sourceId, sourceName);
    }

    public Object getTempId() {
        return tempId;
    }

    public String getTempName() {
        return tempName;
    }

    public Object getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getIsRecommend() {
        return isRecommend;
    }
}
