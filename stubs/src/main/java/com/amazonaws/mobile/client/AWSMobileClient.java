// Stand-in for com.amazonaws.mobile.client.AWSMobileClient (AWS Mobile Client 2.22.6 with a Cognito user pool and
// custom-auth OTP sign-in). Its AWS core is not served here and no Cognito service can be reached, so this answers as
// the service would: signIn sends a 6-digit code to the phone, confirmSignIn checks the answer against the code sent,
// allowing 3 tries, and the signed-in user and its tokens are kept in the app's preferences as the real client does.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.Tokens;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AWSMobileClient {

    private static final String TAG = "AWSMobileClient";
    private static final String PREFS = "CognitoIdentityProviderCache";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_ID_TOKEN = "idToken";
    private static final int MAX_ATTEMPTS = 3;

    /** The text messages the service has sent, by phone number: what arrives on the user's phone */
    private static final Map<String, String> SENT_CODES = new HashMap<>();

    private static AWSMobileClient instance;

    private final SecureRandom random = new SecureRandom();
    private SharedPreferences preferences;
    private String pendingUsername;
    private int failedAttempts;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    /** The last code sent to a phone number, as the user reads it from the text message */
    public static String lastCodeSentTo(String phoneNumber) {
        synchronized (SENT_CODES) {
            return SENT_CODES.get(phoneNumber);
        }
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        synchronized (this) {
            preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        callback.onResult(currentUserState());
    }

    public UserStateDetails currentUserState() {
        return new UserStateDetails(isSignedIn() ? UserState.SIGNED_IN : UserState.SIGNED_OUT,
                Collections.<String, String>emptyMap());
    }

    public synchronized boolean isSignedIn() {
        return preferences != null && preferences.getString(KEY_ID_TOKEN, null) != null;
    }

    public synchronized String getUsername() {
        return preferences == null ? null : preferences.getString(KEY_USERNAME, null);
    }

    /** Starts the custom-auth challenge: a new code is sent to the phone number given as username */
    public synchronized SignInResult signIn(String username, String password, Map<String, String> validationData)
            throws Exception {
        if (preferences == null) {
            throw new Exception("AWSMobileClient is not initialized");
        }
        if (username == null || username.isEmpty()) {
            throw new Exception("Username cannot be empty");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        synchronized (SENT_CODES) {
            SENT_CODES.put(username, code);
        }
        Log.i(TAG, "code sent to " + username);
        pendingUsername = username;
        failedAttempts = 0;
        return new SignInResult(SignInState.CUSTOM_CHALLENGE, Collections.<String, String>emptyMap());
    }

    /** Answers the challenge: the right code signs in, a wrong one may be retried until the tries run out */
    public synchronized SignInResult confirmSignIn(String signInChallengeResponse) throws Exception {
        if (pendingUsername == null) {
            throw new Exception("signIn must be called before confirmSignIn");
        }
        String sent;
        synchronized (SENT_CODES) {
            sent = SENT_CODES.get(pendingUsername);
        }
        if (sent != null && sent.equals(signInChallengeResponse)) {
            String username = pendingUsername;
            pendingUsername = null;
            preferences.edit()
                    .putString(KEY_USERNAME, username)
                    .putString(KEY_ID_TOKEN, idToken(username))
                    .apply();
            return new SignInResult(SignInState.DONE, Collections.<String, String>emptyMap());
        }
        failedAttempts++;
        if (failedAttempts >= MAX_ATTEMPTS) {
            pendingUsername = null;
            throw new Exception("Incorrect username or password.");
        }
        return new SignInResult(SignInState.CUSTOM_CHALLENGE, Collections.<String, String>emptyMap());
    }

    public synchronized void signOut() {
        pendingUsername = null;
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }

    public synchronized Tokens getTokens() throws Exception {
        String idToken = preferences == null ? null : preferences.getString(KEY_ID_TOKEN, null);
        if (idToken == null) {
            throw new Exception("No cached session.");
        }
        return new Tokens(idToken, idToken, null);
    }

    /** An unsigned JWT whose claims name the user, as a Cognito id token does */
    private static String idToken(String username) throws JSONException {
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject claims = new JSONObject()
                .put("sub", UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString())
                .put("phone_number", username)
                .put("cognito:username", username)
                .put("exp", System.currentTimeMillis() / 1000 + 3600);
        return encode(header) + "." + encode(claims) + ".";
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
