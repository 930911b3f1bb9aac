/*
 * Helpers that describe the device and check whether Google Play services and the Cast framework
 * can be used on it.
 */
package com.ixlarix.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class DeviceUtils {

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker. With manufacturer "X", model "X 10" is returned as is, while
        // model "10" becomes "X 10". The prefix check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    @SuppressLint("HardwareIds")
    public static String getUUID(Context context) {
        // The id is read from the system's secure settings; SuppressLint silences the lint warning
        // about reading a hardware id.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isCastApiAvailable(Context context) {
        // Play services are checked first, since the Cast context depends on them.
        if (!isGooglePlayServicesAvailable(context)) {
            return false;
        }
        try {
            CastContext.getSharedInstance(context);
            return true;
        } catch (RuntimeException e) {
            // Any RuntimeException from creating the shared Cast context is taken to mean Cast is
            // unavailable.
            return false;
        }
    }
}
