/*
 * Wraps AlertDialog.Builder. createDialog builds and shows a dialog that cannot be cancelled,
 * using the caller's texts. Each button dismisses it and then calls the matching AlertDialogClick
 * method.
 */
package com.bravario.myapplication.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Two-button confirm dialog. createDialog shows it; the click listener may be set afterwards, as
 * it is read only when a button is tapped.
 */
public class CustomAlertDialog {
    private final Context context;
    /**
     * Read at tap time, so while it is null a tap only dismisses the dialog.
     */
    private AlertDialogClick alertDialogClick;

    public interface AlertDialogClick {
        void enter();

        void cancel();
    }

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setAlertDialogClick(AlertDialogClick alertDialogClick) {
        this.alertDialogClick = alertDialogClick;
    }

    public void createDialog(String title, String message, String enterText, String cancelText) {
        // Cancelable false leaves the two buttons as the only way out, so Back never closes it
        // without enter or cancel being called.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(enterText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the callback, so enter or cancel may open another
                        // dialog or finish the activity while this one is already gone.
                        dialog.dismiss();
                        if (alertDialogClick != null) {
                            alertDialogClick.enter();
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (alertDialogClick != null) {
                            alertDialogClick.cancel();
                        }
                    }
                })
                .show();
    }
}
