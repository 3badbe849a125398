// Stand-in for com.payu.custombrowser.CustomBrowser of the PayU Custom Browser SDK (not served here).
package com.payu.custombrowser;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Runs a payment as PayU's browser does, without the browser: the form data is posted to the PayU URL, whose
 * answer (the transaction, with its {@code status}) is PayU's response; that transaction is then posted, as PayU
 * redirects, to the merchant's {@code surl} on success or {@code furl} otherwise, whose answer is the merchant's
 * response. The result reaches the callback on the main thread; a failed request reaches onCBErrorReceived.
 */
public class CustomBrowser {
    /** Error code passed to onCBErrorReceived when PayU or the merchant cannot be reached. */
    public static final int NETWORK_ERROR = 1;

    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String payuResponse = post(config.getPostURL(), config.getPayuPostData());
                JSONObject transaction = new JSONObject(payuResponse);
                boolean success = "success".equalsIgnoreCase(transaction.optString("status"));
                String merchantUrl = formValue(config.getPayuPostData(), success ? "surl" : "furl");
                String merchantResponse = merchantUrl == null ? null : post(merchantUrl, toForm(transaction));
                mainHandler.post(() -> {
                    if (success) {
                        callback.onPaymentSuccess(payuResponse, merchantResponse);
                    } else {
                        callback.onPaymentFailure(payuResponse, merchantResponse);
                    }
                });
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> callback.onCBErrorReceived(NETWORK_ERROR, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static String post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((form == null ? "" : form).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8").trim();
        } finally {
            connection.disconnect();
        }
    }

    private static String formValue(String form, String key) throws IOException {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String toForm(JSONObject transaction) throws IOException {
        StringBuilder form = new StringBuilder();
        Iterator<String> keys = transaction.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(transaction.optString(key), "UTF-8"));
        }
        return form.toString();
    }
}
