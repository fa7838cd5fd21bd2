/*
 * Backs a ViewPager with fragments and titles added in pairs by addFragment. Both lists grow
 * together, so position i gives the i-th fragment and its title, and the page count is read from
 * the titles list.
 */
package br.com.ralrilia.ecommerce.ui.adapters.coupons

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CouponsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val lstFragment: ArrayList<Fragment> = arrayListOf()
    private val lstTitles: ArrayList<String> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        return lstFragment[position]
    }

    override fun getCount(): Int {
        return lstTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return lstTitles[position]
    }

    fun addFragment( fragment: Fragment, title: String) {
        lstFragment.add(fragment)
        lstTitles.add(title)
    }
}
