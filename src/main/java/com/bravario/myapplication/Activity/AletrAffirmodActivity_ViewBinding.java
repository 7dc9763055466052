/*
 * Binds the views of AletrAffirmodActivity under a root view. Five views get debounced listeners
 * that all call the activity's onViewClicked: back, the back text, the price-inquiry icon, the
 * postage-inquiry icon and the compute layout. The title, faultrecoad, the list, the two total and
 * price texts and the checkbox are bound without listeners. The binder keeps its own reference to
 * each clickable view so unbind can detach it. unbind nulls every field it set on the activity and
 * may run only once; a second call throws IllegalStateException.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

public class AletrAffirmodActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is caught.
   */
  private AletrAffirmodActivity target;

  /**
   * Kept only for unbind. Each field holds one view whose listener must be removed.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f090270;

  private View view7f09026f;

  private View view7f09031b;

  public AletrAffirmodActivity_ViewBinding(AletrAffirmodActivity target) {
    // The activity's decor view is the search root, so its content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AletrAffirmodActivity_ViewBinding(final AletrAffirmodActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source. The description names both the field and the click
    // method for the error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView fails if the view found for back is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap leads to one
    // onViewClicked call.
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
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // The list must be the app's MyListview class or a subclass, or the typed lookup throws.
    target.mylistaffirmod = Utils.findRequiredViewAsType(source, R.id.mylist_affirmod, "field 'mylistaffirmod'", MyListview.class);
    target.tvAletraffirmTotal = Utils.findRequiredViewAsType(source, R.id.tv_aletraffirm_total, "field 'tvAletraffirmTotal'", TextView.class);
    target.tvAletraffirmPrice = Utils.findRequiredViewAsType(source, R.id.tv_aletraffirm_price, "field 'tvAletraffirmPrice'", TextView.class);
    // This icon is both stored in a field and given a listener, so it appears in both halves of
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_aletraffirm_priceinquiry, "field 'ivAletraffirmPriceinquiry' and method 'onViewClicked'");
    target.ivAletraffirmPriceinquiry = Utils.castView(view, R.id.iv_aletraffirm_priceinquiry, "field 'ivAletraffirmPriceinquiry'", ImageView.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener here, so its state is read or watched by the activity itself.
    target.idaletraffirmchbx = Utils.findRequiredViewAsType(source, R.id.id_aletraffirmchbx, "field 'idaletraffirmchbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_aletraffirm_postageinquiry, "field 'ivAletraffirmPostageinquiry' and method 'onViewClicked'");
    target.ivAletraffirmPostageinquiry = Utils.castView(view, R.id.iv_aletraffirm_postageinquiry, "field 'ivAletraffirmPostageinquiry'", ImageView.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A whole LinearLayout is the click target here, not a button.
    view = Utils.findRequiredView(source, R.id.ll_alteraffirm_compute, "field 'llAlteraffirmCompute' and method 'onViewClicked'");
    target.llAlteraffirmCompute = Utils.castView(view, R.id.ll_alteraffirm_compute, "field 'llAlteraffirmCompute'", LinearLayout.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AletrAffirmodActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the fields inside the activity sees null.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.mylistaffirmod = null;
    target.tvAletraffirmTotal = null;
    target.tvAletraffirmPrice = null;
    target.ivAletraffirmPriceinquiry = null;
    target.idaletraffirmchbx = null;
    target.ivAletraffirmPostageinquiry = null;
    target.llAlteraffirmCompute = null;

    // Detaching each listener stops clicks after unbind from reaching the activity.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
