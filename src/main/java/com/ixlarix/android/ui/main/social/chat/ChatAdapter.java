/*
 * Shows a paged list of chat messages as cards, one per Message, and turns a tap on a card into
 * navigation to the messages screen. The paging adapter takes items from the PagedList the
 * fragment submits and uses the diff callback to decide which rows changed. onCreateViewHolder
 * inflates a card. onBindViewHolder passes the item to the holder's bind method, along with the
 * Glide request manager, nav controller and context the adapter was built with.
 */
package com.ixlarix.android.ui.main.social.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.Message;

public class ChatAdapter extends PagedListAdapter<Message, ChatAdapter.ViewHolder> {

    /**
     * These three are held only to be handed to each bind call; the adapter itself does not use
     * them.
     */
    private final RequestManager requestManager;
    private final Context context;
    private final NavController navController;

    /**
     * Protected, so code in this package such as the fragment can build it. The diff callback is a
     * static field because it is passed to super before any instance field exists.
     */
    protected ChatAdapter(RequestManager requestManager, Context context, NavController navController) {
        super(diffCallback);
        this.requestManager = requestManager;
        this.context = context;
        this.navController = navController;
    }

    private static final DiffUtil.ItemCallback<Message> diffCallback = new DiffUtil.ItemCallback<Message>() {
        @Override
        public boolean areItemsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
            // Rows match by sender id alone, so two messages from the same sender count as the
            // same item in the list.
            return oldItem.getMessageFrom() == newItem.getMessageFrom();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
            // A matched row is redrawn only when its body text changed; the old item's body must
            // not be null here.
            return oldItem.getMessageBody().equals(newItem.getMessageBody());
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message = getItem(position);
        // Binding is skipped for a null item.
        if (message != null) {
            holder.bind(message, requestManager, navController, context);
        }
    }


    /**
     * Looks up the card's five views once per inflated card, so bind only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView userTextView;
        private final TextView timeTextView;
        private final TextView bodyTextView;
        private final TextView stateTextView;
        private final ShapeableImageView imageView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            userTextView = itemView.findViewById(R.id.cardview_chat_user_textview);
            timeTextView = itemView.findViewById(R.id.cardview_chat_time_textview);
            bodyTextView = itemView.findViewById(R.id.cardview_chat_last_message_textview);
            stateTextView = itemView.findViewById(R.id.cardview_chat_state_textview);
            imageView = itemView.findViewById(R.id.cardView_chat_ImageView);
        }

        public void bind(Message message, RequestManager requestManager, NavController navController, Context context) {

            userTextView.setText(message.getNicename());
            timeTextView.setText(message.getDate());
            bodyTextView.setText(message.getMessageBody());
            // The seen flag picks between the read and unread label strings.
            if (message.isSeen()) {
                // message is seen
                stateTextView.setText(context.getString(R.string.readed));
            } else {
                // message is unread
                stateTextView.setText(context.getString(R.string.unread));
            }
            // Loading into the same view through Glide replaces any request a recycled card still
            // had for it.
            requestManager.load(message.getProfileImg())
                    .into(imageView);

            // A new listener is set on every bind, so a recycled card opens the conversation for
            // the message it now shows.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The receiving destination gets the sender id under userId and the display name
                // under username; these key strings are what the two sides share.
                bundle.putInt("userId", message.getMessageFrom());
                bundle.putString("username", message.getNicename());
                navController.navigate(R.id.messagesFragment, bundle);
            });
        }
    }
}
