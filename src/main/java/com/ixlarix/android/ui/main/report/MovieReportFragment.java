/*
 * Shows a bottom sheet where the user picks a report reason for a movie, adds a description and
 * submits it. Creation reads the movie id from the navigation arguments and starts loading the
 * reason list for the spinner. Once the view exists, the session's cached token is observed and
 * stored for the submit call, and losing authentication dismisses the sheet. Submission swaps the
 * button for a progress bar, sends the report with the device language, and shows the server's
 * message or an error toast. Network work runs on the io scheduler, lands on the main thread and
 * is tracked in one CompositeDisposable, which is disposed on dismiss.
 */
package com.ixlarix.android.ui.main.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.networks.api.ReportApi;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.report.Reason;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class MovieReportFragment extends DaggerBottomSheetDialogFragment {

    private static final String TAG = "MovieReportFragment";

    @Inject
    ReportApi reportApi;

    @Inject
    SessionManager sessionManager;

    /**
     * Filled by the reason fetch and null until it succeeds, which the submit handler uses to
     * ignore clicks. Spinner positions index into this list because the adapter is built from the
     * same list.
     */
    private List<Reason> reasonList;
    private CompositeDisposable compositeDisposable;
    private Spinner reasonSpinner;
    private ProgressBar progressBar;
    private EditText descriptionEditText;
    private Button submitButton;

    /**
     * Stays 0 when the fragment has no arguments bundle.
     */
    private int movieId;
    /**
     * Set by the session observer; submit sends whatever value it holds at that moment.
     */
    private String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle the id stays 0; with one, fromBundle throws if movieId is
        // missing.
        if (getArguments() != null) {
            MovieReportFragmentArgs args = MovieReportFragmentArgs.fromBundle(getArguments());
            movieId = args.getMovieId();
        }
        // Must exist before getListReason subscribes, because onSubscribe adds the subscription to
        // it.
        compositeDisposable = new CompositeDisposable();
        getListReason();
    }

    @Override
    public int getTheme() {
        return R.style.AppRoundedBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        observeSession();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Disposing cancels a pending reason fetch or report submission, so its callbacks do not
        // run against a dismissed sheet.
        compositeDisposable.dispose();
        super.onDismiss(dialog);
    }

    private void setupViews(@NonNull View view) {
        reasonSpinner = view.findViewById(R.id.reason_spinner_dropdown);
        descriptionEditText = view.findViewById(R.id.reason_description_edittext);
        progressBar = view.findViewById(R.id.progressBar);
        submitButton = view.findViewById(R.id.reason_submit_button);

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(@NonNull View view) {
        // Reasons are not loaded yet or none is selected
        if (reasonList == null || reasonSpinner.getSelectedItemPosition() < 0) {
            return;
        }
        String description = descriptionEditText.getText().toString().trim();
        int reasonId = reasonList.get(reasonSpinner.getSelectedItemPosition()).getReasonId();
        Log.d(TAG, "onSubmitClick: " + reasonId);
        // Both a non-blank description and a non-zero reason id are required. For example, a
        // description of only spaces trims to empty, and the click does nothing.
        if (!description.isEmpty() && reasonId != 0) {
            submit(reasonId, description);
        }
    }

    private void observeSession() {
        // Removes any observer already registered for this view's lifecycle owner before adding
        // the one below, so repeated calls do not stack observers.
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {
                // Only AUTHENTICATED and NOT_AUTHENTICATED act; any other status leaves the token
                // unchanged.
                switch (stringAuthResource.status) {
                    case AUTHENTICATED:
                        token = stringAuthResource.data;
                        break;
                    case NOT_AUTHENTICATED:
                        Toast.makeText(getContext(), getResources().getString(R.string.need_to_login),
                                Toast.LENGTH_LONG).show();
                        dismiss();
                        break;
                }
            }
        });
    }

    private void getListReason() {
        reportApi.listReasons(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Reason>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<Reason> reasons) {
                        // The spinner shows each Reason through the adapter's default toString
                        // rendering. The list is kept so a selected position maps back to its
                        // reason id.
                        ArrayAdapter<Reason> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, reasons);
                        reasonSpinner.setAdapter(adapter);
                        reasonList = reasons;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListReason();
                    }
                });
    }

    private void submit(int reasonId, String description) {
        // Hiding the submit button while the request runs keeps a second report from being sent;
        // both callbacks bring it back.
        showProgress();
        // The language code of the default locale, such as "en", is sent along with the report.
        reportApi.movie(token, movieId, reasonId, description, Locale.getDefault().getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideProgress();
                        Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // For HTTP errors the body is parsed as a BaseResponse to show the
                        // server's message. If reading or parsing fails, or yields null, the
                        // exception's localized message is shown instead.
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            BaseResponse response = null;
                            try {
                                response = new Gson().fromJson(errorBody.string(), BaseResponse.class);
                            } catch (IOException | JsonParseException ex) {
                                ex.printStackTrace();
                            }
                            if (response != null) {
                                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Swaps the submit button for the progress bar; hideProgress reverses the swap.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }
}
