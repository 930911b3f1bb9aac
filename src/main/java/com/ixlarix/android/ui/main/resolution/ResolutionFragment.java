/*
 * Shows a bottom sheet listing the available video resolutions as radio buttons and reports the
 * chosen one to PlayerViewModel. The VideoParams argument, read in onCreate, supplies both the
 * list of videos and the index already selected. onViewCreated builds one radio button per video,
 * then expands the sheet fully after the first layout pass. Tapping a button pushes its index to
 * the view model and closes the sheet.
 */
package com.ixlarix.android.ui.main.resolution;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixlarix.android.R;
import com.ixlarix.android.models.VideoParams;
import com.ixlarix.android.networks.response.video.Video;
import com.ixlarix.android.ui.main.player.PlayerViewModel;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import javax.inject.Inject;

public class ResolutionFragment extends DaggerBottomSheetDialogFragment {
  private static final String TAG = "ResolutionFragment";

  /**
   * Set by injection before onCreate uses it to obtain the PlayerViewModel.
   */
  @Inject
  ViewModelsProviderFactory providerFactory;

  private VideoParams videoParams;
  private PlayerViewModel viewModel;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      videoParams = ResolutionFragmentArgs.fromBundle(getArguments()).getVideoParams();
    }
    Log.d(TAG, "onCreate: " + videoParams.getIndex());

    // The view model is owned by this fragment and created through the injected factory.
    viewModel = new ViewModelProvider(this, providerFactory).get(PlayerViewModel.class);
  }

  @Override
  public int getTheme() {
    // Gives the dialog window the rounded bottom sheet style.
    return R.style.AppRoundedBottomSheetDialogTheme;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_resolution, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRadioGroup(view);
    setupForLandscape(view);
  }

  private void setupForLandscape(View view) {
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself first, so the sheet setup runs once, on the first layout
        // pass, when the dialog's sheet view exists.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the id of the container that the Material BottomSheetDialog
        // places its content in.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

        // Expanding the sheet and setting its peek height to zero opens it fully, so in landscape
        // the whole list shows at once rather than stopping at the default peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(0);
      }
    });
  }

  private void setupRadioGroup(View view) {
    RadioGroup radioGroup = view.findViewById(R.id.resolution_radio_group);

    // The loop index becomes the button's resolution index, so button order follows the order of
    // videoParams.getVideo().
    for (int i = 0; i < videoParams.getVideo().size(); i++) {
      radioGroup.addView(createRadioButton(videoParams.getVideo().get(i), radioGroup, i));
    }
  }

  private View createRadioButton(final Video video, RadioGroup radioGroup, final int i) {
    RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_button,
            radioGroup, false);
    // Each button gets a unique id, which RadioGroup needs to keep only one button checked.
    radioButton.setId(View.generateViewId());
    radioButton.setText(video.getType());
    // Pre-checks the button for the current index; for example, index 1 checks the second button.
    if (videoParams.getIndex() == i) {
      radioButton.setChecked(true);
    }
    radioButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.d(TAG, "onClick: " + video.getType());
        // Passes the list position, not the resolution name, then closes the sheet.
        viewModel.pushIndex(i);
        dismiss();
      }
    });
    return radioButton;
  }
}
