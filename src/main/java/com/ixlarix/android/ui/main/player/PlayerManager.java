package com.ixlarix.android.ui.main.player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.video.SkipList;
import com.ixlarix.android.networks.response.video.Video;
import com.ixlarix.android.utils.DeviceUtils;
import com.ixlarix.android.utils.SharedPrefManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class PlayerManager implements SessionAvailabilityListener {
    private static final String TAG = "PlayerManager";
    private static final String USER_AGENT = "VODU-ANDROID-USER-AGENT";
    private static final int SKIP_CHECK_INTERVAL = 500;
    private static final int FONT_STEP = 2;
    private static final long SUBTITLE_TRACK_ID = 1;

    private final Listener listener;

    /* Local Player */
    private final SimpleExoPlayer exoPlayer;

    /* Cast Player*/
    private final CastPlayer castPlayer;
    private final CastContext castContext;
    private final PlayerView localPlayerView;
    private final PlayerControlView castControlView;

    private final SharedPrefManager sharedPrefManager;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Player currentPlayer;

    private int currentItemIndex;
    private MediaSource mediaSource;
    private MediaInfo mediaInfo;
    private SkipList skipList;
    private int subtitleSize;

    public PlayerManager(
            Context context,
            Listener listener,
            PlayerView localPlayerView,
            PlayerControlView castControlView,
            SharedPrefManager sharedPrefManager,
            CastContext castContext,
            Player.EventListener eventListener) {

        this.listener = listener;
        this.context = context;
        this.castContext = castContext;
        this.localPlayerView = localPlayerView;
        this.castControlView = castControlView;
        this.sharedPrefManager = sharedPrefManager;
        this.currentItemIndex = C.INDEX_UNSET;

        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        exoPlayer.addListener(eventListener);
        localPlayerView.setPlayer(exoPlayer);
        localPlayerView.setKeepScreenOn(true);

        if (DeviceUtils.isCastApiAvailable(context)) {
            castPlayer = new CastPlayer(castContext);
            castPlayer.addListener(eventListener);
            castPlayer.setSessionAvailabilityListener(this);
            castControlView.setPlayer(castPlayer);
            setCurrentPlayer(castPlayer.isCastSessionAvailable() ? castPlayer : exoPlayer);
        } else {
            castPlayer = null;
            setCurrentPlayer(exoPlayer);
        }
        setupSubtitleStyle();
        setupSubtitleControls();
        setupScaleGesture();
    }

    /**
     * Styles the subtitles with the player settings: size, colours, background and font.
     */
    private void setupSubtitleStyle() {
        subtitleSize = sharedPrefManager.getSubtitleSize();
        SubtitleView subtitleView = localPlayerView.getSubtitleView();
        subtitleView.setApplyEmbeddedStyles(false);
        subtitleView.setStyle(new CaptionStyleCompat(
                sharedPrefManager.getSubtitleForegroundColor(),
                sharedPrefManager.getSubtitleBackgroundColor(),
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_NONE,
                Color.TRANSPARENT,
                ResourcesCompat.getFont(context, sharedPrefManager.getSubtitleFont().getResourceId())));
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleSize);
    }

    private void setupSubtitleControls() {
        SubtitleView subtitleView = localPlayerView.getSubtitleView();
        localPlayerView.findViewById(R.id.exo_cc).setOnClickListener(v ->
                subtitleView.setVisibility(subtitleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        localPlayerView.findViewById(R.id.exo_increase_font).setOnClickListener(v -> changeSubtitleSize(FONT_STEP));
        localPlayerView.findViewById(R.id.exo_decrease_font).setOnClickListener(v -> changeSubtitleSize(-FONT_STEP));
    }

    private void changeSubtitleSize(int step) {
        subtitleSize = Math.max(subtitleSize + step, FONT_STEP);
        sharedPrefManager.saveSubtitleSize(subtitleSize);
        localPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleSize);
    }

    private void setupScaleGesture() {
        ScaleGestureDetector mScaleGestureDetector = new ScaleGestureDetector(context,
                new CustomOnScaleGestureListener(localPlayerView, context, exoPlayer));

        localPlayerView.setOnTouchListener((v, event) -> {
            mScaleGestureDetector.onTouchEvent(event);
            return false;
        });
    }

    public void onPause() {
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(false);
    }

    public void onResume(long positionMs) {
        if (exoPlayer != null) {
            if (positionMs > 0)
                exoPlayer.seekTo(positionMs);
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(skipScenes);
        mediaInfo = null;
        if (castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
            castPlayer.release();
        }
        localPlayerView.setPlayer(null);
        exoPlayer.release();
    }

    public long getCurrentPosition() {
        return currentPlayer.getCurrentPosition();
    }

    public void setPlayerPosition(long positionMs) {
        currentPlayer.seekTo(positionMs);
    }

    /**
     * The playback position as HH:MM:SS, sent with a skip report.
     */
    public String getCurrentTimeString() {
        long seconds = getCurrentPosition() / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public void setTvUrlToPlayer(String videoUrl) {
        Log.d(TAG, "setTvUrlToPlayer: " + videoUrl);
        mediaInfo = generateMediaInfo(videoUrl, null);
        mediaSource = new HlsMediaSource.Factory(new DefaultDataSourceFactory(context, USER_AGENT))
                .setAllowChunklessPreparation(true)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        play();
    }

    /**
     * Streams one quality of a movie or episode with its WebVTT subtitle.
     */
    public void setVideoToPlayer(Video video, SkipList familySkipList) {
        Log.d(TAG, "setVideoToPlayer: " + video.getType());
        String subtitle = video.getWebvtt() == null || video.getWebvtt().isEmpty() ? null : video.getWebvtt();
        setMediaToPlayer(Uri.parse(video.getUrl()), subtitle == null ? null : Uri.parse(subtitle), familySkipList);
    }

    /**
     * Plays a downloaded file with its downloaded subtitle, if any.
     */
    public void setVideoToPlayer(String videoUrl, String subtitlePath, SkipList skipList) {
        Log.d(TAG, "setVideoToPlayer: " + videoUrl);
        setMediaToPlayer(Uri.fromFile(new File(videoUrl)),
                subtitlePath == null ? null : Uri.fromFile(new File(subtitlePath)), skipList);
    }

    private void setMediaToPlayer(Uri videoUri, Uri subtitleUri, SkipList skipList) {
        mediaInfo = generateMediaInfo(videoUri.toString(), subtitleUri == null ? null : subtitleUri.toString());
        MediaItem.Builder builder = new MediaItem.Builder().setUri(videoUri);
        if (subtitleUri != null) {
            builder.setSubtitles(Collections.singletonList(new MediaItem.Subtitle(subtitleUri, MimeTypes.TEXT_VTT,
                    null, C.SELECTION_FLAG_DEFAULT)));
        }
        mediaSource = new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context, USER_AGENT))
                .createMediaSource(builder.build());
        setSkipList(skipList);
        play();
    }

    /**
     * Keeps the position (a resume point or the playing one, when the quality changes).
     */
    private void play() {
        maybeSetCurrentItemAndNotify(0);
        if (currentPlayer == castPlayer) {
            loadCastItem(castPlayer.getCurrentPosition());
        } else {
            exoPlayer.setMediaSource(mediaSource, false);
            exoPlayer.prepare();
        }
    }

    private MediaInfo generateMediaInfo(String videoUrl, String subtitleUrl) {
        ArrayList<MediaTrack> mediaTracks = new ArrayList<>();
        if (subtitleUrl != null) {
            mediaTracks.add(new MediaTrack.Builder(SUBTITLE_TRACK_ID, MediaTrack.TYPE_TEXT)
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(subtitleUrl)
                    .setContentType(MimeTypes.TEXT_VTT)
                    .build());
        }

        return new MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(Util.inferContentType(Uri.parse(videoUrl)) == C.TYPE_HLS
                        ? "application/x-mpegURL" : MimeTypes.VIDEO_MP4)
                .setMetadata(new MediaMetadata())
                .setMediaTracks(mediaTracks)
                .build();
    }

    private void loadCastItem(long positionMs) {
        if (mediaInfo != null) {
            castPlayer.loadItems(new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).build()}, 0,
                    positionMs < 0 ? 0 : positionMs, Player.REPEAT_MODE_OFF);
        }
    }

    /**
     * Family cut: while it is on, playback jumps over the listed scenes (begin/end in seconds).
     */
    private void setSkipList(SkipList skipList) {
        handler.removeCallbacks(skipScenes);
        this.skipList = skipList;
        if (sharedPrefManager.getFamilyCut() && skipList != null
                && skipList.getBegin() != null && skipList.getEnds() != null) {
            handler.post(skipScenes);
        }
    }

    private final Runnable skipScenes = new Runnable() {
        @Override
        public void run() {
            long position = currentPlayer.getCurrentPosition();
            for (int i = 0; i < skipList.getBegin().size() && i < skipList.getEnds().size(); i++) {
                long begin = skipList.getBegin().get(i) * 1000L;
                long end = skipList.getEnds().get(i) * 1000L;
                if (position >= begin && position < end) {
                    Log.d(TAG, "skipScenes: " + begin + " - " + end);
                    currentPlayer.seekTo(end);
                    break;
                }
            }
            handler.postDelayed(this, SKIP_CHECK_INTERVAL);
        }
    };

    //  SessionAvailabilityListener
    @Override
    public void onCastSessionAvailable() {
        setCurrentPlayer(castPlayer);
    }

    @Override
    public void onCastSessionUnavailable() {
        setCurrentPlayer(exoPlayer);
    }

    private void setCurrentPlayer(Player currentPlayer) {
        if (this.currentPlayer == currentPlayer) {
            return;
        }

        // Show the local playback UI.
        if (currentPlayer == exoPlayer) {
            localPlayerView.setVisibility(View.VISIBLE);
            castControlView.hide();
        } else {
            // Casting, with the subtitle track on
            localPlayerView.setVisibility(View.GONE);
            castControlView.show();
            RemoteMediaClient remoteMediaClient =
                    castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        remoteMediaClient.setActiveMediaTracks(new long[]{SUBTITLE_TRACK_ID});
                        remoteMediaClient.unregisterCallback(this);
                    }
                });
            }
        }

        // Player state management.
        long playbackPositionMs = C.TIME_UNSET;
        int windowIndex = C.INDEX_UNSET;
        boolean playWhenReady = true;

        Player previousPlayer = this.currentPlayer;
        if (previousPlayer != null) {
            // Save state from the previous player.
            int playbackState = previousPlayer.getPlaybackState();
            if (playbackState != Player.STATE_ENDED) {
                playbackPositionMs = previousPlayer.getCurrentPosition();
                playWhenReady = previousPlayer.getPlayWhenReady();
                windowIndex = previousPlayer.getCurrentWindowIndex();
                if (windowIndex != currentItemIndex) {
                    playbackPositionMs = C.TIME_UNSET;
                    windowIndex = currentItemIndex;
                }
            }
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
     * @param itemIndex     The index of the item to play.
     * @param positionMs    The position at which playback should start.
     * @param playWhenReady Whether the player should proceed when ready to do so.
     */
    private void setCurrentItem(int itemIndex, long positionMs, boolean playWhenReady) {
        maybeSetCurrentItemAndNotify(itemIndex);
        if (currentPlayer == castPlayer && castPlayer.getCurrentTimeline().isEmpty()) {
            loadCastItem(positionMs);
        } else {
            currentPlayer.seekTo(itemIndex, positionMs);
            currentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    private void maybeSetCurrentItemAndNotify(int currentItemIndex) {
        if (this.currentItemIndex != currentItemIndex) {
            int oldIndex = this.currentItemIndex;
            this.currentItemIndex = currentItemIndex;
            listener.onQueuePositionChanged(oldIndex, currentItemIndex);
        }
    }

    interface Listener {

        /**
         * Called when the current item of the queue changes.
         *
         * @param previousIndex The previous index, or {@link C#INDEX_UNSET} if nothing was playing.
         * @param newIndex      The new index, or {@link C#INDEX_UNSET} if nothing is playing.
         */
        void onQueuePositionChanged(int previousIndex, int newIndex);

        void onUnsupportedTrack(int trackType);
    }
}
