/*
 * Binds the main screen's twelve child views to final, typed fields so callers can use them
 * without further lookups. inflate builds the tree from the layout resource and hands its root to
 * bind, which checks each view in a fixed order and builds the object only if all exist. A missing
 * view makes bind throw with the resource name of the first one absent, so no instance with a null
 * field is ever returned.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TextFontView;

// View binding for the activity_main layout
public final class ActivityMainBinding implements ViewBinding {
    // Member variables
    private final ConstraintLayout rootView; // the root of the XML that it binds to
    /**
     * Uppercase like its R.id name, R.id.BannerHolder; keep the capital letter if either side is
     * renamed.
     */
    public final RelativeLayout BannerHolder;
    /**
     * Found by R.id.endCheckGuide_3; the field drops the underscore, and startCheckGuide3 follows
     * the same pattern.
     */
    public final Guideline endCheckGuide3;
    public final ConstraintLayout footerHolder;
    public final TextFontView installTextView;
    public final ImageView logo;
    public final RelativeLayout nativeAdHolder;
    public final TextFontView newVersionIsReadyTextView;
    /**
     * playBtn is a ConstraintLayout, not a button widget, so code that uses it must treat it as a
     * ViewGroup.
     */
    public final ConstraintLayout playBtn;
    public final ImageView promoBtn;
    public final ImageView settingsBtn;
    public final ConstraintLayout snackBarLikeLayout;
    public final Guideline startCheckGuide3;

    // Constructor
    private ActivityMainBinding(ConstraintLayout rootView, RelativeLayout BannerHolder,
                                Guideline endCheckGuide3, ConstraintLayout footerHolder,
                                TextFontView installTextView, ImageView logo,
                                RelativeLayout nativeAdHolder, TextFontView newVersionIsReadyTextView,
                                ConstraintLayout playBtn, ImageView promoBtn, ImageView settingsBtn,
                                ConstraintLayout snackBarLikeLayout, Guideline startCheckGuide3) {
        // No checks here; bind has already ensured every argument is non-null.
        this.rootView = rootView;
        this.BannerHolder = BannerHolder;
        this.endCheckGuide3 = endCheckGuide3;
        this.footerHolder = footerHolder;
        this.installTextView = installTextView;
        this.logo = logo;
        this.nativeAdHolder = nativeAdHolder;
        this.newVersionIsReadyTextView = newVersionIsReadyTextView;
        this.playBtn = playBtn;
        this.promoBtn = promoBtn;
        this.settingsBtn = settingsBtn;
        this.snackBarLikeLayout = snackBarLikeLayout;
        this.startCheckGuide3 = startCheckGuide3;
    }

    // This method returns the root View of this view binding object.
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates the layout, optionally attaches it to the parent, and passes it to the bind method
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned View is the layout root; a non-null parent is
        // used only to build its layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true. It runs before bind, so a
            // failing bind still leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required view; throws with the resource name of the first one that is missing.
    public static ActivityMainBinding bind(View rootView) {
        // Reassigned before every lookup, so when control falls out of the nested checks it names
        // the view that was not found.
        int id;
        id = R.id.BannerHolder;
        RelativeLayout BannerHolder = rootView.findViewById(id);
        if (BannerHolder != null) {
            id = R.id.endCheckGuide_3;
            Guideline endCheckGuide3 = rootView.findViewById(id);
            if (endCheckGuide3 != null) {
                id = R.id.footerHolder;
                ConstraintLayout footerHolder = rootView.findViewById(id);
                if (footerHolder != null) {
                    id = R.id.installTextView;
                    TextFontView installTextView = rootView.findViewById(id);
                    if (installTextView != null) {
                        id = R.id.logo;
                        ImageView logo = rootView.findViewById(id);
                        if (logo != null) {
                            id = R.id.native_ad_holder;
                            RelativeLayout nativeAdHolder = rootView.findViewById(id);
                            if (nativeAdHolder != null) {
                                id = R.id.newVersionIsReadyTextView;
                                TextFontView newVersionIsReadyTextView = rootView.findViewById(id);
                                if (newVersionIsReadyTextView != null) {
                                    id = R.id.playBtn;
                                    ConstraintLayout playBtn = rootView.findViewById(id);
                                    if (playBtn != null) {
                                        id = R.id.promoBtn;
                                        ImageView promoBtn = rootView.findViewById(id);
                                        if (promoBtn != null) {
                                            id = R.id.settingsBtn;
                                            ImageView settingsBtn = rootView.findViewById(id);
                                            if (settingsBtn != null) {
                                                id = R.id.snackBarLikeLayout;
                                                ConstraintLayout snackBarLikeLayout = rootView.findViewById(id);
                                                if (snackBarLikeLayout != null) {
                                                    id = R.id.startCheckGuide_3;
                                                    Guideline startCheckGuide3 = rootView.findViewById(id);
                                                    if (startCheckGuide3 != null) {
                                                        // Only reached after all twelve lookups return
                                                        // non-null; throws ClassCastException if the layout
                                                        // root is not a ConstraintLayout.
                                                        return new ActivityMainBinding((ConstraintLayout) rootView, BannerHolder,
                                                                endCheckGuide3, footerHolder, installTextView,
                                                                logo, nativeAdHolder, newVersionIsReadyTextView,
                                                                playBtn, promoBtn, settingsBtn, snackBarLikeLayout,
                                                                startCheckGuide3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if promoBtn is absent, id is R.id.promoBtn, and getResourceName gives a
        // package:type/entry string ending in id/promoBtn. settingsBtn, snackBarLikeLayout and
        // startCheckGuide3 come after it and are never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
