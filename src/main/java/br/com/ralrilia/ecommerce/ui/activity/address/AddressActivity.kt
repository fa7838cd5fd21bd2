/*
 * Shows the user's saved addresses in a list and sends create, edit, select and delete actions on
 * to other screens and the shared User and Cart objects. The address list is read once from User
 * and handed to AddressAdapter. When the list is not empty, the activity registers itself with
 * CentralCustomListener so rows can call back into it. New addresses open AddressUser with request
 * code 1 and edits with request code 2. onActivityResult matches on those codes and updates the
 * adapter at the returned "posicao". The toolbar and status bar colours depend on the cart's order
 * type.
 */
package br.com.ralrilia.ecommerce.ui.activity.address

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityAddressBinding
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.adapters.address.AddressAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import java.io.Serializable

class AddressActivity : AppCompatActivity(), CentralCustomListener.OnAddressListener, CentralCustomListener.OnDeleteAddressListener, CentralCustomListener.OnMoveAddressDetailListener, CentralCustomListener.OnBackPressedListener {
    private lateinit var binding: ActivityAddressBinding
    private lateinit var mToolbar: Toolbar
    private var mRecyclerView: RecyclerView? = null
    private lateinit var adapter: AddressAdapter
    /**
     * Read once when the activity object is constructed and passed to the adapter; the delete and
     * edit callbacks below act on it and then only refresh the view.
     */
    private val addressList: MutableList<Address>? = User.getAddress()
    private var address: Address? = null

    public override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Endereço")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mToolbar = findViewById(R.id.toolbar_address)
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.Endereco)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        }
        if (intent != null) {
            if (intent.extras != null) {
                // address becomes the extra when it is an Address and a blank Address for any
                // other value; it stays null when the intent has no extras.
                val obj = intent.extras!!.getSerializable("ADDRESS_DATA_SAVED")
                address = if (obj is Address) {
                    obj
                } else {
                    Address()
                }
            }
        }
        val type = Cart.getOrderType()
        // MANA orders show the secondary toolbar and use colorMana for the toolbar and status bar.
        // Any other type, or no order type, uses the default colour and keeps the secondary
        // toolbar INVISIBLE, so it still takes space.
        if (type?.type == CartType.MANA) {
            binding.appBarLayout.fitsSystemWindows = false
            binding.toolbarSecondary.visibility = View.VISIBLE
            mToolbar.background = ContextCompat.getDrawable(this, R.color.colorMana)
            StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
        } else {
            binding.coordinator.fitsSystemWindows = false
            binding.appBarLayout.fitsSystemWindows = true
            binding.toolbarSecondary.visibility = View.INVISIBLE
            StatusBarUtils.setStatusBarColor(this, R.color.colorDefault)
        }
        binding.btnAddressDetails.setOnClickListener(View.OnClickListener { v: View? ->
            startActivityForResult(Intent(this@AddressActivity, AddressUser::class.java), 1)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        })
        mRecyclerView = findViewById(R.id.recycler_address)
        mRecyclerView!!.setHasFixedSize(false)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView?.layoutManager = mLayoutManager
        // For a null or empty list the adapter stays uninitialised and no listeners are
        // registered; the request code 1 branch checks this with isInitialized.
        if (!addressList.isNullOrEmpty()) {
            adapter = AddressAdapter(this, addressList)
            // Registers this activity with the shared CentralCustomListener so rows can report
            // selection, deletion, edit requests and back presses here.
            CentralCustomListener.setOnAddressSelectListener(this)
            CentralCustomListener.setOnDeleteAddressListener(this)
            CentralCustomListener.setOnMoveAddress(this)
            CentralCustomListener.setOnBackPressedListener(this)
            mRecyclerView!!.setHasFixedSize(false)
            mRecyclerView!!.adapter = adapter
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.actions_address, menu)
        return true
    }


    /**
     * Returns true for every item, so all of them count as handled. Home goes through the back
     * dispatcher, and action_address_new opens the same screen as the details button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }

        }
        if (item.itemId == R.id.action_address_new) {
            startActivityForResult(Intent(this, AddressUser::class.java), 1)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun loadFragment(fragment: Fragment, tag: String) {
        // The replace is added to the back stack so that back pops the fragment.
        // commitAllowingStateLoss commits even after the state has been saved, instead of
        // throwing.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container, fragment, tag)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /*Resultado da Activity de AddressUser - Adicionar novo endereço */if (requestCode == 1 && resultCode == RESULT_OK) {
            finish()
            // The row at posicao is rebound with the returned Address as its change payload; a
            // posicao of -1 or an uninitialised adapter skips this.
            if (data != null) {
                val resultado = data.getSerializableExtra("ADDRESS_DATA_SAVED") as Address
                val posicao = data.getIntExtra("posicao", -1)
                if (::adapter.isInitialized && posicao > -1) {
                    adapter.notifyItemChanged(posicao, resultado)
                }
            }
        }
        /*Resultado da Activity de AddressUser - Altera o endereço */if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                val resultado = data.getSerializableExtra("ADDRESS_DATA_SAVED") as Address
                val posicao = data.getIntExtra("posicao", -1)
                // posicao is the row index that moveAddress sent out, so altera replaces that
                // entry; -1 means no index came back.
                if (posicao > -1) {
                    adapter.altera(posicao, resultado)
                }
            }
        }
    }

    override fun onSelectedAdress(address: Address) {
        // Flags the cart order for a data refresh, then closes the list.
        Cart.getOrder()!!.setRefreshDataChange()
        adapter.notifyDataSetChanged()
        this.finish()
    }

    override fun onRemoveAddress(address: Address) {
        // User.removeAddress receives the adapter along with the address; a full refresh follows.
        User.removeAddress(address, adapter)
        adapter.notifyDataSetChanged()
    }

    override fun moveAddress(address: Address, position: Int) {
        // Sends the address and its row index to the edit screen under request code 2, using the
        // same keys that onActivityResult reads back.
        val intent = Intent(this, AddressUser::class.java)
        intent.putExtra("ADDRESS_DATA_SAVED", address as Serializable)
        intent.putExtra("posicao", position)
        startActivityForResult(intent, 2)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onDoBack() {
        adapter.notifyDataSetChanged()
    }
}
