// Stand-in for com.amazonaws.mobile.client.results.SignInResult (AWS Mobile Client; its AWS core is not served and Cognito can't be reached here).
package com.amazonaws.mobile.client.results;

import java.util.Map;

public class SignInResult {
    private final SignInState signInState;
    private final Map<String, String> parameters;

    public SignInResult(SignInState signInState, Map<String, String> parameters) {
        this.signInState = signInState;
        this.parameters = parameters;
    }

    public SignInState getSignInState() {
        return signInState;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
