/*
 * Builds and shows a Material alert dialog in which every text, button and callback is optional
 * with empty defaults.
 */
package br.com.ralrilia.ecommerce.extension

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Fragment.showDefaultMaterialAlertDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    positiveButtonLabel: String? = null,
    positiveButtonClickListener: () -> Unit = {},
    negativeButtonLabel: String? = null,
    negativeButtonClickListener: () -> Unit = {},
    cancelable: Boolean = false,
    cancelListener: () -> Unit = {},
    dismissListener: () -> Unit = {},
) {
    // The dialog uses the context argument; the Fragment receiver is not read.
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonLabel) { di, _ ->
            di.dismiss()
            // The dialog is dismissed before the callback runs, so dismissListener fires for
            // button clicks as well.
            positiveButtonClickListener()
        }
        .setNegativeButton(negativeButtonLabel) { di, _ ->
            di.dismiss()
            negativeButtonClickListener()
        }
        .setCancelable(cancelable)
        .setOnCancelListener { cancelListener() }
        .setOnDismissListener { dismissListener() }
        .create()
        .show()
}
