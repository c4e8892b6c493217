/*
 * Event that carries a login type string and, optionally, the logged-in user model. YUserManager
 * posts it as sticky after a network login, and removeUserInfo clears it.
 */
package com.obrerex.hair.account.model;

import com.obrerex.hair.base.model.UserModel;

//登录事件
public class LoginEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * With this constructor userModel stays null.
     */
    public LoginEvent(String type) {
        this.type = type;
    }


    public LoginEvent(String type,UserModel userModel) {
        this.type = type;
        this.userModel = userModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    private UserModel userModel;


}
