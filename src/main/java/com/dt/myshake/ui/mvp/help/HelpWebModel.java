/*
 * Supplies the help page address from an Android string resource, wrapped in a Single.
 */
package com.dt.myshake.ui.mvp.help;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.net.ApiService;

import edu.berkeley.bsl.myshake.R;

import io.reactivex.Single;

import javax.inject.Inject;

public class HelpWebModel implements HelpWebContact.IHelpWebModel {

    private final ApiService api;

    @Inject
    HelpWebModel(ApiService api){
        this.api = api;
    }

    @Override
    public Single<String> getURL() {
       // Single.just receives a string that has already been read, so the resource lookup runs on
       // the calling thread at the moment getURL is called.
       return Single.just(App.getContext().getResources().getString(R.string.faq_url));
    }
}
