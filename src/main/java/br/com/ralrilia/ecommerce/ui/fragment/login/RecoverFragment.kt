/*
 * Runs the password recovery screen for a single e-mail field. onViewCreated gets a RecoverView
 * view model, makes the toolbar the action bar with a title and back icon, and registers the
 * fragment with CentralCustomListener. Each edit of the e-mail is sent to recoverDataChanged. The
 * form state that comes back enables the button and sets the field error. A tap shows the spinner
 * and calls recover with the fragment's repository. The onToast and goneProgress callbacks then
 * switch to the UI thread to show the message and hide the spinner.
 */
package br.com.ralrilia.ecommerce.ui.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.data.RecoverDataSource
import br.com.ralrilia.ecommerce.repository.RecoverRepository
import br.com.ralrilia.ecommerce.ui.activity.login.recover.RecoverView
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

class RecoverFragment: Fragment()
    , CentralCustomListener.OnToastListener
    , CentralCustomListener.OnGoneProgressListener {

    companion object {
        fun newInstance(): RecoverFragment {
            return RecoverFragment()
        }
    }

    // The repository is built once per fragment instance and passed into every recover call.
    private val recoverRepository = RecoverRepository(RecoverDataSource())

    private lateinit var viewModel: RecoverView
    private lateinit var email: EditText
    private lateinit var recoverButton: Button
    private lateinit var recoverProgress: ProgressBar
    private lateinit var toolbar: Toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // lives, across view re-creation.
        viewModel =  ViewModelProvider(this).get(RecoverView::class.java)
        email = view.findViewById<EditText>(R.id.email_recover_textView)
        recoverButton = view.findViewById<Button>(R.id.recover_button)
        recoverProgress = view.findViewById<ProgressBar>(R.id.recover_loading)

        toolbar = view.findViewById<Toolbar>(R.id.toolbar5)
        // The !! throws if the fragment is detached. The cast fails if the host is not an
        // AppCompatActivity.
        val activity: AppCompatActivity = (activity as AppCompatActivity?)!!
        // Each of the three settings below checks supportActionBar for null on its own.
        activity.setSupportActionBar(this.toolbar)
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setTitle("Recuperar Senha")
        }
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        }

        // Hands this fragment to CentralCustomListener. onToast and goneProgress below are the
        // methods it calls back.
        CentralCustomListener.setOnToastListener(this)
        CentralCustomListener.setOnGoneProgressListener(this)

        // The button waits for a valid e-mail, and the field names what is wrong with it.
        viewModel.recoverFormState.observe(viewLifecycleOwner) {
            recoverButton.isEnabled = it.isDataValid
            // emailError holds a string resource id that getString resolves. A null error clears
            // the field's error.
            email.error = it.emailError?.let { error -> getString(error) }
        }

        // Both onTextChanged and afterTextChanged call recoverDataChanged, so each edit validates
        // the same text twice.
        val afterTextChangedListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.recoverDataChanged(email.text.toString(), requireContext())
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.recoverDataChanged(email.text.toString(), requireContext())
            }
        }

        recoverButton.setOnClickListener {
            // The spinner stays visible until goneProgress is called back.
            recoverProgress.visibility = View.VISIBLE
            viewModel.recover(email.text.toString(), requireContext(), recoverRepository)
        }
        email.addTextChangedListener(afterTextChangedListener)
    }

    override fun onToast(string: String) {
        showSuccessfulMessage(string)
    }

    private fun showSuccessfulMessage(string: String) {
        val activity = activity

        // The callbacks may arrive off the main thread, so the toast is posted to the UI thread.
        // If the fragment has no activity or context by then, the message is dropped.
        activity?.runOnUiThread(Runnable {
            context?.applicationContext?.let { Toast.makeText(it, string, Toast.LENGTH_LONG).show() }
        })
    }

    override fun goneProgress() {
        val activity = activity

        // Hides the spinner on the UI thread, with the same null-activity skip as the toast.
        activity?.runOnUiThread(Runnable { recoverProgress.visibility = View.GONE })
    }
}
