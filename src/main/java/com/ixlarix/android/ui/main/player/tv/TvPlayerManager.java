/*
 * Plays an HLS stream either locally through ExoPlayer or on a Cast device, switching between them
 * when a Cast session appears or goes away. The constructor builds the local player and binds it
 * to the player view. When the Cast API is usable, it also builds a CastPlayer with this class as
 * its session listener and picks which player starts. setTvUrlToPlayer records Cast metadata in
 * mediaQueue and prepares the local source. setCurrentPlayer carries position, item index and play
 * state from the old player to the new one, swaps the visible controls, and lets setCurrentItem
 * load the queue on the Cast side.
 */
package com.ixlarix.android.ui.main.player.tv;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixlarix.android.ui.main.player.CustomOnScaleGestureListener;
import com.ixlarix.android.utils.DeviceUtils;

import java.util.ArrayList;

public class TvPlayerManager implements SessionAvailabilityListener {
    private static final String TAG = "TvPlayerManager";
    /**
     * Told whenever the current queue index changes.
     */
    private final Listener listener;

    /* Local Player */
    private final SimpleExoPlayer exoPlayer;

    /* Cast Player*/
    private final CastPlayer castPlayer;
    private final CastContext castContext;
    private final PlayerView localPlayerView;
    private final PlayerControlView castControlView;

    /**
     * Cast descriptions of every URL passed to setTvUrlToPlayer, in call order. It grows with each
     * call and is emptied only by release or onDestroy.
     */
    private final ArrayList<MediaInfo> mediaQueue;

    /**
     * Null until the constructor's first setCurrentPlayer call, so that first call is never
     * skipped as a no-op.
     */
    private Player currentPlayer;

    /**
     * Starts unset, so the first setCurrentItem always notifies the listener with a previous index
     * of C.INDEX_UNSET.
     */
    private int currentItemIndex;
    /**
     * Kept after preparing so the local player can be given the same source again when playback
     * returns from Cast.
     */
    private MediaSource mediaSource;

    private final Context context;

    public TvPlayerManager(
            Context context,
            Listener listener,
            PlayerView localPlayerView,
            PlayerControlView castControlView,
            CastContext castContext,
            Player.EventListener eventListener) {

        this.listener = listener;
        this.context = context;
        this.castContext = castContext;
        this.localPlayerView = localPlayerView;
        this.castControlView = castControlView;
        this.mediaQueue = new ArrayList<>();
        this.currentItemIndex = C.INDEX_UNSET;

        /**
         *  Gán giá trị ExoPlayer
         *  - Tạo ExoPlayer với đối tượng context
         *  - Thêm 1 eventListener vào ExoPlayer
         *  - Gán playerView (MediaPlayerView) với ExoPlayer
         */
        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        // The same event listener is added to both players, so the caller hears events from
        // whichever one is active.
        exoPlayer.addListener(eventListener);
        localPlayerView.setPlayer(exoPlayer);
        localPlayerView.setKeepScreenOn(true);

        /* Kiểm tra api cast có hoạt động tại thiết bị ko*/

        if (DeviceUtils.isCastApiAvailable(context)) {
            /* CastPlayer và CastControlView*/
            castPlayer = new CastPlayer(castContext);
            castPlayer.addListener(eventListener);
            castPlayer.setSessionAvailabilityListener(this);
            castControlView.setPlayer(castPlayer);
            // A Cast session that already exists at construction makes casting the starting mode.
            setCurrentPlayer(castPlayer.isCastSessionAvailable() ? castPlayer : exoPlayer);
        } else {
            /* Dùng exoplayer */
            castPlayer = null;
            setCurrentPlayer(exoPlayer);
        }
        setupScaleGesture();
    }

    private void setupScaleGesture() {
        ScaleGestureDetector mScaleGestureDetector = new ScaleGestureDetector(context,
                new CustomOnScaleGestureListener(localPlayerView, context, exoPlayer));

        // Touches are fed to the pinch detector, which drives the local player view's scaling.
        localPlayerView.setOnTouchListener((v, event) -> {
            mScaleGestureDetector.onTouchEvent(event);
            // Returning false leaves the touch unconsumed, so the player view still handles it for
            // its own controls.
            return false;
        });
    }

    /**
     * Only the local player is paused here, so playback already on a Cast device keeps running.
     */
    public void onPause() {
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(false);
    }

    public void onResume() {
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(true);
    }

    public void onDestroy() {
        mediaQueue.clear();
        if (castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
            castPlayer.release();
        }
        localPlayerView.setPlayer(null);
        exoPlayer.release();
    }

    public void setTvUrlToPlayer(String videoUrl) {
        Log.d(TAG, "setVideoToPlayerGlue: " + videoUrl);
        generateMediaInfo(videoUrl);
        // The source is saved before it is set, so setCurrentPlayer can reload it after a switch
        // back from Cast.
        mediaSource = generateMediaSource(videoUrl);
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
    }

    private HlsMediaSource generateMediaSource(String videoUrl) {
        Log.d(TAG, "generateMediaSource: ");
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, "VODU-ANDROID-USER-AGENT");
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));

        // Chunkless preparation lets HLS start from the playlist without first fetching media
        // segments.
        return new HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem);
    }

    private void generateMediaInfo(String videoUrl) {
        MediaMetadata mediaMetadata = new MediaMetadata();
        ArrayList<MediaTrack> mediaTracks = new ArrayList<>();

        MediaInfo mediaInfo = new MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(mediaMetadata)
                .setMediaTracks(mediaTracks)
                .build();

        mediaQueue.add(mediaInfo);

        // While casting, the new item is appended to the remote queue at once. Otherwise the whole
        // queue is sent later by setCurrentItem when the Cast timeline is empty.
        if (currentPlayer == castPlayer) {
            castPlayer.addItems(new MediaQueueItem.Builder(mediaInfo).build());
        }
    }

    /**
     * Dùng PlayerView nếu currentPlayer là localPlayer, ngược lại dùng castControlView
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys go to the view of the active player: the local player view, or the cast control
        // view during casting.
        return (currentPlayer == exoPlayer) ? localPlayerView.dispatchKeyEvent(event) : castControlView.dispatchKeyEvent(event);
    }

    /**
     * Unlike onDestroy, this also resets currentItemIndex.
     */
    public void release() {
        currentItemIndex = C.INDEX_UNSET;
        mediaQueue.clear();
        if (castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
            castPlayer.release();
        }
        localPlayerView.setPlayer(null);
        exoPlayer.release();
    }

    //  SessionAvailabilityListener
    @Override
    public void onCastSessionAvailable() {
        setCurrentPlayer(castPlayer);
    }

    @Override
    public void onCastSessionUnavailable() {
        setCurrentPlayer(exoPlayer);
    }


    /**
     * Swaps the active player, carries playback state across, and reloads media on the new side.
     * Calling it with the current player does nothing.
     */
    private void setCurrentPlayer(Player currentPlayer) {
        if (this.currentPlayer == currentPlayer) {
            return;
        }

        // Show the local playback UI.
        if (currentPlayer == exoPlayer) {
            localPlayerView.setVisibility(View.VISIBLE);
            castControlView.hide();
        } else {
            // Casting
            localPlayerView.setVisibility(View.GONE);
            castControlView.show();
            RemoteMediaClient remoteMediaClient =
                    castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
            // Without a remote client the method returns here, before this.currentPlayer is
            // reassigned and before any state transfer.
            if (remoteMediaClient == null) {
                return;
            }

            remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                @Override
                public void onStatusUpdated() {
                    remoteMediaClient
                            .setActiveMediaTracks(new long[]{1})
                            .setResultCallback(result -> {
                                Log.e("MyCastPlayer", "Failed with status code:" + result.getStatus().getStatusCode());

                                Log.e("MyCastPlayer", result.toString());

                                Log.e("MyCastPlayer", "" + result.getStatus().toString());
                            });
                    // The callback removes itself after the first status update, so the track
                    // selection runs only once per switch.
                    remoteMediaClient.unregisterCallback(this);
                }
            });
        }

        // Player state management.
        long playbackPositionMs = C.TIME_UNSET;
        // Defaults used when there is no previous player or it had ended: no position, no item,
        // play when ready.
        int windowIndex = C.INDEX_UNSET;
        boolean playWhenReady = true;

        Player previousPlayer = this.currentPlayer;
        if (previousPlayer != null) {
            // Save state from the previous player.
            int playbackState = previousPlayer.getPlaybackState();
            // An ended player's state is not carried over, so no seek follows the switch.
            if (playbackState != Player.STATE_ENDED) {
                playbackPositionMs = previousPlayer.getCurrentPosition();
                playWhenReady = previousPlayer.getPlayWhenReady();
                windowIndex = previousPlayer.getCurrentWindowIndex();
                // If the player was on a different item than the one tracked, start that tracked
                // item from its default position. For example, tracked 0 and window 2 becomes
                // window 0 with position C.TIME_UNSET.
                if (currentItemIndex != C.INDEX_UNSET && windowIndex != currentItemIndex) {
                    playbackPositionMs = C.TIME_UNSET;
                    windowIndex = currentItemIndex;
                }
            }
            // Stopping with reset clears the old player's media, which is why the local source is
            // set and prepared again below.
            previousPlayer.stop(true);
        }

        // Media queue management.
        this.currentPlayer = currentPlayer;
        if (currentPlayer == exoPlayer && mediaSource != null) {
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();
        }

        // Playback transition.
        if (windowIndex != C.INDEX_UNSET) {
            setCurrentItem(windowIndex, playbackPositionMs, playWhenReady);
        }
    }

    /**
     * Starts playback of the item at the given position.
     *
     * @param itemIndex        The index of the item to play.
     * @param positionMs       The position at which playback should start.
     * @param playWhenReady Whether the player should proceed when ready to do so.
     */
    private void setCurrentItem(int itemIndex, long positionMs, boolean playWhenReady) {
        // The listener is notified before any media is loaded or sought.
        maybeSetCurrentItemAndNotify(itemIndex);
        // An empty Cast timeline means the remote side has no queue yet, so the whole local queue
        // is sent instead of seeking.
        if (currentPlayer == castPlayer && castPlayer.getCurrentTimeline().isEmpty()) {
            MediaQueueItem[] items = new MediaQueueItem[mediaQueue.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = new MediaQueueItem.Builder(mediaQueue.get(i)).build();
            }
            // C.TIME_UNSET is negative, so an unknown position starts the Cast item at 0. Each
            // item plays once with repeat off.
            castPlayer.loadItems(items, itemIndex, positionMs < 0 ? 0 : positionMs, Player.REPEAT_MODE_OFF);
        } else {
            // The player already holds the media, so seeking to the index and position and
            // restoring the play flag is enough.
            currentPlayer.seekTo(itemIndex, positionMs);
            currentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * The listener fires only on a real change, so repeating the same index sends nothing.
     */
    private void maybeSetCurrentItemAndNotify(int currentItemIndex) {
        if (this.currentItemIndex != currentItemIndex) {
            int oldIndex = this.currentItemIndex;
            this.currentItemIndex = currentItemIndex;
            listener.onQueuePositionChanged(oldIndex, currentItemIndex);
        }
    }

    /**
     * Callbacks from this manager to its owner.
     */
    interface Listener {

        /**
         * Được gọi sau khi thay đổi vị trí trong playlist.
         *
         * @param previousIndex Vị trí trước đó, hoặc {@link C#INDEX_UNSET}
         *                      nếu phần tử không được phát trước đó.
         * @param newIndex      Vị trí mới, hoặc {@link C#INDEX_UNSET} nếu
         *                      không có phần tử phát.
         */
        void onQueuePositionChanged(int previousIndex, int newIndex);

        void onUnsupportedTrack(int trackType);
    }
}
