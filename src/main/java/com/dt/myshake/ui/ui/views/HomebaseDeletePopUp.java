/*
 * Confirmation popup for deleting a homebase location. The constructor finds the buttons and texts
 * in the supplied content view, fills the title and body from string resources, and wires the
 * buttons. Cancel only dismisses. Delete calls the presenter's deleteLocation and then dismisses.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.homebase.HomebaseContract;

import edu.berkeley.bsl.myshake.R;

public class HomebaseDeletePopUp extends PopupWindow {


    Button cancelButton;
    Button deleteButton;
    HomebaseContract.IHomebaseStarterPresenter presenter;


    TextView titleText;
    TextView bodyText;


    /**
     * The view must contain cancelButton, deleteButton, deletePopUpTitle and deletePopUpBody. The
     * presenter is used only when Delete is pressed.
     */
    public HomebaseDeletePopUp(View view, int width, int height, boolean focusable, HomebaseContract.IHomebaseStarterPresenter _presenter) {
        super(view, width, height, focusable);
        presenter = _presenter;
        //init buttons
        cancelButton = view.findViewById(R.id.cancelButton);
        deleteButton = view.findViewById(R.id.deleteButton);

        //text
        titleText = view.findViewById(R.id.deletePopUpTitle);
        titleText.setText(App.getContext().getResources().getString(R.string.homebase_popup_title));
        bodyText = view.findViewById(R.id.deletePopUpBody);
        bodyText.setText(App.getContext().getResources().getString(R.string.homebase_popup_body));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPressed();
            }
        });


        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                deleteItem();
            }
        });
    }

    private void cancelPressed() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void deleteItem() {
        // The delete request goes out first, so it is made even when the popup is not showing. The
        // isShowing check only decides whether dismiss is needed.
        presenter.deleteLocation();
        if (isShowing()) {
            dismiss();
        }
    }

}
