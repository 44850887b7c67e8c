/*
 * Defines the help page roles: the model supplies a page URL as a Single, and the presenter passes
 * it to the view, which can toggle JavaScript and load the page.
 */
package com.dt.myshake.ui.mvp.help;

import com.dt.myshake.ui.mvp.base.BaseView;

import io.reactivex.Single;

public interface HelpWebContact {

    interface IHelpWebPresenter {
        void loadURL();
        void attachView(IHelpWebView view);
        void detachView();
    }

    interface IHelpWebModel {
        Single<String> getURL();
    }

    interface IHelpWebView extends BaseView {
        void loadURL(String url);
        void setJavaScript(Boolean enabled);
    }
}
