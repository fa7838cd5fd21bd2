/*
 * Blocks use of the app behind a screen whose only button sends the user to this app's Play Store
 * listing, and lets them through once the update is no longer required. On each onResume it
 * fetches update info from AppUpdateRepository and compares the installed versionName with
 * latest_version using shouldForceUpdate. If the force flag is off or the installed version is not
 * older, it starts MainActivity and finishes. onActivityResult closes the screen when the in-app
 * update tagged REQUEST_CODE_FORCE_UPDATE ends with any result other than RESULT_OK.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.repository.AppUpdateRepository
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ForceUpdateActivity : AppCompatActivity() {
    
    private lateinit var appUpdateManager: AppUpdateManager
    private val repository = AppUpdateRepository()
    private var forceUpdate = false
    private var latestVersion = ""
    
    companion object {
        /**
         * Tags the in-app update flow so onActivityResult can tell its result from others; any
         * other request code is only passed to super.
         */
        const val REQUEST_CODE_FORCE_UPDATE = 100
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        
        // Created before anything else can use it; reading this lateinit field earlier would throw
        // UninitializedPropertyAccessException.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        
        // Callback de voltar registrado, porém desativado
        onBackPressedDispatcher.addCallback(this, false) {}
        
        // Configurar botão de atualização
        setupUpdateButton()
        
        // Carregar informações de atualização
        loadUpdateInfo()
        
        // Log da versão atual
        val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
        Timber.d("ForceUpdateActivity onCreate - Versão atual: $currentVersion")
    }
    
    private fun setupUpdateButton() {
        val updateButton = findViewById<Button>(R.id.btn_update_now)
        updateButton.setOnClickListener {
            Timber.d("Botão de atualização clicado")
            // Tentar abrir direto na Play Store
            openPlayStore()
        }
    }
    
    private fun startForceUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        REQUEST_CODE_FORCE_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e, "Erro ao iniciar atualização forçada")
                    openPlayStore()
                }
            } else {
                // Atualização não disponível via in-app, abrir Play Store
                openPlayStore()
            }
        }.addOnFailureListener { e ->
            Timber.e(e, "Erro ao verificar atualização")
        }
    }
    
    /**
     * Three-step fallback. The market: URI is normally handled by the Play Store app. If
     * startActivity throws, for example ActivityNotFoundException when nothing handles that
     * scheme, the same listing is retried as an https URL for a browser. If that also throws, the
     * user only sees a toast and stays here. packageName points both links at this app's own
     * listing.
     */
    private fun openPlayStore() {
        try {
            Timber.d("Abrindo Play Store para atualização")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                // When the user comes back from the store, onResume runs again and repeats the
                // version check.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Erro ao abrir Play Store, tentando navegador")
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } catch (e2: Exception) {
                Timber.e(e2, "Erro ao abrir Play Store no navegador")
                Toast.makeText(this, "Por favor, atualize o aplicativo manualmente", Toast.LENGTH_LONG).show()
            }
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        if (requestCode == REQUEST_CODE_FORCE_UPDATE) {
            // RESULT_OK keeps the screen open; any other code, such as the user cancelling the
            // immediate flow, shows the toast and finishes.
            if (resultCode != Activity.RESULT_OK) {
                // Se a atualização não for concluída, fechar a tela
                Toast.makeText(this, "Atualização obrigatória. O app será fechado.", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }
    
    /**
     * Runs on the main dispatcher. A null response leaves forceUpdate and latestVersion at false
     * and an empty string, and a thrown exception is only logged.
     */
    private fun loadUpdateInfo() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val updateInfo = repository.getAppUpdateInfo()
                updateInfo?.let {
                    latestVersion = it.latest_version
                    forceUpdate = it.force_update
                }
            } catch (e: Exception) {
                Timber.e(e, "Erro ao carregar informações de atualização")
            }
        }
    }
    
    private fun shouldForceUpdate(currentVersion: String, latestVersion: String): Boolean {
        return try {
            val currentParts = currentVersion.split(".").map { it.toInt() }
            val latestParts = latestVersion.split(".").map { it.toInt() }
            
            // Only the shared prefix is compared; the first differing part decides.
            for (i in 0 until minOf(currentParts.size, latestParts.size)) {
                when {
                    latestParts[i] > currentParts[i] -> return true
                    latestParts[i] < currentParts[i] -> return false
                }
            }
            
            // Se chegou aqui, compare o tamanho dos arrays
            // Se a versão mais nova tem mais partes (ex: 2.44.52.416 vs 2.44.52)
            // ela é mais nova
            latestParts.size > currentParts.size
        } catch (e: Exception) {
            Timber.e(e, "Erro ao comparar versões")
            false
        }
    }
    
    /**
     * Rechecks on every return to the foreground, including after the store visit; lifecycleScope
     * cancels the coroutine with the activity.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("ForceUpdateActivity onResume chamado")
        
        // Verificar se a atualização ainda é necessária
        lifecycleScope.launch {
            try {
                val updateInfo = repository.getAppUpdateInfo()
                val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
                
                Timber.d("Versão atual: $currentVersion")
                Timber.d("Informações de atualização: $updateInfo")
                
                // A null response skips this block and keeps the screen. noLongerNeeded is true
                // when the server flag is off or the installed version is not older. A null
                // versionName makes the !! throw, which the catch below logs, also keeping the
                // screen.
                updateInfo?.let {
                    Timber.d("Versão mínima: ${it.latest_version}, Force update: ${it.force_update}")
                    
                    // Verificar se realmente é necessário atualizar
                    val noLongerNeeded = !it.force_update || !shouldForceUpdate(currentVersion!!, it.latest_version)
                    
                    if (noLongerNeeded) {
                        Timber.d("Atualização não mais necessária. Voltando ao MainActivity")
                        startMainActivity()
                        return@launch
                    }
                }
                Timber.d("Ainda é necessária atualização forçada")
            } catch (e: Exception) {
                Timber.e(e, "Erro ao verificar atualização no onResume")
            }
        }
    }
    
    /**
     * CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish
     * drops this screen so back cannot return to it.
     */
    private fun startMainActivity() {
        Timber.d("Iniciando MainActivity")
        val mainIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(mainIntent)
        Timber.d("MainActivity iniciada, finalizando ForceUpdateActivity")
        finish()
    }
}
