package com.ixlarix.android.models;

/**
 * Names which of the four search fields a selection applies to.
 */
public enum SearchParamsType {
    YEAR,
    GENRE,
    SORT_BY,
    SORT_TYPE
}
