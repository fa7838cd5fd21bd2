/*
 * Shows a customer's order history, one card per order, in a RecyclerView. Each card shows the
 * order number, total, status and date, and hosts a horizontal list of item images. When
 * stateViewHolder(true) is set, position 0 uses an evaluation card, which opens EvaluationActivity
 * when tapped. Order cards open ReceiptActivity with that order and the evaluation list set
 * through list(). add(), list() and stateViewHolder() each replace their state and redraw all
 * rows. The row count always equals orders.size, whichever view type position 0 uses.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ItemEvaluationViewBinding
import br.com.ralrilia.ecommerce.databinding.RequestItemRow2Binding
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.formatToBrazilianDateTime
import br.com.ralrilia.ecommerce.extension.setBoldCurrencyValue
import br.com.ralrilia.ecommerce.extension.setBoldNumbers
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.ui.activity.comment.EvaluationActivity
import br.com.ralrilia.ecommerce.ui.activity.receipt.ReceiptActivity
import java.io.Serializable

class OrdersAdapter(
    val orders: ArrayList<OrdersHistory.Result> = arrayListOf(),
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by stateViewHolder and read by getItemViewType. When true, position 0 is inflated
     * as an EvaluationHolder instead of an order row.
     */
    private var showHolder: Boolean = false
    /**
     * Filled only by list(). It is not drawn in any row, only sent to ReceiptActivity when an
     * order card's button is tapped.
     */
    private val listEvaluation: ArrayList<ResponseCommentClient.ResponseCommentClientItem> =
        arrayListOf()

    companion object {
        private const val VIEW_TYPE_EVALUATION = 1
    }

    inner class ViewHolder(
        private val binding: RequestItemRow2Binding
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Records the last bound order. onClick does not read it; it uses orders[layoutPosition].
         */
        private var order: OrdersHistory.Result? = null

        init {
            binding.moreDetailsBtn.setOnClickListener(this)
        }

        /**
         * Reads the order at the holder's current layout position, so the receipt matches the row
         * as laid out now rather than when it was bound. The whole evaluation list goes along
         * under "LIST_COMMENT".
         */
        override fun onClick(v: View?) {
            val intent = Intent(context, ReceiptActivity::class.java)
            intent.putExtra("ORDER_FINISHED_DATA", orders[layoutPosition] as Serializable)
            intent.putExtra("LIST_COMMENT", listEvaluation as Serializable)
            context.startActivity(intent)

        }

        /**
         * The status styling runs before the text fields are filled. Both overwrite every view
         * they touch, so a recycled holder shows nothing from its previous order.
         */
        fun binds(order: OrdersHistory.Result) {
            this.order = order
            changeStatus(order.idPedidoStatus)
            fillFields(order)
        }

        private fun fillFields(order: OrdersHistory.Result) {
            with(binding) {
                with(root) {

                    idOrderTxt.text = "Número do pedido: ${order.idPedido}"
                    idOrderTxt.setBoldNumbers()
                    valueTxt.setBoldCurrencyValue()
                    valueTxt.text = "Valor: ${order.valorTotalPedido.convertDoubleToCurrency()}"
                    statusTxt.text = order.pedidoStatus
                    dateTxt.text = order.dataCadastro.formatToBrazilianDateTime()

                    // A new layout manager and a new ImageHistoryAdapter are built on each bind,
                    // so the nested list always reflects the order being bound. The cast on itens
                    // throws ClassCastException if the list is not an ArrayList; onBindViewHolder
                    // catches that.
                    recyclerViewHistory.layoutManager =
                        LinearLayoutManager(recyclerViewHistory.context, RecyclerView.HORIZONTAL, false)
                    val historyAdapter = ImageHistoryAdapter(
                        order.itens as ArrayList<OrdersHistory.Result.Iten>,
                        recyclerViewHistory.context
                    )
                    recyclerViewHistory.adapter = historyAdapter

                }
            }
        }

        /**
         * Maps status codes to three styles: 1, 4 and 18 get a grey clock, 2, 6, 7, 8, 11, 13, 14,
         * 16 and 17 get a green check, and 3 and 5 get a red check-off. The icon, tint, text
         * colour and stroke change together. Any other code hides the chip, so status 9 shows no
         * status.
         */
        private fun changeStatus(status: Int) {
            // Reset to visible first, because a recycled holder may have been hidden by the else
            // branch for an earlier order.
            binding.statusTxt.visibility = View.VISIBLE
            when (status) {
                1,
                4,
                18 -> {

                    binding.statusTxt.icon = ContextCompat.getDrawable(context, R.drawable.ic_time)
                    binding.statusTxt.iconTint =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, android.R.color.darker_gray)
                        )
                    binding.statusTxt.setTextColor(
                        ContextCompat.getColor(context, android.R.color.darker_gray)
                    )
                    binding.statusTxt.strokeColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, android.R.color.darker_gray)
                        )
                }
                2,
                6,
                7,
                8,
                11,
                13,
                14,
                16,
                17 -> {
                    binding.statusTxt.icon = ContextCompat.getDrawable(context, R.drawable.ic_check_on)
                    binding.statusTxt.iconTint =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, android.R.color.holo_green_light)
                        )
                    binding.statusTxt.setTextColor(
                        ContextCompat.getColor(context, android.R.color.holo_green_light)
                    )
                    binding.statusTxt.strokeColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, android.R.color.holo_green_light)
                        )
                }
                3,
                5 -> {

                    binding.statusTxt.icon = ContextCompat.getDrawable(context, R.drawable.ic_check_off)
                    binding.statusTxt.iconTint =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, android.R.color.holo_red_dark)
                        )
                    binding.statusTxt.setTextColor(
                        ContextCompat.getColor(context, android.R.color.holo_red_dark)
                    )
                    binding.statusTxt.strokeColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, android.R.color.holo_red_dark)
                        )

                }
                else -> binding.statusTxt.visibility = View.GONE

            }
        }

    }

    /**
     * Has no bind logic. Tapping its card only starts EvaluationActivity through the adapter's
     * context.
     */
    inner class EvaluationHolder(
        private val binding: ItemEvaluationViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.commentsNotifyCardView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val intent = Intent(context, EvaluationActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * viewType 1 inflates the evaluation card. Any other value, including the default 0 from
     * super, inflates an order row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == VIEW_TYPE_EVALUATION) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemEvaluationViewBinding.inflate(inflater, parent, false)
            holder = EvaluationHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RequestItemRow2Binding.inflate(inflater, parent, false)
            holder = ViewHolder(binding)
        }

        return holder
    }

    /**
     * Only position 0 can switch type, and only while showHolder is true. For example, with
     * showHolder true, position 0 returns 1 and position 1 returns the default 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            if (showHolder) {
                VIEW_TYPE_EVALUATION
            } else {
                super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * The evaluation holder needs no data, so that branch is empty. Exceptions thrown while
     * binding an order row, such as a failed cast in fillFields, are caught here and printed, and
     * the row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (holder) {
                is EvaluationHolder -> {
                }
                is ViewHolder -> {
                    val currentPosition = orders[position]
                    holder.binds(currentPosition)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Replaces all orders rather than appending, then redraws every row.
     */
    fun add(listOrders: List<OrdersHistory.Result>) {
        orders.clear()
        orders.addAll(listOrders)
        notifyDataSetChanged()
    }

    /**
     * Replaces the evaluations passed to ReceiptActivity. The redraw does not change what rows
     * display, because no holder reads this list when binding.
     */
    fun list(filterOrders: List<ResponseCommentClient.ResponseCommentClientItem>) {
        listEvaluation.clear()
        listEvaluation.addAll(filterOrders)
        notifyDataSetChanged()
    }

    /**
     * The full redraw is needed because getItemViewType at position 0 changes with this flag.
     */
    fun stateViewHolder(showHolder: Boolean) {
        this.showHolder = showHolder
        notifyDataSetChanged()
    }
}
