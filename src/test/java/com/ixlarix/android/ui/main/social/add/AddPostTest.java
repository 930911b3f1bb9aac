/*
 * Checks the add-post sheet of the social feed end to end. The first test grants storage
 * permissions, returns a small mp4 through the media chooser and submits it. It then checks that
 * the new post tops the feed and that the bytes downloaded from the URL the server stored match
 * the file. The second test covers the failure paths: submitting with no file, denying
 * permissions, granting them later, and a server that refuses an empty file while the sheet stays
 * open. file writes the media into the cache directory, and picker drains Robolectric's record of
 * activities started for a result.
 */
package com.ixlarix.android.ui.main.social.add;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.social.SocialFragment;
import com.ixlarix.android.ui.main.social.SocialTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AddPostTest extends AppTest {

    /**
     * Writes the bytes into the app's cache directory under the given name and returns the file,
     * whose file URI is then handed back as the picker result.
     */
    private File file(String name, byte[] bytes) throws IOException {
        File file = new File(app.getCacheDir(), name);
        // try-with-resources closes the stream before the file is returned, so all bytes are
        // written when the app reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** The media picker the sheet opened, if any (the other started intents are permission requests). */
    private static Intent picker(MainActivity main) {
        ShadowActivity.IntentForResult started;
        // Each getNextStartedActivityForResult call removes one recorded entry, so the loop
        // consumes entries until it meets a chooser or runs out, and a later call will not see the
        // same chooser again.
        while ((started = shadowOf(main).getNextStartedActivityForResult()) != null)
            if (Intent.ACTION_CHOOSER.equals(started.intent.getAction())) return started.intent;
        return null;
    }

    @Test
    public void aPostWithAVideoFileAppearsInTheFeed() throws IOException {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        SocialFragment social = SocialTest.openSocial(main);
        RecyclerView feed = rows(social.getView(), R.id.social_recyclerview, 2);
        View add = social.getView().findViewById(R.id.social_add_floatingActionButton);
        assertEquals(View.VISIBLE, add.getVisibility());
        // The button is visible because the user logged in first; the click opens AddPostFragment
        // as a sheet.
        add.performClick();
        AddPostFragment sheet = sheet(main, AddPostFragment.class);

        // the picker: the storage permissions are asked for, then granted
        sheet.getView().findViewById(R.id.addPostFragmnet_ImageView).performClick();
        // The shadow keeps the last permission request, and its code and permissions are fed back
        // to onRequestPermissionsResult as the answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // The permissions are granted in the shadow application as well as reported as granted in
        // the result, so a later permission check by the app also passes.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The chooser is started while the permission result is handled, so picker is polled until
        // it finds one.
        Intent chooser = waitFor(() -> picker(main));
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // clip.mp4 is the file the app uploads; its bytes are compared with the downloaded copy at
        // the end.
        File clip = file("clip.mp4", new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // receiveResult delivers RESULT_OK with the file URI as data, as if clip.mp4 had been
        // picked in the chooser.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        ((EditText) sheet.getView().findViewById(R.id.addPostFragment_details_edittext)).setText("My first clip");
        sheet.getView().findViewById(R.id.addPostFragment_submit_button).performClick();
        // Polling for a null view waits until the sheet has been dismissed after submitting; the
        // toast is checked only then.
        waitFor(() -> sheet.getView() == null);
        assertEquals("Your post has been shared.", ShadowToast.getTextOfLatestToast());
        // The feed held 2 posts, so a count of 3 means the new post was added, and it shows at
        // position 0.
        waitFor(() -> feed.getAdapter().getItemCount() == 3);
        View post = row(feed, 0);
        assertEquals("My first clip", text(post, R.id.cardview_social_post_body_textview));
        assertEquals("Demo User", text(post, R.id.cardview_social_post_user_textview));
        assertEquals(View.VISIBLE, post.findViewById(R.id.cardview_social_post_video_image).getVisibility());
        // s_content of the newest stored post is its media URL on the server; a plain OkHttpClient
        // downloads it for the byte comparison.
        String content = call("GET", "v1/listSocials?page=1", null, null).getAsJsonObject().getAsJsonArray("data").get(0)
                .getAsJsonObject().get("s_content").getAsString();
        // try-with-resources closes the response after its body has been read.
        try (Response uploaded = new OkHttpClient().newCall(new Request.Builder().url(content).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), uploaded.body().bytes());
        }
    }

    @Test
    public void nothingIsSentWithoutAFileOrPermissionAndTheServersRefusalIsShown() throws IOException {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        SocialFragment social = SocialTest.openSocial(main);
        rows(social.getView(), R.id.social_recyclerview, 2);
        social.getView().findViewById(R.id.social_add_floatingActionButton).performClick();
        AddPostFragment sheet = sheet(main, AddPostFragment.class);
        ((EditText) sheet.getView().findViewById(R.id.addPostFragment_details_edittext)).setText("No picture");
        sheet.getView().findViewById(R.id.addPostFragment_submit_button).performClick();
        // With text but no file the submit must not start an upload, so the progress bar stays
        // GONE.
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.addPostFragment_progressBar).getVisibility());

        sheet.getView().findViewById(R.id.addPostFragmnet_ImageView).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After the denied result is handled and the looper idled, no chooser may have been
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(picker(main));

        // granted later in the system settings: the picker opens at once; an empty file is refused by the server
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // With the permissions already held, picker is read once here without waitFor.
        sheet.getView().findViewById(R.id.addPostFragmnet_ImageView).performClick();
        Intent chooser = picker(main);
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("empty.png", new byte[0]))));
        sheet.getView().findViewById(R.id.addPostFragment_submit_button).performClick();
        // The toast shows the server's refusal. The sheet and its submit button are still shown so
        // another file can be picked, and the stored feed still holds only its 2 posts.
        waitFor(() -> "Pick a picture or a video to share.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isVisible());
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.addPostFragment_submit_button).getVisibility());
        assertEquals(2, call("GET", "v1/listSocials?page=1", null, null).getAsJsonObject().getAsJsonArray("data").size());
    }
}
