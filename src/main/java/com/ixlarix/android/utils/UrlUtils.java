/*
 * Extracts and compares the host names of URL strings; a malformed URL gives an empty host.
 */
package com.ixlarix.android.utils;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {
    public static String getHostName(String u) {
        URL url = null;
        try {
            url = new URL(u);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url != null) return url.getHost();
        return "";
    }

    public static boolean areSameHostname(String url1, String url2) {
        // Two malformed URLs therefore count as the same host, and the comparison is
        // case-sensitive.
        return getHostName(url1).equals(getHostName(url2));
    }
}
