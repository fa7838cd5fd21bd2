/*
 * Stand-in for the Kotlin extensions of Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links),
 * which no Maven repository of the build serves. Only the members the app calls; the Firebase object is the served
 * firebase-common's.
 */
package com.google.firebase.dynamiclinks

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink()
