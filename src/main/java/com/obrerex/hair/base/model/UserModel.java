package com.obrerex.hair.base.model;

import java.io.Serializable;

/**
 * The logged-in user as the login endpoint returns it and as it is stored locally as JSON:
 * {"token", "nickname", "headimgurl", "integral"}. integral is the coin balance kept as text.
 */
public class UserModel implements Serializable {

    private String token;
    private String nickname;
    private String headimgurl;
    private String integral;

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
