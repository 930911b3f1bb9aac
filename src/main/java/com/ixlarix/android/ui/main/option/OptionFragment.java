/*
 * Shows a bottom sheet with up to three action buttons: edit, remove and report. In onCreate it
 * reads from its navigation arguments which buttons to offer and which item they act on. In
 * onViewCreated it makes each flagged button visible and gives it a listener. A tap passes the
 * stored id, state and position to the OptionClick callback, then closes the sheet.
 */
package com.ixlarix.android.ui.main.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlarix.android.R;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;

public class OptionFragment extends DaggerBottomSheetDialogFragment {

    private static final String TAG = "OptionFragment";

    /**
     * Set only in onCreate. Without arguments the fields keep their defaults (null callback, all
     * flags false), so onViewCreated sets up no button.
     */
    private OptionClick optionClick;
    private long id;
    private int state;
    private int position;
    private boolean hasRemove;
    private boolean hasEdit;
    private boolean hasReport;

    public OptionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Every fromBundle call parses the Bundle again. It throws IllegalArgumentException if
            // optionClick, id or position is absent.
            optionClick = OptionFragmentArgs.fromBundle(getArguments()).getOptionClick();
            hasRemove = OptionFragmentArgs.fromBundle(getArguments()).getIsRemove();
            hasEdit = OptionFragmentArgs.fromBundle(getArguments()).getIsEdit();
            hasReport = OptionFragmentArgs.fromBundle(getArguments()).getIsReport();
            id = OptionFragmentArgs.fromBundle(getArguments()).getId();
            state = OptionFragmentArgs.fromBundle(getArguments()).getState();
            position = OptionFragmentArgs.fromBundle(getArguments()).getPosition();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_option, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each flag wires only its own button, so any combination, including none, works
        // independently.
        if (hasEdit) {
            setupEdit(view);
        }
        if (hasRemove) {
            setupRemove(view);
        }
        if (hasReport) {
            setupReport(view);
        }
    }

    private void setupReport(View view) {
        Button reportBtn = view.findViewById(R.id.option_report_button);
        reportBtn.setVisibility(View.VISIBLE);
        // The callback gets the values captured in onCreate, then dismiss closes the sheet so a
        // second tap cannot follow.
        reportBtn.setOnClickListener(v -> {
            optionClick.onReport(id, state, position);
            dismiss();
        });
    }

    private void setupRemove(View view) {
        Button removeBtn = view.findViewById(R.id.option_remove_button);
        removeBtn.setVisibility(View.VISIBLE);
        removeBtn.setOnClickListener(v -> {
            optionClick.onRemove(id, state, position);
            dismiss();
        });
    }

    private void setupEdit(View view) {
        Button editBtn = view.findViewById(R.id.option_edit_button);
        editBtn.setVisibility(View.VISIBLE);
        editBtn.setOnClickListener(v -> {
            optionClick.onEdit(id, state, position);
            dismiss();
        });
    }

    @Override
    public int getTheme() {
        // Styles this dialog with the app's bottom sheet dialog theme instead of the default one.
        return R.style.AppRoundedBottomSheetDialogTheme;
    }
}
