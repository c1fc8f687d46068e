/*
 * A plain Button subclass built only in code, since its one constructor takes just a Context.
 */
package com.jy.func.widget;

import android.content.Context;
import android.widget.Button;

/**
 * The action button of a list row.
 */
public final class StateButton extends Button {
    public StateButton(Context context) {
        super(context);
    }
}
