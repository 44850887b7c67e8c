/*
 * Loads earthquake data and adds or removes bookmarks through the map model, running each call on
 * the io scheduler and delivering results on the Android main thread. Subclasses shape the loaded
 * list through formatList. Each subscription goes into the shared container, so detaching the view
 * cancels pending work.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for earthquakes
 */
public abstract class EarthquakesPresenter<T extends ListContract.IEarthquakesListView>
    extends BasePresenter<T> implements EarthquakesContract.IEarthquakesPresenter {
  protected final MapContract.IMapModel mapModel;

  protected EarthquakesPresenter(MapContract.IMapModel mapModel) {
    this.mapModel = mapModel;
  }

  @Override public void loadEarthquakes() {
    // Shown before subscribing; the success and error callbacks both hide it again if a view is
    // still attached.
    getView().showProgressBar();
    addSubscription(mapModel.loadEarthquakesData()
        .map(formatList())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<Earthquake>>() {
          @Override
          public void accept(List<Earthquake> earthquakes) throws Exception {
            // The view may have detached while the load was in flight, so both callbacks of this
            // load re-check it.
            if(getView() != null) {
              getView().hideProgressBar();
              // An empty result shows a placeholder instead of an empty list; for example, zero
              // items after formatting goes to showEmptyListPlaceholder.
              if (earthquakes.size() > 0) {
                getView().showEarthquakes(earthquakes);
              } else {
                getView().showEmptyListPlaceholder();
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            // Hides the progress bar and reports a server error.
            if (getView() != null) {
              getView().hideProgressBar();
            }
            handleError(e);
          }
        }));
  }

  @Override
  public void addBookmark(String id, final int position) {
    addSubscription(mapModel.addBookmark(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object object) throws Exception {
            // Hands the caller's position back unchanged, so the view can tell which row changed.
            getView().onBookmarkAdded(position);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            handleError(e);
          }
        }));
  }

  @Override
  public void removeBookmark(String id, final int position) {
    addSubscription(mapModel.removeBookmark(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object object) throws Exception {
            getView().onBookmarkRemoved(position);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) throws Exception {
            handleError(e);
          }
        }));
  }

  /**
   * Applied on the io thread to each loaded list before the empty check, so a function that
   * removes every item turns the result into the placeholder case.
   */
  protected abstract Function<List<Earthquake>, List<Earthquake>> formatList();
}
