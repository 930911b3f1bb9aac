/*
 * When run, status 0 sets callback.zzev.zzdo to zzo.zzar, calls both zzak access methods with
 * true, and then calls onConnected on each zzp in zzeh.
 */
package com.google.android.gms.cast;

final class ConnectionStatusRunnable implements Runnable {
    private final zzay callback;
    private final int statusCode;

    ConnectionStatusRunnable(zzay callback, int statusCode) {
        this.callback = callback;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        zzay callback = this.callback;
        int statusCode = this.statusCode;
        if (statusCode == 0) {
            callback.zzev.zzdo = zzo.zzar;
            zzak.access$10500(callback.zzev, true);
            zzak.access$10600(callback.zzev, true);
            for (zzp listener : callback.zzev.zzeh) {
                listener.onConnected();
            }
            return;
        }
        // A nonzero code sets zzdo to zzo.zzaq and passes that code to every listener's zza before
        // zzn() runs.
        callback.zzev.zzdo = zzo.zzaq;
        for (zzp listener : callback.zzev.zzeh) {
            listener.zza(statusCode);
        }
        callback.zzev.zzn();
    }
}
