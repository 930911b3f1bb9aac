/*
 * Plain holder with public fields and a no-argument constructor, so a data mapper can fill it by
 * field name.
 */
package com.ixlarix.android.models;

public class FirebaseData {
    public String base;
    public String p_api;
    public String u_api;
    public String cache_time;

    public FirebaseData() {

    }

    public FirebaseData(String base, String p_api, String u_api, String cache_time) {
        this.base = base;
        this.p_api = p_api;
        this.u_api = u_api;
        this.cache_time = cache_time;
    }
}
