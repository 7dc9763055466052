// Local stand-in for the wevey selector dialog library (com.wevey.selector.dialog), written from the app's calls.
package com.wevey.selector.dialog;

import android.view.View;

/** The two buttons of a NormalAlertDialog that is not in single mode. */
public interface DialogOnClickListener {

    void clickLeftButton(View view);

    void clickRightButton(View view);
}
