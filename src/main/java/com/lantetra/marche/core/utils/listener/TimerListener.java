/*
 * Declares a tick callback whose CountDownTimer argument may be null.
 */
package com.lantetra.marche.core.utils.listener;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;

public interface TimerListener {
    void onTick(@Nullable CountDownTimer countDownTimer);
}
