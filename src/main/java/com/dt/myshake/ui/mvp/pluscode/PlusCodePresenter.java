/*
 * Presenter for the plus-code screen. submitCode first tells the view the code is being sent, then
 * subscribes to the model's result and routes true to setAccepted and false to setRejected. The
 * subscription is stored in the base presenter's disposables, which ties the network request's
 * lifetime to the presenter.
 */
package com.dt.myshake.ui.mvp.pluscode;

import com.dt.myshake.ui.mvp.base.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PlusCodePresenter extends BasePresenter<PlusCodeContract.IPlusCodeView>
        implements PlusCodeContract.IPlusCodePresenter {

    /**
     * The model comes in through the constructor, while the composite disposable arrives
     * separately through field injection.
     */
    private final PlusCodeContract.IPlusCodeModel model;

    @Inject
    PlusCodePresenter(PlusCodeContract.IPlusCodeModel model) {

        this.model = model;
    }

    @Override
    public void attachView(PlusCodeContract.IPlusCodeView view) {
        super.attachView(view);
        updateViewToCurrentMode();
    }

    private void updateViewToCurrentMode() {

    }

    @Override
    public void submitCode(final String code) {
        // A view must be attached when submitting. The subscription ends when the view is detached,
        // so the result never reaches a closed screen.
        getView().setSendCode();

        // addSubscription keeps the Disposable, so clearing the base presenter's disposables
        // cancels the Volley request inside the model.
        addSubscription(model.submitPlusCode(code).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(final Boolean status) throws Exception {
               if (status) {
                   getView().setAccepted();
               } else {
                   getView().setRejected();
               }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
            }
        }));

    }

}
