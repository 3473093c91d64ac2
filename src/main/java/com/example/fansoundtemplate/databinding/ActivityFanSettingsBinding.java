/*
 * Holds typed references to the views of the settings screen, so callers use fields instead of
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree from the
 * layout resource and hands its root to bind, or by calling bind on a tree it already has. bind
 * resolves all seventeen child views by resource ID and builds the object only when every one is
 * found; otherwise it throws, naming the first missing ID in lookup order. Every field is final,
 * so an instance keeps pointing at the tree it was bound to.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TextFontView;

// View binding for the activity_fan_settings layout
public final class ActivityFanSettingsBinding implements ViewBinding {
    // Member variables
    private final ConstraintLayout rootView; // the root of the XML that it binds to
    /**
     * Every public field is non-null once an instance exists, because the private constructor is
     * called only from bind, and bind calls it only after each lookup succeeded.
     */
    public final ImageView appBg;
    public final ImageView backBtn;
    public final RelativeLayout bannerLayout;
    /**
     * endG and startG are bound like any other child, so removing either Guideline from the layout
     * makes bind throw.
     */
    public final Guideline endG;
    public final ConstraintLayout footerHolder;
    public final ImageView logo;
    /**
     * Looked up by R.id.native_ad_holder; the field name drops the underscores, so search by the
     * resource name when matching it to the XML.
     */
    public final RelativeLayout nativeAdHolder;
    public final ConstraintLayout playSoundHolder;
    /**
     * Each settings row has the same trio of a ConstraintLayout holder, a SwitchCompat and a
     * TextFontView, and each is its own field, reachable without going through its holder.
     */
    public final SwitchCompat playSoundSwitchBtn;
    public final TextFontView playSoundTextView;
    public final ConstraintLayout showNotificationHolder;
    public final SwitchCompat showNotificationSwitchBtn;
    public final TextFontView showNotificationTextView;
    public final Guideline startG;
    public final ConstraintLayout stayAwakeHolder;
    public final SwitchCompat stayAwakeSwitchBtn;
    public final TextFontView stayAwakeTextView;

    // Constructor
    private ActivityFanSettingsBinding(ConstraintLayout rootView, ImageView appBg, ImageView backBtn,
                                       RelativeLayout bannerLayout, Guideline endG, ConstraintLayout footerHolder,
                                       ImageView logo, RelativeLayout nativeAdHolder,
                                       ConstraintLayout playSoundHolder, SwitchCompat playSoundSwitchBtn,
                                       TextFontView playSoundTextView, ConstraintLayout showNotificationHolder,
                                       SwitchCompat showNotificationSwitchBtn,
                                       TextFontView showNotificationTextView, Guideline startG,
                                       ConstraintLayout stayAwakeHolder, SwitchCompat stayAwakeSwitchBtn,
                                       TextFontView stayAwakeTextView) {
        // Plain assignments; all checking happens in bind before this constructor is reached.
        this.rootView = rootView;
        this.appBg = appBg;
        this.backBtn = backBtn;
        this.bannerLayout = bannerLayout;
        this.endG = endG;
        this.footerHolder = footerHolder;
        this.logo = logo;
        this.nativeAdHolder = nativeAdHolder;
        this.playSoundHolder = playSoundHolder;
        this.playSoundSwitchBtn = playSoundSwitchBtn;
        this.playSoundTextView = playSoundTextView;
        this.showNotificationHolder = showNotificationHolder;
        this.showNotificationSwitchBtn = showNotificationSwitchBtn;
        this.showNotificationTextView = showNotificationTextView;
        this.startG = startG;
        this.stayAwakeHolder = stayAwakeHolder;
        this.stayAwakeSwitchBtn = stayAwakeSwitchBtn;
        this.stayAwakeTextView = stayAwakeTextView;
    }

    // This method returns the root View of this view binding object.
    @Override
    public ConstraintLayout getRoot() {
        // The same object that bind received as a View and cast to ConstraintLayout.
        return rootView;
    }

    // Inflates the layout, optionally attaches it to the parent, and passes it to the bind method
    public static ActivityFanSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater gives the root no layout params from a parent, and the
        // tree is left detached; the caller must attach getRoot() itself, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since parent.addView
     * is called on it directly.
     */
    public static ActivityFanSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. A non-null parent still lets the inflater
        // build layout params for the root, and attaching by hand below keeps the returned View
        // the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_fan_settings, parent, false);
        if (attachToParent) {
            // This runs before bind, so if bind then throws, the inflated tree stays inside parent
            // although no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required view; throws with the resource name of the first one that is missing.
    public static ActivityFanSettingsBinding bind(View rootView) {
        // id is set before each lookup, so when a check fails and control drops out of the nested
        // ifs, it still holds the ID whose lookup returned null; the message after the chain
        // relies on this.
        int id;
        id = R.id.app_bg;
        // findViewById searches rootView and its descendants and returns the first match, so if an
        // ID appears twice in the layout, whichever comes first in the tree is bound.
        ImageView appBg = rootView.findViewById(id);
        if (appBg != null) {
            id = R.id.backBtn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn != null) {
                id = R.id.bannerLayout;
                RelativeLayout bannerLayout = rootView.findViewById(id);
                if (bannerLayout != null) {
                    id = R.id.endG;
                    Guideline endG = rootView.findViewById(id);
                    if (endG != null) {
                        id = R.id.footerHolder;
                        ConstraintLayout footerHolder = rootView.findViewById(id);
                        if (footerHolder != null) {
                            id = R.id.logo;
                            ImageView logo = rootView.findViewById(id);
                            if (logo != null) {
                                id = R.id.native_ad_holder;
                                RelativeLayout nativeAdHolder = rootView.findViewById(id);
                                if (nativeAdHolder != null) {
                                    id = R.id.playSoundHolder;
                                    ConstraintLayout playSoundHolder = rootView.findViewById(id);
                                    if (playSoundHolder != null) {
                                        id = R.id.playSoundSwitchBtn;
                                        SwitchCompat playSoundSwitchBtn = rootView.findViewById(id);
                                        if (playSoundSwitchBtn != null) {
                                            id = R.id.playSoundTextView;
                                            TextFontView playSoundTextView = rootView.findViewById(id);
                                            if (playSoundTextView != null) {
                                                id = R.id.showNotificationHolder;
                                                ConstraintLayout showNotificationHolder = rootView.findViewById(id);
                                                if (showNotificationHolder != null) {
                                                    id = R.id.showNotificationSwitchBtn;
                                                    SwitchCompat showNotificationSwitchBtn = rootView.findViewById(id);
                                                    if (showNotificationSwitchBtn != null) {
                                                        id = R.id.showNotificationTextView;
                                                        TextFontView showNotificationTextView = rootView.findViewById(id);
                                                        if (showNotificationTextView != null) {
                                                            id = R.id.startG;
                                                            Guideline startG = rootView.findViewById(id);
                                                            if (startG != null) {
                                                                id = R.id.stayAwakeHolder;
                                                                ConstraintLayout stayAwakeHolder = rootView.findViewById(id);
                                                                if (stayAwakeHolder != null) {
                                                                    id = R.id.stayAwakeSwitchBtn;
                                                                    SwitchCompat stayAwakeSwitchBtn = rootView.findViewById(id);
                                                                    if (stayAwakeSwitchBtn != null) {
                                                                        id = R.id.stayAwakeTextView;
                                                                        TextFontView stayAwakeTextView = rootView.findViewById(id);
                                                                        if (stayAwakeTextView != null) {
                                                                            // The cast throws ClassCastException if the layout
                                                                            // root is not a ConstraintLayout.
                                                                            return new ActivityFanSettingsBinding((ConstraintLayout) rootView, appBg,
                                                                                    backBtn, bannerLayout, endG, footerHolder, logo,
                                                                                    nativeAdHolder, playSoundHolder, playSoundSwitchBtn,
                                                                                    playSoundTextView, showNotificationHolder,
                                                                                    showNotificationSwitchBtn, showNotificationTextView,
                                                                                    startG, stayAwakeHolder, stayAwakeSwitchBtn,
                                                                                    stayAwakeTextView);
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
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks playSoundSwitchBtn, the chain stops there with id =
        // R.id.playSoundSwitchBtn. getResourceName returns a string in package:type/entry form,
        // ending in id/playSoundSwitchBtn here. Views later in the order are never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // handle it, and a missing view shows up only at runtime when the screen is built.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
