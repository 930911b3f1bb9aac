/*
 * Lists the 43 screens of the main area that receive Android member injection. Each abstract
 * method stands for a subcomponent derived from the method's return type, plus a map entry holding
 * that subcomponent's factory, keyed by the fragment class. At injection time, a dispatching
 * injector looks up the fragment's runtime class in that map. It then creates the subcomponent
 * with the fragment instance and injects the fragment's members. The subcomponents are children of
 * whichever component installs this module, so they can use that component's bindings.
 */
package com.ixlarix.android.di.main;

import com.ixlarix.android.ui.main.actor.ActorFragment;
import com.ixlarix.android.ui.main.comment.CommentFragment;
import com.ixlarix.android.ui.main.comment.UpdateCommentFragment;
import com.ixlarix.android.ui.main.company.CompanyInfoFragment;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.download.DownloadFragment;
import com.ixlarix.android.ui.main.downloadlist.DownloadListFragment;
import com.ixlarix.android.ui.main.favourite.FavouriteFragment;
import com.ixlarix.android.ui.main.filter.FilterFragment;
import com.ixlarix.android.ui.main.filter.SearchFilterFragment;
import com.ixlarix.android.ui.main.genre.GenreFragment;
import com.ixlarix.android.ui.main.grid.GridMoviesFragment;
import com.ixlarix.android.ui.main.history.HistoryFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.android.ui.main.language.LanguageFragment;
import com.ixlarix.android.ui.main.more.MoreFragment;
import com.ixlarix.android.ui.main.movies.MoviesFragment;
import com.ixlarix.android.ui.main.notification.NotificationFragment;
import com.ixlarix.android.ui.main.option.OptionFragment;
import com.ixlarix.android.ui.main.player.PlayerFragment;
import com.ixlarix.android.ui.main.player.tv.TvPlayerFragment;
import com.ixlarix.android.ui.main.playersettings.PlayerSettingsFragment;
import com.ixlarix.android.ui.main.profile.ProfileSettingFragment;
import com.ixlarix.android.ui.main.reply.ReplyFragment;
import com.ixlarix.android.ui.main.report.MovieReportFragment;
import com.ixlarix.android.ui.main.request.AddRequestFragment;
import com.ixlarix.android.ui.main.request.RequestFragment;
import com.ixlarix.android.ui.main.resolution.ResolutionFragment;
import com.ixlarix.android.ui.main.search.SearchFragment;
import com.ixlarix.android.ui.main.season.SeasonFragment;
import com.ixlarix.android.ui.main.series.SeriesFragment;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.ui.main.social.SocialFragment;
import com.ixlarix.android.ui.main.social.add.AddPostFragment;
import com.ixlarix.android.ui.main.social.chat.ChatFragment;
import com.ixlarix.android.ui.main.social.comment.SocialCommentFragment;
import com.ixlarix.android.ui.main.social.details.SocialDetailsFragment;
import com.ixlarix.android.ui.main.social.messages.MessagesFragment;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileFragment;
import com.ixlarix.android.ui.main.socialprofile.details.PostDetailsFragment;
import com.ixlarix.android.ui.main.socialprofile.followers.FollowersFragment;
import com.ixlarix.android.ui.main.tvchannel.TvChannelFragment;
import com.ixlarix.android.ui.main.tvsearch.TvSearchFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The derived module classes take their names from the methods. For example,
 * contributeActorFragment yields MainFragmentBuilderModule_ContributeActorFragment, so renaming a
 * method renames that class too.
 */
@Module
public abstract class MainFragmentBuilderModule {

    /**
     * No scope and no extra modules are given on any method here. Each subcomponent therefore adds
     * only the fragment instance, and everything else a fragment injects must come from the parent
     * component.
     */
    @ContributesAndroidInjector
    abstract HomeFragment contributeHomeFragment();

    @ContributesAndroidInjector
    abstract GenreFragment contributeGenreFragment();

    @ContributesAndroidInjector
    abstract SocialFragment contributeSocialFragment();

    @ContributesAndroidInjector
    abstract SocialProfileFragment contributeSocialProfileFragment();

    @ContributesAndroidInjector
    abstract FavouriteFragment contributeFavouriteFragment();

    @ContributesAndroidInjector
    abstract HistoryFragment contributeHistoryFragment();

    @ContributesAndroidInjector
    abstract ProfileSettingFragment contributeProfileSettingFragment();

    @ContributesAndroidInjector
    abstract OptionFragment contributeOptionFragment();

    @ContributesAndroidInjector
    abstract SettingsFragment contributeSettingsFragment();

    @ContributesAndroidInjector
    abstract DownloadListFragment contributeDownloadListFragment();

    @ContributesAndroidInjector
    abstract SearchFragment contributeSearchFragment();

    @ContributesAndroidInjector
    abstract MoviesFragment contributeMoviesFragment();

    @ContributesAndroidInjector
    abstract SeriesFragment contributeSeriesFragment();

    @ContributesAndroidInjector
    abstract FilterFragment contributeFilterFragment();

    /**
     * Lookup uses the exact runtime class with no walk up the class hierarchy. A subclass of a
     * listed fragment gets no injector unless it has its own method here.
     */
    @ContributesAndroidInjector
    abstract DetailsFragment contributeDetailsFragment();

    @ContributesAndroidInjector
    abstract ActorFragment contributeActorFragment();

    /**
     * PlayerFragment and TvPlayerFragment each need their own entry, because every class is
     * matched on its own key, whatever relation the two classes have.
     */
    @ContributesAndroidInjector
    abstract PlayerFragment contributePlayerFragment();

    @ContributesAndroidInjector
    abstract CommentFragment contributeCommentFragment();

    @ContributesAndroidInjector
    abstract ReplyFragment contributeReplyFragment();

    @ContributesAndroidInjector
    abstract DownloadFragment contributeDownloadFragment();

    @ContributesAndroidInjector
    abstract SeasonFragment contributeSeasonFragment();

    @ContributesAndroidInjector
    abstract MoreFragment contributeMoreFragment();

    @ContributesAndroidInjector
    abstract GridMoviesFragment contributeGridMoviesFragment();

    @ContributesAndroidInjector
    abstract TvSearchFragment contributeTvSearchFragment();

    @ContributesAndroidInjector
    abstract TvPlayerFragment contributeTvPlayerFragment();

    @ContributesAndroidInjector
    abstract LanguageFragment contributeLanguageFragment();

    @ContributesAndroidInjector
    abstract PlayerSettingsFragment contributePlayerSettingsFragment();

    @ContributesAndroidInjector
    abstract MovieReportFragment contributeMovieReportFragment();

    @ContributesAndroidInjector
    abstract ResolutionFragment contributeResolutionFragment();

    /**
     * SearchFilterFragment is keyed separately from FilterFragment for the same exact-class
     * reason.
     */
    @ContributesAndroidInjector
    abstract SearchFilterFragment contributeSearchFilterFragment();

    @ContributesAndroidInjector
    abstract SocialDetailsFragment contributeSocialDetailsFragment();

    @ContributesAndroidInjector
    abstract SocialCommentFragment contributeSocialCommentFragment();

    /**
     * UpdateCommentFragment has a map key distinct from CommentFragment, so each gets its own
     * subcomponent.
     */
    @ContributesAndroidInjector
    abstract UpdateCommentFragment contributeUpdateCommentFragment();

    @ContributesAndroidInjector
    abstract AddPostFragment contributeAddPostFragment();

    @ContributesAndroidInjector
    abstract PostDetailsFragment contributePostDetailsFragment();

    @ContributesAndroidInjector
    abstract FollowersFragment contributeFollowersFragment();

    @ContributesAndroidInjector
    abstract ChatFragment contributeChatFragment();

    @ContributesAndroidInjector
    abstract MessagesFragment contributeMessagesFragment();

    @ContributesAndroidInjector
    abstract RequestFragment contributeRequestFragment();

    @ContributesAndroidInjector
    abstract AddRequestFragment contributeAddRequestFragment();

    @ContributesAndroidInjector
    abstract NotificationFragment contributeNotificationFragment();

    @ContributesAndroidInjector
    abstract TvChannelFragment contributeTvChannelFragment();

    /**
     * A fragment class with no method here still compiles, but injecting it throws at runtime
     * because no factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract CompanyInfoFragment contributeCompanyInfoFragment();
}
