/*
 * Callback reporting a successful comment edit, Serializable to fit navigation arguments.
 */
package com.ixlarix.android.ui.main.comment;

import java.io.Serializable;

public interface UpdateComment extends Serializable {

    void onUpdateSuccess(int position, String newCommentBody);

}
