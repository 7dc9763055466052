/*
 * Connects AletrInformDsActivity's fields to the views in its layout and sends clicks on back,
 * tv_back and bt_informds to its onViewClicked. The one-argument constructor looks views up from
 * the window's decor view. Each lookup names the field, so a missing id or wrong view type fails
 * with a message that says which field. unbind clears the fields and click listeners in one pass.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrInformDsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AletrInformDsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for tvBackView and
   * btInformdsView.
   */
  private View backView;

  private View tvBackView;

  private View btInformdsView;

  /**
   * Uses the whole window as the search root, so every bound id must be somewhere in the
   * activity's layout.
   */
  public AletrInformDsActivity_ViewBinding(AletrInformDsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrInformDsActivity_ViewBinding(final AletrInformDsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a tap that comes right after another, so one quick double
    // tap on a control runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.etInformds = Utils.findRequiredViewAsType(source, R.id.et_informds, "field 'etInformds'", EditText.class);
    // The submit button is bound both to a field and to the click handler, which then starts the
    // comment request.
    view = Utils.findRequiredView(source, R.id.bt_informds, "field 'btInformds' and method 'onViewClicked'");
    target.btInformds = Utils.castView(view, R.id.bt_informds, "field 'btInformds'", Button.class);
    btInformdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvInformdsList = Utils.findRequiredViewAsType(source, R.id.lv_informds_list, "field 'lvInformdsList'", ListView.class);
    target.ivInformdsImg = Utils.findRequiredViewAsType(source, R.id.iv_informds_img, "field 'ivInformdsImg'", ImageView.class);
    target.tvInformdsContent = Utils.findRequiredViewAsType(source, R.id.tv_informds_content, "field 'tvInformdsContent'", TextView.class);
    target.llInformds = Utils.findRequiredViewAsType(source, R.id.ll_informds, "field 'llInformds'", LinearLayout.class);
    target.tvInformdsTime = Utils.findRequiredViewAsType(source, R.id.tv_informds_time, "field 'tvInformdsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AletrInformDsActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etInformds = null;
    target.btInformds = null;
    target.lvInformdsList = null;
    target.ivInformdsImg = null;
    target.tvInformdsContent = null;
    target.llInformds = null;
    target.tvInformdsTime = null;

    // Removing the listeners frees the references they hold to the activity after the fields are
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btInformdsView.setOnClickListener(null);
    btInformdsView = null;
  }
}
