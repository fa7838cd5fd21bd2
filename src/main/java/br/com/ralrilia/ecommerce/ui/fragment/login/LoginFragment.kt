/*
 * Builds the login screen from fragment_login, applies SplashTheme to the host activity and keeps
 * the inflated view in mView. Taps on the forgot and sign-up links hand a new fragment to
 * loadFragment, which swaps it into frame_container with a back-stack entry. A tap on the login
 * button opens the order history screen directly.
 */
package br.com.ralrilia.ecommerce.ui.fragment.login

import android.app.ActionBar
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.ui.activity.history.OrdersHistoryActivity

class LoginFragment: Fragment() {


    private var mView: View? = null
    private lateinit var username: EditText
    private lateinit var password: EditText
    private lateinit var forgot: TextView
    private lateinit var login: Button
    private lateinit var signup: TextView
    private var action: ActionBar? = null

    override fun onCreateView(
        inflater: LayoutInflater
        , container: ViewGroup?
        , savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        mView =  inflater.inflate(R.layout.fragment_login, container, false)
        // The theme is set on the host activity, not only on this fragment; when the fragment has
        // no activity, the safe call skips it.
        activity?.setTheme(R.style.SplashTheme)
        mView!!.run {
            username = findViewById(R.id.username)
            password = findViewById(R.id.password_input_editText)
            forgot = findViewById(R.id.forgot_textView)
            login = findViewById(R.id.login)
            signup = findViewById(R.id.signup_textView)

            // loadFragment replaces frame_container with a new RecoverFragment tagged "CPB Loja"
            // and puts it on the back stack.
            forgot.setOnClickListener {
                loadFragment(RecoverFragment.newInstance(), "CPB Loja")
            }

            login.run {
                isEnabled
                setOnClickListener {
                    // Starts OrdersHistoryActivity from the fragment's context without reading the
                    // username or password fields.
                    startActivity(Intent(this@LoginFragment.context, OrdersHistoryActivity::class.java))
                }
            }

            // The same as the forgot link, with SignupFragment.
            signup.setOnClickListener {
                loadFragment(SignupFragment.newInstance(), "CPB Loja")
            }
        }


        return mView
    }

    fun loadFragment(fragment: Fragment, tag: String) {
        // The !! throws if the fragment is not attached to an activity when a link is tapped.
        val trans = activity!!.supportFragmentManager.beginTransaction()

        trans.replace(R.id.frame_container, fragment, tag)
        // A null back-stack name still records the entry, so Back pops the new fragment and shows
        // this one again.
        trans.addToBackStack(null)
        // Commits even after the activity has saved its state, in which case the transaction can
        // be lost on restore.
        trans.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
