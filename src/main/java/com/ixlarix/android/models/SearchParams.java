/*
 * Holds the search screen's year, genre, sort field, sort direction and keyword. Serializable lets
 * it be passed between components. Every choice is a key and label pair whose key goes to the
 * query. Equality compares only keys and the keyword, so two params that show different labels but
 * pick the same options are equal. The option lists are rebuilt on each call from localized
 * strings.
 */
package com.ixlarix.android.models;

import android.content.Context;

import com.ixlarix.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class SearchParams implements Serializable {
    private FilterModel<Integer, String> year;
    private FilterModel<String, String> genre;
    private FilterModel<String, String> sortBy;
    private FilterModel<String, String> sortType;
    private String keyword;

    /**
     * Keyword is left null here, while every other field takes entry 0 of its list: Any year, any
     * genre, no sort, descending.
     */
    public SearchParams(Context context) {
        this.year = getYearList(context).get(0);
        this.genre = new FilterModel<>(null, context.getResources().getString(R.string.any));
        this.sortBy= getSortByList(context).get(0);
        this.sortType= getSortTypeList(context).get(0);
    }

    public SearchParams(FilterModel<Integer, String> year, FilterModel<String, String> genre, FilterModel<String, String> sortBy, FilterModel<String, String> sortType, String keyword) {
        this.year = year;
        this.genre = genre;
        this.sortBy = sortBy;
        this.sortType = sortType;
        this.keyword = keyword;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchParams)) return false;
        SearchParams searchParams = (SearchParams) o;
        // Compares keys, not labels, and reads each field's key directly. Every one of the four
        // choice fields must therefore be non-null on both objects.
        return Objects.equals(year.getKey(), searchParams.year.getKey()) && Objects.equals(genre.getKey(), searchParams.genre.getKey()) && Objects.equals(sortBy.getKey(), searchParams.sortBy.getKey()) && Objects.equals(sortType.getKey(), searchParams.sortType.getKey()) && Objects.equals(keyword, searchParams.keyword);
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, genre, sortBy, sortType, keyword);
    }

    public FilterModel<Integer, String> getYear() {
        return year;
    }

    public void setYear(FilterModel<Integer, String> year) {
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

    public FilterModel<String, String> getSortType() {
        return sortType;
    }

    public void setSortType(FilterModel<String, String> sortType) {
        this.sortType = sortType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Entry 0 has a null key, meaning no sort; the other keys are the server's sort field names.
     * Arrays.asList returns a fixed-size list, so callers cannot add to it or remove from it.
     */
    public static List<FilterModel<String, String>> getSortByList(Context context){
        return Arrays.asList(
                new FilterModel<>(null, context.getString(R.string.no_sort)),
                new FilterModel<>("adddate", context.getString(R.string.added_date)),
                new FilterModel<>("imdbrate", context.getString(R.string.rate)),
                new FilterModel<>("year", context.getString(R.string.year)),
                new FilterModel<>("views", context.getString(R.string.views))
        );
    }

    /**
     * Descending comes first, so it is the default for the constructor and for reset.
     */
    public static List<FilterModel<String, String>> getSortTypeList(Context context){
        return Arrays.asList(
                new FilterModel<>("desc", context.getString(R.string.desc)),
                new FilterModel<>("asc" ,context.getString(R.string.asc))
        );
    }

    /**
     * Same range as the filter list, but keys are Integers, and the Any entry uses 0 instead of
     * null. For example, a current year of 1902 yields Any(0), 1902, 1901.
     */
    public static List<FilterModel<Integer, String>> getYearList(Context context){
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<FilterModel<Integer, String>> yearList = new ArrayList<>();
        yearList.add(new FilterModel<>(0, context.getResources().getString(R.string.any)));
        while(currentYear > 1900){
            yearList.add(new FilterModel<>(currentYear, String.valueOf(currentYear)));
            currentYear--;
        }
        return yearList;
    }

    /**
     * Clears the four choices back to their defaults but leaves the keyword as it is.
     */
    public void reset(Context context){
        this.year = getYearList(context).get(0);
        this.genre = new FilterModel<>(null, context.getResources().getString(R.string.any));
        this.sortBy = getSortByList(context).get(0);
        this.sortType = getSortTypeList(context).get(0);
    }
}
