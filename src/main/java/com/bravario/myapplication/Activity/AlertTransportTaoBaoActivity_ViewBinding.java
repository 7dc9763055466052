/*
 * Binds the views of AlertTransportTaoBaoActivity under a root view: each required view is found
 * by id, cast into the activity's fields, and clicks from six views are sent to the activity's
 * single onViewClicked. The one-argument constructor uses the window's decor view as that root.
 * The binder keeps its own reference to every clickable view so unbind can detach their listeners.
 * unbind nulls the activity's fields and the listeners, and may run only once; a second call
 * throws IllegalStateException.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.JavaScriptHandler;

public class AlertTransportTaoBaoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private AlertTransportTaoBaoActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners, one field per view
   * that got a listener.
   */
  private View view7f0900e5;

  private View view7f0900e6;

  private View view7f0900e4;

  private View view7f09006f;

  private View view7f0905b5;

  private View view7f0900e8;

  public AlertTransportTaoBaoActivity_ViewBinding(AlertTransportTaoBaoActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlertTransportTaoBaoActivity_ViewBinding(final AlertTransportTaoBaoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_tao_cart, "field 'btnTaoCart' and method 'onViewClicked'");
    // castView fails with the same kind of message if the found view is not a Button.
    target.btnTaoCart = Utils.castView(view, R.id.btn_tao_cart, "field 'btnTaoCart'", Button.class);
    view7f0900e5 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks. Every listener calls the same
    // onViewClicked, which tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tao_order, "field 'btnTaoOrder' and method 'onViewClicked'");
    target.btnTaoOrder = Utils.castView(view, R.id.btn_tao_order, "field 'btnTaoOrder'", Button.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tao_addTransport, "field 'btn_tao_addTransport' and method 'onViewClicked'");
    target.btn_tao_addTransport = Utils.castView(view, R.id.btn_tao_addTransport, "field 'btn_tao_addTransport'", Button.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view must be the app's JavaScriptHandler class or a subclass, or the typed lookup
    // fails.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.transport_webView, "field 'myWebView'", JavaScriptHandler.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // Only a listener is attached here, because the activity has no field for this view. The
    // binder's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transshipment_list, "method 'onViewClicked'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertTransportTaoBaoActivity target = this.target;
    // Prevents a second unbind from running after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside the activity sees null.
    target.btnTaoCart = null;
    target.btnTaoOrder = null;
    target.btn_tao_addTransport = null;
    target.back = null;
    target.myWebView = null;
    target.progressBar1 = null;

    // Removing the listeners stops clicks that arrive after unbind from reaching the activity.
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
  }
}
