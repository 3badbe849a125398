// Stand-in for com.paytm.pgsdk.TransactionManager of the Paytm All-in-One SDK (not served here).
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Runs a Paytm transaction as the SDK's web flow does when the Paytm app is not installed: the transaction token is
 * posted to the gateway's payment page ({@code /theia/api/v1/showPaymentPage?mid=..&orderId=..}, on the host of the
 * order's callback URL, which is where the gateway stands here), and the gateway's answer (the transaction response
 * that Paytm also posts to the callback URL, JSON) reaches onTransactionResponse as a Bundle, on the main thread.
 * A gateway that cannot be reached gives networkNotAvailable.
 */
public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URL callbackUrl = new URL(order.getCallbackUrl());
                URL pageUrl = new URL(callbackUrl, "/theia/api/v1/showPaymentPage?mid="
                        + URLEncoder.encode(order.getMid(), "UTF-8") + "&orderId="
                        + URLEncoder.encode(order.getOrderId(), "UTF-8"));
                JSONObject response = new JSONObject(post(pageUrl, "txnToken="
                        + URLEncoder.encode(order.getTxnToken(), "UTF-8")));
                Bundle bundle = new Bundle();
                Iterator<String> keys = response.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    bundle.putString(key, response.optString(key));
                }
                mainHandler.post(() -> callback.onTransactionResponse(bundle));
            } catch (IOException e) {
                mainHandler.post(callback::networkNotAvailable);
            } catch (JSONException e) {
                mainHandler.post(() -> callback.someUIErrorOccurred(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static String post(URL url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
