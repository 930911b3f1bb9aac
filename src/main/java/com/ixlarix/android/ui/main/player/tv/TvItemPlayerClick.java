/*
 * Receives taps on category rows and on channel items in the TV player's lists.
 */
package com.ixlarix.android.ui.main.player.tv;

import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.TvCategory;

public interface TvItemPlayerClick {
    void onCategoryClick(TvCategory tvCategory);

    void onChannelClick(Channel channel);
}
