/*
 * Looks up the views of the search screen's layout with ButterKnife and stores them in the
 * activity's fields. Clicks on the back container are sent to the activity's onViewClicked. The
 * constructors must run after the layout is set, because every lookup is required and throws an
 * exception naming the field when its id is absent. unbind reverses this work: it clears the
 * fields and detaches the one click listener, and it may be called only once per binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AlertSearchGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private AlertSearchGoodsActivity target;

    /**
     * Back view kept so that unbind can remove its click listener.
     */
    private View view7f0901c4;

    public AlertSearchGoodsActivity_ViewBinding(AlertSearchGoodsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AlertSearchGoodsActivity_ViewBinding(final AlertSearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
        view7f0901c4 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound without listeners. Each lookup also checks the view's
        // class and throws if the layout uses a different type.
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchInput'", EditText.class);
        target.ll_select_one = Utils.findRequiredViewAsType(source, R.id.ll_select_one, "field 'll_select_one'", LinearLayout.class);
        target.tv_select_one = Utils.findRequiredViewAsType(source, R.id.tv_select_one, "field 'tv_select_one'", TextView.class);
        target.iv_orange_down = Utils.findRequiredViewAsType(source, R.id.iv_orange_down, "field 'iv_orange_down'", ImageView.class);
        target.ll_select_two = Utils.findRequiredViewAsType(source, R.id.ll_select_two, "field 'll_select_two'", LinearLayout.class);
        target.tv_select_two = Utils.findRequiredViewAsType(source, R.id.tv_select_two, "field 'tv_select_two'", TextView.class);
        target.ll_select_screen = Utils.findRequiredViewAsType(source, R.id.ll_select_screen, "field 'll_select_screen'", LinearLayout.class);
        target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
        target.rl_error = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rl_error'", RelativeLayout.class);
        target.tv_error_content = Utils.findRequiredViewAsType(source, R.id.tv_error_content, "field 'tv_error_content'", TextView.class);
        target.search_goods_list = Utils.findRequiredViewAsType(source, R.id.search_goods_list, "field 'search_goods_list'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        AlertSearchGoodsActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.searchInput = null;
        target.ll_select_one = null;
        target.tv_select_one = null;
        target.iv_orange_down = null;
        target.ll_select_two = null;
        target.tv_select_two = null;
        target.ll_select_screen = null;
        target.tv_screen = null;
        target.rl_error = null;
        target.tv_error_content = null;
        target.search_goods_list = null;

        // The anonymous listener captures the activity, so clearing it stops the view from keeping
        // the activity reachable.
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
    }
}
