/*
 * Runs a simulated fan screen. Picking a speed starts a repeating rotation on the middle fan
 * layer, loops one of three sound clips through a one-stream SoundPool, and cycles the glowing
 * wings' colour on a countdown. A TimerController counts down and calls timerFinished to stop both
 * the fan and the looping zen track. onPause either stops playback and records what onResume
 * should restart, or keeps playing under a partial wake lock, depending on a setting. Theme, timer
 * and zen-unlock state live in two SharedPreferences files, and ads, in-app review and a
 * notification are tied to the lifecycle callbacks.
 */
package com.example.fansoundtemplate.activity

import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.example.fansoundtemplate.ApplicationClass
import com.example.fansoundtemplate.R
import com.example.fansoundtemplate.ads.FanAdsManager
import com.example.fansoundtemplate.analytics.FanAnalytics
import com.example.fansoundtemplate.databinding.ActivityPlayBinding
import com.example.fansoundtemplate.databinding.RewardVideoDialogBinding
import com.example.fansoundtemplate.databinding.TimePickerDialogBinding
import com.example.fansoundtemplate.helper.CountDownTimer
import com.example.fansoundtemplate.helper.FanSpeed
import com.example.fansoundtemplate.helper.LocaleHelper
import com.example.fansoundtemplate.helper.ThemesBoss
import com.example.fansoundtemplate.helper.TimerController
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

import java.util.Locale

/**
 * The timer listener is registered in onCreate. The three ad listeners are registered on the
 * FanAdsManager instance in each onResume.
 */
class PlaygroundActivity : AppCompatActivity(), View.OnClickListener, TimerController.TimerControllerListener,
    FanAdsManager.BannerAdListener, FanAdsManager.InterstitialAdListener, FanAdsManager.RewardAdListener {
    /**
     * 36,000,000 ms is ten hours. It is used only as the backlight countdown length when the timer
     * option is off.
     */
    private val tenHours: Long = 36000000 //Big number for infinite loop
    /**
     * Colour-change period per speed, picked by getBackLightInterval. A faster fan flickers
     * faster: 750, 500 and 250 ms.
     */
    private val backLightIntervalSlow: Long = 750
    private val backLightIntervalMedium: Long = 500
    private val backLightIntervalFast: Long = 250
    /**
     * End angles of one animation cycle. 720, 1080 and 2160 degrees are two, three and six turns,
     * from a start angle taken from the view's rotation property.
     */
    private val slowEndAngle = 720f
    private val mediumEndAngle = 1080f
    private val fastEndAngle = 2160f
    /**
     * Cycle durations matching the end angles. For example, slow turns 720 degrees in 900 ms (800
     * deg/s) and fast turns 2160 in 750 ms (2880 deg/s).
     */
    private val slowAnimationSpeed: Long = 900
    private val mediumAnimationSpeed: Long = 825
    private val fastAnimationSpeed: Long = 750
    /**
     * Length of the decelerating stop animation and of the sound fade-out in stopFan, chosen by
     * the speed being left.
     */
    private val slowStoppingTime: Long = 1700
    private val mediumStoppingTime: Long = 1900
    private val fastStoppingTime: Long = 2000
    private var angleEndValue = 0f
    /**
     * Last end angle passed to reCreateRotationAnimator. stopFan reuses it as the target of the
     * decelerating spin.
     */
    private var endAngle = 720f
    private var angleProgressValue = 0f
    /**
     * Current speed; OFF whenever the fan is stopped. The speed methods read it before overwriting
     * it, to decide which buttons to release and whether to fade in.
     */
    private var fanSpeed = FanSpeed.OFF
    /**
     * Speed that onPause stopped and onResume must restart. OFF means there is nothing to restore.
     */
    private var resumeFanState = FanSpeed.OFF
    /**
     * Last speed that was actually started. The on/off button restarts it when the fan is off.
     */
    private var lastFanState = FanSpeed.OFF
    private var rotateAnimation: RotateAnimation? = null
    private var volume = 0f
    /**
     * Set when the screen is being left through back or the theme screen. While true, onPause
     * shows no notification.
     */
    private var onBackPressed = false
    /**
     * Set by onPause when it cancelled a running timer or paused the zen track, so onResume
     * restarts exactly those.
     */
    private var resumeTimerFlag = false
    private var resumeMusicFlag = false
    /**
     * True while the stop fade runs. playFan clears it, which makes the pending fade countdown
     * return early instead of silencing the new stream.
     */
    private var isStopping = false
    /**
     * SoundPool sample ids, or -1 when loading threw.
     */
    private var slowSound = -1
    private var mediumSound = -1
    private var fastSound = -1
    /**
     * playingSoundID is the sample chosen for the current speed. streamingSoundID is the stream id
     * returned by play, which every later setVolume and stop call targets.
     */
    private var playingSoundID = -1
    private var streamingSoundID = -1

    //mediaPlayer for control ZenMusic
    private var mediaPlayerZen: MediaPlayer? = null
    /**
     * One-shot click sound started each time stopFan actually stops the fan. It stays null if the
     * asset could not be prepared.
     */
    private var mediaPlayerOnOff: MediaPlayer? = null
    /**
     * themeSP holds the zen-music unlock flag and the promo theme number. settingSP holds the user
     * options and the timer length.
     */
    private var themeSP: SharedPreferences? = null
    private var settingSP: SharedPreferences? = null
    private var channelID: String? = ""
    private lateinit var reviewManager: ReviewManager
    private lateinit var notificationManager: NotificationManager
    /**
     * Stays null until requestReviewFlow succeeds. launchReviewFlow does nothing while it is null.
     */
    private var reviewInfo: ReviewInfo? = null

    private lateinit var fanAnalytics: FanAnalytics
    var timerDialog: Dialog? = null
    private var soundPool: SoundPool? = null
    /**
     * Number of load-complete callbacks received, from 0 to 3. It drives the loading bar, and
     * reaching 3 enables the controls.
     */
    private var soundLoadState = 0
    /**
     * Starts at -1 so that the first updateTheme call sees a change and applies the theme.
     */
    private var themeNumber = -1
    private var isPromoFanPicked = false
    private lateinit var themesBoss: ThemesBoss
    private var idNotification = 0
    private lateinit var notification: NotificationCompat.Builder
    /**
     * Configured full timer length in milliseconds. It is used to reset the countdown after it
     * finishes and to seed the dialog pickers.
     */
    private var timerForFan: Long = 0
    /**
     * Whether the timer option is on. When it is off, the countdown is never resumed and the
     * backlight runs for tenHours.
     */
    private var showTimerFlag = false
    /**
     * The timer dialog's unsaved switch state. Only the Save button copies it into showTimerFlag.
     */
    var updateTimerData = false
    private lateinit var viewBinding: ActivityPlayBinding
    private lateinit var imageViewList: ArrayList<ImageView>
    private lateinit var fanLayersImageList: ArrayList<ImageView>
    /**
     * Colour-cycling countdown. animateBackLight rebuilds it, playFan starts it, and it is
     * cancelled at the end of the stop fade and in onDestroy.
     */
    private lateinit var backLightTimer: CountDownTimer

    //object of TimerController
    private lateinit var timerController: TimerController

    //power manager for avoiding lock
    private lateinit var powerManager: PowerManager
    /**
     * Acquired only in onPause when playback continues in the background. onResume and onDestroy
     * release it if it is held.
     */
    private lateinit var wakeLock: PowerManager.WakeLock

    /*for checking if user picks theme or not
      for update theme data
    */
    private val themeActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onBackPressed = false
            // The zen player is kept across the theme screen; one is made here only if none exists.
            if (mediaPlayerZen == null) mediaPlayerZen = getFanAsset("zen_0.ogg", true)
            // If the stop fade was still running when the theme screen returned, its held final
            // frame is dropped from the fan layer.
            if (isStopping) {
                viewBinding.fanLayer1.clearAnimation()
            }
            // RESULT_OK means a theme was chosen. That choice counts toward the review prompt, and
            // then the new theme is applied.
            if (result.resultCode == RESULT_OK) {
                checkIfToShowReview()
                updateTheme()
            } else {
                // With colour cycling disabled, the fixed colour stored in settings is reapplied.
                // The stored index selects from rgb_colors and defaults to the first entry.
                if (!settingSP!!.getBoolean(getString(R.string.enableAnimationKey), true)) {
                    viewBinding.glowingFanWings.setCurrentColor(resources.getIntArray(R.array.rgb_colors)[settingSP!!.getInt(
                        getString(R.string.chooseColorLightKey), 0
                    )])
                    viewBinding.glowingFanWings.updateColorAndShader()
                    viewBinding.glowingFanWings.invalidate()
                }
            }
        }

    /**
     * Order matters here. The view lists must exist before updateTheme, and timerController must
     * exist before animateBackLight reads its time left. Review info is requested early so it is
     * ready when a theme is picked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPlayBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        fanAnalytics = FanAnalytics()

        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            getString(R.string.app_name) + " WakeLockTag")
        themeSP = getSharedPreferences(getString(R.string.theme_sp_name), MODE_PRIVATE)
        settingSP = getSharedPreferences(packageName + getString(R.string.settingSpName),
            MODE_PRIVATE)
        showTimerFlag = settingSP!!.getBoolean(getString(R.string.timerOptionKey), true)
        themesBoss = ThemesBoss(this)
        FanAdsManager(this, false)
        onBackPressed = false
        resumeMusicFlag = false
        // Limited to one stream so that only one speed loop sounds at a time.
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttrib = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
            SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttrib)
                .build()
        } else {
            SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        }
        viewBinding.progressLoadingSound.max = 3
        viewBinding.progressLoadingSound.progress = 0
        soundLoadState = 0
        // Every completion counts, whatever its status argument. The buttons get their listeners
        // and the loading overlay is hidden only after the third load.
        soundPool!!.setOnLoadCompleteListener { _: SoundPool?, _: Int, _: Int ->
            soundLoadState++
            val loadText = "$soundLoadState/3"
            viewBinding.progressLoadingSound.progress = soundLoadState
            viewBinding.progressTextView.text = loadText
            if (soundLoadState == 3) {
                setOnClickListeners()
                viewBinding.loadingSoundHolder.setVisibility(View.GONE)
            }
        }
        // If any load throws, all three ids are set to -1.
        try {
            slowSound = soundPool!!.load(this, R.raw.slow, 1)
            mediumSound = soundPool!!.load(this, R.raw.medium, 1)
            fastSound = soundPool!!.load(this, R.raw.fast, 1)
        } catch (e: Exception) {
            slowSound = -1
            mediumSound = -1
            fastSound = -1
        }
        addViewsForThemeUpdate()
        updateTheme()
        mediaPlayerOnOff = getFanAsset("on_off.ogg", false)
        mediaPlayerZen = getFanAsset("zen_0.ogg", true)
        setNotificationManager()
        timerController = TimerController(this, viewBinding.timeTextView)
        timerController.setTimerControllerListener(this)
        // Hours, minutes and seconds from settings become milliseconds. The defaults 8:00:00 give
        // 28,800,000 ms; 1:30:15 gives 3,600,000 + 1,800,000 + 15,000 = 5,415,000 ms.
        timerForFan = 60L * 60L * 1000L * settingSP!!.getInt(getString(R.string.timerHourKey), 8) + 60L * 1000L * settingSP!!.getInt(getString(R.string.timerMinuteKey),
            0) + 1000L * settingSP!!.getInt(getString(R.string.timerSecondKey), 0)
        timerController.setTimeMillisLeft(timerForFan)
        viewBinding.timeTextView.text = timerController.formattedTime
        // The timer is still configured when the option is off; only its display is hidden.
        if (!showTimerFlag) viewBinding.timerHolder.visibility = View.INVISIBLE

        //create the review manager when the activity is created
        createReviewManager()
        animateBackLight()
    }

    /**
     * Builds the countdown without starting it; playFan starts it. The interval is read from the
     * current fanSpeed, so a medium fan changes colour every 500 ms.
     */
    private fun animateBackLight() {
        // The backlight timer is built in onCreate and rebuilt by playFan. Its length is the timer's
        // remaining time at that moment, or tenHours when the timer option is off.
        val timeLeft: Long =
            if (showTimerFlag) timerController.getTimeLeft() else tenHours //if the timer not enable add big number for infinite loop
        val interval = getBackLightInterval()

        backLightTimer = object : CountDownTimer(timeLeft, interval) {
            override fun onTick(millisUntilFinished: Long) {
                updateBackColor()
            }

            override fun onFinish() {
                updateBackColor()
            }
        }
    }

    /**
     * OFF falls into the last branch and gets the fast interval.
     */
    private fun getBackLightInterval(): Long {
        return when (fanSpeed) {
            FanSpeed.SLOW -> backLightIntervalSlow
            FanSpeed.MEDIUM -> backLightIntervalMedium
            else -> backLightIntervalFast
        }
    }

    /**
     * Advances the wings to their next colour and rebuilds the shader. postInvalidate requests the
     * redraw whichever thread the tick runs on.
     */
    private fun updateBackColor() {
        viewBinding.glowingFanWings.nextColor()
        viewBinding.glowingFanWings.updateColorAndShader()
        viewBinding.glowingFanWings.postInvalidate()
    }

    /**
     * On Android O and later, notifications need a channel. This one is low importance and visible
     * on the lock screen, and the id and channel name are reused by showNotification and
     * removeNotification.
     */
    private fun setNotificationManager() {
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        idNotification = 8745
        channelID = "SleepFanChannel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelID,
                "Fan Example Channel",
                NotificationManager.IMPORTANCE_LOW)
            channel.lockscreenVisibility =
                Notification.VISIBILITY_PUBLIC //this allows the notification to be shown in lock screen
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Gathers the views once so that every updateTheme call passes the same lists to
     * ThemesBoss.setThemeData.
     */
    private fun addViewsForThemeUpdate() {
        fanLayersImageList = ArrayList()
        imageViewList = ArrayList()
        imageViewList.add(viewBinding.appBG)
        imageViewList.add(viewBinding.onOffBtn)
        imageViewList.add(viewBinding.slowSpeedBtn)
        imageViewList.add(viewBinding.mediumSpeedBtn)
        imageViewList.add(viewBinding.fastSpeedBtn)
        imageViewList.add(viewBinding.onOffBtnPressed)
        imageViewList.add(viewBinding.slowSpeedBtnPressed)
        imageViewList.add(viewBinding.mediumSpeedBtnPressed)
        imageViewList.add(viewBinding.fastSpeedBtnPressed)
        imageViewList.add(viewBinding.themeBtn)
        imageViewList.add(viewBinding.timerBtn)
        imageViewList.add(viewBinding.musicBtn)
        imageViewList.add(viewBinding.musicBtnBG)
        imageViewList.add(viewBinding.timerIcon)
        fanLayersImageList.add(viewBinding.fanLayer0)
        fanLayersImageList.add(viewBinding.fanLayer1)
        fanLayersImageList.add(viewBinding.fanLayer2)
    }

    /**
     * Applies a theme only when the theme number or promo flag differs from the last applied pair.
     * With animations disabled, the fixed colour is always refreshed. The wings are redrawn only
     * if either step ran.
     */
    private fun updateTheme() {
        val newThemeNumber = themesBoss.themeNumber
        val newPromoIsPicked = themesBoss.isPromoFanPicked
        var updateFlag = false
        if (newThemeNumber != themeNumber || newPromoIsPicked != isPromoFanPicked) {
            themeNumber = newThemeNumber
            isPromoFanPicked = newPromoIsPicked
            themesBoss.setThemeData(window,
                viewBinding.footerHolder,
                imageViewList,
                viewBinding.timeTextView,
                fanLayersImageList)
            viewBinding.glowingFanWings.upDateShaderCenterPoints(themesBoss.pivotX,
                themesBoss.pivotY)
            updateFlag = true
        }
        if (!settingSP!!.getBoolean(getString(R.string.enableAnimationKey), true)) {
            viewBinding.glowingFanWings.setCurrentColor(resources.getIntArray(R.array.rgb_colors)[settingSP!!.getInt(
                getString(R.string.chooseColorLightKey), 0)])
            updateFlag = true
        }
        if (updateFlag) {
            viewBinding.glowingFanWings.updateColorAndShader()
            viewBinding.glowingFanWings.invalidate()
        }
    }

    /**
     * Called only from the SoundPool load listener, so the controls stay inert until all three
     * clips are loaded.
     */
    private fun setOnClickListeners() {
        viewBinding.onOffBtn.setOnClickListener(this)
        viewBinding.slowSpeedBtn.setOnClickListener(this)
        viewBinding.mediumSpeedBtn.setOnClickListener(this)
        viewBinding.fastSpeedBtn.setOnClickListener(this)
        viewBinding.themeBtn.setOnClickListener(this)
        viewBinding.timerBtn.setOnClickListener(this)
        viewBinding.musicBtn.setOnClickListener(this)
    }

    private fun angleProgressValue(
        millisInFuture: Long,
        interval: Long,
        animationSpeed: Long,
    ) {
        object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) {
                angleProgressValue += 360f
                reCreateRotationAnimator(angleProgressValue, animationSpeed)
            }

            override fun onFinish() {
                reCreateRotationAnimator(angleEndValue, animationSpeed)
            }
        }.start()
    }

    /**
     * Fades the stream in over one animation cycle and must run after reCreateRotationAnimator has
     * set rotateAnimation. The step is 100/duration per 100 ms tick. For slow (900 ms) that is
     * about 0.111 a tick, reaching about 1 after eight or nine ticks, and onFinish pins the volume
     * at exactly 1.
     */
    private fun incVolume() {
        volume = 0f
        val stepper = 100f / rotateAnimation!!.duration
        object : CountDownTimer(rotateAnimation!!.duration, 100) {
            override fun onTick(millisUntilFinished: Long) {
                volume += stepper
                soundPool!!.setVolume(streamingSoundID, volume, volume)
            }

            override fun onFinish() {
                volume = 1f
                soundPool!!.setVolume(streamingSoundID, volume, volume)
            }
        }.start()
    }

    private fun decVolume() {
        volume = 1f
        val stepper = 100f / rotateAnimation!!.duration
        object : CountDownTimer(rotateAnimation!!.duration, 100) {
            override fun onTick(millisUntilFinished: Long) {
                volume += stepper
                soundPool!!.setVolume(streamingSoundID, volume, volume)
            }

            override fun onFinish() {
                volume = 1f
                soundPool!!.setVolume(streamingSoundID, volume, volume)
            }
        }.start()
    }

    /**
     * Releases every speed button up to the current speed. SLOW releases only slow, MEDIUM
     * releases slow and medium, and anything else releases all three. stopFan calls it before
     * setting fanSpeed to OFF.
     */
    private fun restoreBtn() {
        when (fanSpeed) {
            FanSpeed.SLOW -> viewBinding.slowSpeedBtnPressed.setImageResource(
                themesBoss.btnNotPressedImageResource)
            FanSpeed.MEDIUM -> {
                viewBinding.slowSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
                viewBinding.mediumSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
            }
            else -> {
                viewBinding.slowSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
                viewBinding.mediumSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
                viewBinding.fastSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
            }
        }
    }

    /**
     * Builds but does not start the animation. It spins from the view's rotation property to the
     * new end angle, repeats forever, and runs linearly so the loop has no visible slowdown at
     * each restart. The pivot is themesBoss's fraction of the view's own size.
     */
    private fun reCreateRotationAnimator(newEndAngle: Float, animationSpeed: Long) {
        endAngle = newEndAngle
        rotateAnimation =
            RotateAnimation(viewBinding.fanLayer1.rotation, endAngle, Animation.RELATIVE_TO_SELF, themesBoss.pivotX,
                Animation.RELATIVE_TO_SELF, themesBoss.pivotY).apply {
                duration = animationSpeed
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
    }

    /**
     * Prepares a MediaPlayer synchronously from assets/audio. The descriptor is closed by use once
     * prepare returns, since MediaPlayer needs it only during setDataSource. Any failure returns
     * null, so callers must null-check.
     */
    private fun getFanAsset(name: String, isLooping: Boolean): MediaPlayer? {
        try {
            val descriptor = assets.openFd("audio/$name")
            return descriptor.use { MediaPlayer().apply {
                this.isLooping = isLooping
                setDataSource(descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length)
                prepare()
            } }
        } catch (_: Exception) {
        }
        return null
    }

    /**
     * A tap on the current speed does nothing, so analytics record only real speed changes.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fastSpeedBtn -> {
                if (fanSpeed == FanSpeed.FAST) return
                playFan(FanSpeed.FAST)
                fanAnalytics.fanActiveEvent(FanAnalytics.fastFanSpeed)
            }
            R.id.mediumSpeedBtn -> {
                if (fanSpeed == FanSpeed.MEDIUM) return
                playFan(FanSpeed.MEDIUM)
                fanAnalytics.fanActiveEvent(FanAnalytics.mediumFanSpeed)
            }
            R.id.musicBtn -> zenMusicOnClick()
            R.id.onOffBtn -> stopFan(true)
            R.id.slowSpeedBtn -> {
                if (fanSpeed == FanSpeed.SLOW) return
                playFan(FanSpeed.SLOW)
                fanAnalytics.fanActiveEvent(FanAnalytics.slowFanSpeed)
            }
            // Cancels the timer, pauses the music and stops the fan with isOnOffBtn false so it is
            // not restarted. It sets onBackPressed so onPause posts no notification, then opens
            // the theme screen.
            R.id.themeBtn -> {
                if (showTimerFlag) {
                    if (timerController.isTimerIsOn()) timerController.cancelTimer()
                }
                pauseMusic()
                stopFan(false)
                onBackPressed = true
                fanAnalytics.activityOpenedEvent(FanAnalytics.themeActivityName)
                themeActivityResult.launch(Intent(this@PlaygroundActivity, ThemeActivity::class.java))
            }
            R.id.timerBtn -> showTimerDialog()
        }
    }

    /**
     * The else branch also handles OFF, so playFan(OFF) starts the fast speed. The old backlight
     * countdown is cancelled before being rebuilt, because it would otherwise keep ticking at the
     * previous speed's interval.
     */
    private fun playFan(fanSpeedTemp: FanSpeed) {
        isStopping = false
        if (settingSP!!.getBoolean(getString(R.string.stayAwakeKey), false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (fanSpeedTemp == FanSpeed.SLOW) {
            slowSpeed()
        } else if (fanSpeedTemp == FanSpeed.MEDIUM) {
            mediumSpeed()
        } else {
            fastSpeed()
        }
        if (showTimerFlag) if (!timerController.isTimerIsOn()) timerController.resumeTimer()

        if (settingSP!!.getBoolean(getString(R.string.enableAnimationKey), true)) {
            backLightTimer.cancel()
            animateBackLight()
            backLightTimer.start()
        }
    }

    /**
     * Starting from OFF, the loop begins silent and fades in. Switching down from another speed
     * plays at full volume at once. fanSpeed is written last because the branches above depend on
     * the previous value.
     */
    private fun slowSpeed() {
        reCreateRotationAnimator(slowEndAngle, slowAnimationSpeed)
        viewBinding.fanLayer1.startAnimation(rotateAnimation)
        playingSoundID = slowSound
        viewBinding.slowSpeedBtnPressed.setImageResource(themesBoss.btnPressedImageResource)
        if (fanSpeed == FanSpeed.OFF) {
            viewBinding.onOffBtnPressed.setImageResource(themesBoss.btnPressedImageResource)
            streamingSoundID = soundPool!!.play(playingSoundID, 0f, 0f, 0, -1, 1f)
            incVolume()
        } else {
            if (fanSpeed == FanSpeed.FAST) {
                viewBinding.fastSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
            } else {
                viewBinding.mediumSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
            }
            streamingSoundID = soundPool!!.play(playingSoundID, 1f, 1f, 0, -1, 1f)
        }
        fanSpeed = FanSpeed.SLOW
        lastFanState = FanSpeed.SLOW
    }

    /**
     * From OFF or SLOW the loop fades in. From FAST it starts at full volume.
     */
    private fun mediumSpeed() {
        reCreateRotationAnimator(mediumEndAngle, mediumAnimationSpeed)
        viewBinding.fanLayer1.startAnimation(rotateAnimation)
        playingSoundID = mediumSound
        viewBinding.mediumSpeedBtnPressed.setImageResource(themesBoss.btnPressedImageResource)
        if (fanSpeed == FanSpeed.OFF || fanSpeed == FanSpeed.SLOW) {
            if (fanSpeed == FanSpeed.OFF) viewBinding.onOffBtnPressed.setImageResource(themesBoss.btnPressedImageResource)
            if (fanSpeed == FanSpeed.SLOW) viewBinding.slowSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
            streamingSoundID = soundPool!!.play(playingSoundID, 0f, 0f, 0, -1, 1f)
            incVolume()
        } else {
            viewBinding.fastSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
            streamingSoundID = soundPool!!.play(playingSoundID, 1f, 1f, 0, -1, 1f)
        }
        fanSpeed = FanSpeed.MEDIUM
        lastFanState = FanSpeed.MEDIUM
    }

    /**
     * Always starts silent and fades in, whatever the previous speed was.
     */
    private fun fastSpeed() {
        reCreateRotationAnimator(fastEndAngle, fastAnimationSpeed)
        viewBinding.fanLayer1.startAnimation(rotateAnimation)
        playingSoundID = fastSound
        streamingSoundID = soundPool!!.play(playingSoundID, 0f, 0f, 0, -1, 1f)
        if (fanSpeed == FanSpeed.OFF) viewBinding.onOffBtnPressed.setImageResource(themesBoss.btnPressedImageResource)
        if (fanSpeed == FanSpeed.SLOW) viewBinding.slowSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource) else if (fanSpeed == FanSpeed.MEDIUM) viewBinding.mediumSpeedBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
        viewBinding.fastSpeedBtnPressed.setImageResource(themesBoss.btnPressedImageResource)
        incVolume()
        fanSpeed = FanSpeed.FAST
        lastFanState = FanSpeed.FAST
    }

    //region review by in app review api
    private fun createReviewManager() {
        reviewManager = ReviewManagerFactory.create(this)
        requestReviewInfo()
    }

    private fun requestReviewInfo() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { requestReview: Task<ReviewInfo?> ->
            reviewInfo = if (requestReview.isSuccessful) requestReview.result else null
        }
    }

    /**
     * The stored count advances only when the review flow task completes successfully. A missing
     * reviewInfo leaves the count unchanged, so the next theme pick tries again.
     */
    private fun launchReviewFlow() {
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(this, reviewInfo!!)
                .addOnCompleteListener { task: Task<Void?> ->
                    if (task.isSuccessful) {
                        incCount()
                    }
                }
        }
    }

    /**
     * Shows the review prompt when the pick count is a multiple of showInAppReviewAfter, and
     * otherwise only counts the pick. With a value of 3, count 0 launches the prompt, success
     * moves it to 1, picks at 1 and 2 only count, and 3 launches again.
     */
    private fun checkIfToShowReview() {
        if (getSharedPreferences(packageName + getString(R.string.inAppReviewSP),
                MODE_PRIVATE).getInt(getString(R.string.inAppReviewCountKey), 0) % resources.getInteger(R.integer.showInAppReviewAfter) == 0
        ) {
            launchReviewFlow()
        } else {
            incCount()
        }
    }

    private fun incCount() {
        val appReviewSP =
            getSharedPreferences(packageName + getString(R.string.inAppReviewSP), MODE_PRIVATE)
        val inAppReviewCount = appReviewSP.getInt(getString(R.string.inAppReviewCountKey), 0)
        val editor = appReviewSP.edit()
        editor.putInt(getString(R.string.inAppReviewCountKey), inAppReviewCount + 1)
        editor.apply()
    }

    //endregion
    private fun stopFan(isOnOffBtn: Boolean) {
        if (fanSpeed == FanSpeed.OFF) {
            //start the fan again with the last state if it is off
            if (isOnOffBtn) playFan(lastFanState)
            return
        }

        // flag the window to clear FLAG_KEEP_SCREEN_ON if settings allows
        if (settingSP!!.getBoolean(getString(R.string.stayAwakeKey), false)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // The decelerating spin reuses the last end angle and plays once. fillAfter keeps the
        // blades where they stop.
        rotateAnimation = RotateAnimation(
            viewBinding.fanLayer1.rotation, endAngle, Animation.RELATIVE_TO_SELF,
            themesBoss.pivotX, Animation.RELATIVE_TO_SELF, themesBoss.pivotY
        ).apply {
            duration = when (fanSpeed) {
                FanSpeed.SLOW -> slowStoppingTime
                FanSpeed.MEDIUM -> mediumStoppingTime
                else -> fastStoppingTime
            }
            repeatCount = 0
            interpolator = DecelerateInterpolator()
            fillAfter = true
        }

        viewBinding.fanLayer1.clearAnimation()
        viewBinding.fanLayer1.startAnimation(rotateAnimation)
        volume = 1f
        // Fades out in 250 ms steps over the stopping time. For slow (1700 ms), the step is about
        // 0.147, so roughly six ticks lower the volume to about 0.12 before onFinish stops the
        // stream.
        val stepper: Float = 250f / rotateAnimation!!.duration
        isStopping = true
        object : CountDownTimer(rotateAnimation!!.duration, 250) {

            override fun onTick(millisUntilFinished: Long) {
                if (!isStopping) return
                volume -= stepper
                soundPool!!.setVolume(streamingSoundID, volume, volume)
            }

            override fun onFinish() {
                if (!isStopping) return
                soundPool!!.stop(streamingSoundID)
                isStopping = false
                backLightTimer.cancel()
            }
        }.start()
        restoreBtn()
        fanSpeed = FanSpeed.OFF
        mediaPlayerOnOff?.start()
        viewBinding.onOffBtnPressed.setImageResource(themesBoss.btnNotPressedImageResource)
        // The timer keeps running while the zen track plays; it is cancelled only when nothing is
        // left playing.
        if (showTimerFlag) {
            if (timerController.isTimerIsOn()) {
                if (!mediaPlayerZen!!.isPlaying) timerController.cancelTimer()
            }
        }
    }

    /**
     * The zen track is locked until the reward ad sets zen_music_key. Once unlocked, the button
     * toggles the track. Pausing cancels the timer only when the fan is also off, so a running fan
     * keeps its countdown.
     */
    private fun zenMusicOnClick() {
        if (themeSP!!.getBoolean(getString(R.string.zen_music_key), false)) {
            if (mediaPlayerZen != null && !mediaPlayerZen!!.isPlaying) {
                playMusic()
                if (showTimerFlag) if (!timerController.isTimerIsOn()) timerController.resumeTimer()
            } else {
                if (showTimerFlag) if (timerController.isTimerIsOn()) if (fanSpeed == FanSpeed.OFF) timerController.cancelTimer()
                pauseMusic()
            }
        } else {
            rewardVideoForMusic()
        }
    }

    /**
     * Offers a reward ad for unlocking the zen track, in a dialog tinted with the theme colour.
     * The promo prefix is used when a promo theme number (0 or above) is stored. If no reward is
     * ready, the dialog stays open and a toast is shown. The outcome arrives in
     * onRewardedVideoEnds.
     */
    private fun rewardVideoForMusic() {
        val dialog = Dialog(this, R.style.CustomDialogTheme)
        val dialogBinding = RewardVideoDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.rewardVideoDescTextView.text = getString(R.string.watchMusicDescText)
        val previewColor = (dialogBinding.cardViewPreview.background.mutate() as GradientDrawable)
        previewColor.setColor(themesBoss.getThemeColor(if (themeSP!!.getInt(getString(R.string.theme_number_key_promo_),
                -1) < 0
        ) "" else getString(R.string.promo_prefix)))
        dialogBinding.watchButtonHolder.setOnClickListener { v: View? ->
            if (FanAdsManager.getInstance() != null && FanAdsManager.getInstance().checkIfRewardIsReady()) {
                FanAdsManager.getInstance().showAdReward(this@PlaygroundActivity)
                dialog.dismiss()
            } else {
                Toast.makeText(this, getString(R.string.no_ads_text), Toast.LENGTH_LONG)
                    .show()
            }
        }
        dialog.show()
    }

    /**
     * The music button's background follows the player state: pressed while playing, released when
     * paused.
     */
    private fun playMusic() {
        if (mediaPlayerZen == null) return
        fanAnalytics.zenMusicEvent()
        viewBinding.musicBtnBG.setImageResource(themesBoss.btnPressedImageResource)
        mediaPlayerZen!!.start()
    }

    private fun pauseMusic() {
        if (mediaPlayerZen == null) return
        viewBinding.musicBtnBG.setImageResource(themesBoss.btnNotPressedImageResource)
        mediaPlayerZen!!.pause()
    }

    /**
     * Edits the timer in a dialog. updateTimerData starts from the saved flag, and the switch
     * previews its effect on the main screen at once. Closing without Save, after toggling,
     * restores the pickers and the timer display to the saved state. For example, if the option is
     * on and the user switches it off and taps back, the timer reappears.
     */
    private fun showTimerDialog() {
        timerDialog = Dialog(this, R.style.CustomDialogTheme)
        val dialogBinding = TimePickerDialogBinding.inflate(layoutInflater)
        timerDialog!!.setContentView(dialogBinding.root)
        updateTimerData = showTimerFlag
        (dialogBinding.timerDialogHolder.background.mutate() as GradientDrawable).setColor(themesBoss.getThemeColor(if (themeSP!!.getInt(getString(R.string.theme_number_key_promo_),
                -1) < 0
        ) "" else getString(R.string.promo_prefix)))
        val colorsForSwitch = intArrayOf(
            ContextCompat.getColor(this, R.color.timer_switch_off),
            ContextCompat.getColor(this, R.color.timer_switch_on))
        // The first state spec, written as a negated attribute, matches unchecked. The switch
        // thumb uses the off colour when unchecked and the on colour when checked.
        val runtimeColorStateList = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        DrawableCompat.setTintList(DrawableCompat.wrap(dialogBinding.timerSwitch.thumbDrawable),
            ColorStateList(runtimeColorStateList, colorsForSwitch))
        dialogBinding.timerSwitch.isChecked = updateTimerData
        // Picker ranges cap the timer at 23:59:59, which is 86,399,000 ms.
        dialogBinding.hoursNumberPicker.minValue = 0
        dialogBinding.hoursNumberPicker.maxValue = 23
        dialogBinding.minutesNumberPicker.minValue = 0
        dialogBinding.minutesNumberPicker.maxValue = 59
        dialogBinding.secondsNumberPicker.minValue = 0
        dialogBinding.secondsNumberPicker.maxValue = 59
        dialogBinding.hoursNumberPicker.value = timerController.getHour(timerForFan)
        dialogBinding.minutesNumberPicker.value = timerController.getMinute(timerForFan)
        dialogBinding.secondsNumberPicker.value = timerController.getSecond(timerForFan)
        showNumberPicker(dialogBinding.hoursNumberPicker,
            dialogBinding.minutesNumberPicker,
            dialogBinding.secondsNumberPicker,
            if (!updateTimerData) View.INVISIBLE else View.VISIBLE)
        dialogBinding.timerSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            updateTimerData = isChecked
            showNumberPicker(dialogBinding.hoursNumberPicker,
                dialogBinding.minutesNumberPicker,
                dialogBinding.secondsNumberPicker,
                if (updateTimerData) View.VISIBLE else View.INVISIBLE)
            viewBinding.timerHolder.visibility =
                if (!updateTimerData) View.INVISIBLE else View.VISIBLE
            fanAnalytics.timerStateChangedEvent(updateTimerData)
        }
        // Shows two-digit values, so 5 is displayed as 05.
        dialogBinding.hoursNumberPicker.setFormatter { value: Int ->
            String.format(
                Locale.getDefault(),
                "%02d",
                value)
        }
        dialogBinding.minutesNumberPicker.setFormatter { value: Int ->
            String.format(
                Locale.getDefault(),
                "%02d",
                value)
        }
        dialogBinding.secondsNumberPicker.setFormatter { value: Int ->
            String.format(
                Locale.getDefault(),
                "%02d",
                value)
        }
        dialogBinding.backBtn.setOnClickListener { v: View? ->
            if (timerDialog != null && timerDialog!!.isShowing) timerDialog!!.dismiss()
        }
        // Also runs after Save. At that point updateTimerData equals showTimerFlag, so nothing
        // changes.
        timerDialog!!.setOnDismissListener { dialogInterface: DialogInterface? ->
            if (updateTimerData != showTimerFlag) {
                showNumberPicker(dialogBinding.hoursNumberPicker,
                    dialogBinding.minutesNumberPicker,
                    dialogBinding.secondsNumberPicker,
                    if (!updateTimerData) View.VISIBLE else View.INVISIBLE)
                viewBinding.timerHolder.visibility =
                    if (updateTimerData) View.INVISIBLE else View.VISIBLE
            }
        }
        // Persists the option and, when it is on, the picked time. The countdown is reset to the
        // new length and started only if the fan or the zen track is already running. Turning the
        // option off cancels any running countdown.
        dialogBinding.saveBtn.setOnClickListener { v: View? ->
            showTimerFlag = updateTimerData
            val editor = settingSP!!.edit()
            editor.putBoolean(getString(R.string.timerOptionKey), showTimerFlag)
            if (showTimerFlag) {
                editor.putInt(getString(R.string.timerHourKey), dialogBinding.hoursNumberPicker.value)
                editor.putInt(getString(R.string.timerMinuteKey),
                    dialogBinding.minutesNumberPicker.value)
                editor.putInt(getString(R.string.timerSecondKey),
                    dialogBinding.secondsNumberPicker.value)
                timerForFan = (60L * 60L * 1000L * dialogBinding.hoursNumberPicker.value + 60L * 1000L * dialogBinding.minutesNumberPicker.value + 1000L * dialogBinding.secondsNumberPicker.value)
                timerController.setTimeMillisLeft(timerForFan)
                viewBinding.timeTextView.text = timerController.formattedTime
                viewBinding.timerHolder.visibility =
                    if (showTimerFlag) View.VISIBLE else View.INVISIBLE
                if (!timerController.isTimerIsOn()) if ((mediaPlayerZen != null && mediaPlayerZen!!.isPlaying) || fanSpeed != FanSpeed.OFF) timerController.resumeTimer()
            } else {
                if (timerController.isTimerIsOn()) timerController.cancelTimer()
            }
            editor.apply()
            if (timerDialog != null && timerDialog!!.isShowing) timerDialog!!.dismiss()
        }
        timerDialog!!.show()
    }

    private fun showNumberPicker(
        hourNP: NumberPicker,
        minNP: NumberPicker,
        secondNP: NumberPicker,
        state: Int,
    ) {
        hourNP.visibility = state
        minNP.visibility = state
        secondNP.visibility = state
    }

    /**
     * Re-registers this activity with the ad manager and refreshes the banner. It removes
     * whichever notification is showing, restores what onPause stopped, releases the background
     * wake lock and reapplies the light setting.
     */
    override fun onResume() {
        super.onResume()

        //set inApp to true so in intern ada wont be showing again
        FanAdsManager.inApp = true

        //add the instance from FanAdsManager
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setInterstitialAdListener(this)
            FanAdsManager.getInstance().setBannerAdListener(this)
            FanAdsManager.getInstance().setRewardAdListener(this)
            FanAdsManager.getInstance().loadUnityAd(this)
            if (!FanAdsManager.getInstance().isAdMobRewardLoaded) {
                FanAdsManager.getInstance().loadAdMobRewardAd()
            }
        }
        setBanner()

        //for control notification manager
        if (timerController.isNotificationShowing) {
            timerController.removeNotification()
        } else {
            removeNotification()
        }

        //region resume playing according to the state saved on pause
        if (resumeFanState != FanSpeed.OFF) {
            // resumeFanState is cleared before playFan, so a later pause records fresh state.
            val fanStateToResume = resumeFanState
            resumeFanState = FanSpeed.OFF
            if (resumeTimerFlag) timerController.resumeTimer()
            if (resumeMusicFlag) {
                playMusic()
                if (showTimerFlag) if (!timerController.isTimerIsOn()) timerController.resumeTimer()
            }
            resumeTimerFlag = false
            resumeMusicFlag = false
            playFan(fanStateToResume)
        }

        //release the partial wake lock if it is held
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        //endregion
        viewBinding.glowingFanWings.visibility =
            if (settingSP!!.getBoolean(getString(R.string.enableLightKey), true))
                View.VISIBLE
            else
                View.GONE
        // When ApplicationClass.isTimerInstalled is false and a promo theme is stored, the promo
        // selection is cleared, theme 0 is stored, and the theme is reapplied.
        if (!ApplicationClass.isTimerInstalled) {
            if (themeSP!!.getInt(getString(R.string.theme_number_key_promo_), -1) >= 0) {
                val thEdit = themeSP!!.edit()
                thEdit.putInt(getString(R.string.theme_number_key_promo_), -1)
                thEdit.putInt(getString(R.string.theme_number_key), 0)
                thEdit.apply()
                updateTheme()
            }
        }
    }

    //region set up the bannerHolder layout, and add target in order to load and show the banner
    private fun setBanner() {
        if (FanAdsManager.getInstance() != null) {
            if (viewBinding.BannerHolder.childCount > 0) (viewBinding.BannerHolder.getChildAt(0) as AdView).destroy()
            viewBinding.BannerHolder.removeAllViews()
            FanAdsManager.getInstance().getBanner(this, viewBinding.BannerHolder)
            if (viewBinding.BannerHolder.visibility != View.VISIBLE) {
                viewBinding.BannerHolder.visibility = View.VISIBLE
            }
        }
    }

    //endregion
    override fun onPause() {
        super.onPause()
        if (fanSpeed != FanSpeed.OFF || (mediaPlayerZen != null && mediaPlayerZen!!.isPlaying)) {
            if (!settingSP!!.getBoolean(getString(R.string.playSoundKey), false)
                && fanSpeed != FanSpeed.OFF
            ) {
                resumeFanState = fanSpeed
                if (mediaPlayerZen!!.isPlaying) {
                    pauseMusic()
                    resumeMusicFlag = true
                }
                if (timerController.isTimerIsOn()) {
                    timerController.cancelTimer()
                    resumeTimerFlag = true
                }
                stopFan(false)
            } else {
                resumeFanState = FanSpeed.OFF
                if (fanSpeed != FanSpeed.OFF || mediaPlayerZen!!.isPlaying) {
                    if (showTimerFlag) wakeLock.acquire(timerController.getTimeLeft()) else wakeLock.acquire(
                        60000000L) //default time if the timer is off
                }
            }
        }
        // The notification is skipped when leaving through back or the theme screen. The timer's
        // own notification is used when the timer option is on.
        if (settingSP!!.getBoolean(getString(R.string.showNotificationKey), false)) {
            if (!onBackPressed) {
                if (showTimerFlag) timerController.showNotification(fanSpeed) else showNotification()
            }
        }
        //set inApp to false so in intern ada will be showing again
        FanAdsManager.inApp = false
    }

    /**
     * If an interstitial is shown, finish happens later in onInterstitialClose. Otherwise the
     * activity finishes at once.
     */
    override fun onBackPressed() {
        onBackPressed = true
        if (FanAdsManager.getInstance() == null || !FanAdsManager.getInstance().showAd(this)) {
            finish()
        }
    }

    override fun onInterstitialClose(message: String) {
        finish()
    }

    /**
     * A clicked banner is destroyed and replaced by a newly requested one.
     */
    override fun onBannerClicked() {
        if (viewBinding.BannerHolder.childCount > 0) {
            val adView = viewBinding.BannerHolder.getChildAt(0) as AdView
            adView.destroy()
            setBanner()
        }
    }

    override fun onBannerLoaded() {
        viewBinding.BannerHolder.visibility = View.VISIBLE
    }

    override fun onBannerFailedToLoad() {
        viewBinding.BannerHolder.visibility = View.GONE
    }

    override fun onRewardVideoStart(message: String) {}
    /**
     * Unlocks the zen track only for a completed video whose message matches the RewardVideo
     * string. The unlock is persisted and logged, and the track is then started through the normal
     * toggle. isUnityPlayed is reset on every outcome.
     */
    override fun onRewardedVideoEnds(message: String, completed: Boolean) {
        if (message.equals(getString(R.string.RewardVideo), ignoreCase = true)
            && completed
        ) {
            val editor = themeSP!!.edit()
            editor.putBoolean(getString(R.string.zen_music_key), true)
            editor.apply()
            fanAnalytics.unlockedItemLogEvent(FanAnalytics.zenResName, 0, FanAnalytics.rewardVideoMethod)
            if (FanAdsManager.isUnityPlayed) {
                countDownToNotifyZenMusic()
            } else {
                zenMusicOnClick()
            }
        } else {
            Toast.makeText(this, getString(R.string.video_ad_warring_text), Toast.LENGTH_LONG)
                .show()
        }
        FanAdsManager.isUnityPlayed = false
    }

    //short delay before handling the zen music after a Unity ad
    private fun countDownToNotifyZenMusic() {
        // Waits 400 ms with no tick work before toggling the zen track.
        object : CountDownTimer(400, 200) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                zenMusicOnClick()
            }
        }.start()
    }

    override fun onInterstitialLoaded(message: String) {}
    override fun onInterstitialShow(message: String) {}
    /**
     * Ignored when nothing is playing. Otherwise it stops the fan and music, resets the countdown
     * to the full configured length without running it, and removes the notification when
     * notifications are enabled.
     */
    override fun timerFinished() {
        if (fanSpeed == FanSpeed.OFF && (mediaPlayerZen == null || !mediaPlayerZen!!.isPlaying)) return
        stopFan(false)
        pauseMusic()
        timerController.setTimeMillisLeft(timerForFan)
        timerController.cancelTimer()
        viewBinding.timeTextView.text = timerController.formattedTime
        if (settingSP!!.getBoolean(getString(R.string.showNotificationKey), false)) {
            if (timerController.isNotificationShowing) timerController.removeNotification() else removeNotification()
        }
    }

    /**
     * True while the fan runs or the zen track plays. An IllegalStateException from isPlaying,
     * which MediaPlayer throws in an invalid state, makes it return false.
     */
    fun runTimer(): Boolean {
        var flag = false
        try {
            if (fanSpeed == FanSpeed.OFF && (mediaPlayerZen == null || !mediaPlayerZen!!.isPlaying)) return false
            flag = true
        } catch (ignored: IllegalStateException) {
        }
        return flag
    }

    // region update the locale in order to change language
    override fun attachBaseContext(newBase: Context) {
        val newSp = newBase.getSharedPreferences("Locale", MODE_PRIVATE)
        super.attachBaseContext(LocaleHelper.wrap(newBase, newSp.getString("Language", "en")))
    }

    //endregion
    private fun showNotification() {
        val contentIntent = Intent(this, PlaygroundActivity::class.java)
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationText = getString(if (fanSpeed == FanSpeed.OFF) R.string.returnToSleepText else R.string.fanIsRunningText)
        val builder = NotificationCompat.Builder(this, channelID!!)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationText)
            .setContentIntent(pendingIntent)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setOngoing(true)
            .setAutoCancel(true)
            .setChannelId(channelID!!)
        notification = builder
        notificationManager.notify(idNotification, notification.build())

        //save notification id in the shared prefs files
        getSharedPreferences(packageName + getString(R.string.settingSpName), MODE_PRIVATE)
            .edit()
            .putInt(getString(R.string.notificationKeys), idNotification)
            .apply()
    }

    /**
     * Cancels this activity's notification and clears the stored id. Any exception is swallowed.
     */
    private fun removeNotification() {
        try {
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(idNotification)
            getSharedPreferences(packageName + getString(R.string.settingSpName), MODE_PRIVATE)
                .edit()
                .putInt(getString(R.string.notificationKeys), 0)
                .apply()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Releases the banner, both media players, the SoundPool and the wake lock, and cancels both
     * countdowns.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewBinding.BannerHolder.childCount > 0) {
            val adView = viewBinding.BannerHolder.getChildAt(0) as AdView
            adView.destroy()
        }
        destroyMediaPlayer(mediaPlayerOnOff)
        destroyMediaPlayer(mediaPlayerZen)
        if (timerController.isNotificationShowing) {
            timerController.removeNotification()
        } else {
            removeNotification()
        }
        soundPool!!.release()
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        timerController.cancelTimer()
        backLightTimer.cancel()
    }

    /**
     * Stops the player only if it is playing, then always releases it. A null player is skipped.
     */
    private fun destroyMediaPlayer(mediaPlayer: MediaPlayer?) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
    }
}
