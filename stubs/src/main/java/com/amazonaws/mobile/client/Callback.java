// Stand-in for com.amazonaws.mobile.client.Callback (AWS Mobile Client; its AWS core is not served and Cognito can't be reached here).
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
