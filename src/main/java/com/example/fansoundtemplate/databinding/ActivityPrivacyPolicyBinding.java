/*
 * Binds the privacy-policy layout to typed references. inflate expands
 * R.layout.activity_privacy_policy and hands the root to bind. bind looks up one image and four
 * text views by id and throws before constructing if any is absent, so a returned binding has
 * every field set.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView txtPPLink;

  @NonNull
  public final TextView txtPrivacyPolicyAccount;

  @NonNull
  public final TextView txtPrivacyPolicyBody;

  @NonNull
  public final TextView txtPrivacyPolicyLink;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull TextView txtPPLink,
      @NonNull TextView txtPrivacyPolicyAccount, @NonNull TextView txtPrivacyPolicyBody,
      @NonNull TextView txtPrivacyPolicyLink) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.txtPPLink = txtPPLink;
    this.txtPrivacyPolicyAccount = txtPrivacyPolicyAccount;
    this.txtPrivacyPolicyBody = txtPrivacyPolicyBody;
    this.txtPrivacyPolicyLink = txtPrivacyPolicyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run in the order written, so only the first absent view is named in the error.
    missingId: {
      // The id bg_image maps to the field bgImage, with the underscore dropped and the next letter
      // capitalized.
      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.txtPPLink;
      TextView txtPPLink = rootView.findViewById(id);
      if (txtPPLink == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyAccount;
      TextView txtPrivacyPolicyAccount = rootView.findViewById(id);
      if (txtPrivacyPolicyAccount == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyBody;
      TextView txtPrivacyPolicyBody = rootView.findViewById(id);
      if (txtPrivacyPolicyBody == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyLink;
      TextView txtPrivacyPolicyLink = rootView.findViewById(id);
      if (txtPrivacyPolicyLink == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. The root itself must be a ConstraintLayout, or
      // the cast throws a ClassCastException.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, bgImage, txtPPLink,
          txtPrivacyPolicyAccount, txtPrivacyPolicyBody, txtPrivacyPolicyLink);
    }
    // Turns the id held at the break into its resource name for the message. For example, a layout
    // lacking txtPrivacyPolicyLink reports that entry after the four earlier checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
