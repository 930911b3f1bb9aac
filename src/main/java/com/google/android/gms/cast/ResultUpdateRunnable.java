/*
 * When run, passes the callback's zzev and the result captured at construction to
 * zzak.access$10100.
 */
package com.google.android.gms.cast;

final class ResultUpdateRunnable implements Runnable {
    private final zzay callback;
    private final com.google.android.gms.cast.internal.zzb result;

    ResultUpdateRunnable(zzay callback, com.google.android.gms.cast.internal.zzb result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        zzak.access$10100(this.callback.zzev, this.result);
    }
}
