package com.bravario.myapplication.Activity;

import com.bravario.myapplication.R;

/**
 * 代购指南: the shop's purchase-on-behalf help page. Opened with no extras from the shop tab's
 * help link and from AletrBehalfActivity, so the address is fixed here; the page itself works as
 * AletrMailActivity's.
 */
public class AletrHelpActivity extends AletrMailActivity {

    /**
     * The help pages live under the shop site's information/help route.
     */
    private static final String HELP_URL = "https://www.shop.example/index.php?route=information/help";

    @Override
    protected String pageTitle() {
        return getString(R.string.home_shopping_guide);
    }

    @Override
    protected String pageUrl() {
        return HELP_URL;
    }
}
