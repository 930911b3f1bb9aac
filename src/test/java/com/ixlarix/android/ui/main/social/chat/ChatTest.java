/*
 * Walks the conversation list and one thread for the logged-in user. A message to user 2 is sent
 * through the API before the app starts, so the list opens with that conversation Read and Sara
 * K's Unread. Opening her thread must mark it seen on the server, and sending a reply must add it
 * to the thread and clear the input. Going back must put Sara K first in the reloaded list.
 * conversationWith reads the server's view of a conversation for the seen check.
 */
package com.ixlarix.android.ui.main.social.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.social.messages.MessagesFragment;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileTest;

import org.junit.Test;

public class ChatTest extends AppTest {

    @Test
    public void conversationsShowReadAndUnreadAndAThreadIsReadAndAnswered() {
        String token = logIn(PHONE, PASSWORD);
        // Sent before startApp, so the team conversation exists, with Hello team as its last
        // message, when the list first loads.
        call("POST", "v1/social/sendMessage?message_to=2&message_body=Hello%20team", token, "");
        MainActivity main = startApp();
        SocialProfileTest.openOwnProfile(main).findViewById(R.id.socialProfile_my_messages_button).performClick();

        RecyclerView chats = rows(current(main, ChatFragment.class).getView(), R.id.chat_recyclerview, 2);
        // Before any reply, the team conversation is row 0 and Sara K's is row 1.
        View team = row(chats, 0), sara = row(chats, 1);
        assertEquals("Ixlarix Team", text(team, R.id.cardview_chat_user_textview));
        assertEquals("Hello team", text(team, R.id.cardview_chat_last_message_textview));
        assertEquals("Read", text(team, R.id.cardview_chat_state_textview));
        assertEquals("Sara K", text(sara, R.id.cardview_chat_user_textview));
        assertEquals("Unread", text(sara, R.id.cardview_chat_state_textview));

        sara.performClick();
        View thread = current(main, MessagesFragment.class).getView();
        assertEquals("Sara K", ((Toolbar) thread.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView messages = rows(thread, R.id.messages_recyclerview, 1);
        View hers = row(messages, 0);
        assertEquals(View.VISIBLE, hers.findViewById(R.id.cardView_message_other_layout).getVisibility());
        assertEquals("Hi! Have you seen The Long Road?", text(hers, R.id.cardview_message_other_content_textview));
        // Opening the thread must mark the messages from user 3, Sara K, as seen on the server;
        // the flag is polled because it is set after the screen opens.
        waitFor(() -> conversationWith(token, 3).get("message_seen").getAsInt() == 1);

        ((EditText) thread.findViewById(R.id.messages_edittext)).setText("Not yet, is it good?");
        thread.findViewById(R.id.messages_send_button).performClick();
        // The adapter count reaching 2 shows the sent message was added; the RecyclerView is
        // returned so its rows can be read.
        RecyclerView updated = waitFor(() -> {
            RecyclerView list = thread.findViewById(R.id.messages_recyclerview);
            return list.getAdapter().getItemCount() == 2 ? list : null;
        });
        View mine = row(updated, 0); // newest first, shown at the bottom
        assertEquals(View.VISIBLE, mine.findViewById(R.id.cardView_message_my_layout).getVisibility());
        assertEquals("Not yet, is it good?", text(mine, R.id.cardview_message_my_content_Textview));
        assertEquals("", text(thread, R.id.messages_edittext));

        main.onBackPressed();
        RecyclerView reloaded = rows(current(main, ChatFragment.class).getView(), R.id.chat_recyclerview, 2);
        // After the reply, Sara K's conversation moves to row 0 with the reply as its last message
        // and the state Read.
        waitFor(() -> text(row(reloaded, 0), R.id.cardview_chat_user_textview).equals("Sara K"));
        assertEquals("Not yet, is it good?", text(row(reloaded, 0), R.id.cardview_chat_last_message_textview));
        assertEquals("Read", text(row(reloaded, 0), R.id.cardview_chat_state_textview));
    }

    /**
     * Scans page 1 of getMyMessages for the conversation whose message_from equals user, and
     * returns null if none matches.
     */
    private JsonObject conversationWith(String token, int user) {
        for (JsonElement c : call("GET", "v1/social/getMyMessages?page=1", token, null).getAsJsonObject().getAsJsonArray("data"))
            if (c.getAsJsonObject().get("message_from").getAsInt() == user) return c.getAsJsonObject();
        return null;
    }
}
