/*
 * Hosts the payslip's Income and Deduction pages in a tabbed pager, all set up in
 * onActivityCreated: it takes the shared PayslipViewModel, colours the labels from
 * AuthDataHandler, fills a TabPagerAdapter with two TransactionListFragments, links the tab layout
 * to the pager and observes job_list. TabPageChangeListener reads the public binding and
 * themeColor to restyle the tabs.
 */
package app.transactions

import app.databinding.TransactionFragmentBinding
import androidx.databinding.DataBindingUtil
import app.pager.TabPagerAdapter
import app.payslip.viewmodel.PayslipViewModel
import app.util.topCornersLargeOutlined
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.colorWithAlpha
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class TransactionFragment() : Fragment(), DIAware {

    /** PayslipActivity's page; the system rebuilds it (a turn, a restore) with the no-argument constructor, and it then reads the activity's view model. */
    constructor(viewModel: PayslipViewModel) : this() { this.viewModel = viewModel }

    lateinit var viewModel: PayslipViewModel

    override val di by closestDI()

    /**
     * Resolved lazily on first access, which happens in onActivityCreated, once the fragment is
     * attached and closestDI can reach its context's container.
     */
    private val authDataHandler: AuthDataHandler by instance<AuthDataHandler>()

    lateinit var binding: TransactionFragmentBinding

    private lateinit var tabName: Array<String>

    /**
     * Kept on the fragment rather than the view, so when the view is rebuilt the same adapter is
     * cleared and refilled instead of stacking new pages.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    private var incomeTab: TextView? = null
    private var deductionTab: TextView? = null

    var themeColor: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_summary_fragment_layout, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to the activity-scoped view model, the same one TransactionListFragment falls
        // back to, so this fragment and both pages share one state.
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(requireActivity())[PayslipViewModel::class.java]

        binding.incomeLabel.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.deductionLabel.setTextColor(Color.parseColor(authDataHandler.customColor2))

        // Tab colour derived from the auth data with a 0.2 factor.
        themeColor = colorWithAlpha(authDataHandler, 0.2f)

        tabName = resources.getStringArray(R.array.transaction_labels)

        binding.viewPager.setPagingEnabled(true)

        pagerAdapter?.clearFragments() ?: run {
            pagerAdapter = TabPagerAdapter(childFragmentManager)
        }
        pagerAdapter!!.addFragment(TransactionListFragment(viewModel, requireContext()).apply {
            arguments = Bundle().apply {
                putString("type", "Income")
            }
        }, "Income")
        pagerAdapter!!.addFragment(TransactionListFragment(viewModel, requireContext()).apply {
            arguments = Bundle().apply {
                putString("type", "Deduction")
            }
        }, "Deduction")

        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()

        // Must follow setting the adapter: setupWithViewPager builds one tab per adapter page,
        // which getTabAt(0) and getTabAt(1) rely on, and it replaces the tabs, so custom views
        // come after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Starts in the state TabPageChangeListener sets for position 0: the Income tab outlined
        // and the Deduction tab without background.
        incomeTab = LayoutInflater.from(context).inflate(R.layout.tab_layout_item, null) as TextView
        incomeTab!!.text = tabName[0]
        binding.tabLayout.getTabAt(0)!!.customView = incomeTab
        (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).background = topCornersLargeOutlined(themeColor)

        deductionTab = LayoutInflater.from(context).inflate(R.layout.tab_layout_item, null) as TextView
        deductionTab!!.text = tabName[1]
        binding.tabLayout.getTabAt(1)!!.customView = deductionTab
        (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).background = null

        binding.viewPager.addOnPageChangeListener(TabPageChangeListener(this))

        val themeBackground: StateListDrawable = topCornersLargeOutlined(themeColor)
        binding.viewPager.background = themeBackground

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // rebuilt view registers a fresh one.
        viewModel.job_list.observe(viewLifecycleOwner, DetailCallbacks(this))
    }
}
