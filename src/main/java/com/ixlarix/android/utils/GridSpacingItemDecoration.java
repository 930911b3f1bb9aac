/*
 * Gives every item the same gap on all four sides, so neighbouring items end up 2 × size apart and
 * the outer edges get size.
 */
package com.ixlarix.android.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;

    public GridSpacingItemDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites all four offsets that super set.
        outRect.set(size, size, size, size);
    }
}
