/*
 * Callback that channel list items call with the tapped channel.
 */
package com.ixlarix.android.ui.main.tvchannel;

import com.ixlarix.android.networks.response.tvlist.Channel;

public interface ChannelClickListener {
    void onChannelClick(Channel channel);
}
