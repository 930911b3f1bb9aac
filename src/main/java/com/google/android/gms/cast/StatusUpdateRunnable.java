/*
 * When run, passes the callback's zzev and the status captured at construction to
 * zzak.access$10200.
 */
package com.google.android.gms.cast;

final class StatusUpdateRunnable implements Runnable {
    private final zzay callback;
    private final com.google.android.gms.cast.internal.zzu status;

    StatusUpdateRunnable(zzay callback, com.google.android.gms.cast.internal.zzu status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        zzak.access$10200(this.callback.zzev, this.status);
    }
}
