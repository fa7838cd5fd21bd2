/*
 * Shows one of several product bottom sheets chosen by typeMenu: a freight/CEP calculator, an
 * installment list, a comment list, a comment form, or the add-to-cart menu. The host creates it
 * with newInstance, then calls the setters before show, because onCreateView reads those fields to
 * pick and fill the layout. Button clicks and dialog dismiss/cancel are passed on through
 * CentralCustomListener callbacks. After a CEP change is requested, the host pushes the result
 * back with updateFreightData. On cart actions the Cart object may also save an abandoned cart.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.content.DialogInterface
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.helpers.MaskHelper
import br.com.ralrilia.ecommerce.model.FreightArgs
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.response.ResponseComments
import br.com.ralrilia.ecommerce.ui.adapters.CommentsAdapter
import br.com.ralrilia.ecommerce.ui.adapters.InstallmentsAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SendTypes
import br.com.ralrilia.ecommerce.utils.TypeProductMenu
import br.com.ralrilia.ecommerce.viewmodel.OrderViewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.willy.ratingbar.ScaleRatingBar

class BottomMenusDialogFragment : BottomSheetDialogFragment(), LocationListener,
    View.OnClickListener {
    private lateinit var btnStore: Button
    private lateinit var btnCart: Button
    /**
     * Holds the sheet's parent view; nothing in this class assigns it.
     */
    private var bottomSheet: View? = null
    /**
     * Measured height for FREIGHT or a dimension resource for the menu layouts; only
     * setUpBottomSheet reads it.
     */
    private var bottomSheetPeekHeight = 0
    /**
     * Set true in show and false in onDismiss or onCancel, so it tracks whether this sheet was
     * last shown or closed.
     */
    private var isVisible = false
    /**
     * Defaults to EXIST_IN_CART, so without setTypeMenus the add-to-cart menu layout is inflated
     * with the "Remover" label.
     */
    private var typeMenu: TypeProductMenu = TypeProductMenu.EXIST_IN_CART
    /**
     * cep, valor and days are filled only by setFreight and read once, when the FREIGHT layout is
     * built.
     */
    private var cep: String? = null
    private var valor: Double? = null
    private var days: String? = null
    private var orderViewModel: OrderViewModel? = null
    /**
     * Last location received through onLocationChanged; nothing else here reads it.
     */
    private var today: Location? = null
    private lateinit var txtCep: MaterialTextView
    private lateinit var editCep: TextInputEditText
    private lateinit var cepBtn: MaterialButton
    private lateinit var viewSedex: MaterialTextView
    private lateinit var progressFreight: ProgressBar
    private var installmentsAdapter: InstallmentsAdapter? = null
    private lateinit var recyclerViewInstallment: RecyclerView
    private var installmentList: List<String>? = null
    private lateinit var txtSubSection: TextView
    private lateinit var commentsAdapter: CommentsAdapter
    private lateinit var recyclerViewComments: RecyclerView
    private var commentsList: ResponseComments? = null

    companion object {
        /**
         * Takes no arguments bundle, so all configuration lives in plain fields set by the setters
         * below; a fragment recreated by the system gets the defaults again.
         */
        fun newInstance(): BottomMenusDialogFragment {
            return BottomMenusDialogFragment()
        }
    }

    /**
     * Must be called before show: the choice only takes effect in onCreateView and onViewCreated.
     */
    fun setTypeMenus(option: TypeProductMenu) {
        typeMenu = option
    }

    fun setInstallments(list: List<String>) {
        installmentList = list
    }

    fun setComments(list: ResponseComments) {
        commentsList = list
    }

    fun setFreight(freightArgs: FreightArgs) {
        cep = freightArgs.cep
        valor = freightArgs.valor
        days = freightArgs.days
    }

    /**
     * Called by the host after a CEP change; with cep "12345-678" and days "5" it shows " CEP:
     * 12345-678" and the formatted value followed by a line " 5 dias". It also clears the field
     * and hides the progress bar that onClick showed.
     */
    fun updateFreightData(freightArgs: FreightArgs) {
        txtCep.text = " CEP: ${freightArgs.cep}"
        editCep.text?.clear()
        editCep.clearFocus()
        viewSedex.text =
            "${(freightArgs.valor.convertDoubleToCurrency())}\n ${freightArgs.days} dias"
        progressFreight.visibility = View.GONE
    }

    /**
     * Only hides the window, without dismissing it, so onDismiss and its listener notification do
     * not run.
     */
    fun exitBottomSheet() {
        dialog?.hide()
    }

    /**
     * Returns false when no dialog has been created yet.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }


    fun viewModel(orderViewModel: OrderViewModel) {
        this.orderViewModel = orderViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Each branch inflates its own layout and binds only that layout's views, so the lateinit
        // fields of other branches stay unset for this instance.
        val view: View? = when (typeMenu) {
            TypeProductMenu.FREIGHT -> {
                val rootView = inflater.inflate(R.layout.bottomsheet_freight, container, false)
                // Measuring with UNSPECIFIED gives the layout's full natural height, which becomes
                // the peek height.
                rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                bottomSheetPeekHeight = rootView.measuredHeight
                if (rootView != null) {
                    txtCep = rootView.findViewById(R.id.cepTxt)
                    editCep = rootView.findViewById(R.id.freightEdit)
                    cepBtn = rootView.findViewById(R.id.freightChangeButton)
                    viewSedex = rootView.findViewById(R.id.viewSedex)
                    progressFreight = rootView.findViewById(R.id.progressFreight)
                    cepBtn.setOnClickListener(this)
                    fillFields(txtCep, editCep, viewSedex, valor, days, cep)
                }
                rootView
            }
            TypeProductMenu.INSTALLMENT -> {
                val rootView = inflater.inflate(R.layout.bottomsheet_installment, container, false)
                // If setInstallments was not called, the list is inflated without an adapter and
                // shows nothing.
                if (rootView != null && installmentList != null) {
                    installmentsAdapter = InstallmentsAdapter(installmentList!!)
                    recyclerViewInstallment = rootView.findViewById(R.id.recyclerViewInstallment)
                    recyclerViewInstallment.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    recyclerViewInstallment.adapter = installmentsAdapter
                }
                rootView
            }
            TypeProductMenu.LIST_COMMENT -> {
                val rootView =
                    inflater.inflate(R.layout.bottomsheet_list_comments, container, false)
                if (rootView != null) {
                    rootView.findViewById<ImageView>(R.id.closedImg).setOnClickListener {
                        dismiss()
                    }
                    // Requires setComments to have been called and the fragment to be attached,
                    // since both values are force-unwrapped here.
                    commentsAdapter =
                        CommentsAdapter(commentsList!!, context!!)
                    recyclerViewComments = rootView.findViewById(R.id.recyclerViewComments)
                    recyclerViewComments.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    recyclerViewComments.adapter = commentsAdapter
                }
                rootView
            }
            TypeProductMenu.COMMENT -> {
                val rootView = inflater.inflate(R.layout.bottomsheet_comment, container, false)
                if (rootView != null) {
                    val messageRating: TextInputEditText = rootView.findViewById(R.id.messageTxt)
                    val ratingBar: ScaleRatingBar = rootView.findViewById(R.id.ratingBar)
                    val send: MaterialButton = rootView.findViewById(R.id.sendBtn)
                    // The rating bar value is read nowhere; only a non-empty message closes the
                    // sheet with the "em analise" toast, and an empty one just shows a prompt.
                    send.setOnClickListener {
                        if (!messageRating.text.isNullOrEmpty()) {
                            Toast.makeText(
                                context,
                                "Sua avaliação esta em analise!",
                                Toast.LENGTH_SHORT
                            ).show()
                            dismiss()
                        } else Toast.makeText(
                            context,
                            "Escreva a sua mensagem",
                            Toast.LENGTH_SHORT
                        )
                            .show()

                    }
                }
                rootView
            }
            else -> {
                val rootView = inflater.inflate(R.layout.bottomsheet_menu, container, false)
                bottomSheetPeekHeight =
                    resources.getDimension(R.dimen.bottom_sheet_default_peek_height).toInt()
                if (rootView != null) {
                    btnStore = rootView.findViewById(R.id.btn_purchase_store)
                    btnCart = rootView.findViewById(R.id.btn_shopping_cart)
                    txtSubSection = rootView.findViewById(R.id.sub_section)
                }
                // Listeners are attached outside the null check; they reach onClick through the
                // button ids.
                btnStore.setOnClickListener(this)
                btnCart.setOnClickListener(this)
                rootView
            }
        }
        return view
    }

    /**
     * Called once per FREIGHT view creation; the "#####-###" mask listener formats the typed CEP
     * as five digits, a dash and three digits. The Sedex text is left as in the layout unless both
     * value and days are known.
     */
    private fun fillFields(
        txtCep: MaterialTextView?,
        editCep: TextInputEditText?,
        viewSedex: MaterialTextView?,
        newValor: Double?,
        newDays: String?,
        newCep: String?
    ) {
        txtCep?.text = " CEP: $newCep"
        editCep?.addTextChangedListener(MaskHelper.mask("#####-###", editCep))
        editCep?.text?.clear()
        if (newValor != null && newDays != null) {
            viewSedex?.text = "${(newValor.convertDoubleToCurrency())}\n $newDays dias"
        }
    }

    /**
     * Only the two cart types change labels here; they are the types whose branch set btnStore and
     * txtSubSection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (typeMenu) {
            TypeProductMenu.EXIST_IN_CART -> {
                btnStore.text = "Remover"; txtSubSection.text =
                    "Item colocado no carrinho"
            }
            TypeProductMenu.NEW_IN_CART -> {
                btnStore.text = getString(R.string.continuar_comprando); txtSubSection.text =
                    "Colocando item no carrinho"
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Looks up the Material dialog's internal bottom sheet container and forces it to open
            // fully expanded each time the fragment starts.
            val frameLayout = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(frameLayout).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isVisible = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isVisible = false
        // The dismiss and cancel notifications are sent only while a move-to-cart listener is
        // registered.
        if (CentralCustomListener.onMoveShoppingCartListener != null) CentralCustomListener.onDismissDialog()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        isVisible = false
        if (CentralCustomListener.onMoveShoppingCartListener != null) CentralCustomListener.onCancelDialog()
    }

    /**
     * Applies the stored peek height and makes the sheet hideable by swiping; it needs the view to
     * be attached to its bottom sheet parent.
     */
    private fun setUpBottomSheet() {
        val bottomSheetBehavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
        bottomSheetBehavior.isHideable = true
    }

    override fun onLocationChanged(location: Location) {
        today = location
    }

    /**
     * The two cart buttons call onStop directly, run the matching callback, and then save an
     * abandoned cart if Cart reports one prepared.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_purchase_store -> {
                onStop()
                // NEW_IN_CART means the item was just added, so this button continues shopping;
                // otherwise it is labeled "Remover" and deletes the item.
                if (typeMenu == TypeProductMenu.NEW_IN_CART) {
                    if (CentralCustomListener.onContinuePurchasing != null) {
                        CentralCustomListener.onContinuePurchasing()
                        // Sedex freight depends on the cart contents, so it is recalculated after
                        // the cart changes.
                        if (Cart.order?.sendType?.type == SendTypes.SEDEX)
                            CentralCustomListener.onCalcSedexFreightValue()
                    }
                } else {
                    if (CentralCustomListener.onDeleteItemInCartListener != null)
                        CentralCustomListener.onDeleteItemInCart()
                }
                if (Cart.existCartPrepared()) Cart.saveCartAbandoned(Cart.createCartAbandoned())
            }
            R.id.btn_shopping_cart -> {
                onStop()
                if (CentralCustomListener.onMoveShoppingCartListener != null) {
                    CentralCustomListener.onMoveShoppingCart()
                    if (Cart.order?.sendType?.type == SendTypes.SEDEX)
                        CentralCustomListener.onCalcSedexFreightValue()
                    // The finish callback runs only when a move-to-cart listener exists, after the
                    // optional Sedex recalculation.
                    CentralCustomListener.onFinishListener()
                }
                if (Cart.existCartPrepared()) Cart.saveCartAbandoned(Cart.createCartAbandoned())
            }
            R.id.freightChangeButton -> {
                progressFreight.visibility = View.VISIBLE
                // The progress bar stays visible until the host calls updateFreightData; if the
                // field text is null, onClick returns before the listener is called.
                CentralCustomListener.onChangeFreightListener(editCep.text?.toString() ?: return, true)
            }
        }
    }

    /**
     * Applies the Material light bottom sheet dialog theme to every menu type.
     */
    override fun getTheme(): Int = R.style.Theme_MaterialComponents_Light_BottomSheetDialog
}
