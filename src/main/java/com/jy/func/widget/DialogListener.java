/*
 * Callbacks for ConfirmDialog's two buttons, each given the dialog that was clicked.
 */
package com.jy.func.widget;

/**
 * The answers of a ConfirmDialog.
 */
public interface DialogListener {
    void onCancel(ConfirmDialog dialog);

    void onConfirm(ConfirmDialog dialog);
}
