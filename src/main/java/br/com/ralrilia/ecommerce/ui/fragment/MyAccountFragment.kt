/*
 * Shows the account screen: a logged-in data panel or a login prompt, plus rows that open order,
 * coupon, address, payment, support, app-download and legal screens. Whether a user counts as
 * logged in is decided from SettingsUtil.getUser() at view creation, again in onStart, and
 * whenever CentralCustomListener calls back into this fragment. Those decisions only toggle the
 * visibility of two views held by the view binding. Clicks on most rows also send an analytics
 * event through FUtils. Row listeners are wired once in onViewCreated.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.FragmentMyAccountBinding
import br.com.ralrilia.ecommerce.ui.activity.PoliciesActivity
import br.com.ralrilia.ecommerce.ui.activity.about.AboutActivity
import br.com.ralrilia.ecommerce.ui.activity.account.AccountActivity
import br.com.ralrilia.ecommerce.ui.activity.address.AddressActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsAccountActivity
import br.com.ralrilia.ecommerce.ui.activity.history.OrdersHistoryActivity
import br.com.ralrilia.ecommerce.ui.activity.login.LoginActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentsActivity
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.Utils

/**
 * A simple [Fragment] subclass.
 * Use the [MyAccountFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyAccountFragment : Fragment(),
    CentralCustomListener.OnPanelDataUserListener,
    CentralCustomListener.OnGonePanelDataUserListener {

    /**
     * Assigned in onCreateView and read by every other method, so no method below may run before
     * the view exists.
     */
    private lateinit var binding: FragmentMyAccountBinding
    /**
     * Host context captured in onAttach. download() and isWhatsAppInstalled() read its package
     * manager, and Android attaches a fragment before creating its view, so it is set before any
     * click can reach those methods.
     */
    private lateinit var mContext: Context

    //Attr
    private var txtEmail: TextView? = null

    /**
     * The binding is inflated from the fragment's own layoutInflater with no parent, and its root
     * becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Both support-bar casts throw if the host is not an AppCompatActivity.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)

        // Registers this fragment as the receiver of both panel callbacks, so onPanelDataUser and
        // onGonePanelDataUser can later change the panels from outside.
        CentralCustomListener.setOnPanelDataUserListener(this)
        CentralCustomListener.setOnGonePanelDataUserListener(this)

        // A user counts as logged in when the stored user is non-null and has a non-empty id or
        // email. For example, an empty id with a non-empty email still shows the data panel. A
        // null user or one with both fields empty shows the login panel.
        val user = SettingsUtil.getUser()
        when {
            user != null -> when {
                user.id.isNotEmpty() ||
                        user.email.isNotEmpty() -> {
                    binding.dataMyAccount.visibility = View.VISIBLE
                    binding.loginMyAccount.visibility = View.GONE
                }
                else -> {
                    binding.dataMyAccount.visibility = View.GONE
                    binding.loginMyAccount.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.dataMyAccount.visibility = View.GONE
                binding.loginMyAccount.visibility = View.VISIBLE
            }
        }

        // Listener setup only. Nothing is launched until a row is tapped.
        service()
        support()
        download()
        information()
        binding.dataMyAccount.setOnClickListener {
            startActivity(
                Intent(requireContext(),
                AccountActivity::class.java)
            )
        }
    }

    /**
     * The order-history and coupon rows open without a login check. The address and payment rows
     * use the same id-or-email rule as onViewCreated before opening. Every launch is followed by a
     * slide transition on the host activity, which must be an AppCompatActivity.
     */
    private fun service() {
        binding.requestServicesMyAccount.setOnClickListener {
            requireContext().startActivity(
                Intent(context,
                    OrdersHistoryActivity::class.java)
            )
            (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        binding.couponsServicesMyAccount.setOnClickListener {
            requireContext().startActivity(
                Intent(context,
                    CouponsAccountActivity::class.java)
            )
            (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // The user is read again at click time rather than cached, so a login or logout that
        // happened after the view was created is taken into account.
        binding.addressServicesMyAccount.setOnClickListener {
            val user = SettingsUtil.getUser()
            when {
                user != null -> when {
                    user.id.isNotEmpty() ||
                            user.email.isNotEmpty() -> {
                        requireContext().startActivity(
                            Intent(context,
                                AddressActivity::class.java)
                        )
                        (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    else -> {
                        // The yes/no dialog reports its choice as an int. Only 1 opens
                        // LoginActivity, and any other result leaves the screen unchanged.
                        Utils.dialogYesNot(requireActivity(), "Login",
                            "Faça Login para ter acesso a os Endereços.",
                            "Logar", "Cancelar") { result ->
                            if (result == 1) startActivity(
                                Intent(context, LoginActivity::class.java)
                            )
                        }
                    }
                }
                else -> Utils.dialogYesNot(requireActivity(), "Login",
                    "Faça Login para ter acesso a os Endereços.",
                    "Logar", "Cancelar") { result ->
                    if (result == 1) startActivity(
                        Intent(context, LoginActivity::class.java)
                    )
                }
            }
        }
        // The same gate as the address row, with a different dialog message, in front of
        // PaymentsActivity.
        binding.cardServicesMyAccount.setOnClickListener {
            val user = SettingsUtil.getUser()
            when {
                user != null -> when {
                    user.id.isNotEmpty() ||
                            user.email.isNotEmpty() -> {
                        requireContext().startActivity(
                            Intent(context,
                                PaymentsActivity::class.java)
                        )
                        (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    else -> {
                        Utils.dialogYesNot(requireActivity(), "Login",
                            "Faça Login para ter acesso a Formas de pagamento.",
                            "Logar", "Cancelar") { result ->
                            if (result == 1) startActivity(
                                Intent(context, LoginActivity::class.java)
                            )
                        }
                    }
                }
                else -> Utils.dialogYesNot(requireActivity(), "Login",
                    "Faça Login para ter acesso a Formas de pagamento.",
                    "Logar", "Cancelar") { result ->
                    if (result == 1) startActivity(
                        Intent(context, LoginActivity::class.java)
                    )
                }
            }
        }
    }

    /**
     * Two support channels. Chat opens a wa.me link when the messaging app is installed, and
     * otherwise opens that app's Play Store page. Phone places a direct call, which depends on the
     * CALL_PHONE runtime permission.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun support() {
        binding.whatsAppSupportMyAccount.setOnClickListener {
            if (isWhatsAppInstalled()) {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://wa.me/5500000000000")
                }.run { startActivity(this) }
                // The analytics event is sent only on the installed path. The store fallback sends
                // none.
                FUtils.instance().sendEventSupport("Suporte", "WhatsApp Acme")
            } else
                with(Intent(Intent.ACTION_VIEW)) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                    startActivity(this)
                }
        }
        binding.phoneSupportMyAccount.setOnClickListener {
            // ACTION_CALL dials immediately with no confirmation screen, which is why the
            // permission is checked first.
            val callIntent = Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:08000000000")
            }
            val permission = listOf(Manifest.permission.CALL_PHONE)
            when (ContextCompat.checkSelfPermission(activity as AppCompatActivity,
                Manifest.permission.CALL_PHONE)
            ) {
                // Without the permission, the branch only requests it with request code 1 and does
                // not place the call. The analytics event below is sent in both branches.
                PackageManager.PERMISSION_GRANTED -> startActivity(callIntent)
                else -> requestPermissions(permission.toTypedArray(), 1)
            }
            FUtils.instance().sendEventSupport("Suporte", "Telefone Acme")
        }
    }

    /**
     * Each of the four rows launches a companion app by package name when installed and otherwise
     * opens its Play Store page. The analytics event is sent after either outcome.
     */
    @SuppressLint("SetTextI18n")
    private fun download() {
        binding.cpbBooksDownloadMyAccount.setOnClickListener {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and that null falls through to the store intent in the run block.
            mContext.packageManager.getLaunchIntentForPackage("br.com.ralrilia.reader")?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } ?: run {
                with(Intent(Intent.ACTION_VIEW)) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.reader")
                    startActivity(this)
                }
            }
            FUtils.instance().sendEventSupport("Suporte", "Acme Books")
        }
        binding.schoolDownloadMyAccount.setOnClickListener {
            mContext.packageManager.getLaunchIntentForPackage("br.com.ralrilia.escolasabatina")?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } ?: run {
                with(Intent(Intent.ACTION_VIEW)) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.escolasabatina")
                    startActivity(this)
                }
            }
            FUtils.instance().sendEventSupport("Suporte", "App Escola Sabatina")
        }
        binding.hinarioAdventistaDownloadMyAccount.setOnClickListener {
            mContext.packageManager.getLaunchIntentForPackage("br.com.ralrilia.hymnal")?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } ?: run {
                with(Intent(Intent.ACTION_VIEW)) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.hymnal")
                    startActivity(this)
                }
            }
            FUtils.instance().sendEventSupport("Suporte", "Hinário Adventista")
        }
        binding.novoHinarioAdventistaDownloadMyAccount.setOnClickListener {
            mContext.packageManager.getLaunchIntentForPackage("br.com.ralrilia.newhymnal")?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } ?: run {
                with(Intent(Intent.ACTION_VIEW)) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("https://play.google.com/store/apps/details?id=br.com.ralrilia.newhymnal")
                    startActivity(this)
                }
            }
            FUtils.instance().sendEventSupport("Suporte", "Novo Hinário Adventista")
        }
    }

    /**
     * Privacy and terms both open PoliciesActivity, and the TYPE_POLITICS extra selects which
     * document it shows. The about row passes the same extra to AboutActivity.
     */
    @SuppressLint("SetTextI18n")
    private fun information() {
        binding.policiesLegalMyAccount.setOnClickListener {
            startActivity(
                Intent(context, PoliciesActivity::class.java)
                    .putExtra("TYPE_POLITICS", "TYPE_POLITICS_PRIVACY")
            )
            FUtils.instance().sendEventSupport("Suporte", "Políticas de Privacidade")
        }
        binding.termsLegalMyAccount.setOnClickListener {
            startActivity(
                Intent(context, PoliciesActivity::class.java)
                    .putExtra("TYPE_POLITICS", "TYPE_USER_TERMS")
            )
            FUtils.instance().sendEventSupport("Suporte", "Termos de Uso")
        }
        binding.aboutLegalMyAccount.setOnClickListener {
            startActivity(
                Intent(context, AboutActivity::class.java)
                    .putExtra("TYPE_POLITICS", "TYPE_USER_TERMS")
            )
            FUtils.instance().sendEventSupport("Suporte", "Sobre")
        }
    }

    /**
     * Installation is detected by whether the package lookup succeeds. NameNotFoundException is
     * the only exception caught and maps to false.
     */
    private fun isWhatsAppInstalled(): Boolean {
        val packageManager = mContext.packageManager
        return try {
            packageManager.getPackageInfo("com.whatsapp", 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /*-------------------------------------------------------------------------------------------*/
    // LifeCycle
    /*-------------------------------------------------------------------------------------------*/
    private fun loginMyAccount() {
        // Runs on every onStart, after onViewCreated on first display, so it can refine the panels
        // set there. This check is stricter: it needs both a non-empty name and a non-empty email
        // before it switches to the data panel and fills in the name.
        val user = SettingsUtil.getUser()
        when {
            user != null -> when {
                user.nome.isNotEmpty() && user.email.isNotEmpty() -> {
                    binding.loginMyAccount.visibility = View.GONE
                    binding.dataMyAccount.visibility = View.VISIBLE
                    binding.txtNameMyAccount.text = user.nome
                }
                else -> binding.signupMyAccount.setOnClickListener {
                    startActivity(
                        Intent(requireContext(), LoginActivity::class.java)
                    )
                }
            }
            else -> binding.signupMyAccount.setOnClickListener {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java)
                )
            }
        }
    }

    /**
     * Re-evaluates the panels each time the fragment becomes visible, for example when returning
     * from LoginActivity.
     */
    override fun onStart() {
        super.onStart()
        loginMyAccount()
    }

    private fun logout(preferences: SettingsUtil) {
        clearData(preferences)
    }

    /**
     * Clears the stored user only when one exists. A null user leaves preferences unchanged.
     */
    private fun clearData(preferences: SettingsUtil) {
        val user = SettingsUtil.getUser()
        when {
            user != null -> preferences.clearUser(user)
        }
    }

    companion object {
        fun newInstance() = MyAccountFragment()
    }

    /**
     * Forces the data panel visible before reading the user, so the nested visibility check always
     * passes. The name is filled only when it is non-empty, and otherwise keeps its previous text.
     * The panel click is rebound to AccountActivity.
     */
    override fun onPanelDataUser() {
        binding.loginMyAccount.visibility = View.GONE
        binding.dataMyAccount.visibility = View.VISIBLE
        val user = SettingsUtil.getUser()
        when {
            user != null -> when {
                binding.dataMyAccount.visibility == View.VISIBLE -> when {
                    user.nome.isNotEmpty() -> binding.txtNameMyAccount.text = user.nome
                }
            }
        }
        binding.dataMyAccount.setOnClickListener {
            startActivity(
                Intent(requireContext(),
                AccountActivity::class.java)
            )
        }
    }

    /**
     * Uses the same id-or-email rule as onViewCreated to choose between the data panel and the
     * login panel.
     */
    override fun onGonePanelDataUser() {
        val user = SettingsUtil.getUser()
        when {
            user != null -> when {
                user.id.isNotEmpty() ||
                        user.email.isNotEmpty() -> {
                    binding.dataMyAccount.visibility = View.VISIBLE
                    binding.loginMyAccount.visibility = View.GONE
                }
                else -> {
                    binding.dataMyAccount.visibility = View.GONE
                    binding.loginMyAccount.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.dataMyAccount.visibility = View.GONE
                binding.loginMyAccount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the attached context for the package-manager lookups before the view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
}
