/*
 * Stand-in for ExoPlayer's extension-cast SessionAvailabilityListener (com.google.android.exoplayer:extension-cast,
 * which no registry serves): the same callback interface, told when a cast session becomes available or goes away.
 */
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
