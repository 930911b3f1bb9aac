/*
 * Shows an error message in a dialog that the user can leave only through its two buttons: back
 * simply closes it, while reload closes it and then notifies the listener given by the caller. The
 * listener and message live only in fields, so a dialog rebuilt by the framework has neither and
 * closes itself as it is created.
 */
package com.ixlarix.android.ui.main.error;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlarix.android.R;

public class ErrorFragment extends DialogFragment {
    /**
     * Null only when built through the no-argument constructor, a case onCreate checks before the
     * dialog is left on screen.
     */
    private final ErrorListener errorListener;
    private final String message;

    // Views
    private TextView messageTextView;
    private Button reloadButton, backButton;

    /**
     * show non-cancelable error dialog with back and reload buttons
     *
     * @param context       of calling activity
     * @param errorListener to receive click events from buttons
     * @param message       text to display
     */
    public static void show(Context context, ErrorListener errorListener, String message) {
        ErrorFragment errorFragment = new ErrorFragment(errorListener, message);
        // Non-cancelable, so the system back press and touches outside do not close it, and the
        // two buttons are the way out.
        errorFragment.setCancelable(false);
        // The context must be a FragmentActivity or this cast throws ClassCastException; no tag is
        // given, so each call adds its own dialog.
        errorFragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);

    }

    public ErrorFragment(ErrorListener errorListener, String message) {
        this.errorListener = errorListener;
        this.message = message;
    }

    public ErrorFragment() {
        // restored by the framework without its listener: the screen that showed it shows a new one
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A rebuilt instance has no listener and no message, so it closes at once rather than
        // staying up with a reload button that has nobody to notify.
        if (errorListener == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_error, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void setupViews(View view) {
        messageTextView = view.findViewById(R.id.error_textview);
        messageTextView.setText(message);

        backButton = view.findViewById(R.id.error_back_button);
        backButton.setOnClickListener(v -> dismiss());

        reloadButton = view.findViewById(R.id.error_reload_button);
        reloadButton.setOnClickListener(v -> {
            // Dismissal is requested before the listener runs, so the dialog is already closing
            // while the reload starts.
            dismiss();
            errorListener.onReload();
        });
    }

    @Override
    public int getTheme() {
        return R.style.CustomMaterialAlertDialog;
    }


    public interface ErrorListener {
        /**
         * called after pressing reload
         */
        void onReload();
    }
}
