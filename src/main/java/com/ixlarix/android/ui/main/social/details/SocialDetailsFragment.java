/*
 * Shows a single social post: a video post plays through an ExoPlayer in a PlayerView, and any
 * other post loads its content URL as an image through the injected Glide RequestManager. onCreate
 * reads the post from the fragment arguments, and onViewCreated picks the matching view from it.
 * onResume and onPause hide and show the host MainActivity's bottom navigation and resume or pause
 * playback. onDetach releases the player and returns the screen to portrait. A rotate button
 * inside the player switches the activity orientation, and isPortrait remembers the last choice.
 */
package com.ixlarix.android.ui.main.social.details;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.social.comment.SocialCommentFragmentArgs;
import com.ixlarix.android.utils.Constants;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SocialDetailsFragment extends DaggerFragment {
  /**
   * Stays null when the fragment has no arguments, and then onViewCreated sets up neither the
   * player nor the image.
   */
  private SocialPost socialPost;
  /**
   * Only built for video posts and null otherwise, which is why every lifecycle method checks it
   * before use.
   */
  private SimpleExoPlayer exoPlayer;
  /**
   * Orientation last requested by the rotate button; it starts as true to match the portrait
   * screen the fragment opens in.
   */
  private boolean isPortrait = true;
  private MainActivity activity;

  @Inject
  RequestManager requestManager;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The cast requires the host to be a MainActivity, because later lifecycle methods call its
    // navigation and orientation methods through this reference.
    this.activity = (MainActivity) getActivity();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      socialPost = SocialCommentFragmentArgs.fromBundle(getArguments()).getSocialPost();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_social_details, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The toolbar is wired before any media, so navigation works even when there is no post.
    setupToolbar(view);

    if (socialPost != null) {
      if (socialPost.isVideo()) {
        setupVideoPlayer(view);
      } else {
        setupImageView(view);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Paired with onPause, which shows the bar again whenever this screen stops being in front.
    activity.hideBottomNavigation();

    if (exoPlayer != null) {
      // Resumes playback when the user returns, after onPause stopped it.
      exoPlayer.setPlayWhenReady(true);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    activity.showBottomNavigation();

    if(exoPlayer != null) {
      // Only pauses and does not release, so onResume can continue from the same position.
      exoPlayer.setPlayWhenReady(false);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();

    if (exoPlayer != null) {
      // Frees the player's resources once the fragment leaves its activity.
      exoPlayer.release();
    }

    // Set screen to portrait when exiting
    activity.setPortraitOrientation();
  }

  private void setupImageView(@NotNull View view) {
    ImageView imageView = view.findViewById(R.id.social_details_image);
    // Only the view that matches the post type is made visible.
    imageView.setVisibility(View.VISIBLE);

    // For image posts getS_content holds the image URL, and for video posts it holds the video
    // URL. fitCenter scales the whole image to fit the view.
    requestManager.load(socialPost.getS_content())
                  .fitCenter()
                  .into(imageView);
  }

  private void setupVideoPlayer(@NotNull View view) {
    PlayerView playerView = view.findViewById(R.id.social_details_player);
    playerView.setVisibility(View.VISIBLE);

    exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
    playerView.setPlayer(exoPlayer);
    // Keeps the display awake while the player view is on screen.
    playerView.setKeepScreenOn(true);
    setupRotation(playerView);

    MediaSource mediaSource = generateMediaSource(socialPost.getS_content());
    exoPlayer.setMediaSource(mediaSource);
    // prepare starts loading, and setPlayWhenReady(true) makes playback begin as soon as enough
    // has buffered.
    exoPlayer.prepare();
    exoPlayer.setPlayWhenReady(true);
  }

  private void setupToolbar(@NotNull View view) {
    NavController navController = Navigation.findNavController(view);
    // Destinations listed by Constants.topLevelDestinationIds count as top level, so the toolbar
    // shows an up arrow only on other screens.
    AppBarConfiguration appBarConfiguration= new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
  }

  private void setupRotation(PlayerView playerView) {
    // exo_rotate is looked up inside the player view, which holds the controller layout.
    View rotateButton = playerView.findViewById(R.id.exo_rotate);
    rotateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap switches the orientation, e.g. portrait → landscape with isPortrait set to
        // false, and the next tap goes back to portrait.
        if (isPortrait) {
          activity.setLandScapeOrientation();
          isPortrait = false;
        } else {
          activity.setPortraitOrientation();
          isPortrait = true;
        }
      }
    });
  }

  private MediaSource generateMediaSource(@NotNull String videoUrl) {
    // Data source factory that sends a fixed user-agent string with each request.
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
            getContext(), "VODU-ANDROID-USER-AGENT");

    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
    // A progressive source reads the URL as one plain media file.
    return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
  }
}
