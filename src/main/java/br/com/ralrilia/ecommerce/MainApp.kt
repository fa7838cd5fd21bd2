/*
 * Sets up process-wide services when the app starts: it stores itself as the shared instance,
 * initializes SettingsUtil, gets the analytics handles and plants a Timber tree that discards
 * every log. One Volley request queue is created lazily, and its HurlStack passes every request
 * URL through HttpClient.rewrite. Requests carry a tag so they can be cancelled together. onCreate
 * must run before instance is non-null and before defaultTracker is read.
 */
package br.com.ralrilia.ecommerce

import android.app.Application
import android.text.TextUtils
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class MainApp : Application() {

    val TAG = "MainApp"
    private var mRequestQueue: RequestQueue? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()

        // getInstance returns null until this line has run.
        mInstance = this
        SettingsUtil.init(this)

        sAnalytics = GoogleAnalytics.getInstance(this)
        firebaseAnalytics = Firebase.analytics
        Timber.plant(CrashReportingTree())
    }

    val defaultTracker: Tracker? @Synchronized get() {
        if (sTracker == null) {
            sTracker = sAnalytics!!.newTracker(R.xml.global_tracker)
        }
        return sTracker
    }

    private fun getRequestQueue(): RequestQueue? {
        if (mRequestQueue == null) {
            // applicationContext is used, so the queue holds no activity.
            mRequestQueue = Volley.newRequestQueue(applicationContext, HurlStack { HttpClient.rewrite(it) })
        }

        return mRequestQueue
    }

    fun <T> addToRequestQueue(req: Request<T>, tag: String) {
        // An empty tag falls back to TAG, so cancelPendingRequests("MainApp") also cancels
        // requests added with "" or through the one-argument overload.
        req.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        getRequestQueue()?.add(req)
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        req.tag = TAG
        getRequestQueue()!!.add(req)
    }

    /**
     * If the queue was never created, no request can be pending, so nothing is done.
     */
    fun cancelPendingRequests(tag: Any) {
        if (mRequestQueue != null) {
            mRequestQueue!!.cancelAll(tag)
        }
    }

    companion object {

        private var mInstance: MainApp? = null
        private var sAnalytics: GoogleAnalytics? = null
        private var sTracker: Tracker? = null

        @get:JvmName("instanceValue") val instance get() = getInstance()

        @Synchronized
        fun getInstance(): MainApp? {
            return mInstance
        }
    }
}
