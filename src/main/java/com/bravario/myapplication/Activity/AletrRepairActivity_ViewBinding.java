/*
 * Connects AletrRepairActivity's view fields to its layout and routes clicks to its onViewClicked.
 * The two-argument constructor looks up each required view by id, casts it to the field's type and
 * assigns it on the target. The back icon, back text, company row and submit button also get a
 * click listener that forwards to onViewClicked. Those four views are kept in fields so that
 * unbind can detach their listeners after it has cleared every bound field on the activity; unbind
 * may run only once per binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrRepairActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private AletrRepairActivity target;

    /**
     * Each of these clickable views is kept only so that unbind can remove its listener.
     */
    private View view7f09006f;

    private View view7f0905b5;

    private View view7f0904e1;

    private View view7f0900cb;

    @UiThread
    public AletrRepairActivity_ViewBinding(AletrRepairActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; onCreate calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AletrRepairActivity_ViewBinding(final AletrRepairActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message names the field and method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09006f = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0905b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step with findRequiredViewAsType.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
        target.tvRepairOdname = Utils.findRequiredViewAsType(source, R.id.tv_repair_odname, "field 'tvRepairOdname'", TextView.class);
        target.tvRepairOdid = Utils.findRequiredViewAsType(source, R.id.tv_repair_odid, "field 'tvRepairOdid'", TextView.class);
        target.tvRepairCompany = Utils.findRequiredViewAsType(source, R.id.tv_repair_company, "field 'tvRepairCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_repair_company, "field 'rlRepairCompany' and method 'onViewClicked'");
        target.rlRepairCompany = Utils.castView(view, R.id.rl_repair_company, "field 'rlRepairCompany'", RelativeLayout.class);
        view7f0904e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRepairNumber = Utils.findRequiredViewAsType(source, R.id.et_repair_number, "field 'etRepairNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_repair_submit, "field 'btRepairSubmit' and method 'onViewClicked'");
        target.btRepairSubmit = Utils.castView(view, R.id.bt_repair_submit, "field 'btRepairSubmit'", Button.class);
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AletrRepairActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the view fields already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;
        target.tvRepairOdname = null;
        target.tvRepairOdid = null;
        target.tvRepairCompany = null;
        target.rlRepairCompany = null;
        target.etRepairNumber = null;
        target.btRepairSubmit = null;

        // Listeners are detached through the saved view references, because the target's fields
        // were nulled just above.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f0904e1.setOnClickListener(null);
        view7f0904e1 = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
    }
}
