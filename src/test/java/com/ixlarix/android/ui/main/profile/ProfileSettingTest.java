package com.ixlarix.android.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.utils.HashUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ProfileSettingTest extends AppTest {

    /** Settings' profile row; returns the form once myInfo has filled it. */
    private View open(MainActivity main) {
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(R.id.setting_profile_textview).performClick();
        View form = current(main, ProfileSettingFragment.class).getView();
        waitFor(() -> form.findViewById(R.id.profile_main_layout).getVisibility() == View.VISIBLE);
        return form;
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void save(View form) {
        form.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Your profile has been updated.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savingSendsTheChangedFieldsGenderAndPictureAndMyInfoReadsThemBack() throws Exception {
        String token = logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        View form = open(main);
        assertEquals("Demo User", text(form, R.id.profile_name_editText));
        assertEquals(PHONE, text(form, R.id.profile_phone_textview));
        assertEquals("1990-01-01", text(form, R.id.profile_birthday_editText));
        assertTrue(((RadioButton) form.findViewById(R.id.radio_button_male)).isChecked());

        type(form, R.id.profile_name_editText, "Demo Viewer");
        type(form, R.id.profile_password_editText, "newpass1");
        type(form, R.id.profile_facebook_editText, "fb.viewer");
        type(form, R.id.profile_twitter_editText, "tw.viewer");
        type(form, R.id.profile_instagram_editText, "ig.viewer");
        form.findViewById(R.id.radio_button_female).performClick();
        form.findViewById(R.id.profile_birthday_editText).performClick();
        DatePickerDialog date = (DatePickerDialog) waitFor(ShadowDialog::getLatestDialog);
        date.updateDate(1991, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1991-5-12".equals(text(form, R.id.profile_birthday_editText)));

        // A picture picked from the gallery (storage permission granted earlier)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "avatar.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        form.findViewById(R.id.profile_ImageView).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        save(form);

        main.onBackPressed();
        View again = open(main);
        assertEquals("Demo Viewer", text(again, R.id.profile_name_editText));
        assertEquals("1991-5-12", text(again, R.id.profile_birthday_editText));
        assertEquals("fb.viewer", text(again, R.id.profile_facebook_editText));
        assertEquals("tw.viewer", text(again, R.id.profile_twitter_editText));
        assertEquals("ig.viewer", text(again, R.id.profile_instagram_editText));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_button_female)).isChecked());
        JsonObject me = call("GET", "v1/myInfo", token, null).getAsJsonObject().getAsJsonObject("data");
        assertTrue(me.get("user_img").getAsString().endsWith("-avatar.png"));
        assertTrue(call("POST", "v1/login", null, "{\"phone\":\"" + PHONE + "\",\"password\":\""
                + HashUtils.hashPassword("newpass1") + "\"}").getAsJsonObject().has("token"));
    }

    @Test
    public void emptyFieldsAndNoPictureAreNotSentSoTheyKeepTheirValues() {
        String token = logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        View form = open(main);
        String picture = call("GET", "v1/myInfo", token, null).getAsJsonObject().getAsJsonObject("data").get("user_img").getAsString();

        type(form, R.id.profile_name_editText, "  ");
        type(form, R.id.profile_birthday_editText, "");
        save(form);

        JsonObject me = call("GET", "v1/myInfo", token, null).getAsJsonObject().getAsJsonObject("data");
        assertEquals("Demo User", me.get("nicename").getAsString());
        assertEquals("1990-01-01", me.get("birthday").getAsString());
        assertEquals(picture, me.get("user_img").getAsString());
    }
}
