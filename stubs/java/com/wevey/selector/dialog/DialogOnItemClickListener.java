// Local stand-in for the wevey selector dialog library (com.wevey.selector.dialog), written from the app's calls.
package com.wevey.selector.dialog;

import android.widget.Button;

/** A tapped row of a NormalSelectionDialog; position counts from 0 in the data list. */
public interface DialogOnItemClickListener {

    void onItemClick(Button button, int position);
}
