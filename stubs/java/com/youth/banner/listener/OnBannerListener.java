// Local stand-in for the banner library (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position counts from 0 in the list given to setImages. */
    void OnBannerClick(int position);
}
