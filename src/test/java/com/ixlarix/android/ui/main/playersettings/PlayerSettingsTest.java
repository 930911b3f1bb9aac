/*
 * Sets the subtitle and family-watch preferences on the player settings screen and checks three
 * things: they are saved, read back into the controls, and applied to the player's subtitle view.
 * A second test checks that the default action restores the stored values and the controls. open
 * reaches the screen through Settings, and pickColor drives the colour picker dialog through its
 * positive button. find searches a view tree depth first for the first view of a given class,
 * which is how the picker is reached inside the dialog. press fires one of the toolbar's menu
 * items.
 */
package com.ixlarix.android.ui.main.playersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.models.FontModel;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.android.ui.main.player.PlayerFragment;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.SharedPrefManager;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PlayerSettingsTest extends AppTest {

    private View open(MainActivity main) {
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.settings_player_settings_textview).performClick();
        return current(main, PlayerSettingsFragment.class).getView();
    }

    /** Opens the colour picker with this button, picks the colour and saves it. */
    private static void pickColor(View button, int color) throws Exception {
        button.performClick();
        AlertDialog dialog = (AlertDialog) waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // Null until a dialog is showing, so the wait ends on the picker's dialog.
            return shown != null && shown.isShowing() ? shown : null;
        });
        // The picker is set to the colour before the positive button confirms it.
        find(dialog.getWindow().getDecorView(), ColorPickerView.class).selectByHsvColor(color);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for dismissal keeps this dialog from being taken as the latest by a later
        // pickColor.
        waitFor(() -> !dialog.isShowing());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // The root is checked first, then each child in order, recursively; null comes back when
        // nothing in the tree matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void press(View screen, int item) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void savedSettingsAreReadBackAndThePlayerStylesSubtitlesWithThem() throws Exception {
        MainActivity main = startApp();
        View screen = open(main);
        ((Slider) screen.findViewById(R.id.player_settings_size_slider)).setValue(30);
        // The switch starts on, as the defaults test shows, so one click turns family cut off.
        screen.findViewById(R.id.setting_family_watch_switch).performClick();
        pickColor(screen.findViewById(R.id.player_settings_foreground_color_button), Color.YELLOW);
        // The background checkbox is ticked before its colour is picked; it must read back ticked
        // after reopening.
        screen.findViewById(R.id.player_settings_background_checkBox).performClick();
        pickColor(screen.findViewById(R.id.player_settings_background_color_button), Color.BLUE);
        // Index 1 of Constants' font list pairs with spinner position 1 below.
        FontModel serif = Constants.getFontList().get(1);
        ((Spinner) screen.findViewById(R.id.player_settings_font_family_spinner)).setSelection(1);
        // Idling the main looper lets the spinner's selection callback run before save is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        press(screen, R.id.item_save);
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast());

        SharedPrefManager prefs = new SharedPrefManager(app);
        assertEquals(30, prefs.getSubtitleSize());
        assertFalse(prefs.getFamilyCut());
        assertEquals(Color.YELLOW, prefs.getSubtitleForegroundColor());
        assertEquals(Color.BLUE, prefs.getSubtitleBackgroundColor());
        // Fonts are compared by resource id rather than as instances.
        assertEquals(serif.getResourceId(), prefs.getSubtitleFont().getResourceId());

        // Going back and opening again builds the screen anew, so its controls must show the saved
        // values.
        main.onBackPressed();
        screen = open(main);
        assertEquals(30f, ((Slider) screen.findViewById(R.id.player_settings_size_slider)).getValue(), 0f);
        assertFalse(((SwitchMaterial) screen.findViewById(R.id.setting_family_watch_switch)).isChecked());
        assertTrue(((CheckBox) screen.findViewById(R.id.player_settings_background_checkBox)).isChecked());
        assertEquals(1, ((Spinner) screen.findViewById(R.id.player_settings_font_family_spinner)).getSelectedItemPosition());

        // The player: a title from home's slider, played from its details
        main.findViewById(R.id.home_graph).performClick();
        ViewPager2 slider = current(main, HomeFragment.class).getView().findViewById(R.id.home_viewpager);
        // More than one slide is needed so that position 1 exists.
        waitFor(() -> slider.getAdapter().getItemCount() > 1);
        slider.setCurrentItem(1, false);
        row((RecyclerView) slider.getChildAt(0), 1).performClick();
        View details = current(main, DetailsFragment.class).getView();
        // Any non-empty title means the details have loaded and play can be pressed.
        waitFor(() -> ((TextView) details.findViewById(R.id.details_title_textview)).length() > 0);
        details.findViewById(R.id.details_play_imagebutton).performClick();
        PlayerView player = current(main, PlayerFragment.class).getView().findViewById(R.id.playerView);
        SubtitleView subtitles = player.getSubtitleView();
        CaptionStyleCompat style = ReflectionHelpers.getField(subtitles, "style");
        assertEquals(Color.YELLOW, style.foregroundColor);
        assertEquals(Color.BLUE, style.backgroundColor);
        // assertSame expects the typeface that ResourcesCompat gives for the chosen font resource.
        assertSame(ResourcesCompat.getFont(app, serif.getResourceId()), style.typeface);
        // The size is kept in sp units, so the saved 30 is stored as is, unconverted.
        assertEquals(TypedValue.COMPLEX_UNIT_SP, (int) ReflectionHelpers.getField(subtitles, "defaultTextSizeType"));
        assertEquals(30f, (float) ReflectionHelpers.getField(subtitles, "defaultTextSize"), 0f);
    }

    @Test
    public void defaultClearsTheSavedSettings() throws Exception {
        MainActivity main = startApp();
        View screen = open(main);
        ((Slider) screen.findViewById(R.id.player_settings_size_slider)).setValue(40);
        screen.findViewById(R.id.setting_family_watch_switch).performClick();
        screen.findViewById(R.id.player_settings_background_checkBox).performClick();
        pickColor(screen.findViewById(R.id.player_settings_background_color_button), Color.RED);
        // Saving first gives the default action stored values to clear.
        press(screen, R.id.item_save);

        press(screen, R.id.item_default);
        SharedPrefManager prefs = new SharedPrefManager(app);
        // These are the values the default action stores.
        assertEquals(24, prefs.getSubtitleSize());
        assertTrue(prefs.getFamilyCut());
        assertEquals(-1, prefs.getSubtitleForegroundColor());
        assertEquals(0, prefs.getSubtitleBackgroundColor());
        // The on-screen controls are reset as well, not only the stored values.
        assertEquals(24f, ((Slider) screen.findViewById(R.id.player_settings_size_slider)).getValue(), 0f);
        assertTrue(((SwitchMaterial) screen.findViewById(R.id.setting_family_watch_switch)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.player_settings_background_checkBox)).isChecked());
    }
}
