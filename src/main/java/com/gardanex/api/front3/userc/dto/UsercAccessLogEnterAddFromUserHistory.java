/*
 * Extends the enter access-log record with two long fields, userHistoryFromExcelId and viewNoUse,
 * each exposed through plain getters and setters.
 */
package com.gardanex.api.front3.userc.dto;

import com.gardanex.userc.domain.UsercAccessLogEnter;

public class UsercAccessLogEnterAddFromUserHistory extends UsercAccessLogEnter {
    /**
     * Both fields are primitive longs, so each reads 0 until set.
     */
    private long userHistoryFromExcelId;
    private long viewNoUse;

    public long getUserHistoryFromExcelId() {
        return userHistoryFromExcelId;
    }

    public void setUserHistoryFromExcelId(long userHistoryFromExcelId) {
        this.userHistoryFromExcelId = userHistoryFromExcelId;
    }

    public long getViewNoUse() {
        return viewNoUse;
    }

    public void setViewNoUse(long viewNoUse) {
        this.viewNoUse = viewNoUse;
    }
}
