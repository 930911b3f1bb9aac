package com.ixlarix.android.models;

/**
 * Chooses between the home and details display styles for genres.
 */
public enum GenreStyleType {
    HOME_STYLE,
    DETAILS_STYLE
}
