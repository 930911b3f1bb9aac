/*
 * Builds DetailsViewModel instances through Dagger's Factory interface. Each call to get pulls a
 * fresh MovieDetailsApi and FavouriteApi from the stored providers and hands them to newInstance,
 * which calls the injected constructor. create only wraps the two providers, so no dependency is
 * resolved until get runs.
 */
package com.ixlarix.android.ui.main.details;

import com.ixlarix.android.networks.api.FavouriteApi;
import com.ixlarix.android.networks.api.MovieDetailsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {

    private final Provider<MovieDetailsApi> movieDetailsApiProvider;
    private final Provider<FavouriteApi> favouriteApiProvider;


    public DetailsViewModel_Factory(Provider<MovieDetailsApi> movieDetailsApiProvider, Provider<FavouriteApi> favouriteApiProvider) {
        this.movieDetailsApiProvider = movieDetailsApiProvider;
        this.favouriteApiProvider = favouriteApiProvider;
    }

    @Override
    public DetailsViewModel get() {
        return newInstance(movieDetailsApiProvider.get(), favouriteApiProvider.get());
    }

    public static DetailsViewModel_Factory create(Provider<MovieDetailsApi> movieDetailsApiProvider, Provider<FavouriteApi> favouriteApiProvider) {
        return new DetailsViewModel_Factory(movieDetailsApiProvider, favouriteApiProvider);
    }

    /**
     * Builds the view model directly from ready-made API objects, without going through providers.
     */
    public static DetailsViewModel newInstance(MovieDetailsApi movieDetailsApi, FavouriteApi favouriteApi) {
        return new DetailsViewModel(movieDetailsApi, favouriteApi);
    }
}
