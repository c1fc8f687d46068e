/*
 * Wraps AlertDialog so that its two buttons report to a DialogListener, passing the dialog itself.
 */
package com.jy.func.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with a cancel and a confirm button, whose clicks go to the DialogListener.
 */
public final class ConfirmDialog extends AlertDialog {
    private final DialogListener listener;

    public ConfirmDialog(Context context, String message, DialogListener listener) {
        super(context);
        this.listener = listener;
        setMessage(message);
    }

    /**
     * Call this before the dialog is first shown, since AlertDialog builds its buttons when it is
     * created. After either click, AlertDialog dismisses the dialog itself.
     */
    public void setButtonTexts(String cancel, String confirm) {
        setButton(BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes ConfirmDialog.this rather than the DialogInterface, so the listener gets
                // the typed dialog.
                listener.onCancel(ConfirmDialog.this);
            }
        });
        setButton(BUTTON_POSITIVE, confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm(ConfirmDialog.this);
            }
        });
    }
}
