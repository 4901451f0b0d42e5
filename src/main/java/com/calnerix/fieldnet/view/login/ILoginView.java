/*
 * Callbacks the login presenter uses to drive the screen: navigation, field errors and filling in
 * demo credentials.
 */
package com.calnerix.fieldnet.view.login;

import com.calnerix.fieldnet.view.IBaseView;

interface ILoginView extends IBaseView {

    void toEquipmentList();

    void showUsernameError();

    void usernameError(String msg);

    void passwordError(String msg);

    void setDemoCredentials(String emailAddress, String password);
}
