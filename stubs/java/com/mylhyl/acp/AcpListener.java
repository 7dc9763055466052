// Local stand-in for the Acp permission library (com.mylhyl.acp), written from the app's calls.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    /** Every permission asked for is granted. */
    void onGranted();

    /** permissions: those asked for that are not granted. */
    void onDenied(List<String> permissions);
}
