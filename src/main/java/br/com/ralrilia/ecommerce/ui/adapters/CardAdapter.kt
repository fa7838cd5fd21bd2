/*
 * Shows saved payment cards with a masked number, the expiry date and a favorite marker, and lets
 * the user choose, edit or remove a card. Tapping a row or its favorite icon reports a card
 * payment through CentralCustomListener and replaces the list with the one User.setCard returns.
 * The arrow icon opens a popup menu that either opens PaymentsDetail or removes the card. Binding
 * updates confirmContinuePayment, which continuePayment combines with the current list, so its
 * value depends on which rows have been bound.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Card
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentsDetail
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import java.io.Serializable

class CardAdapter(private val context: Context, private var cardList: MutableList<Card>?) :
    RecyclerView.Adapter<CardAdapter.MyViewHolder>() {
    /**
     * Once any favorite card is bound, this becomes true, and nothing in this class sets it back
     * to false. continuePayment also requires a favorite card to still be in the list.
     */
    private var confirmContinuePayment : Boolean = false
    val continuePayment : Boolean get() = confirmContinuePayment && cardList?.any { it.favorite } == true
    /**
     * When true, favorite cards are drawn with the same unfavorite icon as the other cards. The
     * change shows on the next bind.
     */
    private var disableFavoriteCards = false

    /**
     * Replaces the list and redraws every row. A null list makes getItemCount and onBindViewHolder
     * throw.
     */
    fun setListData(list: MutableList<Card>?) {
        cardList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_item_row, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mCard: Card = cardList!![position]

        val value = mCard.number
        // Keeps the last four characters, so 1234567890123456 becomes 3456. number must have at
        // least four characters or substring throws.
        val lastDigit = value?.substring(value.length - 4, value.length)
        val cardNumber = "**** **** **** $lastDigit"

        holder.txt_card_name_list.text = cardNumber
        holder.txt_card_subtitle_list.text = mCard.expiryDate

        if (mCard.favorite){
            if (disableFavoriteCards){
                holder.img_card_favorite.setImageResource(R.drawable.unfavorite2x)
            }else{
                holder.img_card_favorite.setImageResource(R.drawable.ic_favorite)
            }
            // The flag is set only while a favorite row is being bound. Until that row has been
            // bound, continuePayment stays false.
            confirmContinuePayment = true
        }else{
            holder.img_card_favorite.setImageResource(R.drawable.unfavorite2x)
        }
    }

    fun disableFavoriteCards(value: Boolean){
        disableFavoriteCards = value
    }

    /**
     * Only swaps the list reference for User.cards. Rows are not redrawn until the caller notifies
     * the adapter.
     */
    fun refresh(){
        cardList = User.cards
    }

    override fun getItemCount(): Int {
        return cardList!!.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_card_name_list: TextView = view.findViewById(R.id.txt_card_name_list)
        var txt_card_subtitle_list: TextView = view.findViewById(R.id.txt_card_subtitle_list)
        var img_seta_card: ImageView = view.findViewById(R.id.img_seta_card)
        var img_card_favorite: ImageView = view.findViewById(R.id.img_card_favorite)
        /**
         * The listener is called only when one is registered, and it is called before the list
         * changes.
         */
        private fun confirmedPayment() {
            if (CentralCustomListener.onPaymentTypeConfirmedListener != null) {
                CentralCustomListener.onPaymentTypeConfirmed(PaymentTypes.CARD)
            }

            val mCard: Card = cardList!![layoutPosition]
            // Uses the card at the tapped row's current position, then shows whatever list
            // User.setCard returns in its place.
            cardList = User.setCard(mCard)
            notifyDataSetChanged()
        }


        init {
            // The row and the favorite icon both run the same confirmation.
            itemView.setOnClickListener { confirmedPayment() }
            img_seta_card.setOnClickListener { view: View ->
                val mCard: Card = cardList!![layoutPosition]
                showPopUp(view, mCard)
            }
            img_card_favorite.setOnClickListener {confirmedPayment()}
        }

        private fun showPopUp(view: View, mCard: Card) {
            val popupMenu = PopupMenu(context, view)
            val menuInflater = popupMenu.menuInflater
            menuInflater.inflate(R.menu.menu_card_item, popupMenu.menu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.menu_card_alter -> {
                        // Edit re-reads the card at the row's position at tap time, which shadows
                        // the captured mCard. The card is passed under CARD_DATA_SAVED, and the
                        // transition cast requires context to be an AppCompatActivity.
                        val mCard: Card = cardList!![layoutPosition]
                        val intent = Intent(context, PaymentsDetail::class.java)
                            .putExtra("CARD_DATA_SAVED", mCard as Serializable)
                        context.startActivity(intent)
                        (context as AppCompatActivity).overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    R.id.menu_card_remove_item -> {
                        // The listener and the removal both use mCard captured when the popup
                        // opened.
                        CentralCustomListener.onRemoveCard(mCard)
                        // remove deletes the first element equal to mCard and does nothing if none
                        // matches.
                        cardList!!.remove(mCard)
                        notifyDataSetChanged()
                    }
                }
                // Returning true marks every menu click as handled.
                true
            }
        }
    }
}
