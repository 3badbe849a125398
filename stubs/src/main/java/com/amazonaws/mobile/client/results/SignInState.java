// Stand-in for com.amazonaws.mobile.client.results.SignInState (AWS Mobile Client; its AWS core is not served and Cognito can't be reached here).
package com.amazonaws.mobile.client.results;

public enum SignInState {
    CUSTOM_CHALLENGE,
    DONE
}
