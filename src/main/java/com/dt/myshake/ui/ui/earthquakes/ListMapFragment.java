/*
 * Shows one list of earthquakes, chosen by an EarthquakeListMode passed as an argument, and lets
 * the user refresh, filter, bookmark and open details. onCreate reads the mode, injects the
 * matching presenter and creates the adapter. onViewCreated binds the views, attaches this
 * fragment as the presenter's view and loads data if the fragment is visible; setUserVisibleHint
 * loads later when the page becomes visible with an empty list. The presenter reports back through
 * the show and hide methods, and adapter callbacks route bookmark and detail actions to the
 * presenter or to EarthquakeDetailsActivity.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.DialogInterface;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.EarthquakeListMode;
import com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesModule;
import com.dt.myshake.ui.di.nearby.NearbyEarthquakesModule;
import com.dt.myshake.ui.di.recent.RecentEarthquakesModule;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentListMapBinding;

import java.util.List;

import javax.inject.Inject;

public class ListMapFragment extends BaseFragment implements ListContract.IEarthquakesListView, EarthquakeListAdapter.Listener {

    /**
     * Bundle key under which newInstance stores the mode's ordinal.
     */
    private static final String ARG_MODE = "ARG_MODE";
    Button buttonFilterList;
    @Inject
    EarthquakesPresenter<ListContract.IEarthquakesListView> presenter;
    private EarthquakeListAdapter adapter;
    RecyclerView earthquakesList;
    TextView emptyListTv;
    ProgressBar progressBar;
    TextView emptyListHintTv;
    View headerShadowView;
    private EarthquakeListMode mode;
    ImageButton refreshImage;
    FragmentListMapBinding binding;

    public ListMapFragment() { }

    /**
     * Stores the mode as its ordinal, and onCreate rebuilds it by array index. Reordering the
     * EarthquakeListMode constants therefore changes which mode a stored argument maps to.
     */
    public static ListMapFragment newInstance(EarthquakeListMode mode) {
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode.ordinal());
        ListMapFragment fragment = new ListMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, neither mode nor presenter is set, yet onViewCreated calls the
        // presenter. This fragment is meant to be created through newInstance.
        if (getArguments() != null) {
            int modeOrdinal = getArguments().getInt(ARG_MODE);
            mode = EarthquakeListMode.values()[modeOrdinal];
            // Each mode plugs a different module into the app component, so the same presenter
            // field receives a presenter for recent, nearby or bookmarked data. Any mode other
            // than RECENT or NEARBY gets the bookmarked module.
            if (mode == EarthquakeListMode.RECENT) {
                App.getAppComponent().plus(new RecentEarthquakesModule()).inject(this);
            } else if (mode == EarthquakeListMode.NEARBY) {
                App.getAppComponent().plus(new NearbyEarthquakesModule()).inject(this);
            } else {
                App.getAppComponent().plus(new BookmarkedEarthquakesModule()).inject(this);
            }
        }
        adapter = new EarthquakeListAdapter(this);
        // With a retained instance, the adapter, mode and injected presenter survive configuration
        // changes, and onCreate does not run again on recreation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            binding = FragmentListMapBinding.bind(view);
            earthquakesList = binding.listEarthquakes;
            emptyListTv = binding.emptyListTv;
            emptyListHintTv = binding.emptyListHintTv;
            progressBar = binding.progressBar;
            headerShadowView = binding.headerShadow;
            buttonFilterList = binding.buttonListFilter2;
            refreshImage = binding.ivRefresh;

            // Opens the filter screen. The list is not reloaded here.
            buttonFilterList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FilterActivity.start(getContext());
                }
            });

            // The rotate animation is only visual feedback; the reload itself is a plain
            // loadEarthquakes call.
            refreshImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshImage.startAnimation(AnimationUtils.loadAnimation(App.getContext(), R.anim.rotate));
                    presenter.loadEarthquakes();
                }
            });
            earthquakesList.setAdapter(adapter);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            earthquakesList.setLayoutManager(layoutManager);

            // Only the bookmarked list reacts to scrolling. It hides the header shadow while the
            // first row is fully visible and shows the shadow once scrolling pushes that row
            // partly off screen.
            if (mode == EarthquakeListMode.BOOKMARKED) {
                earthquakesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            headerShadowView.setVisibility(View.GONE);
                        } else {
                            headerShadowView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            // The view must be attached before loadEarthquakes, so the presenter has somewhere to
            // deliver results.
            presenter.attachView(this);

            // Only the page the user currently sees loads at once. Hidden pages wait for
            // setUserVisibleHint.
            if (getUserVisibleHint()) {
                presenter.loadEarthquakes();
            }

            // Clips the refresh button to an oval filling its bounds. A square button therefore
            // shows as a circle.
            refreshImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {

                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            refreshImage.setClipToOutline(true);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when three conditions hold: the page becomes visible, its view exists (so the
        // presenter is attached and the list is bound), and the adapter is still empty. Swiping
        // back to a filled page does not reload it.
        if (isVisibleToUser && getView() != null && adapter.getItemCount() == 0) {
            presenter.loadEarthquakes();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view attached in onViewCreated is released only here, when the fragment itself is
        // destroyed.
        presenter.detachView();
    }


    @Override
    public void showEarthquakes(List<Earthquake> earthquakes) {
        // Undoes showEmptyListPlaceholder by showing the list and hiding the empty text before
        // passing the data to the adapter.
        earthquakesList.setVisibility(View.VISIBLE);
        emptyListTv.setVisibility(View.GONE);
        adapter.updateEarthquakes(earthquakes);
    }

    @Override
    public void showEmptyListPlaceholder() {
        // Hides the list and shows the empty-list text in every mode. emptyListHintTv is left
        // unchanged.
        earthquakesList.setVisibility(View.GONE);
        if (mode == EarthquakeListMode.BOOKMARKED) {
            emptyListTv.setVisibility(View.VISIBLE);
        }
        else {
            emptyListTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBookmarkAdded(int position) {
        // Redraws only the row at position, so its bookmark state is rendered again.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBookmarkRemoved(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showServerError() {
        // A server error only hides the progress bar. The current list or placeholder stays as it
        // is.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBookmarkChecked(String id, int position) {
        // Sets the bookmarked flag on the adapter's item right after asking the presenter. A later
        // redraw of that row, such as from onBookmarkAdded, then shows it as bookmarked.
        presenter.addBookmark(id, position);
        adapter.getEarthquakes().get(position).setBookmarked(true);
    }

    @Override
    public void onBookmarkUnchecked(String id, int position) {
        // Removal needs confirmation. The presenter call and the local flag change happen only on
        // Yes; No or cancelling leaves the item's bookmarked flag as it was.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.remove_bookmark_text)
                .setCancelable(true)
                .setPositiveButton(R.string.alert_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.removeBookmark(id, position);
                        adapter.getEarthquakes().get(position).setBookmarked(false);
                    }
                })
                .setNegativeButton(R.string.alert_no, null)
                .create()
                .show();

    }

    @Override
    public void onDetailsClicked(String id, int position) {
        // Looks up the earthquake by position in the adapter's list. It logs the selection with
        // the source "list" and passes both the id and the object to the details screen.
        Earthquake earthquake = adapter.getEarthquakes().get(position);
        FirebaseAnalyticsProvider.getInstance().earthquakeSelect(earthquake.getId(), "list");
        EarthquakeDetailsActivity.start(getContext(), id, earthquake);
    }
}
