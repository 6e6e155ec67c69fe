/*
 * Adds a userPwd string to the enter access-log record; it stays null until set.
 */
package com.gardanex.api.front3.userc.dto;

import com.gardanex.userc.domain.UsercAccessLogEnter;

public class UsercAccessLogEnterAddUserc extends UsercAccessLogEnter {
    private String userPwd;

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
