package br.com.ralrilia.ecommerce.helpers

import android.os.CountDownTimer

/**
 * Zero-pads to at least two digits: 5 gives "05", 123 stays "123".
 */
private const val MINUTE_FORMAT = "%02d"
private const val SECOND_FORMAT = "%02d"

/**
 * CountDownTimer set up with lambdas: onTick receives the milliseconds left every
 * countDownInterval, onFinish runs at the end. Nothing runs before start().
 */
class CustomCountDownTimer(millisInFuture: Long, countDownInterval: Long) {
    private var tick: (Long) -> Unit = {}
    private var finish: () -> Unit = {}

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)
        override fun onFinish() = finish()
    }

    fun onTick(action: (Long) -> Unit) {
        tick = action
    }

    fun onFinish(action: () -> Unit) {
        finish = action
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }
}
