/*
 * Counts down and only logs: each tick logs the remaining whole seconds (integer division, so 4999
 * ms shows 4), and finishing logs once without any other action.
 */
package com.elnenia.qa.ycyaw

import android.os.CountDownTimer

import com.obvadex.library.common.utility.log.LogUtil

class InactivityTimer(
        millisInFuture: Long, countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            LogUtil.d("onTick millisUntilFinished:${millisUntilFinished/1000}")
        }

        override fun onFinish() {
            LogUtil.d("onFinish")
        }
    }
