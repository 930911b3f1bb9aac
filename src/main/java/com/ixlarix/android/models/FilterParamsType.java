package com.ixlarix.android.models;

/**
 * Names which of the three filter fields a selection applies to.
 */
public enum FilterParamsType {
    YEAR,
    GENRE,
    SORT_BY
}
