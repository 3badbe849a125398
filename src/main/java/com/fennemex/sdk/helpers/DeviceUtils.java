package com.fennemex.sdk.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fennemex.sdk.base.FennemexApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * Device details for DeviceInfo and LocationInfo, read from the application context. Values that
 * cannot be read are returned empty, so the models leave them out.
 */
public class DeviceUtils {

    /**
     * The first IPv4 address of an interface that is up and not the loopback.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppVersion() {
        Context context = FennemexApplication.getAppContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The country of the device's locale, under the "country" key that LocationInfo reads.
     */
    public static JSONObject getLocationJson() {
        JSONObject location = new JSONObject();
        Context context = FennemexApplication.getAppContext();
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        try {
            if (StringUtils.isNotEmpty(locale.getCountry())) {
                location.put("country", locale.getCountry());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return location;
    }
}
