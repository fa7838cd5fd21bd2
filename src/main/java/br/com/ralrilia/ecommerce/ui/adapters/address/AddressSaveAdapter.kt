/*
 * Shows a list of AddressSave records as address_save_item_row cards with name, CEP, street,
 * number, district, city and state id, plus a radio icon that marks favorites. Tapping a card
 * passes the tapped item and the whole list to User.setAddress1, adopts the list it returns and
 * redraws every row. It then sends the item's extractAddress() result to
 * CentralCustomListener.onMoveAddressSave.
 */
package br.com.ralrilia.ecommerce.ui.adapters.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.AddressSave
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

class AddressSaveAdapter(
    private val context: Context,
    private var address: MutableList<AddressSave>
) : RecyclerView.Adapter<AddressSaveAdapter.MyViewHolder>() {

    private var confirmContinueAddress: Boolean = false
    private var disableFavoriteAddress: Boolean = false

    /**
     * The holder is its own click listener, registered on the whole item view in init.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val name: TextView = view.findViewById(R.id.name_address_save)
        val cep: TextView = view.findViewById(R.id.cep_number_address_save)
        val logradouro: TextView = view.findViewById(R.id.logradouro_text_address_save)
        val number: TextView = view.findViewById(R.id.number_address_save)
        val bairro: TextView = view.findViewById(R.id.bairro_text_address_save)
        val city: TextView = view.findViewById(R.id.city_address_save)
        val uf: TextView = view.findViewById(R.id.uf_address_save)

        val main: ConstraintLayout = view.findViewById(R.id.main_address_save)
        val radioButton: ImageView = view.findViewById(R.id.radio_button_address_save)

        init {
            view.setOnClickListener(this)
        }

        fun bind(address: AddressSave) {
            name.text = address.nome_completo
            cep.text = address.cep
            logradouro.text = address.logradouro
            number.text = address.numero
            bairro.text = address.bairro
            city.text = address.cidade
            uf.text = address.id_uf
        }

        override fun onClick(p0: View?) {
            // The tapped item is read before the list is replaced, so the listener gets the tapped
            // address even if User.setAddress1 returns a rebuilt or reordered list.
            val address = this@AddressSaveAdapter.address[layoutPosition]

            this@AddressSaveAdapter.address = User.setAddress1(
                address,
                this@AddressSaveAdapter.address
            )
            // A full redraw lets every row's radio icon follow the favorite flags in the newly
            // adopted list.
            this@AddressSaveAdapter.notifyDataSetChanged()

            CentralCustomListener.onMoveAddressSave(
                address.extractAddress()
            )
        }
    }

    /**
     * Replaces the item at posicao and redraws all rows; posicao outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun altera(posicao: Int, address1: AddressSave) {
        this.address[posicao] = address1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.address_save_item_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val save = address[position]

        holder.bind(save)

        // Every branch makes main visible, and only the icon differs: it is checked only for a
        // favorite while disableFavoriteAddress is false.
        if (save.favorite) {
            if (disableFavoriteAddress) {
                holder.radioButton.setImageResource(R.drawable.ic_radio_button_unchecked)
                holder.main.visibility = View.VISIBLE
            } else {
                holder.radioButton.setImageResource(R.drawable.ic_radio_button)
                holder.main.visibility = View.VISIBLE
            }
            // Becomes true once any favorite is bound, and nothing in this adapter resets it.
            confirmContinueAddress = true
        } else {
            holder.radioButton.setImageResource(R.drawable.ic_radio_button_unchecked)
            holder.main.visibility = View.VISIBLE
        }


    }

    override fun getItemCount(): Int {
        return address.size
    }

}
