/*
 * Retrofit endpoints for the category list, the movie and series subcategory lists, and a paged
 * listing of titles inside one category. The list endpoints return Flowables, while the paged
 * listing returns a Call that is issued once for each page.
 */
package com.ixlarix.android.networks.api;

import com.ixlarix.android.networks.response.category.Category;
import com.ixlarix.android.networks.response.category.SubCategory;
import com.ixlarix.android.networks.response.home.HomeResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CategoryApi {

    @GET("v1/getCategories")
    Flowable<List<Category>> getCategory(@Header("AuthKey") String authKey);

    /**
     * categoryId and page are primitive ints, so they are always sent, while a null year, genre or
     * sortBy is left out of the URL.
     */
    @GET("v1/getByCategory")
    Call<HomeResponse.Data> getByCategoryId(@Header("AuthKey") String authKey,
                                            @Query("categoryID") int categoryId,
                                            @Query("year") String year,
                                            @Query("genre") String genre,
                                            @Query("sortBy") String sortBy,
                                            @Query("page") int page);
    /**
     * getMovies and getSeries share the SubCategory element type and differ only in their endpoint
     * path.
     */
    @GET("v1/movies")
    Flowable<List<SubCategory>> getMovies(@Header("AuthKey") String authKey);

    @GET("v1/series")
    Flowable<List<SubCategory>> getSeries(@Header("AuthKey") String authKey);
}
