/*
 * Shows a paged list of movie comments as cards, each with the author's name, avatar, body and
 * date. The diff callback matches rows by comment id and treats a row as unchanged while its body
 * text is equal. Long-pressing a card opens the option screen with a bundle saying which actions
 * apply. Tapping the avatar or name opens the author's profile. The OptionClick receiver passed in
 * is carried in that bundle, and changeItemBody lets the screen patch one row after an edit.
 */
package com.ixlarix.android.ui.main.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.moviedetails.Comment;
import com.ixlarix.android.ui.main.option.OptionClick;

public class CommentAdapter extends PagedListAdapter<Comment, CommentAdapter.ViewHolder> {
    private static final String TAG = "CommentAdapter";
    private final RequestManager requestManager;
    private final OptionClick optionClick;

    /**
     * Only classes in this package can build it. The shared diffCallback is handed to the paging
     * base so each submitted list is diffed against the one shown.
     */
    protected CommentAdapter(RequestManager requestManager, OptionClick optionClick) {
        super(diffCallback);
        this.requestManager = requestManager;
        this.optionClick = optionClick;
    }

    private static final DiffUtil.ItemCallback<Comment> diffCallback = new DiffUtil.ItemCallback<Comment>() {
        @Override
        public boolean areItemsTheSame(@NonNull Comment oldItem, @NonNull Comment newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Comment oldItem, @NonNull Comment newItem) {
            // Only the body is compared, so a change to the date or user alone leaves the row
            // drawn as it was.
            return oldItem.getBody().equals(newItem.getBody());
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem returns null for a placeholder row whose page has not loaded yet, so such rows
        // are left unbound.
        Comment comment = getItem(position);
        if (comment != null) {
            holder.bind(comment, requestManager, optionClick);
        }
    }

    /**
     * Edits the body on the cached Comment object in place and redraws only that row. No new list
     * is submitted, so the diff callback plays no part.
     */
    public void changeItemBody(int position, String body) {
        Comment comment = getItem(position);
        comment.setBody(body);
        notifyItemChanged(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ShapeableImageView userImageView;
        private final TextView userTextView;
        private final TextView bodyTextView;
        private final TextView timeTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            userImageView = itemView.findViewById(R.id.cardView_comment_ImageView);
            userTextView = itemView.findViewById(R.id.cardview_comment_user_textview);
            bodyTextView = itemView.findViewById(R.id.cardview_comment_body_textview);
            timeTextView = itemView.findViewById(R.id.cardview_comment_time_textview);
        }

        public void bind(Comment comment, RequestManager requestManager, OptionClick optionClick) {
            userTextView.setText(comment.getUser().getNiceName());
            bodyTextView.setText(comment.getBody());
            timeTextView.setText(comment.getDate());
            requestManager.load(comment.getUser().getUser_img_full())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(userImageView);

            // These are the keys the option screen reads. Remove is never offered here, edit only
            // when the comment allows it, and report always. OptionClick must be Serializable for
            // putSerializable to accept it. State 0 is the value CommentFragment.onEdit checks.
            // The position is read at press time, so it reflects the row's current place in the
            // adapter.
            itemView.setOnLongClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("optionClick", optionClick);
                bundle.putBoolean("isRemove", false);
                bundle.putBoolean("isEdit", comment.canEdit());
                bundle.putBoolean("isReport", true);
                bundle.putLong("id", comment.getId());
                bundle.putInt("state", 0);
                bundle.putInt("position", getAdapterPosition());

                NavController navController = Navigation.findNavController(view);
                navController.navigate(R.id.optionFragment, bundle);

                return true;
            });

            // The avatar and the name both lead to the same profile screen for the comment's
            // author.
            userImageView.setOnClickListener(view -> {
                navToSocialProfile(Navigation.findNavController(view), comment.getUser().getId());
            });

            userTextView.setOnClickListener(view -> {
                navToSocialProfile(Navigation.findNavController(view), comment.getUser().getId());
            });
        }

        private void navToSocialProfile(NavController navController, int userId) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            navController.navigate(R.id.socialProfileFragment, bundle);
        }
    }
}
