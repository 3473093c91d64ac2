/*
 * Binds the list_native_ad layout, finding a NativeAdView, a MediaView, a ConstraintLayout, a
 * RelativeLayout and four TextViews by id below a ConstraintLayout root. bind looks up these eight
 * views in a fixed order and throws with the resource name of the first missing one; otherwise it
 * builds an immutable binding. Unlike NativeAdSmallBinding, the NativeAdView here is a descendant
 * reached through unifiedNativeAdView, while getRoot returns the ConstraintLayout root.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ListNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout CTAHolder;

  /**
   * Bound from R.id.contentad_body. The other contentad fields follow the same rule: underscores
   * are removed and the next letter is capitalised, as in contentad_call_to_action.
   */
  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  /**
   * MediaView from the Google Mobile Ads SDK, found like any other view. This class does not
   * register it with the NativeAdView.
   */
  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final TextView textView2;

  /**
   * Found by id rather than being the root, so this field and getRoot() are different views.
   */
  @NonNull
  public final NativeAdView unifiedNativeAdView;

  private ListNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout CTAHolder, @NonNull TextView contentadBody,
      @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull MediaView contentadImage, @NonNull ConstraintLayout holder,
      @NonNull TextView textView2, @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.CTAHolder = CTAHolder;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.holder = holder;
    this.textView2 = textView2;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent. attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.list_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNativeAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.CTAHolder;
      RelativeLayout CTAHolder = rootView.findViewById(id);
      if (CTAHolder == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = rootView.findViewById(id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = rootView.findViewById(id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = rootView.findViewById(id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      MediaView contentadImage = rootView.findViewById(id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Looked up last. For example, a layout missing both holder and unifiedNativeAdView reports
      // holder.
      id = R.id.unifiedNativeAdView;
      NativeAdView unifiedNativeAdView = rootView.findViewById(id);
      if (unifiedNativeAdView == null) {
        break missingId;
      }

      return new ListNativeAdBinding((ConstraintLayout) rootView, CTAHolder, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, holder, textView2,
          unifiedNativeAdView);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
