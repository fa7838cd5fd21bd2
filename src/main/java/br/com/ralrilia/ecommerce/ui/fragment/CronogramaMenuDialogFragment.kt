/*
 * Bottom sheet that lists subscription schedule options and lets the user confirm one or drop the
 * item from the cart. Callers must call setCronogramaList before the view is created, because
 * onCreateView builds the adapter only from a non-empty list. Confirming forwards the adapter's
 * selection through CentralCustomListener and writes it onto the cart, while cancelling asks
 * CentralCustomListener to remove the item from the cart. Every dismissal then resets
 * Cart.orderValided and fires the continue-purchasing and badge callbacks when they are
 * registered. onResume applies the peek height and hideability to the sheet's parent view.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.CalendarSubscription
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.adapters.CronogramaAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.TypeProductMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CronogramaMenuDialogFragment : BottomSheetDialogFragment() {
    private lateinit var btnCronogramaCancel: Button
    private lateinit var btnCronogramaOk: Button
    /**
     * Read only in onCreateView, so a list set after the view exists is not shown.
     */
    private var cronogramaList: List<CalendarSubscription>? = null

    private var typeMenu: TypeProductMenu? = null
    private var mAdapter: CronogramaAdapter? = null
    /**
     * Read from dimensions in onCreateView and applied in setUpBottomSheet.
     */
    private var bottomSheetPeekHeight: Int = 0
    private var bottomSheet: View? = null

    fun setTypeMenus(option: TypeProductMenu) {
        this.typeMenu = option
    }

    fun setCronogramaList(list: List<CalendarSubscription>) {
        this.cronogramaList = list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottomsheet_cronograma_menu, container, false)
        bottomSheetPeekHeight = resources.getDimension(R.dimen.bottom_sheet_gift_peek_height).toInt()

        btnCronogramaCancel = view.findViewById(R.id.btn_cronograma_cancel)
        btnCronogramaOk = view.findViewById(R.id.btn_cronograma_ok)
        val recyclerViewMenu = view.findViewById<RecyclerView>(R.id.recycler_cronograma)
        recyclerViewMenu.setHasFixedSize(false)
        recyclerViewMenu.layoutManager = LinearLayoutManager(activity)

        // With a null or empty list, mAdapter stays null, so OK just dismisses without storing
        // anything.
        if (!cronogramaList.isNullOrEmpty()) {
            mAdapter = CronogramaAdapter(activity!!, cronogramaList!!)
            recyclerViewMenu.adapter = mAdapter
        }

        recyclerViewMenu.isNestedScrollingEnabled = true

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnCronogramaCancel.text = "Cancelar"

        btnCronogramaOk.setOnClickListener {
            // A selected item is stored on the subscription last added to the current order, the
            // one whose dates the sheet shows. It is forwarded only when a listener is registered.
            if (mAdapter?.cronogramaSelected != null) {
                if (CentralCustomListener.onCronogramaSelectionListener != null)
                    CentralCustomListener.onCronogramaChoosed(mAdapter!!.cronogramaSelected!!)
                Cart.order?.products!!.last { it.product!!.assinatura >= 1 }.product!!.cronograma = mAdapter!!.cronogramaSelected
            }
            dismiss()
        }

        // Removing through the listener happens before dismiss, which then still runs the
        // onDismiss callbacks.
        btnCronogramaCancel.setOnClickListener {
            CentralCustomListener.onRemoveCart()
            dismiss()
        }
    }

    /**
     * Runs after either button and after any other way the sheet closes, so the order is marked
     * unvalidated every time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        Cart.orderValided = false

        if (CentralCustomListener.onContinuePurchasing2 != null) {
            CentralCustomListener.onContinuePurchasing2()
        }

        if (CentralCustomListener.onBadgeItemListener != null) {
            CentralCustomListener.onAddValueOnBadge()
        }
    }

    /**
     * Reached when the dialog is cancelled rather than closed by the buttons, which call dismiss
     * directly; onDismiss still follows.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (CentralCustomListener.onMoveShoppingCartListener != null) {
            CentralCustomListener.onCancelDialog()
        }
    }

    override fun onResume() {
        super.onResume()

        setUpBottomSheet()
    }

    /**
     * BottomSheetBehavior.from needs the container that the dialog wraps around this view, so this
     * waits until onResume, when the view has that parent; it is reapplied on every resume.
     */
    private fun setUpBottomSheet() {
        // Fetch the parent view
        val parentView = view!!.parent as View
        // Fetch the bottom sheet behavior
        val behavior = BottomSheetBehavior.from(parentView)

        // Set the peek (the visible height of the bottom sheet)
        behavior.peekHeight = bottomSheetPeekHeight
        // Set hideable or not, this allows sliding down and hides the bottom sheet
        behavior.isHideable = true
    }

    /**
     * After the base show schedules adding this sheet, a second transaction removes whatever
     * fragment this fragment's own manager finds under the same tag and adds a back stack entry.
     * An IllegalStateException in that step is only logged.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        try {
            val transaction = manager.beginTransaction()
            val fragment = fragmentManager!!.findFragmentByTag(tag)

            if (fragment != null) {
                transaction.remove(fragment)
            }

            transaction.addToBackStack(null)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Log.d("DIALOG_FRAG", "Exception", e)
        }

    }

    override fun getTheme(): Int {
        return R.style.Theme_MaterialComponents_Light_BottomSheetDialog
    }

    companion object {

        fun newInstance(): CronogramaMenuDialogFragment {
            return CronogramaMenuDialogFragment()
        }
    }

}
