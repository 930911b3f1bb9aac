/*
 * Paged search over titles with keyword, year, genre and sort filters, returned as a Call of
 * SearchModel.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.search.SearchModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SearchApi {
    /**
     * year is a primitive int and is always sent, so a value such as 0 reaches the server, whereas
     * a null genre or sort value is left out.
     */
    @GET("v1/search")
    Call<SearchModel> search(@Header("AuthKey") String AuthKey,
            @Query("keyword") String keyword,
            @Query("year") int year,
            @Query("genre") String genre,
            @Query("sortBy") String sortBy,
            @Query("sortType") String sortType,
            @Query("page") int page);
}
