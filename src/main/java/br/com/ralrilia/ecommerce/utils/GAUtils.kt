/*
 * Wraps the app's Analytics tracker for screen views, events and transactions. instance() must run
 * first, because every other method reads the lateinit tracker and would throw before it is set.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.MainApp

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

object GAUtils {
    private lateinit var mTracker: Tracker

    fun instance(): GAUtils {
        mTracker = MainApp.instance!!.defaultTracker!!
        return this
    }

    fun setScreenName(name: String) {
        mTracker.setScreenName(name)
        mTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    fun sendEvent(category: String, action: String) {
        mTracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build()
        )
    }

    fun sendTransaction(builder: HitBuilders.ScreenViewBuilder, transactionName: String) {
        mTracker.setScreenName(transactionName)
        // The currency stays set on the tracker, so later hits also carry BRL.
        mTracker["&cu"] = "BRL"
        mTracker.send(builder.build())
    }
}
