/*
 * Sign-in result parsed from JSON by YUserManager.userSign, which copies its integral into the
 * user model and then posts the whole item on EventBus.
 */
package com.obrerex.hair.account.model;

import java.io.Serializable;

public class SignItem implements Serializable {

    private String score;
    private String add;
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }
}
