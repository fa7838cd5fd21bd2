/*
 * Shows the order history in a list, with an evaluation card on top that is filled from client
 * comments fetched after a second login. onCreate sets up the view models, observers and the
 * search box, then checkLogin either loads data (a login through productViewModel plus
 * viewModel.getOrders) or, after one second, opens a dialog asking for an e-mail. A successful
 * login requests comments, and the arrival of comments asks for the orders again. Each orders
 * emission rebuilds the adapter using listCommentsClient if it is already stored, so the two
 * requests can finish in either order. Submitting a search filters the last orders received by
 * order id.
 */
package br.com.ralrilia.ecommerce.ui.activity.history

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityRequestBinding
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.DialogUseCaseEnum
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse
import br.com.ralrilia.ecommerce.ui.adapters.OrdersAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.Utils
import br.com.ralrilia.ecommerce.viewmodel.OrdersViewModel
import br.com.ralrilia.ecommerce.viewmodel.ProductViewModel

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OrdersHistoryActivity : AppCompatActivity(), Utils.DialogCallback,
    SearchView.OnQueryTextListener, CentralCustomListener.OnCommentListener {
    private lateinit var viewModel: OrdersViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var binding: ActivityRequestBinding
    private var currentDialog: Dialog? = null
    private lateinit var ordersAdapter: OrdersAdapter
    private var listOrders: OrdersHistory? = null
    /**
     * Read once, when the activity is constructed. If it is null, getData returns without sending
     * any request.
     */
    private val user: PassportTokenVerificationResponse? = SettingsUtil.user
    private var token: String? = null
    private var listCommentsClient: ResponseCommentClient? = null
    /**
     * Bound to the main looper. Its pending dialog post is removed in onDestroy so the dialog
     * cannot open after the activity is gone.
     */
    private val dialogHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[OrdersViewModel::class.java]
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(this)
        )[ProductViewModel::class.java]
        binding = ActivityRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
        setupSwipeRefresh()
        setObservers()
        search()

        // Created after setObservers, which is fine because LiveData delivers values only once the
        // activity is started, after onCreate has finished.
        ordersAdapter = OrdersAdapter(context = this)

        checkLogin()
        observerLoginCPBDigital()
        observerCommentsClient()

        // Registers this activity so an external comment event calls onComment, which logs in
        // again and reloads the comments.
        CentralCustomListener.setOnCommentListener(this)
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // When logged in, a pull reloads the data. Otherwise the spinner stops and the login
            // prompt is shown again.
            if (viewModel.isLogged()) {
                getData()
            } else {
                binding.swipeRefresh.isRefreshing = false
                checkLogin()
            }
        }
    }

    private fun observerCommentsClient() {
        productViewModel.eventComment.observe(this) {
            it ?: return@observe
            // Only a non-null list replaces the stored comments, and only then are the orders
            // requested again.
            it.listCommentClient?.let { _listCommentsClient ->
                listCommentsClient = _listCommentsClient
                // The orders usually arrive first: ask again so the list shows the evaluation card
                viewModel.getOrders()
            }
        }
    }

    private fun observerLoginCPBDigital() {
        productViewModel.eventLogin.observe(this) {
            it ?: return@observe

            it.data?.let { result ->
                token = result.accessToken
                // Without a user, the token is still kept but no comments are requested.
                user ?: return@observe
                productViewModel.listCommentsClient(result.accessToken, user.id.toInt())
            }

            // A failed login still loads the orders, just without the comment section.
            it.error?.let {
                viewModel.getOrders()
            }
        }
    }

    private fun setObservers() {
        viewModel.actionResult.observe(this) {
            it ?: return@observe
            // Any result, whether error or success, ends the loading indicator.
            setProgress(false)
            it.error?.let {
                showShortToast(it)
                viewModel.cleanMessage()
            }

            it.success?.let {
                viewModel.cleanMessage()
            }

        }

        viewModel.orders.observe(this) {
            listOrders = it
            // Only comments with idProdutoAvaliacao equal to 0 are passed on. If none match, the
            // adapter gets an empty list and shows no comment card.
            if (listCommentsClient != null) {
                initOrdersAdapter(
                    it.results,
                    listCommentsClient?.filter { item -> item.idProdutoAvaliacao == 0 })
            } else {
                initOrdersAdapter(it.results)
            }
        }
    }

    private fun initOrdersAdapter(
        orders: ArrayList<OrdersHistory.Result>? = arrayListOf(),
        listComments: List<ResponseCommentClient.ResponseCommentClientItem>? = arrayListOf()
    ) {
        // Placeholder entry placed at the top of the list to hold the comments section
        val result = OrdersHistory.Result()
        // For example, 3 orders and 2 comments give an adapter list of 4 entries: the placeholder
        // goes in at index 0 and the adapter switches to comment mode. A null or empty order list
        // falls through to the no-orders state.
        if (!orders.isNullOrEmpty()) {
            setOrdersState()
            binding.requestRecycleView.apply {
                setHasFixedSize(true)
                adapter = ordersAdapter
                if (!listComments.isNullOrEmpty()) {
                    orders.add(0, result)
                    ordersAdapter.stateViewHolder(true)
                    ordersAdapter.list(listComments)
                } else {
                    ordersAdapter.stateViewHolder(false)
                }
            }

            ordersAdapter.add(orders)
        } else {
            setNoOrdersState()
        }
        setProgress(false)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbarRequest)
        supportActionBar?.title = "Historico de Pedidos"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun checkLogin() {
        if (viewModel.isLogged()) {
            setProgress(true)
            getData()
        } else {
            // The prompt opens after a delay of 1000 ms, while the not-logged text is shown at
            // once.
            dialogHandler.postDelayed({
                showDialog(
                    DialogUseCaseEnum.ORDERS,
                    this,
                    this,
                    true,
                    R.string.email,
                    R.string.NO_LOGIN,
                    R.string.PROVIDE_EMAIL, R.string.cancel_txt, R.string.send
                )
            }, 1000)
            setNotLoggedState()
        }
    }

    private fun showDialog(
        useCase: DialogUseCaseEnum, context: Context, callback: Utils.DialogCallback,
        showEditText: Boolean = false, editTextHint: Int = -1, title: Int, message: Int,
        negative: Int? = R.string.negative_dialog, positive: Int? = R.string.positive_dialog
    ) {
        // Dismisses an earlier dialog first, so only one dialog is tracked and kept open.
        currentDialog?.dismiss()
        val builder = MaterialAlertDialogBuilder(context)

        builder.setTitle(title)
        builder.setMessage(message)

        // The EditText is always created and its text is always passed to the positive callback.
        // It only appears on screen when showEditText is true, and otherwise the callback receives
        // its empty text.
        val editText = EditText(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        val linearLayout = LinearLayout(context).apply {
            // Padding values are raw pixels, not dp.
            setPadding(60, 0, 50, 0)
        }

        if (showEditText) editText.hint = context.getString(editTextHint)
        linearLayout.addView(editText)
        if (showEditText) builder.setView(linearLayout)

        if (positive != null)
            builder.setPositiveButton(positive) { dialog, _ ->
                callback.onClickPositive(useCase, editText.text.toString())
                dialog.dismiss()
            }

        if (negative != null)
            builder.setNegativeButton(negative) { dialog, _ ->
                dialog.dismiss()
            }

        val currentDialog = builder.create()
        this.currentDialog = currentDialog

        // Runs on every dismissal, including the one after a button press. Here onDismiss does
        // nothing.
        this.currentDialog?.setOnDismissListener {
            callback.onDismiss(useCase)
        }

        this.currentDialog?.show()
    }

    override fun onClickPositive(useCase: DialogUseCaseEnum, editTextContent: String) {

        if (useCase == DialogUseCaseEnum.ORDERS) {
            hideViews()
            setProgress(true)

            // The typed e-mail must exactly match an e-mail in User.address. A null address list
            // gives null, which leads to the toast branch.
            val isContains = User.address?.any { address ->
                address.email == editTextContent
            }

            if (isContains == true) {
                // Orders are fetched by the entered e-mail instead of the logged-in user.
                viewModel.getOrders(editTextContent)
            } else {
                setProgress(false)
                Toast.makeText(this, "Faça login para ter acesso ao histórico de pedidos",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun hideViews() {
        binding.apply {
            searchOrders.visibility = View.GONE
            textNoOrders.visibility = View.GONE
            requestRecycleView.visibility = View.GONE
        }
    }

    private fun getData() {
        val _user = user ?: return
        // Both requests start together. Their observers combine the results whichever finishes
        // first.
        productViewModel.loginCPBDigital(_user.email, _user.password)
        viewModel.getOrders()
    }

    private fun setOrdersState() {
        binding.apply {
            searchOrders.visibility = View.VISIBLE
            requestRecycleView.visibility = View.VISIBLE
        }
    }

    private fun setNotLoggedState() {
        binding.textNoOrders.visibility = View.VISIBLE
    }

    private fun setNoOrdersState() {
        binding.apply {
            textNoOrders.text = baseContext.getText(R.string.no_orders)
            textNoOrders.visibility = View.VISIBLE
            searchOrders.visibility = View.GONE
        }
    }

    private fun showShortToast(string: String) {
        Toast.makeText(baseContext, string, Toast.LENGTH_SHORT).show()
    }

    private fun setProgress(show: Boolean = false) {
        // The progress bar is only toggled while the swipe spinner is idle, so the two indicators
        // never show together. Calling it with show=true during a pull changes nothing, while
        // show=false always stops the swipe spinner.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.progressOrders.visibility = if (show) View.VISIBLE else View.GONE
        }
        if (!show) binding.swipeRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Historico de Pedidos")
    }

    private fun search() {
        binding.searchOrders.setOnQueryTextListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item returns true. Home runs the back dispatcher and then finishes the
        // activity.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                finish()
            }
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide animation is applied after the default back handling.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        filterCompanies(query)
        return true
    }

    private fun getTextNormalized(text: String?): String? {
        return text?.let {
            SettingsUtil.removeAccents(it)
        }
    }

    private fun filterCompanies(searchQuery: String?) {
        // The query is lowercased and passed through SettingsUtil.removeAccents, and each order id
        // gets the same treatment. A null query returns without any change. For example, the query
        // "12" matches the id "A123" by substring.
        val query = getTextNormalized(searchQuery?.lowercase()) ?: return
        val orders = listOrders?.results?.filter { orders ->
            val firm = getTextNormalized(orders.idPedido.lowercase())

            firm != null && firm.contains(query)
        }

        // When no order matches, only a toast appears and the list stays as it is. If no orders
        // were loaded, the result is null and the adapter receives an empty list.
        if (orders?.isEmpty() == true) {
            toast("Nenhum Pedido encontrado.")
        } else {
            // Filtered results are shown without the comment card.
            ordersAdapter.stateViewHolder(false)
            ordersAdapter.add(orders ?: emptyList())
        }
    }

    override fun onComment() {
        // The login result reaches observerLoginCPBDigital, which requests the comments again.
        productViewModel.loginCPBDigital(user?.email.toString(), user?.password.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed dialog post so it cannot run against a destroyed activity.
        dialogHandler.removeCallbacksAndMessages(null)
        currentDialog?.dismiss()
        currentDialog = null
    }

    override fun onDismiss(useCase: DialogUseCaseEnum) {}

    /**
     * Typing does not filter anything. Filtering only happens when the query is submitted.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }
}
