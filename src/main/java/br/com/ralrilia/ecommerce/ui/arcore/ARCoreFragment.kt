/*
 * A fragment whose view is the fragment_a_r_core layout, supplied through its constructor.
 */
package br.com.ralrilia.ecommerce.ui.arcore

import androidx.fragment.app.Fragment

import br.com.ralrilia.ecommerce.R

class ARCoreFragment : Fragment(R.layout.fragment_a_r_core)
