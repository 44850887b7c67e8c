/*
 * Declares the view, presenter and model roles for submitting a plus code: the model answers with
 * a Single of Boolean, which the presenter turns into setAccepted or setRejected.
 */
package com.dt.myshake.ui.mvp.pluscode;

import com.dt.myshake.ui.mvp.base.BaseView;

import io.reactivex.Single;

public interface PlusCodeContract {

    interface IPlusCodeView extends BaseView {
        void setAccepted();
        void setRejected();
        void setSendCode();
    }

    interface IPlusCodePresenter {
        void attachView(IPlusCodeView view);

        void detachView();

        void submitCode(String code);
    }

    interface IPlusCodeModel{
        Single<Boolean> submitPlusCode(String code);
    }

}
