/*
 * Drives a two-page pager of Income and Deduction fragments. The pager base class saves fragment
 * state, and only the page on screen is resumed. The context's closest Kodein container supplies
 * the injected dependencies.
 */
package com.obladex.hcmv3.payslip.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.payslip.ui.fragment.Deduction
import com.obladex.hcmv3.payslip.ui.fragment.Income
import com.obladex.hcmv3.payslip.ui.model.PayslipViewModel

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class InOutPageAdapter(var fragmentManager: FragmentManager, var context: Context, var viewModel: PayslipViewModel) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), DIAware {
    override val di by closestDI(context)
    /**
     * Resolved lazily from the Kodein container, and only on first access.
     */
    private val authDataHandler by instance<AuthDataHandler>()
    override fun getItem(position: Int): Fragment {
        // A new fragment is created on each call; any position other than 0 or 1 falls back to
        // Income.
        return when(position){
            0 -> Income()
            1 -> Deduction()
            else -> Income()
        }
    }

    /**
     * Must match the cases handled in getItem and getPageTitle.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position) {
            0 -> "Income"
            1 -> "Deduction"
            else -> super.getPageTitle(position)
        }
    }

}
