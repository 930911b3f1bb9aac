/*
 * Holds the year, genre and sort choices for one category's filter screen. Serializable lets it be
 * passed between components. Each choice is a key and label pair: the key feeds the query and the
 * label is shown. The public constructor and reset both start from the first entry of each option
 * list, which means "any" or "no sort".
 */
package com.ixlarix.android.models;

import android.content.Context;

import com.ixlarix.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class FilterParams implements Serializable {
    private FilterModel<String, String> year;
    private FilterModel<String, String> genre;
    private FilterModel<String, String> sortBy;
    private int categoryId;

    /**
     * Each default is entry 0 of its list. Genre gets a new pair with a null key and the localized
     * "any" label, not a pick from a list.
     */
    public FilterParams(Context context, int categoryId) {
        this.year = getYearList(context).get(0);
        this.genre = new FilterModel<>(null, context.getResources().getString(R.string.any));
        this.sortBy = SearchParams.getSortByList(context).get(0);
        this.categoryId = categoryId;
    }

    private FilterParams(FilterModel<String, String> year, FilterModel<String, String> genre, FilterModel<String, String> sortBy, int categoryId) {
        this.year = year;
        this.genre = genre;
        this.sortBy = sortBy;
        this.categoryId = categoryId;
    }

    /**
     * Copies field references only: the new object shares the same FilterModel instances.
     * Replacing a choice through a setter on one copy leaves the other copy unchanged.
     */
    public static FilterParams newInstance(FilterParams filterParams){
        return new FilterParams(
                filterParams.getYear(),
                filterParams.getGenre(),
                filterParams.getSortBy(),
                filterParams.getCategoryId()
        );
    }

    /**
     * Restores the defaults from the constructor but keeps categoryId, so a reset filter stays on
     * the same category.
     */
    public void reset(Context context){
        this.year = getYearList(context).get(0);
        this.genre = new FilterModel<>(null, context.getResources().getString(R.string.any));
        this.sortBy = SearchParams.getSortByList(context).get(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterParams)) return false;
        FilterParams filterParams = (FilterParams) o;
        // Relies on FilterModel's own equals for the three choices. Objects.equals also treats two
        // null fields as equal.
        return categoryId == filterParams.categoryId && Objects.equals(year, filterParams.year) && Objects.equals(genre, filterParams.genre) && Objects.equals(sortBy, filterParams.sortBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, genre, sortBy, categoryId);
    }

    public FilterModel<String, String> getYear() {
        return year;
    }

    public void setYear(FilterModel<String, String> year) {
        this.year = year;
    }

    public FilterModel<String, String> getGenre() {
        return genre;
    }

    public void setGenre(FilterModel<String, String> genre) {
        this.genre = genre;
    }

    public FilterModel<String, String> getSortBy() {
        return sortBy;
    }

    public void setSortBy(FilterModel<String, String> sortBy) {
        this.sortBy = sortBy;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Builds the year options from the device's current calendar year down to 1901. The loop stops
     * while the year is still above 1900, so 1900 is never listed. For example, a current year of
     * 1903 yields Any, 1903, 1902, 1901. Year keys are strings, and the leading Any entry has a
     * null key.
     */
    public static List<FilterModel<String, String>> getYearList(Context context){
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<FilterModel<String, String>> yearList = new ArrayList<>();
        yearList.add(new FilterModel<>(null, context.getResources().getString(R.string.any)));
        while(currentYear > 1900){
            yearList.add(new FilterModel<>(String.valueOf(currentYear), String.valueOf(currentYear)));
            currentYear--;
        }
        return yearList;
    }
}
