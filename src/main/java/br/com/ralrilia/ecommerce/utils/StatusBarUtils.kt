/*
 * Sets an activity's status bar color from a color resource and chooses how its icons appear.
 */
package br.com.ralrilia.ecommerce.utils

import android.app.Activity

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

object StatusBarUtils {
    fun setStatusBarColor(
        activity: Activity,
        colorResId: Int,
        useLightIcons: Boolean = false
    ) {
        val color = ContextCompat.getColor(activity, colorResId)
        activity.window.statusBarColor = color
        
        // Configurar ícones na status bar
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = useLightIcons
    }
}
