/*
 * Binds the native_ad_small layout, whose root is itself a NativeAdView from the Google Mobile Ads
 * SDK. bind finds six descendant views by id: a RelativeLayout, four TextViews and a MediaView. It
 * stops with the resource name of the first one missing. Because the root is the ad view, getRoot
 * returns it typed as NativeAdView, so callers get the ad container and the whole layout as one
 * object.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdSmallBinding implements ViewBinding {
  /**
   * bind casts the passed view to NativeAdView after the lookups, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RelativeLayout CTAHolder;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final TextView textView2;

  private NativeAdSmallBinding(@NonNull NativeAdView rootView, @NonNull RelativeLayout CTAHolder,
      @NonNull TextView contentadBody, @NonNull TextView contentadCallToAction,
      @NonNull TextView contentadHeadline, @NonNull MediaView contentadImage,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.CTAHolder = CTAHolder;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the NativeAdView root, not parent.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.native_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Same lookup order as ListNativeAdBinding without holder and unifiedNativeAdView. A missing
    // textView2 is reported only when the five views before it were all found.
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

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new NativeAdSmallBinding((NativeAdView) rootView, CTAHolder, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
