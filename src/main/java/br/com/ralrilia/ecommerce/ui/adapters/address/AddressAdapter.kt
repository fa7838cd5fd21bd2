/*
 * Binds a mutable list of Address items into address_item_row rows, showing the street, a fallback
 * subtitle, a favorite icon and an alert badge. Each view holder wires three click targets: the
 * arrow opens a popup menu to alter or remove the address, the star selects it, and the row itself
 * forwards the address and its position to CentralCustomListener.onMoveAddress. Selection goes
 * through User.setAddress, and the list it returns replaces addressList, so the adapter may hold a
 * different list object after any click. Whether a click also redraws the rows or notifies the
 * select listener depends on Cart.order and on its products or address.
 */
package br.com.ralrilia.ecommerce.ui.adapters.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType

import java.util.ArrayList

/**
 * An adapter built with the empty constructor has no context set, and showPopUp reads context, so
 * only the two-argument constructor supports the popup menu.
 */
class AddressAdapter() : RecyclerView.Adapter<AddressAdapter.MyViewHolder>() {
    private lateinit var context: Context
    private var addressList: MutableList<Address> = ArrayList()
    private var confirmContinueAddress: Boolean = false
    /**
     * When true, onBindViewHolder draws favorite addresses with the unfavorite icon instead of
     * ic_favorite.
     */
    private var disableFavoriteAddress: Boolean = false

    constructor(context: Context, addressList: MutableList<Address>) : this() {
        this.addressList = addressList
        this.context = context
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        lateinit var address: MutableList<Address>
        var txtAddressNameList: TextView = view.findViewById<TextView>(R.id.txt_address_name_list)
        var txtAddressSubtitleList: TextView = view.findViewById<TextView>(R.id.txt_address_subtitle_list)
        var imgSetaAddress: ImageView = view.findViewById<ImageView>(R.id.img_seta_address)
        var imgAddressFavorite: ImageView = view.findViewById<ImageView>(R.id.img_address_favorite)
        var imgAddressFavoriteStar: RelativeLayout =
            view.findViewById<RelativeLayout>(R.id.img_select2)
        var view: RelativeLayout = view.findViewById<RelativeLayout>(R.id.button_select_address)
        var badgeAlert: TextView = view.findViewById<TextView>(R.id.badge_alert)

        init {
            // The popup receives the address found at adapterPosition at click time, and removal
            // later deletes that object rather than whatever sits at a position.
            imgSetaAddress.setOnClickListener { v ->
                showPopUp(
                    v,
                    addressList[adapterPosition]
                )
            }

            // With an order present, the star confirms the address only when the order has
            // products; with no order it selects the address through User.setAddress and redraws
            // every row.
            imgAddressFavoriteStar.setOnClickListener {

                if (Cart.order != null) {

                    if (Cart.order!!.products != null){
                        confirmedAddress()
                    }
                } else {
                    addressList[layoutPosition].let { address ->
                        addressList = User.setAddress(address)
                        notifyDataSetChanged()
                    }
                }
            }

            // The row click always notifies onMoveAddress first, then may replace addressList
            // without calling notifyDataSetChanged, so icons change only on a later bind.
            view.setOnClickListener { view ->
                CentralCustomListener.onMoveAddress(addressList[layoutPosition], adapterPosition)

                // When an order exists, the list is replaced only if that order already has an
                // address.
                if (Cart.order != null) {
                    if (Cart.order!!.address != null) {
                        addressList[layoutPosition].let { address ->
                            addressList = User.setAddress(address)
                        }
                    }
                } else {
                    addressList[layoutPosition].let { address ->
                        addressList = User.setAddress(address)
                    }
                }
            }
        }

        /**
         * The badge shows only for a MANA cart whose address has no church; any other type, or a
         * null orderType, hides it.
         */
        fun updateBadgeVisibility(address: Address) {
            badgeAlert.visibility =
                if (Cart.orderType?.type == CartType.MANA && address.church == null) View.VISIBLE else View.GONE
        }

        /**
         * After the list is replaced, the address is read again at layoutPosition from the new
         * list, so the listener gets whatever User.setAddress placed at that index;
         * onAddressSelectListener must be non-null or the !! throws.
         */
        private fun confirmedAddress() {
            addressList[layoutPosition].let { address ->
                addressList = User.setAddress(address)
                notifyDataSetChanged()
                CentralCustomListener.onAddressSelectListener!!.onSelectedAdress(addressList[layoutPosition])
            }
        }

        private fun showPopUp(view: View, mAdress: Address) {
            val context: Context = context
            val menu = PopupMenu(context, view)
            val menuInflater = menu.menuInflater
            menuInflater.inflate(
                R.menu.menu_address_item,
                menu.menu
            )

            menu.show()

            menu.setOnMenuItemClickListener {
                when (it.itemId) {

                    R.id.menu_address_alter -> {
                        CentralCustomListener.onMoveAddress(
                            addressList[layoutPosition],
                            adapterPosition
                        )

                        if (Cart.order != null) {
                            if (Cart.order!!.address != null) {
                                addressList[layoutPosition].let { address ->
                                    addressList = User.setAddress(address)
                                }
                            }
                        } else {

                            addressList[layoutPosition].let { address ->
                                addressList = User.setAddress(address)
                            }
                        }
                    }

                    // The listener is told about the item at layoutPosition, while the list
                    // deletes mAdress by equality, which is the item captured when the popup
                    // opened.
                    R.id.menu_address_remove_item -> {
                        CentralCustomListener.onRemoveAddress(addressList[layoutPosition])

                        //Ao remover, automaticamente o seu estado sera não favorito
                        imgAddressFavorite.setImageResource(R.drawable.unfavorite2x)

                        addressList.remove(mAdress)
                        notifyDataSetChanged()
                    }
                }

                // Returning true marks every menu click as handled, whatever its id.
                true
            }
        }
    }

    /**
     * Replaces the item at posicao and redraws all rows; posicao must lie in 0 until size or the
     * set throws IndexOutOfBoundsException.
     */
    fun altera(posicao: Int, address: Address) {
        addressList[posicao] = address
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.address_item_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mAddress: Address = addressList[position]

        holder.txtAddressNameList.text = mAddress.street
        holder.txtAddressSubtitleList.text = mAddress.description

        // The subtitle starts as the description, switches to destiny if the description is empty,
        // and switches to name whenever destiny is empty, regardless of the description; for
        // description "Casa" and destiny "", the subtitle becomes name. The !! throws if the
        // description is null.
        if (mAddress.description!!.isEmpty()) {
            holder.txtAddressSubtitleList.text = mAddress.destiny
        }

        if (mAddress.destiny.isEmpty()) {
            holder.txtAddressSubtitleList.text = mAddress.name
        }

        if (mAddress.favorite) {
            if (disableFavoriteAddress)
                holder.imgAddressFavorite.setImageResource(R.drawable.unfavorite2x)
            else
                holder.imgAddressFavorite.setImageResource(R.drawable.ic_favorite)

            // A bound favorite sets this flag, and nothing in this adapter sets it back to false.
            confirmContinueAddress = true
        } else {
            holder.imgAddressFavorite.setImageResource(R.drawable.unfavorite2x)
        }

        holder.updateBadgeVisibility(mAddress)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }
}
