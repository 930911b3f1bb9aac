/*
 * Lets the user pick the app language in a rounded bottom sheet, then restarts the app in that
 * language. onCreate seeds defaultLanguage with the device locale's language code. setupRadioGroup
 * checks the matching radio button and keeps the field in step with later selections. The submit
 * button hands the current value to LocaleManager before relaunching SplashActivity, so that field
 * is the only state shared between the radio group listener and the submit handler.
 */
package com.ixlarix.android.ui.main.language;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlarix.android.R;
import com.ixlarix.android.ui.splash.SplashActivity;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.utils.LocaleManager;

import java.util.Locale;

import javax.inject.Inject;

public class LanguageFragment extends DaggerBottomSheetDialogFragment {
    private static final String TAG = "LanguageFragment";

    @Inject
    LocaleManager localeManager;
    /**
     * Language code applied on submit; it starts as the device language and the radio group
     * listener only ever overwrites it with "en", "ar" or "ku".
     */
    private String defaultLanguage;

    @Override
    public int getTheme() {
        return R.style.AppRoundedBottomSheetDialogTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale.getLanguage gives the lowercase ISO code, e.g. "ar" under an Arabic locale, which
        // is the form the switch in setupRadioGroup matches.
        defaultLanguage = Locale.getDefault().getLanguage();


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRadioGroup(view);
        setupButton(view);

    }

    private void setupButton(View view) {
        view.findViewById(R.id.language_submit_button)
                .setOnClickListener(v -> {
                    // The code is applied before the restart, so the relaunched activities start
                    // under the new locale setting.
                    localeManager.setNewLocale(defaultLanguage);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task
                    // and makes SplashActivity the new root, so no screen built in the old
                    // language stays on the back stack.
                    startActivity(new Intent(getContext(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                });
    }

    private void setupRadioGroup(View view) {
        Log.d(TAG, "setupRadioGroup: " + defaultLanguage);
        RadioGroup radioGroup = view.findViewById(R.id.language_radioGroup);
        // Only ar, en and ku have buttons; any other device language leaves all three unchecked,
        // and submit then passes that code through unchanged.
        switch (defaultLanguage) {
            case "ar":
                ((RadioButton) view.findViewById(R.id.language_ar_radio_button)).setChecked(true);
                break;
            case "en":
                ((RadioButton) view.findViewById(R.id.language_en_radio_button)).setChecked(true);
                break;
            case "ku":
                ((RadioButton) view.findViewById(R.id.language_ku_radio_button)).setChecked(true);
                break;
        }

        // Registered after the preselection, so the setChecked calls above do not fire it; it
        // reacts only to later selections.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.language_en_radio_button) defaultLanguage = "en";
            else if (checkedId == R.id.language_ar_radio_button) defaultLanguage = "ar";
            else if (checkedId == R.id.language_ku_radio_button) defaultLanguage = "ku";
            Log.d(TAG, "setOnCheckedChangeListener: " + defaultLanguage);
        });
    }
}
