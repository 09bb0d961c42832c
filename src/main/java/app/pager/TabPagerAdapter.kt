package app.pager

import androidx.fragment.app.Fragment
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    private val fragments: MutableList<Fragment> = mutableListOf()
    val titles: MutableList<String> = mutableListOf()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(@NonNull item: Any): Int {
        // Every item is reported as changed, so it is rebuilt on refresh
        return -2
    }

    /** Each page fragment's own id, so pages rebuilt with new arguments are attached instead of the first ones kept under the position's tag. */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    /**
     * fragments and titles are appended together, so index i of each belongs to the same tab.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Both fragments and titles are emptied, so getCount drops to zero.
     */
    fun clearFragments() {
        fragments.clear()
        titles.clear()
    }
}
