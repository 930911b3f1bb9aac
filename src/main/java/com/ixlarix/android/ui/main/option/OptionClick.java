/*
 * Callbacks for the remove, edit and report actions. It is Serializable so an instance can be
 * stored in a Bundle.
 */
package com.ixlarix.android.ui.main.option;

import java.io.Serializable;

public interface OptionClick extends Serializable {
    void onRemove(long id, int state, int position);
    void onEdit(long id, int state, int position);
    void onReport(long id, int state, int position);
}
