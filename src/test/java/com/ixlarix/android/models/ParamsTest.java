/*
 * Tests the defaults, reset and year lists of SearchParams and FilterParams. Search defaults are
 * year key 0, no genre or sort field, and sort type "desc", and reset after changes gives an
 * instance equal to a new one. Both year lists start with a no-filter entry, then count down from
 * the current year to 1901. A copy from newInstance does not change its source, and its reset
 * keeps the category.
 */
package com.ixlarix.android.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParamsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchDefaultsSendNoFilterAndResetRestoresThem() {
        SearchParams params = new SearchParams(context);
        assertEquals(Integer.valueOf(0), params.getYear().getKey());
        assertNull(params.getGenre().getKey());
        assertNull(params.getSortBy().getKey());
        assertEquals("desc", params.getSortType().getKey());

        // Index 1 picks the first non-default entry of each list, the current year and the second
        // sort type.
        params.setYear(SearchParams.getYearList(context).get(1));
        params.setSortType(SearchParams.getSortTypeList(context).get(1));
        params.reset(context);
        // Relies on SearchParams.equals comparing every field.
        assertEquals(new SearchParams(context), params);
    }

    @Test
    public void yearListsStartWithAnyThenCountDownFromThisYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<FilterModel<Integer, String>> searchYears = SearchParams.getYearList(context);
        List<FilterModel<String, String>> filterYears = FilterParams.getYearList(context);
        assertEquals(Integer.valueOf(year), searchYears.get(1).getKey());
        assertEquals(String.valueOf(year), filterYears.get(1).getKey());
        assertNull(filterYears.get(0).getKey());
        assertEquals(Integer.valueOf(1901), searchYears.get(searchYears.size() - 1).getKey());
        // For a current year Y, the list holds years Y down to 1901, which is Y − 1900 entries,
        // plus the leading entry with a null key.
        assertEquals(year - 1900 + 1, filterYears.size());
    }

    @Test
    public void filterCopyIsIndependentAndResetKeepsTheCategory() {
        FilterParams params = new FilterParams(context, 5);
        FilterParams copy = FilterParams.newInstance(params);
        // Index 2 is the year before the current one.
        copy.setYear(FilterParams.getYearList(context).get(2));
        // The source's year key stays null, so setYear on the copy left the source untouched.
        assertNull(params.getYear().getKey());

        copy.reset(context);
        assertEquals(params, copy);
        // The category id passed to the constructor, 5, survives reset.
        assertEquals(5, copy.getCategoryId());
    }
}
