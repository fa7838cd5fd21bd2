package br.com.ralrilia.ecommerce

import timber.log.Timber

/** A tree that discards every log message. */
class CrashReportingTree : Timber.Tree() {
    /**
     * Drops every message of every priority, throwable included; nothing is forwarded anywhere.
     */
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        return
    }
}
