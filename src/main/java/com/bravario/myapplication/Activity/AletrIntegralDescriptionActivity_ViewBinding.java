/*
 * Connects AletrIntegralDescriptionActivity's fields to its layout's views and sends clicks on
 * back, tv_back and webview_html to onViewClicked. Lookups name their field, so a missing id or
 * wrong type fails with a message naming it. unbind clears the fields and listeners.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrIntegralDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private AletrIntegralDescriptionActivity target;

  private View backView;

  private View tvBackView;

  /**
   * Kept so unbind can detach the WebView's click listener.
   */
  private View webviewView;

  public AletrIntegralDescriptionActivity_ViewBinding(AletrIntegralDescriptionActivity target) {
    // The window's decor view is the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public AletrIntegralDescriptionActivity_ViewBinding(final AletrIntegralDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    // The WebView is bound as a field and also given a click listener, which leads to the empty
    // webview_html case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.webview_html, "field 'webview' and method 'onViewClicked'");
    target.webview = Utils.castView(view, R.id.webview_html, "field 'webview'", WebView.class);
    webviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AletrIntegralDescriptionActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    // The listeners are removed after the fields are nulled, so the views no longer refer back to
    // the activity.
    webviewView.setOnClickListener(null);
    webviewView = null;
  }
}
