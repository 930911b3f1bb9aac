/*
 * Edits the subtitle display preferences (font size, a family flag, foreground and background
 * colours, and font) against a live sample text view. Nothing is persisted until the save menu
 * item is chosen. onCreate copies the stored values into fields through SharedPrefManager.
 * onViewCreated then wires the widgets, and notifySettingsChange pushes those fields into the
 * widgets and the sample. Widget listeners and the colour dialog write back into the same fields
 * and refresh the sample, so the fields are the only working copy between load and save.
 */
package com.ixlarix.android.ui.main.playersettings;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.ixlarix.android.R;
import com.ixlarix.android.models.FontModel;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.SharedPrefManager;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the toolbar menu listener itself, so onMenuItemClick handles the save and default
 * items inflated in setupToolbar.
 */
public class PlayerSettingsFragment extends DaggerFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Filled by the injector before onCreate reads stored settings through it.
     */
    @Inject
    SharedPrefManager sharedPrefManager;
    /**
     * Size in scaled pixels, since the sample applies it with COMPLEX_UNIT_SP.
     */
    private int fontSize;
    /**
     * Only stored on save; it has no effect on the sample text.
     */
    private boolean isFamily;

    private int foregroundColor;
    /**
     * Zero (Color.TRANSPARENT) means the background is disabled, and the checkbox state is derived
     * from that.
     */
    private int backgroundColor;
    private FontModel fontFamilyModel;
    private TextView exampleTextView;
    private List<FontModel> fontFamilyList;

    private Slider fontSizeSlider;
    private SwitchMaterial familySwitchMaterial;
    private Button backgroundButton;
    private CheckBox enableBackgroundCheckBox;
    private Spinner fontFamilySpinner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        fontFamilyList = Constants.getFontList();
        // Loaded before any view exists so that notifySettingsChange in onViewCreated has values
        // to push.
        getSettingsFromSharedPref();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        // Assigned before notifySettingsChange, because setting widget values fires listeners that
        // restyle this view.
        exampleTextView = view.findViewById(R.id.player_settings_example);
        setupView(view);
        // Must run after setupView, which assigns every widget field used here.
        notifySettingsChange();

    }

    private void notifySettingsChange() {
        fontSizeSlider.setValue(fontSize);
        familySwitchMaterial.setChecked(isFamily);
        // A non-zero background ticks the box. If the state changes, the checkbox listener enables
        // or disables the background button, and unticking also forces the colour to transparent.
        enableBackgroundCheckBox.setChecked(backgroundColor != 0);
        // An unknown font falls back to the first list entry through getFontFamilyPosition.
        fontFamilySpinner.setSelection(getFontFamilyPosition(fontFamilyModel), true);
        notifyTextViewExampleSettingsChange();
    }

    /**
     * Linear scan matching on resource id, returning the first match. For entries with ids 10 and
     * 20, a model with id 20 gives 1, and id 30 matches nothing and gives 0.
     */
    private int getFontFamilyPosition(FontModel fontFamilyModel) {
        int position = 0;
        for (FontModel fontModel : fontFamilyList) {
            if (fontModel.getResourceId() == fontFamilyModel.getResourceId()) return position;
            position++;
        }
        return 0;
    }

    /**
     * Applies size, both colours and font to the sample; the typeface is reloaded from resources
     * on every call.
     */
    private void notifyTextViewExampleSettingsChange() {
        exampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        exampleTextView.setTextColor(foregroundColor);
        exampleTextView.setBackgroundColor(backgroundColor);
        Typeface typeface = ResourcesCompat.getFont(requireContext(), fontFamilyModel.getResourceId());
        exampleTextView.setTypeface(typeface);
    }

    private void setupView(View view) {
        fontSizeSlider = view.findViewById(R.id.player_settings_size_slider);
        // Fires for programmatic setValue as well as drags. The float is truncated, so 17.8
        // becomes 17.
        fontSizeSlider.addOnChangeListener((slider, value, fromUser) -> {
            fontSize = (int) value;
            notifyTextViewExampleSettingsChange();
        });


        familySwitchMaterial = view.findViewById(R.id.setting_family_watch_switch);
        familySwitchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.isFamily = isChecked;
        });


        Button foregroundButton = view.findViewById(R.id.player_settings_foreground_color_button);
        foregroundButton.setOnClickListener(v -> showColorPicker(true));

        backgroundButton = view.findViewById(R.id.player_settings_background_color_button);
        backgroundButton.setOnClickListener(v -> showColorPicker(false));

        enableBackgroundCheckBox = view.findViewById(R.id.player_settings_background_checkBox);
        // Unticking sets the background to transparent (0), so a save stores 0 and the next load
        // leaves the box unticked. Ticking only re-enables the button, and the colour stays
        // transparent until one is picked.
        enableBackgroundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                backgroundButton.setEnabled(true);
            } else {
                backgroundButton.setEnabled(false);
                backgroundColor = Color.TRANSPARENT;
                notifyTextViewExampleSettingsChange();
            }
        });

        fontFamilySpinner = view.findViewById(R.id.player_settings_font_family_spinner);
        // Each FontModel is shown through its toString in a plain single-line row.
        ArrayAdapter<FontModel> adapter = new ArrayAdapter<FontModel>(getContext(),
                android.R.layout.simple_list_item_1, fontFamilyList);
        fontFamilySpinner.setAdapter(adapter);

        fontFamilySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen model itself, which later supplies the resource id for the
                // typeface and is passed whole to saveSubtitleFont.
                fontFamilyModel = fontFamilyList.get(position);
                notifyTextViewExampleSettingsChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * One dialog serves both colours, and isForeground picks which field the chosen colour lands
     * in. The back button closes it with no change.
     */
    private void showColorPicker(boolean isForeground) {
        new ColorPickerDialog.Builder(getContext(), R.style.CustomMaterialAlertDialog)
                .setTitle("ColorPicker Dialog")
                .setPositiveButton(getString(R.string.save), new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        if (isForeground) {
                            foregroundColor = envelope.getColor();
                        } else {
                            backgroundColor = envelope.getColor();
                        }
                        notifyTextViewExampleSettingsChange();
                    }
                })
                .setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .attachAlphaSlideBar(false)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                .show();
    }

    /**
     * Destinations from topLevelDestinationIds show no up arrow. The menu is inflated into this
     * toolbar, and this fragment receives its clicks.
     */
    private void setupToolbar(View view) {
        NavController controller = Navigation.findNavController(view);
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.player_settings_menu);
        toolbar.setOnMenuItemClickListener(this);
        NavigationUI.setupWithNavController(toolbar, controller, configuration);
    }

    /**
     * Returns true only for save; the default item is acted on but still reports false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            saveSettingsToSharedPref();
            return true;
        }
        if (item.getItemId() == R.id.item_default) {
            defaultSharedPrefSettings();
        }

        return false;
    }

    /**
     * Order matters: the stored values are reset first, then reloaded into the fields, then pushed
     * to the widgets. Any unsaved edits are overwritten.
     */
    private void defaultSharedPrefSettings() {
        sharedPrefManager.defaultPlayerSettings();
        getSettingsFromSharedPref();
        notifySettingsChange();
    }

    /**
     * Writes all five working fields, then confirms with a short toast.
     */
    private void saveSettingsToSharedPref() {
        sharedPrefManager.saveSubtitleSize(fontSize);
        sharedPrefManager.setFamilyCut(isFamily);
        sharedPrefManager.saveSubtitleForegroundColor(foregroundColor);
        sharedPrefManager.saveSubtitleBackgroundColor(backgroundColor);
        sharedPrefManager.saveSubtitleFont(fontFamilyModel);
        Toast.makeText(getContext(), getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills fields only. Callers that have a view must follow it with notifySettingsChange to
     * update the widgets.
     */
    private void getSettingsFromSharedPref() {
        isFamily = sharedPrefManager.getFamilyCut();
        fontSize = sharedPrefManager.getSubtitleSize();
        foregroundColor = sharedPrefManager.getSubtitleForegroundColor();
        backgroundColor = sharedPrefManager.getSubtitleBackgroundColor();
        fontFamilyModel = sharedPrefManager.getSubtitleFont();
    }
}
