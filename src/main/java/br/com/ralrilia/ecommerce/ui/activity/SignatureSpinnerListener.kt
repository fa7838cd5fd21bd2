/*
 * Handles spinner choices among subscription calendars, using the spinner position as the list
 * index. A choice with a non-empty dataInicio becomes the product's cronograma on the given
 * ProductActivity. Any other choice hides the subscription views, and no code here shows them
 * again.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.view.View
import android.widget.AdapterView
import br.com.ralrilia.ecommerce.model.CalendarSubscription

class SignatureSpinnerListener(private val list: MutableList<CalendarSubscription?>, private val activity: ProductActivity): AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        if (list[position]!!.dataInicio != null && list[position]!!.dataInicio!!.isNotEmpty()) {

            activity.mProduct?.cronograma = list[position]

        } else {

            // No start date: hide the subscription section
            activity.binding.sectionSubscriptionProduct.visibility = View.GONE
            activity.binding.contentSubscriptionProduct.visibility = View.GONE
            activity.binding.vmDivider3.visibility = View.GONE
        }
    }


}
