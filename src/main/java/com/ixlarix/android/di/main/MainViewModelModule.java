/*
 * Registers each screen's view model with Dagger as an entry in a multibound map from view model
 * class to view model provider. Each abstract method binds a concrete view model type to the
 * ViewModel supertype under the class named in @ViewModelKey, so Dagger generates no code for the
 * method body and only records the mapping. Methods marked @MainScope make the component reuse one
 * instance for as long as the main-scoped component lives. Unmarked methods give a new instance on
 * each provider call.
 */
package com.ixlarix.android.di.main;

import androidx.lifecycle.ViewModel;

import com.ixlarix.android.di.ViewModelKey;
import com.ixlarix.android.ui.main.actor.ActorViewModel;
import com.ixlarix.android.ui.main.comment.CommentViewModel;
import com.ixlarix.android.ui.main.details.DetailsViewModel;
import com.ixlarix.android.ui.main.download.DownloadViewModel;
import com.ixlarix.android.ui.main.downloadlist.DownloadListViewModel;
import com.ixlarix.android.ui.main.favourite.FavouriteViewModel;
import com.ixlarix.android.ui.main.genre.GenreViewModel;
import com.ixlarix.android.ui.main.grid.GridMoviesViewModel;
import com.ixlarix.android.ui.main.history.HistoryViewModel;
import com.ixlarix.android.ui.main.home.HomeViewModel;
import com.ixlarix.android.ui.main.more.MoreViewModel;
import com.ixlarix.android.ui.main.movies.MoviesViewModel;
import com.ixlarix.android.ui.main.notification.NotificationViewModel;
import com.ixlarix.android.ui.main.player.PlayerViewModel;
import com.ixlarix.android.ui.main.profile.ProfileSettingViewModel;
import com.ixlarix.android.ui.main.reply.ReplyViewModel;
import com.ixlarix.android.ui.main.request.RequestViewModel;
import com.ixlarix.android.ui.main.search.SearchViewModel;
import com.ixlarix.android.ui.main.series.SeriesViewModel;
import com.ixlarix.android.ui.main.settings.SettingsViewModel;
import com.ixlarix.android.ui.main.social.SocialViewModel;
import com.ixlarix.android.ui.main.social.add.AddPostViewModel;
import com.ixlarix.android.ui.main.social.chat.ChatViewModel;
import com.ixlarix.android.ui.main.social.comment.SocialCommentViewModel;
import com.ixlarix.android.ui.main.social.messages.MessageViewModel;
import com.ixlarix.android.ui.main.socialprofile.SocialProfileViewModel;
import com.ixlarix.android.ui.main.socialprofile.details.PostDetailsViewModel;
import com.ixlarix.android.ui.main.socialprofile.followers.FollowersViewModel;
import com.ixlarix.android.ui.main.tvchannel.TvChannelViewModel;
import com.ixlarix.android.ui.main.tvsearch.TvSearchViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class MainViewModelModule {

    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    public abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);

    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(MoviesViewModel.class)
    public abstract ViewModel bindMoviesViewModel(MoviesViewModel viewModel);

    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(SeriesViewModel.class)
    public abstract ViewModel bindSeriesViewModel(SeriesViewModel viewModel);

    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(RequestViewModel.class)
    public abstract ViewModel bindRequestViewModel(RequestViewModel viewModel);

    /**
     * With no scope annotation, each provider call constructs a fresh DetailsViewModel. State held
     * in it is not shared between separate requests for it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DetailsViewModel.class)
    public abstract ViewModel bindDetailsViewModel(DetailsViewModel viewModel);

    /**
     * Scoped like the home binding, so one PlayerViewModel instance is shared across every lookup
     * made through the same main component.
     */
    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(PlayerViewModel.class)
    public abstract ViewModel bindPlayerViewModel(PlayerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DownloadViewModel.class)
    public abstract ViewModel bindDownloadViewModel(DownloadViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DownloadListViewModel.class)
    public abstract ViewModel bindDownloadListViewModel(DownloadListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CommentViewModel.class)
    public abstract ViewModel bindCommentViewModel(CommentViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ReplyViewModel.class)
    public abstract ViewModel bindReplyViewModel(ReplyViewModel viewModel);

    /**
     * Scoped, so MoreViewModel keeps its state across repeated requests within one main component.
     */
    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(MoreViewModel.class)
    public abstract ViewModel bindMoreViewModel(MoreViewModel viewModel);

    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(GenreViewModel.class)
    public abstract ViewModel bindGenreViewModel(GenreViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileSettingViewModel.class)
    public abstract ViewModel bindProfileSettingViewModel(ProfileSettingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ActorViewModel.class)
    public abstract ViewModel bindActorViewModel(ActorViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GridMoviesViewModel.class)
    public abstract ViewModel bindGridMoviesViewModel(GridMoviesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    public abstract ViewModel bindSettingsViewModel(SettingsViewModel viewModel);

    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel.class)
    public abstract ViewModel bindSearchViewModel(SearchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FavouriteViewModel.class)
    public abstract ViewModel bindFavouriteViewModel(FavouriteViewModel viewModel);

    /**
     * SocialViewModel is the last scoped binding; every social sub-screen binding after it is
     * unscoped.
     */
    @MainScope
    @Binds
    @IntoMap
    @ViewModelKey(SocialViewModel.class)
    public abstract ViewModel bindSocialViewModel(SocialViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TvSearchViewModel.class)
    public abstract ViewModel bindTvSearchViewModel(TvSearchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TvChannelViewModel.class)
    public abstract ViewModel bindTvChannelViewModel(TvChannelViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel.class)
    public abstract ViewModel bindNotificationViewModel(NotificationViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SocialCommentViewModel.class)
    public abstract ViewModel bindSocialCommentViewModel(SocialCommentViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SocialProfileViewModel.class)
    public abstract ViewModel bindSocialProfileViewModel(SocialProfileViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PostDetailsViewModel.class)
    public abstract ViewModel bindPostDetailsViewModel(PostDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddPostViewModel.class)
    public abstract ViewModel bindAddPostViewModel(AddPostViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HistoryViewModel.class)
    public abstract ViewModel bindHistoryViewModel(HistoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FollowersViewModel.class)
    public abstract ViewModel bindFollowersViewModel(FollowersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel.class)
    public abstract ViewModel bindChatViewModel(ChatViewModel viewModel);

    /**
     * The method parameter type decides which concrete class Dagger injects, and the return type
     * ViewModel lets it sit in the shared map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MessageViewModel.class)
    public abstract ViewModel bindMessageViewModel(MessageViewModel viewModel);

}
