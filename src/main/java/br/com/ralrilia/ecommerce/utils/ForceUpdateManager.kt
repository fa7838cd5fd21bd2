/*
 * Decides from a remote flag and two version strings whether the app must be updated. If it must,
 * it runs the caller's callback, opens ForceUpdateActivity and finishes the host activity. A
 * second path asks Google Play's in-app update API for update info and starts an immediate update
 * flow. That path falls back to the store listing when no update is offered or anything fails. The
 * listing is tried first through the market scheme, then through the web URL, with a toast as the
 * last resort. The Activity passed in is used to start activities, to finish, and to run the
 * update flow.
 */
package br.com.ralrilia.ecommerce.utils

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.widget.Toast

import br.com.ralrilia.ecommerce.ui.activity.ForceUpdateActivity

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import timber.log.Timber

class ForceUpdateManager(private val activity: Activity) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    companion object {
        // Request code handed to startUpdateFlowForResult; the outcome of the flow comes back to
        // the host activity's onActivityResult with this value.
        const val REQUEST_CODE_FORCE_UPDATE = 100
    }

    fun checkForForceUpdate(forceUpdate: Boolean, latestVersion: String, currentVersion: String, onUpdateRequired: () -> Unit) {
        Timber.d("ForceUpdateManager - Verificando atualização")
        Timber.d("ForceUpdateManager - Force update: $forceUpdate")
        Timber.d("ForceUpdateManager - Versão atual: $currentVersion")
        Timber.d("ForceUpdateManager - Versão mínima: $latestVersion")

        // With the flag off, the versions are not compared at all, so an outdated build still
        // proceeds.
        if (!forceUpdate) {
            Timber.d("ForceUpdateManager - Force update desabilitado")
            return
        }

        val shouldUpdate = shouldForceUpdate(currentVersion, latestVersion)
        if (shouldUpdate) {
            Timber.d("ForceUpdateManager - Atualização necessária, iniciando ForceUpdateActivity")
            // The callback runs before the new activity starts and the host finishes, so the
            // caller can still act on its own screen.
            onUpdateRequired()
            startForceUpdateActivity()
        } else {
            Timber.d("ForceUpdateManager - Atualização não necessária")
        }
    }

    /**
     * Compares dot-separated integer parts left to right, and the first differing part decides.
     * Current 1.2.10 against latest 1.3 gives true at the second part. When all shared parts
     * match, a longer latest version wins only if an extra part is above zero, so 1.2 against 1.2.1
     * gives true and 1.2 against 1.2.0 gives false.
     */
    private fun shouldForceUpdate(currentVersion: String, latestVersion: String): Boolean {
        return try {
            // A non-numeric part such as 1.2-beta, or an empty string, makes toInt throw; the
            // catch below then answers false, so a malformed version never forces an update.
            val currentParts = currentVersion.split(".").map { it.toInt() }
            val latestParts = latestVersion.split(".").map { it.toInt() }

            for (i in 0 until minOf(currentParts.size, latestParts.size)) {
                if (latestParts[i] > currentParts[i]) {
                    return true
                } else if (latestParts[i] < currentParts[i]) {
                    return false
                }
            }
            latestParts.drop(currentParts.size).any { it > 0 }
        } catch (e: Exception) {
            Timber.e(e, "Erro ao comparar versões")
            false
        }
    }

    private fun startForceUpdateActivity() {
        Timber.d("ForceUpdateManager - Iniciando ForceUpdateActivity")
        val intent = Intent(activity, ForceUpdateActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        Timber.d("ForceUpdateManager - ForceUpdateActivity iniciada, finalizando MainActivity")
        // Finishing the host keeps back navigation from returning to it.
        activity.finish()
    }

    private fun startForceUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activity,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        REQUEST_CODE_FORCE_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e, "Erro ao iniciar atualização forçada")
                    openPlayStore()
                }
            } else {
                // Any availability other than UPDATE_AVAILABLE, such as an update already in
                // progress, goes to the store listing.
                openPlayStore()
            }
        }.addOnFailureListener { exception ->
            Timber.e(exception, "Erro ao verificar atualização")
            openPlayStore()
        }
    }

    private fun openPlayStore() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=${activity.packageName}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no app handles market links, startActivity throws and the web URL below is tried
            // instead.
            activity.startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e, "Erro ao abrir Play Store")

                Toast.makeText(activity, "Por favor, atualize o aplicativo manualmente", Toast.LENGTH_LONG).show()
            }
        }
    }
}
