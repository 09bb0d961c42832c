/*
 * Shows ongoing programs as swipeable pages with tabs and lets the user trigger an action for a
 * chosen program. onCreateView inflates the layout and obtains OngoingViewModel from the injected
 * factory. onActivityCreated reads "objectList", registers this fragment as the view model's view
 * and builds a TrainingScheduleAdapter from the non-null entries. Selecting a program first calls
 * refresh to show a loading dialog, then asks authSettings to refresh the access token with an
 * OngoingStateCallback carrying the view model and program. Results come back through setFlag,
 * setItems and updateItems, and each of these dismisses the dialog.
 */
package ralberia

import app.list2.TrainingScheduleAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.attendance.OngoingStateCallback
import app.attendance.OngoingViewModel
import app.attendance.OngoingViewModelFactory
import app.attendance.ProgramData
import app.binding.list.TabPagerBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import app.ui.pager.ZoomOutPageTransformer
import app.util.LoadingDialog
import app.util.showStatusToast

class OngoingProgramsFragment : Fragment(),DIAware,ProfileActionCallback {
    /**
     * Resolved from the nearest DI container found through the fragment's context.
     */
    override val di: DI by closestDI()

    /**
     * Resolved lazily on first access, so it is first needed in onCreateView.
     */
    val factory : OngoingViewModelFactory by instance()
    val authDataHandler: AuthDataHandler by instance()


    /**
     * Set only in refresh, so dismiss calls before any refresh have no effect.
     */
    var progressDialog: LoadingDialog? = null
    lateinit var viewModel: OngoingViewModel
    lateinit var binding: TabPagerBinding
    var objectList =ArrayList<ProgramData?>()

    /**
     * The message is shown as a warning toast only when showProgress is true; the dialog is
     * dismissed in both cases.
     */
    override fun setFlag(apiErrorMessage: String, showProgress: Boolean) {
        if(showProgress){
            //show message
            showStatusToast(
                requireActivity(),
                apiErrorMessage,
                "w",
                Color.parseColor(authDataHandler.getThemeColor())
            )
        }
        progressDialog?.dismiss()
    }




    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ongoing, container, false)
        // Scoped to this fragment's viewModelStore, so the view model lives as long as the
        // fragment.
        viewModel=  ViewModelProvider(viewModelStore,factory,defaultViewModelCreationExtras)[OngoingViewModel::class.java]

        binding.lifecycleOwner = this
        return binding.root
    }


    override fun setItems(
        objectValue: Map<*, *>
    ) {
        //stop loading
        progressDialog?.dismiss()
    }

    override fun updateItems(
        objectValue: Map<*, *>
    ) {
        // Only responses tagged "notify" produce a toast; any other api value just closes the
        // dialog.
        if(objectValue["api"].toString()=="notify"){
            // Success requires status to equal the string "true"; any other value, a Boolean true
            // included, takes the failure branch.
            if(objectValue["status"]=="true"){
                //report success
                showStatusToast(
                    requireActivity(),
                    resources.getString(R.string.attend_success),
                    "s",
                    Color.parseColor(authDataHandler.getThemeColor())
                )

            }else{
                //report failure
                showStatusToast(requireActivity(),
                    resources.getString(R.string.detection_failed),
                    "w",
                    Color.parseColor(authDataHandler.getThemeColor())
                )
            }
        }
        progressDialog?.dismiss()
    }

    override fun refresh() {
        //loading overlay
        progressDialog = LoadingDialog.Creator.createAndShow(requireContext())
        // Stores the dialog so that whichever callback arrives next can dismiss it.
        progressDialog?.show()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //Map values
        objectList =
            requireArguments().getSerializable("objectList") as ArrayList<ProgramData?>
        //init
        viewModel.view =this
        //Set items
        val pagerAdapter=TrainingScheduleAdapter(requireActivity(),ArrayList(objectList.filterNotNull()))
        // The pager holds only the non-null entries, so a list [a, null, b] gives two pages.
        binding.viewPager.adapter = pagerAdapter
        //enable scrolling
        binding.viewPager.setPagingEnabled(true)
        // Passing true draws pages in reverse order while the transformer runs.
        binding.viewPager.setPageTransformer(true, ZoomOutPageTransformer())
        //tabs
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        pagerAdapter.listener=
            object : TrainingScheduleAdapter.ItemListener{
                override fun onItemSelected(
                    item: ProgramData?
                ) {
                    // Goes through viewModel.view, which was set to this fragment above, to show
                    // the loading dialog before the request starts.
                    viewModel.view?.refresh()
                    // Throws if the adapter reports a null item.
                    viewModel.authSettings.refreshAccessToken(OngoingStateCallback(viewModel,item!!))
                }

            }
        //set text
        if(objectList.size>0) {
            // size counts null entries, so a list holding only nulls hides this text while the
            // pager has no pages.
            binding.titleText.visibility=View.GONE
        }else{
            binding.titleText.visibility=View.VISIBLE
        }

    }

}
