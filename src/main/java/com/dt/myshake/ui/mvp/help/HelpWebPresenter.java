/*
 * Loads the help page. It shows a progress bar and fetches the URL from the model off the main
 * thread. Back on the main thread it either enables JavaScript and loads the page or reports a
 * server error, and it hides the progress bar in both cases.
 */
package com.dt.myshake.ui.mvp.help;

import com.dt.myshake.ui.mvp.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HelpWebPresenter extends BasePresenter<HelpWebContact.IHelpWebView> implements HelpWebContact.IHelpWebPresenter {

    private HelpWebContact.IHelpWebModel model;

    @Inject
    HelpWebPresenter(HelpWebContact.IHelpWebModel model) {
        this.model = model;
    }

    @Override
    public void loadURL() {
        // Shown before subscribing, so the bar stays visible for the whole fetch.
        getView().showProgressBar();
        addSubscription(
                model.getURL()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String url) throws Exception {
                                getView().setJavaScript(true);
                                getView().loadURL(url);
                                getView().hideProgressBar();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().hideProgressBar();
                                getView().showServerError();
                            }
                        }));
    }
}
