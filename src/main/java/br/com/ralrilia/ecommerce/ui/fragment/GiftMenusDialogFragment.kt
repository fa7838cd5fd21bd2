/*
 * Shows a list of gift products in a bottom sheet and reports the chosen gift through
 * CentralCustomListener. Callers pass the list with setGifsList before the view is created,
 * because onCreateView builds the GiftsAdapter from it only then. The adapter's giftSelected holds
 * the selection that the buttons and onDismiss read. The OK button reports the current selection,
 * cancel forces the first gift, and each then dismisses; onDismiss then reports the selection once
 * more, filling in the first gift if none was picked. onResume sizes the sheet through its
 * BottomSheetBehavior.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.content.Context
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
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.ui.adapters.GiftsAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.TypeProductMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GiftMenusDialogFragment : BottomSheetDialogFragment() {

    /**
     * Peek height in pixels, read from a dimension resource in onCreateView and applied in
     * setUpBottomSheet.
     */
    private var bottomSheetPeekHeight = 0
    private lateinit var btnGiftsCancel: Button
    private lateinit var btnGiftsOk: Button

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, where it builds the
     * layout manager and adapter.
     */
    private lateinit var mContext: Context
    private var typeMenu: TypeProductMenu? = null
    /**
     * Read only when the view is created, so replacing it later does not reach an adapter already
     * built.
     */
    private var giftList: List<Product>? = null
    private var mAdapter: GiftsAdapter? = null

    private var bottomSheet: View? = null

    fun setTypeMenus(option: TypeProductMenu) {
        typeMenu = option
    }

    /**
     * Must be called before the fragment's view is created for the gifts to appear.
     */
    fun setGifsList (list: List<Product>) {
        giftList = list
    }

    companion object {
        fun newInstance() = GiftMenusDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.bottomsheet_gift_menu, container,
            false
        )
        bottomSheetPeekHeight = resources.getDimension(R.dimen.bottom_sheet_gift_peek_height).toInt()

        btnGiftsCancel = view.findViewById(R.id.btn_gifts_cancel)
        btnGiftsOk = view.findViewById(R.id.btn_gifts_ok)

        val recycler = view.findViewById<RecyclerView>(R.id.recycler_gifts)

        recycler.setHasFixedSize(false)
        recycler.setLayoutManager(LinearLayoutManager(mContext))


        // With a null or empty list no adapter is set, so mAdapter stays null and neither the
        // buttons nor onDismiss report a gift.
        if (!giftList.isNullOrEmpty()) {
            val list = giftList

            // The adapter receives a new mutable copy of the list.
            mAdapter = GiftsAdapter(mContext, list!!.toMutableList())
            recycler.adapter = mAdapter
        }

        recycler.isNestedScrollingEnabled = true

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnGiftsCancel.text = "Cancelar"

        btnGiftsOk.setOnClickListener {
            // Reported only when a listener is registered and the adapter holds a selection;
            // dismiss follows in either case.
            if (CentralCustomListener.onGiftSelectionListener != null && mAdapter?.giftSelected != null) {
                CentralCustomListener.onGiftChoosed(mAdapter!!.giftSelected!!)
            }

            dismiss()
        }

        // Cancelling falls back to the first gift of the list
        btnGiftsCancel.setOnClickListener {
            if (mAdapter != null) {
                // Replaces any gift the user picked with the list's first entry.
                val product = giftList?.get(0) ?: return@setOnClickListener

                mAdapter!!.giftSelected = product
            }
            if (CentralCustomListener.onGiftSelectionListener != null && mAdapter?.giftSelected != null) {
                CentralCustomListener.onGiftChoosed(mAdapter!!.giftSelected!!)
            }

            dismiss()
        }

    }

    /**
     * Runs on every dismissal, including after the OK and cancel buttons call dismiss(). With no
     * gift selected, the first gift is taken; the selection is reported to the listener again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The cart listener hears of the dismissal before the gift selection is settled below.
        if (CentralCustomListener.onMoveShoppingCartListener != null) {
            CentralCustomListener.onDismissDialog()
        }
        if (mAdapter != null && mAdapter!!.giftSelected == null) {
            val product = giftList?.get(0) ?: return

            mAdapter!!.giftSelected = product
        }
        if (CentralCustomListener.onGiftSelectionListener != null && mAdapter?.giftSelected != null) {
            CentralCustomListener.onGiftChoosed(mAdapter!!.giftSelected!!)
        }
    }

    /**
     * On a back press or touch outside, the platform calls onCancel before onDismiss, so
     * onCancelDialog precedes onDismissDialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (CentralCustomListener.onMoveShoppingCartListener != null) {
            CentralCustomListener.onCancelDialog()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_MaterialComponents_Light_BottomSheetDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onResume() {
        super.onResume()
        setUpBottomSheet()
    }

    /**
     * The behavior is attached to the view's parent container, so this needs an existing view,
     * which onResume guarantees; requireView would throw otherwise. Hideable lets the sheet be
     * swiped away.
     */
    private fun setUpBottomSheet() {
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = bottomSheetPeekHeight
        behavior.isHideable = true

    }

    /**
     * super.show already commits a transaction adding this fragment under the tag; a second
     * transaction then removes whatever is found under that tag and joins the back stack. An
     * IllegalStateException, such as from committing after state is saved, is logged rather than
     * thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        try {
            val ft = manager.beginTransaction()
            val prev = requireFragmentManager().findFragmentByTag(tag)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            ft.commit()
        } catch (ex: IllegalStateException) {
            Log.d("DIALOG_FRAG", "Exception", ex)
        }

    }

}
