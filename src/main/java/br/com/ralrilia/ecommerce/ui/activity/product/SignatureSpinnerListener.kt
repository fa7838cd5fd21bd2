/*
 * Reacts to spinner selections of calendar subscriptions on ProductActivity, either storing the
 * chosen schedule on its product or hiding the subscription views.
 */
package br.com.ralrilia.ecommerce.ui.activity.product

import android.view.View
import android.widget.AdapterView

import br.com.ralrilia.ecommerce.model.CalendarSubscription

class SignatureSpinnerListener(private val list: List<CalendarSubscription>,
    private val activity: ProductActivity) : AdapterView.OnItemSelectedListener {

    /**
     * position indexes list directly, so list must follow the spinner adapter's order; position 2
     * reads list[2].
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Without a start date the subscription section is hidden
        if (!list[position].dataInicio.isNullOrEmpty() && list[position].dataInicio!!.isNotEmpty()) {
            // With mProduct null, the ?. skips the assignment and the selection is dropped.
            activity.mProduct?.cronograma = list[position]
        } else {
            activity.binding.sectionSubscriptionProduct.visibility = View.GONE
            activity.binding.contentSubscriptionProduct.visibility = View.GONE
            activity.binding.vmDivider3.visibility = View.GONE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
