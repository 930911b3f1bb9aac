/*
 * Shows a paged list of chat messages in a RecyclerView. Each card holds both an own-message
 * layout and an other-party layout. onBindViewHolder hands the item, the Glide RequestManager and
 * the SharedPrefManager to the ViewHolder. The ViewHolder compares the sender id with the stored
 * user id to choose which half to fill. The static diff callback lets the paging adapter work out
 * what changed between list versions.
 */
package com.ixlarix.android.ui.main.social.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SingleMessage;
import com.ixlarix.android.utils.SharedPrefManager;

import org.jetbrains.annotations.NotNull;

public class MessageAdapter extends PagedListAdapter<SingleMessage, MessageAdapter.ViewHolder> {
  private final RequestManager requestManager;
  private final SharedPrefManager sharedPrefManager;
  private static final DiffUtil.ItemCallback<SingleMessage> diffCallback = new DiffUtil.ItemCallback<SingleMessage>() {
    @Override
    public boolean areItemsTheSame(@NonNull SingleMessage oldItem, @NonNull SingleMessage newItem) {
      // Two entries are the same message when their ids match.
      return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull SingleMessage oldItem, @NonNull SingleMessage newItem) {
      // Contents are compared by body text alone, so a message whose date changes but body stays
      // the same is not rebound.
      return oldItem.getMessage_body().equals(newItem.getMessage_body());
    }
  };

  /**
   * Passes the diffCallback to the paged list adapter
   */
  protected MessageAdapter(RequestManager requestManager, SharedPrefManager sharedPrefManager) {
    super(diffCallback);
    this.requestManager = requestManager;
    this.sharedPrefManager = sharedPrefManager;
  }

  @NotNull
  @Override
  public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Passing false lets the RecyclerView attach the view itself.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_message, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
    SingleMessage singleMessage = getItem(position);
    // getItem can return null for an item that is not loaded, and such a row is left as it was.
    if(singleMessage != null) {
      holder.bind(singleMessage, requestManager, sharedPrefManager);
    }
  }

  static class ViewHolder extends RecyclerView.ViewHolder{
    /**
     * Every row holds both layouts, and bind shows one and hides the other.
     */
    private final ConstraintLayout myConstraintLayout, otherConstraintLayout;
    private final ShapeableImageView myImageView, otherImageView;
    private final TextView myBodyTextView, myTimeTextView, otherBodyTextView, otherTimeTextView;

    public ViewHolder(@NotNull View itemView) {
      super(itemView);
      myConstraintLayout = itemView.findViewById(R.id.cardView_message_my_layout);
      myImageView = itemView.findViewById(R.id.cardView_message_my_ImageView);
      myBodyTextView = itemView.findViewById(R.id.cardview_message_my_content_Textview);
      myTimeTextView = itemView.findViewById(R.id.cardview_message_my_time_textview);

      otherConstraintLayout = itemView.findViewById(R.id.cardView_message_other_layout);
      otherImageView = itemView.findViewById(R.id.cardView_message_other_ImageView);
      otherBodyTextView = itemView.findViewById(R.id.cardview_message_other_content_textview);
      otherTimeTextView = itemView.findViewById(R.id.cardview_message_other_time_textview);
    }

    public void bind(@NotNull SingleMessage singleMessage, @NotNull RequestManager requestManager, @NotNull SharedPrefManager sharedPrefManager) {
      // If the sender id equals the logged-in user's id, the "my" layout is used; otherwise the
      // "other" layout is used.
      if(singleMessage.getFrom().getId() == sharedPrefManager.getId()) {
        // Both visibilities are set on every bind because holders are reused, and leaving one
        // unset could show a layout from an earlier message.
        myConstraintLayout.setVisibility(View.VISIBLE);
        otherConstraintLayout.setVisibility(View.GONE);
        myBodyTextView.setText(singleMessage.getMessage_body());
        myTimeTextView.setText(singleMessage.getDate());
        // The avatar is the sender's profile image in either case.
        requestManager.load(singleMessage.getFrom().getProfileImg())
                      .into(myImageView);
      } else {
        otherConstraintLayout.setVisibility(View.VISIBLE);
        myConstraintLayout.setVisibility(View.GONE);
        otherBodyTextView.setText(singleMessage.getMessage_body());
        otherTimeTextView.setText(singleMessage.getDate());
        requestManager.load(singleMessage.getFrom().getProfileImg())
                      .into(otherImageView);
      }


    }

  }
}
