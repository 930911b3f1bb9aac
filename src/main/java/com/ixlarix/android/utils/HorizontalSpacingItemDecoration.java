/*
 * Adds a right margin of size after each item in a horizontal list, including the last item.
 */
package com.ixlarix.android.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;

    /**
     * Constructor injection with an int parameter needs the Dagger graph to provide an int
     * binding.
     */
    @Inject
    public HorizontalSpacingItemDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the right edge is set; the other edges keep the zero that super wrote.
        outRect.right = size;
    }
}
