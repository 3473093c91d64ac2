/*
 * Binds the settings layout to typed references. inflate expands R.layout.activity_settings and
 * hands its root to bind. bind looks up thirteen child views by id in a fixed order and passes
 * them, with the root, to the private constructor. If any lookup returns null, bind throws with
 * that view's resource name, so a returned binding has every public field set.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TextFontView;

/**
 * Instances are created only through bind, because the constructor is private. Every public field
 * is final and non-null after construction.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appBg;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ConstraintLayout btnHolder;

  @NonNull
  public final ConstraintLayout footerHolder;

  @NonNull
  public final ImageView languageHolder;

  @NonNull
  public final ImageView moreAppsHolder;

  @NonNull
  public final RelativeLayout nativeAdHolder;

  @NonNull
  public final ConstraintLayout privacyPolicyHolder;

  @NonNull
  public final TextFontView privacyPolicyTextView;

  @NonNull
  public final ImageView rateHolder;

  @NonNull
  public final ImageView shareHolder;

  @NonNull
  public final ConstraintLayout topHolder;

  /**
   * Stores each view as given without checking. Null rejection happens in bind before this runs.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appBg,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bannerLayout,
      @NonNull ConstraintLayout btnHolder, @NonNull ConstraintLayout footerHolder,
      @NonNull ImageView languageHolder, @NonNull ImageView moreAppsHolder,
      @NonNull RelativeLayout nativeAdHolder, @NonNull ConstraintLayout privacyPolicyHolder,
      @NonNull TextFontView privacyPolicyTextView, @NonNull ImageView rateHolder,
      @NonNull ImageView shareHolder, @NonNull ConstraintLayout topHolder) {
    this.rootView = rootView;
    this.appBg = appBg;
    this.backBtn = backBtn;
    this.bannerLayout = bannerLayout;
    this.btnHolder = btnHolder;
    this.footerHolder = footerHolder;
    this.languageHolder = languageHolder;
    this.moreAppsHolder = moreAppsHolder;
    this.nativeAdHolder = nativeAdHolder;
    this.privacyPolicyHolder = privacyPolicyHolder;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.rateHolder = rateHolder;
    this.shareHolder = shareHolder;
    this.topHolder = topHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent, keeping
    // bind's lookups rooted at the layout. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups stop at the first null, and id then still holds that view's id. Only the earliest
    // absent view in this order is reported, even if later ones are absent too.
    missingId: {
      // The id app_bg becomes the field appBg, and native_ad_holder below becomes nativeAdHolder.
      // Underscores are dropped and the following letter is capitalized.
      id = R.id.app_bg;
      ImageView appBg = rootView.findViewById(id);
      if (appBg == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      ConstraintLayout btnHolder = rootView.findViewById(id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      ConstraintLayout footerHolder = rootView.findViewById(id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.languageHolder;
      ImageView languageHolder = rootView.findViewById(id);
      if (languageHolder == null) {
        break missingId;
      }

      id = R.id.moreAppsHolder;
      ImageView moreAppsHolder = rootView.findViewById(id);
      if (moreAppsHolder == null) {
        break missingId;
      }

      id = R.id.native_ad_holder;
      RelativeLayout nativeAdHolder = rootView.findViewById(id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.privacyPolicyHolder;
      ConstraintLayout privacyPolicyHolder = rootView.findViewById(id);
      if (privacyPolicyHolder == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      // This field uses the app's TextFontView type. The view found under this id must be that
      // class or a subclass, or the assignment fails with a ClassCastException.
      TextFontView privacyPolicyTextView = rootView.findViewById(id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.rateHolder;
      ImageView rateHolder = rootView.findViewById(id);
      if (rateHolder == null) {
        break missingId;
      }

      id = R.id.shareHolder;
      ImageView shareHolder = rootView.findViewById(id);
      if (shareHolder == null) {
        break missingId;
      }

      id = R.id.topHolder;
      ConstraintLayout topHolder = rootView.findViewById(id);
      if (topHolder == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the layout root itself
      // to be a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appBg, backBtn, bannerLayout,
          btnHolder, footerHolder, languageHolder, moreAppsHolder, nativeAdHolder, privacyPolicyHolder,
          privacyPolicyTextView, rateHolder, shareHolder, topHolder);
    }
    // Converts the id held at the break into its full resource name. For example, if only
    // topHolder is absent, the twelve earlier checks pass and the message names topHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
