/*
 * Runs a countdown that subtracts one period from a millisecond budget on each tick of a
 * java.util.Timer. Each tick hops to the UI thread, then renders the remaining time either into a
 * TextView or into an ongoing notification, chosen by whether showNotification has run. To start,
 * call setTimeMillisLeft and then resumeTimer; cancelTimer stops ticking. When time runs out or
 * PlaygroundActivity.runTimer returns false, the registered listener is told. The notification id
 * is also written to shared preferences while shown and reset to 0 on removal.
 */
package com.example.fansoundtemplate.helper;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.activity.PlaygroundActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class TimerController {
    private TextView timeTextView;
    private Timer timer;
    private TimerTask timerTask;
    private Activity mActivity;
    /**
     * Remaining milliseconds, reduced by period on every tick; it can go below zero once the
     * countdown ends.
     */
    private long timeLeft;
    private boolean timerIsOn;
    private String stringFormat;
    /**
     * Tick interval in milliseconds, and also the amount subtracted on each tick.
     */
    private long period;
    private TimerControllerListener timerControllerListener;
    private FanSpeed fanSpeed;
    private NotificationCompat.Builder notification;
    private RemoteViews fanNotification;
    /**
     * Routes each tick's display to the notification when true, or to timeTextView when false.
     */
    private boolean notificationShowing;
    private NotificationManager notificationManager;
    /**
     * A fixed id, so repeated notify calls replace one notification instead of stacking new ones.
     */
    private int idNotification;
    private String CHANNEL_ID;


    /**
     * Nothing is scheduled here; the countdown begins only through resumeTimer.
     */
    public TimerController(Activity activity, TextView timeTextView) {
        this.mActivity = activity;
        this.timeLeft = 0;
        this.timer = new Timer();
        this.timeTextView = timeTextView;
        this.timerIsOn = false;
        stringFormat = "%02d:%02d:%02d";
        period = 1000;
        fanSpeed = FanSpeed.OFF;
        notificationShowing = false;
        idNotification = 9128;
        CHANNEL_ID = "timerFanChannel";
        //Notification Manager init
        notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Example Fan Channel";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(true);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void setTimerControllerListener(TimerControllerListener timerControllerListener) {
        this.timerControllerListener = timerControllerListener;
    }

    //set timer duration in milliseconds
    public void setTimeMillisLeft(long timeMillisLeft) {
        // Only stores the budget; a running task uses the new value on its next tick.
        this.timeLeft = timeMillisLeft;
    }

    //stop timer
    public void cancelTimer() {
        // A cancelled java.util.Timer cannot schedule again, which is why resumeTimer creates a
        // new one.
        timerIsOn = false;
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    //resume from canceled state
    public void resumeTimer() {
        timerIsOn = true;
        timer = new Timer();
        startTimer();
    }

    //to starting "countdown"
    void startTimer() {
       // Schedules on the current timer field, so calling this after cancelTimer without
       // resumeTimer throws IllegalStateException. Calling it twice schedules two tasks that each
       // subtract a period.
       timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread is not the UI thread, so views and timeLeft are changed only
                // inside runOnUiThread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace for 3000 ms: ticks at 0 s, 1 s and 2 s leave 2000, 1000 and 0 (0
                        // still shows 00:00:00); the tick at 3 s leaves -1000 and ends the
                        // countdown.
                        timeLeft = timeLeft - period;
                        // The cast needs mActivity to be a PlaygroundActivity, or the first tick
                        // throws ClassCastException.
                        if (timeLeft >= 0 && ((PlaygroundActivity) mActivity).runTimer()) {
                            if (notificationShowing) {
                                showNotificationTimerLeft();
                            } else {
                                timeTextView.setText(getFormattedTime());
                            }
                        } else {//finish the timer (finish here)
                            // The task is not cancelled here, so this runs again on every later
                            // tick until cancelTimer is called.
                            if (timerControllerListener != null) {
                                timerControllerListener.timerFinished();
                            }
                        }
                    }
                });
            }
        };
        // A delay of 0 runs the first tick at once, so one period is subtracted immediately.
        timer.schedule(timerTask, 0, period);
    }

    //get timer time in long
    public long getTimeLeft() {
        return timeLeft;
    }

    //get timer time in string -> 00:00:00
    public String getFormattedTime() {
        // Example: 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds, so
        // "01:02:03". Hours are not wrapped, so 100 hours prints as "100".
        return String.format(Locale.getDefault(), stringFormat,
                TimeUnit.MILLISECONDS.toHours(timeLeft),
                TimeUnit.MILLISECONDS.toMinutes(timeLeft) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(timeLeft) % TimeUnit.MINUTES.toSeconds(1));
    }

    //get hour format
    public int getHour(){
        return (int) TimeUnit.MILLISECONDS.toHours(timeLeft);
    }
    //get minute format
    public int getMinute(){
        return (int) (TimeUnit.MILLISECONDS.toMinutes(timeLeft) % TimeUnit.HOURS.toMinutes(1));
    }
    //get second format
    public int getSecond(){
        return (int) (TimeUnit.MILLISECONDS.toSeconds(timeLeft) % TimeUnit.MINUTES.toSeconds(1));
    }

    //get hour format
    public int getHour(long timeLeftInMillis){
        // Same arithmetic applied to any value; 90,000 ms gives hour 0, minute 1 and second 30.
        return (int) TimeUnit.MILLISECONDS.toHours(timeLeftInMillis);
    }
    //get minute format
    public int getMinute(long timeLeftInMillis){
        return (int) (TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % TimeUnit.HOURS.toMinutes(1));
    }
    //get second format
    public int getSecond(long timeLeftInMillis){
        return (int) (TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % TimeUnit.MINUTES.toSeconds(1));
    }

    //getter for is timer on/off?
    public boolean isTimerIsOn() {
        return timerIsOn;
    }

    //getter for is notification on/off?
    public boolean isNotificationShowing() {
        return notificationShowing;
    }

    //interface for event of timer finished
    public interface TimerControllerListener {
        void timerFinished();
    }

    //showTimer tick
    public void showNotificationTimerLeft() {
        // Does nothing until showNotification has built fanNotification.
        if (fanNotification != null) {
            fanNotification.setTextViewText(R.id.timeNotificationTV, getFormattedTime());
            updateNotificationContent();
        }
    }

    //showTimer first
    public void showNotification(FanSpeed fanSpeed) {
        // Each call rebuilds both the views and the builder from scratch.
        fanNotification = new RemoteViews(mActivity.getPackageName(), R.layout.notification_with_timer);
        this.fanSpeed = fanSpeed;
        boolean nightMode = isNightMode();
        int iconimg;
        String statusTime = mActivity.getString(R.string.fanIsRunningText);
        //set data to fanNotification view content

        if (nightMode) {
            // Night mode uses the light icon with white text; otherwise the dark icon and the
            // layout's own text colors are used.
            iconimg = mActivity.getResources().getIdentifier("ic_notification", "mipmap", mActivity.getPackageName());
            int textColor = ContextCompat.getColor(mActivity, R.color.notificationWhiteBg);
            fanNotification.setTextColor(R.id.appNameTV, textColor);
            fanNotification.setTextColor(R.id.timerNameTV, textColor);
            fanNotification.setTextColor(R.id.timeNotificationTV, textColor);
        } else {
            iconimg = mActivity.getResources().getIdentifier("ic_notification_dark", "mipmap", mActivity.getPackageName());
        }
        fanNotification.setInt(R.id.iconTimer, "setBackgroundResource", iconimg);
        // When the fan is off, the return-to-sleep text replaces the running text.
        if (this.fanSpeed == FanSpeed.OFF) {
            statusTime = mActivity.getString(R.string.returnToSleepText);
        }
        fanNotification.setTextViewText(R.id.appNameTV, mActivity.getString(R.string.app_name));
        fanNotification.setTextViewText(R.id.timerNameTV, statusTime);
        fanNotification.setTextViewText(R.id.timeNotificationTV, getFormattedTime());

        //start activity intent after click
        Intent activityIntent = new Intent(mActivity, PlaygroundActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //create the notification
        notification = new NotificationCompat.Builder(mActivity, CHANNEL_ID)
                .setSmallIcon(iconimg)
                .setCustomContentView(fanNotification)
                .setContentIntent(pendingIntent)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setShowWhen(false)
                .setOngoing(true)
                .setAutoCancel(true)
                .setChannelId(CHANNEL_ID);
        // Set so that later ticks route to showNotificationTimerLeft instead of the TextView.
        notificationShowing = true;

        //then show the notification
        notificationManager.notify(idNotification, notification.build());
        //store the shown notification id
        SharedPreferences timerSp = mActivity.getSharedPreferences(mActivity.getPackageName() + mActivity.getString(R.string.settingSpName), Context.MODE_PRIVATE);
        // The preferences file name is the package name followed by settingSpName;
        // removeNotification writes 0 under the same key.
        timerSp.edit().putInt(mActivity.getString(R.string.notificationKeys), idNotification).apply();
    }

    //remove notification with corresponding ID
    public void removeNotification() {
        // Any exception is swallowed. The flag is cleared before cancelling, so repeat calls do
        // nothing.
        try {
            if (notificationShowing) {
                notificationShowing = false;
                // The manager is fetched again if it is null before cancel is called.
                if(notificationManager == null){
                    notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                notificationManager.cancel(idNotification);
                SharedPreferences timerSp = mActivity.getSharedPreferences(mActivity.getPackageName() + mActivity.getString(R.string.settingSpName), Context.MODE_PRIVATE);
                timerSp.edit().putInt(mActivity.getString(R.string.notificationKeys), 0).apply();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reuses the existing builder and swaps in the updated views. A RuntimeException from notify
     * is handled by removing and fully rebuilding the notification with the last fan speed.
     */
    private void updateNotificationContent() {
        notification.setCustomContentView(fanNotification);
        try {
            notificationManager.notify(idNotification, notification.build());
        } catch (RuntimeException e){
            removeNotification();
            showNotification(this.fanSpeed);
        }
    }

    public boolean isNightMode() {
        // Keeps only the night bits of uiMode; UI_MODE_NIGHT_UNDEFINED counts as not night.
        int currentNightMode = mActivity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
