/*
 * Shows a draggable overlay window with an audio cover and play/pause and close controls, drawn
 * over other apps. Each start command reads the "cover" extra and calls showFloatingWindow. If the
 * view is already added, that method only swaps the cover; otherwise it inflates the view, adds it
 * and hooks the click, touch and playback callbacks. The static isAdded flag is shared by
 * showFloatingWindow, the playback callback and onDestroy, and each clears it before calling
 * removeView, so the view is removed at most once per add. Below API 23, or without overlay
 * permission, nothing is shown.
 */
package com.galsalor.lib_details.float_layout;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.utils.AudioPlayerInstance;
import com.galsalor.lib_common.utils.AudioRecordPlayerUtil;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_details.R;
import com.galsalor.res_details.databinding.LayoutFloatAudioBinding;

public class FloatingService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private LayoutFloatAudioBinding dataBinding;

    /**
     * False until the first ACTION_DOWN, which works out the finger offset from the window's own
     * position.
     */
    private boolean initViewPlace;

    /**
     * Offset between the finger's raw screen point and the window's top-left corner, subtracted on
     * every move.
     */
    private float mTouchStartX;
    private float mTouchStartY;

    /**
     * Last raw touch position recorded by MOVE or UP; the next DOWN uses y to keep the vertical
     * offset consistent.
     */
    private float x;
    private float y;

    private String mCover = "";

    /**
     * Static, so the flag is shared by every instance of the service. It keeps the view from being
     * added twice and is cleared when playback reports RECORD_OR_PLAY_NO or the service is destroyed.
     */
    private static boolean isAdded = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent (a sticky restart) or a missing or empty "cover" extra becomes "".
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("cover"))) {
            mCover = "";
        } else {
            mCover = intent.getStringExtra("cover");
        }
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The window and the playback callback go with the service.
        AudioPlayerInstance.getInstance().setOnPlayTimeChange(null);
        if (isAdded) {
            isAdded = false;
            windowManager.removeView(dataBinding.layoutAudio);
        }
    }

    private void showFloatingWindow() {
        // On older API levels and without permission the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                if (isAdded) { // the window is already shown: only its cover changes
                    ImageUtils.setRoundCornerImage(this, mCover, dataBinding.ivCover);
                    return;
                }
                // The window manager and binding are created only on the first add; later starts
                // reuse them through the early return above.
                windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_float_audio, null, false);
                ImageUtils.setRoundCornerImage(this, mCover, dataBinding.ivCover);
                dataBinding.ivAudioStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AudioPlayerInstance.getInstance().changeAudioStatus();
                    }
                });

                dataBinding.ivAudioClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only hides the view and stops playback; the window stays added until the
                        // RECORD_OR_PLAY_NO branch or onDestroy removes it.
                        dataBinding.layoutAudio.setVisibility(View.GONE);
                        AudioPlayerInstance.getInstance().stopPlayer();
                    }
                });

                layoutParams = new WindowManager.LayoutParams();

                // Overlays need TYPE_APPLICATION_OVERLAY from API 26; earlier versions use
                // TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }

                // Not focusable, so key input keeps going to the app underneath.
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.format = PixelFormat.RGBA_8888;
                // START|TOP makes x and y offsets from the top-left corner of the screen.
                layoutParams.gravity = Gravity.START | Gravity.TOP;

                // The window is 200 by 56 dp, converted to pixels.
                layoutParams.width = DensityUtil.dip2px(this, 200);
                layoutParams.height = DensityUtil.dip2px(this, 56);

                layoutParams.x = 0;
                // The window starts at the left edge, 300 px down.
                layoutParams.y = 300;

                // This later assignment replaces RGBA_8888 and is the format that takes effect.
                layoutParams.format = PixelFormat.TRANSPARENT;
                if (!isAdded){
                    // 保证只add 一次
                    isAdded = true;
                    windowManager.addView(dataBinding.getRoot(), layoutParams);
                }


                dataBinding.layoutAudio.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (!initViewPlace) {
                                    initViewPlace = true;
                                    // First touch: the offsets start at 0. Example: window at (0,
                                    // 300), finger at raw (50, 320) gives offsets 50 and 20; a
                                    // move to (150, 420) then puts the window at (100, 400).
                                    mTouchStartX = mTouchStartX + (event.getRawX() - layoutParams.x);
                                    mTouchStartY = mTouchStartY + (event.getRawY() - layoutParams.y);
                                } else {
                                    // After an UP the window sits at x = 0, so the x offset is
                                    // just rawX. y grows by the distance from the last recorded y,
                                    // which leaves the window where it was: rawY − (old offset +
                                    // rawY − y) = y − old offset.
                                    mTouchStartX = event.getRawX();
                                    mTouchStartY += event.getRawY() - y;
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:
                                x = event.getRawX();
                                y = event.getRawY();
                                // The window follows the finger minus the stored offset.
                                layoutParams.x = (int) (x - mTouchStartX);
                                layoutParams.y = (int) (y - mTouchStartY);
                                windowManager.updateViewLayout(dataBinding.layoutAudio, layoutParams);
                                break;
                            case MotionEvent.ACTION_UP:
                                // On release the window snaps back to the left edge and keeps its
                                // vertical position.
                                x = 0;
                                y = event.getRawY();
                                layoutParams.x = 0;
                                layoutParams.y = (int) (y - mTouchStartY);
                                windowManager.updateViewLayout(dataBinding.layoutAudio, layoutParams);
                                break;
                        }
                        // Returning false lets the view's own touch handling also see each event.
                        return false;
                    }
                });

                // 播放状态回调
                AudioPlayerInstance.getInstance().setOnPlayTimeChange(new AudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                    @Override
                    public void onRerocdTimeChange(int state, long seconds) {

                    }

                    @Override
                    public void onPlayTimeChange(int state, long seconds) {
                        // The view is shown while playing or paused/complete, with the icon
                        // matching the action the button will take.
                        if (state == AudioRecordPlayerUtil.RECORD_OR_PLAY_ING) {
                            // 播放中。
                            dataBinding.layoutAudio.setVisibility(View.VISIBLE);
                            dataBinding.ivAudioStatus.setImageResource(R.mipmap.icon_audio_stop);


                        } else if (state == AudioRecordPlayerUtil.RECORD_OR_PLAY_COMPLETE || state == AudioRecordPlayerUtil.RECORD_OR_PLAY_PAUSE) {
                            // 播放完成/暂停。
                            dataBinding.layoutAudio.setVisibility(View.VISIBLE);
                            dataBinding.ivAudioStatus.setImageResource(R.mipmap.icon_audio_start);

                        } else if (state == AudioRecordPlayerUtil.RECORD_OR_PLAY_NO) {
                            // 播放初始化
                            dataBinding.layoutAudio.setVisibility(View.GONE);
                            // After removal isAdded is false, so the next start command inflates
                            // and adds a new view and replaces this callback.
                            if (isAdded){
                                isAdded = false;
                                windowManager.removeView(dataBinding.layoutAudio);
                            }

                        }


                    }
                });
            }
        }

    }

}
