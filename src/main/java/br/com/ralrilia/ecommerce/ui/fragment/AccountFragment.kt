/*
 * Builds the account screen from a view binding and turns four buttons into entries for order
 * history, coupons, addresses and payment cards, each opening its activity with a
 * slide-in-from-right transition. The binding is inflated in onCreateView, and the click listeners
 * are attached later in onActivityCreated, once the view exists. Because the fragment opts into
 * the options menu in onCreate, the host's menu passes through onPrepareOptionsMenu, which hides
 * the search and filter items while this screen is shown.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.FragmentAccountBinding
import br.com.ralrilia.ecommerce.model.Order
import br.com.ralrilia.ecommerce.ui.activity.address.AddressActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsAccountActivity
import br.com.ralrilia.ecommerce.ui.activity.history.OrdersHistoryActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentsActivity
import br.com.ralrilia.ecommerce.utils.FUtils

class AccountFragment : Fragment() {

    /**
     * Set only in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding   : FragmentAccountBinding
    private var recyclerView: RecyclerView? = null
    private val binding: FragmentAccountBinding get() = _binding
    private val TAG = "AccountFragment"


    companion object {
        var refreshedList:Boolean = false
        private var itemsList:List<Order>? = null

        /**
         * Stores dataList in the companion object, so every instance shares it and each call
         * replaces it, rather than keeping it in the fragment's arguments.
         */
        fun newInstance(dataList:List<Order>? = null): AccountFragment {
            val fragment = AccountFragment()
            itemsList = dataList
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Conta")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAccountBinding.inflate(layoutInflater)
        return  binding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each handler casts the context to AppCompatActivity to set the transition, so the host
        // must be one, or the click throws ClassCastException.
        binding.btnOrderAccountHystory.setOnClickListener {
            requireContext().startActivity(Intent(context, OrdersHistoryActivity::class.java))
            (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.btnAccountCoupons.setOnClickListener {
            requireContext().startActivity(Intent(context, CouponsAccountActivity::class.java))
            (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.btnAddressHistory.setOnClickListener {
            requireContext().startActivity(Intent(context, AddressActivity::class.java))
            (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.btnCardHistory.setOnClickListener {
            // Only the cards entry passes an extra, SHOW_VISIBLE_MODE set to HIDE, for
            // PaymentsActivity to read.
            requireContext().startActivity(Intent(context, PaymentsActivity::class.java).putExtra("SHOW_VISIBLE_MODE", "HIDE"))
            (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The ?. calls skip items that the current menu does not contain.
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_filter)?.isVisible = false
    }


}
