/*
 * Shows the support screen and turns its text views and buttons into shortcuts: a WhatsApp chat, a
 * phone call, launching or installing four related apps, and opening the privacy policy, terms of
 * use and about screens. onCreateView inflates the binding, and onActivityCreated, which the
 * framework calls after it, attaches every click listener, so the binding exists before any
 * listener is set. Each shortcut except the WhatsApp store fallback logs an event through
 * FUtils.sendEventSupport, and onResume reports the screen name. The fragment also turns on
 * options-menu callbacks so it can hide the search and filter items from the host's menu.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.FragmentSupportBinding
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.ui.activity.PoliciesActivity
import br.com.ralrilia.ecommerce.ui.activity.about.AboutActivity
import br.com.ralrilia.ecommerce.utils.FUtils

class SupportFragment : Fragment() {

    /**
     * Inflate view e binding
     */
    private lateinit var _binding: FragmentSupportBinding
    /**
     * Reading this before onCreateView assigns _binding throws
     * UninitializedPropertyAccessException.
     */
    private val binding get() = _binding

    private var recyclerView: RecyclerView? = null

    private val MY_PERMISSIONS_REQUEST_CALL_PHONE = 2000
    private val TAG = "SupportFragment"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports the screen name again.
        FUtils.instance().setScreenName("Suporte")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework does not call onPrepareOptionsMenu for this fragment, and the
        // search and filter items would stay visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the fragment's own layoutInflater and does not attach to container; the
        // framework adds the returned root itself.
        _binding = FragmentSupportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These three calls only register click listeners, so their order does not matter, but
        // they need the binding created in onCreateView.
        support()
        downloadAppsCPB()
        information()
    }

    /**
     *
     * Metodo para iniciar opções do suporte
     *
     */
    private fun support() {
        binding.txtNameApp.setOnClickListener {
            // If WhatsApp is present, the wa.me link opens a chat; otherwise the user is sent to
            // WhatsApp's Play Store page.
            if (isWhatsAppInstalled()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://wa.me/5500000000000")
                startActivity(intent)
                FUtils.instance().sendEventSupport("Suporte", "WhatsApp CPB")
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                startActivity(intent)
            }
        }
        binding.txtNameAppPhone.setOnClickListener {
            // ACTION_CALL dials directly, which the platform allows only with CALL_PHONE granted;
            // otherwise startActivity would throw SecurityException.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:08000000000")
            val perms = listOf(Manifest.permission.CALL_PHONE)
            if (ContextCompat.checkSelfPermission(
                    activity as AppCompatActivity,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(intent)
            } else {
                // When the permission is missing, this branch only asks for it and starts no call.
                requestPermissions(perms.toTypedArray(), 1)
            }
            // Logged whether the call started or the permission was requested.
            FUtils.instance().sendEventSupport("Suporte", "Telefone CPB")
        }
    }

    /**
     *
     * Metodo para abrir ou baixar os apps da CPB
     *
     */
    private fun downloadAppsCPB() {
        binding.txtNameAppLes.setOnClickListener {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which selects the Play Store fallback; context!! throws if the
            // fragment is detached.
            val intent =
                context!!.packageManager.getLaunchIntentForPackage("br.com.ralrilia.escolasabatina")
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intentRedirect = Intent(Intent.ACTION_VIEW)
                intentRedirect.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intentRedirect.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.escolasabatina")
                startActivity(intentRedirect)
            }
            FUtils.instance().sendEventSupport("Suporte", "App Escola Sabatina")
        }
        // Same launch-or-store pattern as above, for another package with its own event label.
        binding.txtNameAppHasd.setOnClickListener {
            val intent = context!!.packageManager.getLaunchIntentForPackage("br.com.ralrilia.hymnal")
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intentRedirect = Intent(Intent.ACTION_VIEW)
                intentRedirect.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intentRedirect.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.hymnal")
                startActivity(intentRedirect)
            }
            FUtils.instance().sendEventSupport("Suporte", "Hinário Adventista")
        }
        // Same launch-or-store pattern, for a third package.
        binding.txtNameAppNewHasd.setOnClickListener {
            val intent = context!!.packageManager.getLaunchIntentForPackage("br.com.ralrilia.newhymnal")
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intentRedirect = Intent(Intent.ACTION_VIEW)
                intentRedirect.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intentRedirect.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.newhymnal")
                startActivity(intentRedirect)
            }
            FUtils.instance().sendEventSupport("Suporte", "Novo Hinário Adventista")
        }
        // Same launch-or-store pattern, for the fourth package.
        binding.txtNameAppCpbBooks.setOnClickListener {
            val intent = context!!.packageManager.getLaunchIntentForPackage("br.com.ralrilia.reader")
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intentRedirect = Intent(Intent.ACTION_VIEW)
                intentRedirect.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intentRedirect.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.reader")
                startActivity(intentRedirect)
            }
            FUtils.instance().sendEventSupport("Suporte", "CPB Books")
        }
    }

    /**
     *
     * Metodo que direciona para opçõe sobre politicas, termos de uso e sobre
     *
     */
    private fun information() {
        // PoliciesActivity reads the TYPE_POLITICS extra; this value selects the privacy policy.
        binding.btnPolicies.setOnClickListener {
            startActivity(
                Intent(context, PoliciesActivity::class.java).putExtra(
                    "TYPE_POLITICS",
                    "TYPE_POLITICS_PRIVACY"
                )
            )
            FUtils.instance().sendEventSupport("Suporte", "Políticas de Privacidade")
        }

        // Same activity and extra key, with the value for the terms of use.
        binding.btnUseTerms.setOnClickListener {
            startActivity(
                Intent(context, PoliciesActivity::class.java).putExtra(
                    "TYPE_POLITICS",
                    "TYPE_USER_TERMS"
                )
            )
            FUtils.instance().sendEventSupport("Suporte", "Termos de Uso")
        }

        // AboutActivity receives the same terms-of-use extra as the button above.
        binding.btnAbout.setOnClickListener {
            startActivity(
                Intent(context, AboutActivity::class.java).putExtra(
                    "TYPE_POLITICS",
                    "TYPE_USER_TERMS"
                )
            )
            FUtils.instance().sendEventSupport("Suporte", "Sobre")
        }
    }

    /**
     *
     * Metodo para ver se o app de mensagens whatsapp existe no dispositivo
     *
     */
    private fun isWhatsAppInstalled(): Boolean {
        // Starts true and turns false only when the lookup below throws NameNotFoundException, so
        // any other exception propagates to the caller.
        var found = true
        try {
            val packageManager = context!!.packageManager
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            found = false
        }
        return found
    }
    /**
     *
     * Metodo para ocultar itens do menu
     *
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem returns null when the host menu lacks the item, so the safe calls make hiding a
        // no-op in that case.
        val search = menu.findItem(R.id.action_search)
        search?.isVisible = false

        val filter = menu.findItem(R.id.action_filter)
        filter?.isVisible = false
    }
    /**
     * Companion fields are shared by every SupportFragment instance and outlive any single one.
     */
    companion object {
        var refreshedList = false

        private var itemsList: List<Product>? = null

        fun newInstance(dataList: List<Product>? = null): SupportFragment {
            val fragment = SupportFragment()
            // Stored in the shared companion field, so each call replaces the list from the
            // previous call for all instances.
            itemsList = dataList
            return fragment
        }
    }
}
