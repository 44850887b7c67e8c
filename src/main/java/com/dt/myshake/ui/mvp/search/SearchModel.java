/*
 * Model for place search that holds an autocomplete session token and takes an application context
 * at injection.
 */
package com.dt.myshake.ui.mvp.search;

import android.content.Context;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import javax.inject.Inject;

public class SearchModel implements SearchContract.ISearchModel {
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();

    @Inject
    SearchModel(Context appContext) {

    }

}
