/*
 * Lets the user turn the fan light on or off, toggle its animation and pick a color, and keeps ad
 * slots filled while the screen is open. Switch states and the chosen color index live in one
 * private preferences file, read when the screen is built and written as switches change or when
 * the activity pauses. The light switch governs the animation switch, and the two decide whether
 * the color row shows. Ad callbacks from the shared FanAdsManager instance, registered on each
 * resume, decide whether the native ad or the banner is visible.
 */
package com.example.fansoundtemplate.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.fansoundtemplate.R
import com.example.fansoundtemplate.adapter.ColorPickerAdapter
import com.example.fansoundtemplate.ads.FanAdsManager
import com.example.fansoundtemplate.analytics.FanAnalytics
import com.example.fansoundtemplate.databinding.ActivityFanLightSettingsBinding
import com.example.fansoundtemplate.helper.LocaleHelper
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class FanLightSettingsActivity : AppCompatActivity(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    ColorPickerAdapter.ColorAdapterItemClick,
    FanAdsManager.InterstitialAdListener,
    FanAdsManager.BannerAdListener,
    FanAdsManager.NativeAdListener {
    /**
     * Index into the rgb_colors array: read from preferences in setUpRV, changed by updateColor
     * and written back only in onPause.
     */
    private var checkedPosition = 0
    /**
     * True while the native ad is displayed, so a later onBannerLoaded leaves the hidden banner
     * hidden.
     */
    private var nativeLoaded = false
    /**
     * Set when a native ad is clicked, so the next onResume skips one native request and clears
     * the flag.
     */
    private var nativeClicked = false
    private lateinit var viewBinding: ActivityFanLightSettingsBinding
    private lateinit var settingSP: SharedPreferences
    private lateinit var colorPickerAdapter: ColorPickerAdapter
    private lateinit var fanAnalytics: FanAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFanLightSettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        FanAdsManager(this, false)
        // Preferences file named from the package name plus a string resource; every read and
        // write in this class goes through it.
        settingSP = getSharedPreferences(packageName + getString(R.string.settingSpName), MODE_PRIVATE)
        fanAnalytics = FanAnalytics()

        // Listeners are attached before updateSwitchBtn sets the switches, so a stored value that
        // differs from the layout's initial state fires onCheckedChanged, which saves the same
        // value again and runs the fades.
        initClickListeners()
        updateSwitchBtn()
        setUpRV()
    }

    private fun setUpRV() {
        checkedPosition = settingSP.getInt(getString(R.string.chooseColorLightKey), 0)
        val colors = resources.getIntArray(R.array.rgb_colors)
        colorPickerAdapter = ColorPickerAdapter(this, colors, checkedPosition).apply {
            setColorAdapterItemClickInterface(this@FanLightSettingsActivity)
        }
        viewBinding.lightColorRV.also {
            it.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = colorPickerAdapter
        }

        // Positions 0 to 2 need no scroll; for position 5 the list scrolls to 4, keeping one
        // swatch before the selection in view.
        if (checkedPosition > 2) {
            viewBinding.lightColorRV.scrollToPosition(checkedPosition - 1)
        }

    }

    /**
     * Both keys default to true. Light and animation both on hides the color row, since animation
     * replaces a fixed color; light off hides the row and dims the animation switch; light on with
     * animation off keeps the layout's own visibility.
     */
    private fun updateSwitchBtn() {
        viewBinding.also {
            it.enableLightSwitch.isChecked =
                settingSP.getBoolean(getString(R.string.enableLightKey), true)
            it.enableAnimationSwitch.isChecked =
                settingSP.getBoolean(getString(R.string.enableAnimationKey), true)

            if (viewBinding.enableLightSwitch.isChecked) {
                if (viewBinding.enableAnimationSwitch.isChecked) {
                    viewBinding.chooseLightColorHolder.visibility = View.INVISIBLE
                }
            } else {
                viewBinding.chooseLightColorHolder.visibility = View.INVISIBLE
                hideAnimationSwitch()
            }
        }
    }

    private fun initClickListeners() {
        viewBinding.backBtn.setOnClickListener(this)
        viewBinding.enableLightSwitch.setOnCheckedChangeListener(this)
        viewBinding.enableAnimationSwitch.setOnCheckedChangeListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backBtn -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The activity finishes here only when showAd returns false; when an interstitial is
        // shown, onInterstitialClose finishes it instead.
        if (FanAdsManager.getInstance() != null && !FanAdsManager.getInstance()
                .showAd(this)
        ) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
        Runtime.getRuntime().gc()
        // The banner's AdView is destroyed once the activity is gone.
        if (viewBinding.bannerLayout.childCount > 0) {
            (viewBinding.bannerLayout.getChildAt(0) as AdView).destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        FanAdsManager.inApp = false
        // The selected color is saved here rather than on each tap, so it is stored once per
        // pause.
        settingSP.edit().putInt(getString(R.string.chooseColorLightKey), checkedPosition).apply()
    }

    override fun onResume() {
        super.onResume()
        FanAdsManager.inApp = true
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setBannerAdListener(this)
            FanAdsManager.getInstance().setInterstitialAdListener(this)
            FanAdsManager.getInstance().setNativeAdListener(this)
        }
        // A native ad is requested on every resume unless the user is returning from a native ad
        // click.
        if (FanAdsManager.getInstance() != null && !nativeClicked) {
            FanAdsManager.getInstance().getNativeAd()
        } else if (nativeClicked) {
            nativeClicked = false
        }
        setBanner()
    }

    private fun setBanner() {
        if (FanAdsManager.getInstance() != null) {
            // The old AdView is destroyed before it is removed, and a new banner is then requested
            // into the emptied layout.
            if (viewBinding.bannerLayout.childCount > 0) (viewBinding.bannerLayout.getChildAt(0) as AdView).destroy()
            viewBinding.bannerLayout.removeAllViews()
            FanAdsManager.getInstance().getBanner(this, viewBinding.bannerLayout)
            if (viewBinding.bannerLayout.visibility != View.VISIBLE) {
                viewBinding.bannerLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onInterstitialLoaded(message: String) {

    }

    override fun onInterstitialShow(message: String) {

    }

    override fun onInterstitialClose(message: String) {
        finish()
    }

    override fun onNativeClicked() {
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().getNativeAd()
            nativeClicked = true
        }
    }

    /**
     * A successful showNativeAD hides the banner so only one ad shows; on failure, or with no
     * manager, the banner comes back and the native holder is removed from layout.
     */
    override fun onNativeLoaded(nativeAd: NativeAd) {
        if (FanAdsManager.getInstance() != null) {
            val show = FanAdsManager.getInstance()
                .showNativeAD(
                    layoutInflater.inflate(R.layout.native_ad_small, null) as NativeAdView,
                    viewBinding.nativeAdHolder, nativeAd
                )
            if (show) {
                nativeLoaded = true
                viewBinding.bannerLayout.visibility = View.GONE
            } else {
                nativeLoaded = false
                viewBinding.bannerLayout.visibility = View.VISIBLE
                viewBinding.nativeAdHolder.visibility = View.GONE
            }
        } else {
            nativeLoaded = false
            viewBinding.bannerLayout.visibility = View.VISIBLE
            viewBinding.nativeAdHolder.visibility = View.GONE
        }
    }

    /**
     * A clicked banner is destroyed and replaced with a freshly requested one.
     */
    override fun onBannerClicked() {
        if (viewBinding.bannerLayout.childCount > 0) {
            (viewBinding.bannerLayout.getChildAt(0) as AdView).destroy()
            setBanner()
        }
    }

    override fun onBannerLoaded() {
        if (!nativeLoaded) {
            viewBinding.bannerLayout.visibility = View.VISIBLE
        }
    }

    override fun onBannerFailedToLoad() {
        viewBinding.bannerLayout.visibility = View.GONE
    }

    /**
     * Changes go into one editor that is applied at the end. Turning the light off also sets the
     * animation switch to false, which re-enters this method for the animation switch; that call
     * sees the light off and writes false as well.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val editor = settingSP.edit()
        when (compoundButton.id) {
            R.id.enableLightSwitch -> {
                editor.putBoolean(getString(R.string.enableLightKey), isChecked)
                fanAnalytics.fanBackLightEvent(isChecked)
                if (isChecked) {
                    showAnimationSwitch()
                    if (viewBinding.enableAnimationSwitch.isChecked) hideColorList() else showColorList()
                } else {
                    hideColorList()
                    hideAnimationSwitch()
                    viewBinding.enableAnimationSwitch.isChecked = false
                    editor.putBoolean(getString(R.string.enableAnimationKey), false)
                }
            }
            R.id.enableAnimationSwitch -> {
                // While the light is off the animation switch cannot stay on: it is pushed back to
                // false and false is stored.
                if (viewBinding.enableLightSwitch.isChecked) {
                    editor.putBoolean(getString(R.string.enableAnimationKey), isChecked)
                    fanAnalytics.fanBackLightAnimationEvent(isChecked)
                    if (isChecked) hideColorList() else showColorList()
                } else {
                    viewBinding.enableAnimationSwitch.isChecked = false
                    editor.putBoolean(getString(R.string.enableAnimationKey), false)
                }
            }
        }
        editor.apply()
    }

    private fun showColorList() {
        viewBinding.chooseLightColorHolder.also {
            it.alpha = 0f
            it.visibility = View.VISIBLE
            // Clearing the listener removes the end listener left by hideColorList, which would
            // otherwise make the row invisible again when this fade-in ends.
            it.animate().alpha(1f)
                .setDuration(650)
                .setListener(null)
        }
    }

    private fun hideColorList() {
        val colorHolder = viewBinding.chooseLightColorHolder
        colorHolder.alpha = 1f
        colorHolder.animate().alpha(0f)
            .setDuration(650)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // INVISIBLE rather than GONE keeps the row's space, so the layout does not
                    // shift when the row fades out.
                    colorHolder.visibility = View.INVISIBLE
                }
            })
    }

    private fun showAnimationSwitch() {
        viewBinding.enableLightAnimationHolder.also {
            it.alpha = 0.5f
            it.visibility = View.VISIBLE

            it.animate().alpha(1f)
                .setDuration(500)
                .setListener(null)

        }
    }

    private fun hideAnimationSwitch() {
        viewBinding.enableLightAnimationHolder.also {
            it.alpha = 1f
            // The animation switch is only dimmed, not hidden, and stays tappable;
            // onCheckedChanged turns it back off while the light is off.
            it.animate().alpha(0.5f)
                .setDuration(500)
                .setListener(null)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The saved language, defaulting to "en", is applied to the base context before it is
        // attached, so resources load in that locale.
        super.attachBaseContext(
            LocaleHelper.wrap(
                newBase,
                newBase.getSharedPreferences("Locale", MODE_PRIVATE).getString("Language", "en")
            )
        )
    }

    override fun updateColor(position: Int) {
        // Only the in-memory index changes here; onPause persists it.
        checkedPosition = position
    }
}
