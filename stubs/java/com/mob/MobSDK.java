// Local stand-in for the MobSDK library (com.mob), written from the app's calls.
package com.mob;

import android.content.Context;

/** Set-up of the sign-in and sharing services, which are not reachable here: nothing to do. */
public class MobSDK {

    public static void init(Context context) {
    }

    /** The user's answer to the privacy policy; it is not recorded. */
    public static void submitPolicyGrantResult(boolean granted) {
    }
}
