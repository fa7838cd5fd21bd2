package br.com.ralrilia.ecommerce.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.repository.OrderRepository
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.viewmodel.OrderViewModel

/**
 * Started by MainActivity when an activity stops with a prepared cart, right after
 * Cart.saveCartAbandoned: sends that abandoned cart, with its dynamic link, to the store
 * (OrderViewModel.dynamicLink) and stops.
 */
class BackgroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Carrinho", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle("Salvando seu carrinho")
            .build()
        startForeground(NOTIFICATION_ID, notification)

        // dynamicLink reports nothing back; its link and upload go on in the process after the
        // service has stopped.
        SettingsUtil.getCartAbandoned("cart2")?.let { cart ->
            OrderViewModel(OrderRepository(), applicationContext).dynamicLink(cart)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "cart"
        private const val NOTIFICATION_ID = 1
    }
}
