// Stand-in for com.amazonaws.mobile.client.UserState (AWS Mobile Client; its AWS core is not served and Cognito can't be reached here).
package com.amazonaws.mobile.client;

public enum UserState {
    SIGNED_IN,
    SIGNED_OUT
}
