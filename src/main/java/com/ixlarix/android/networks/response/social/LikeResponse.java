/*
 * Its only constructor sets the error code through BaseResponse, so an instance made with it
 * reports isFailed true; like and position have no JSON mapping and are set through setters.
 */
package com.ixlarix.android.networks.response.social;

import com.ixlarix.android.networks.response.BaseResponse;

public class LikeResponse extends BaseResponse {

    private boolean like;

    private int position;

    public LikeResponse(String message) {
        super(message);
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
