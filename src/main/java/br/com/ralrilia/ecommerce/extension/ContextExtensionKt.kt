/*
 * Context helpers for showing toasts, checking connectivity, converting dp to pixels and showing
 * or hiding the soft keyboard.
 */
package br.com.ralrilia.ecommerce.extension

import android.content.Context
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import br.com.ralrilia.ecommerce.R
import io.github.muddz.styleabletoast.StyleableToast
import kotlin.math.roundToInt

/**
 * Uses StyleableToast with the cartToast style, while toastSetup below shows a plain platform
 * Toast.
 */
fun Context.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    StyleableToast.makeText(this, text, duration, R.style.cartToast).show()
}

fun Context.toastSetup(text: String, duration: Int = Toast.LENGTH_SHORT) {
    return Toast.makeText(
        this,
        text,
        duration
    ).show()
}

fun Context.isNetworkConnected() : Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The network counts as connected only when an active network exists and reports itself
    // connected; no active network returns false.
    if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
        return true;
    }
    return false;
}

fun Context.dpToPx(dp: Int): Int {
    // applyDimension multiplies by the display density and roundToInt rounds to the nearest pixel,
    // so 3dp at density 1.5 gives 4.5 and then 5.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(), resources.displayMetrics
    ).roundToInt()
}

fun Context.dpToPx2(dp: Float): Int {
    // Adding 0.5 before truncating rounds positive results half up, so 3dp at density 1.5 gives
    // 4.5 + 0.5 = 5.0 and then 5.
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.showSoftKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

/**
 * The receiver must be an AppCompatActivity; any other Context makes this cast throw
 * ClassCastException.
 */
fun Context.showSoftKeyboardForceMode() {
    (this as AppCompatActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
}

fun Context.hideSoftKeyboard(view: View){
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
}
