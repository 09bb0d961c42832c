/*
 * Shows one post-overtime request passed in the intent so it can be reviewed and approved, backed
 * by a PostOtRequestDetailViewModel built by the injected factory. onCreate copies the request
 * extras into the view model, parses its JSON fields into the edit model and the approver lists,
 * themes the views from authDataHandler colours and loads the avatar with Picasso. The activity
 * registers itself as the view model's callbacks. refresh shows a single lazily created loading
 * dialog, and the other callbacks dismiss it. An approve result from updateItems returns ids to
 * the caller and closes the screen.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Picasso
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.handlers.PostOTDetailDialogListener
import app.support.SdkVersionProvider
import app.ui.binding4.ActivityEditBinding
import androidx.core.content.ContextCompat
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.AuthViewModelFactory
import com.obladex.hcmv3.thingstodo.ui.model.PostOTRequestItemModel
import app.requisition.PostOtRequestDetailViewModel
import app.requisition.PostOtRequestObserver
import app.requisition.SelectedIndex
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class PostOTRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback {
    override val di: DI by closestDI()
    private val factory: AuthViewModelFactory by instance()
    lateinit var viewModel: PostOtRequestDetailViewModel
    private lateinit var binding: ActivityEditBinding
    /**
     * Stays null until the first refresh creates it and is reused after that, so every dismiss
     * path does nothing before any refresh.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Passes message and key to showStatusToast in the theme colour, then hides the loading dialog
     * unless the activity is already finishing.
     */
    override fun onPair(key: String, message: String) {
        showStatusToast(this, message, key, Color.parseColor(authDataHandler.themeColor))
        loadingDialog?.apply {
            if (!isFinishing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * The map is not read; this callback only closes the loading dialog.
     */
    override fun setItems(map: Map<*, *>) {
        loadingDialog?.apply {
            if (!isFinishing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun setFlag(tag: String, flag: Boolean) {
        loadingDialog?.apply {
            if (!isFinishing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_o_t_detail)
        // The factory supplies the view model's dependencies, and the provider returns the same
        // instance after a configuration change, which is why the lists below are cleared before
        // they are refilled.
        viewModel = ViewModelProvider(
            this, factory
        )[PostOtRequestDetailViewModel::class.java]
        binding.viewModel = viewModel
        binding.editModel = viewModel.remarksInput
        // This activity serves as both the approval view and the dialog handler, so the view
        // model's results arrive through the callback methods in this class.
        viewModel.approvalView = this
        viewModel.dialogHandler = this

        // The casts throw if an extra is missing or has another type, so the caller must put Int
        // position and positionChild extras and a PostOTRequestItemModel under dataObj.
        viewModel.firstLevel = intent.getSerializableExtra("position") as Int
        viewModel.lastLevel = intent.getSerializableExtra("positionChild") as Int
        viewModel.request = intent.getSerializableExtra("dataObj") as PostOTRequestItemModel

        // travelDate must hold JSON object text with integer Year and Month, which are read
        // further down; text that is not valid JSON makes the constructor throw JSONException.
        val extras = JSONObject(viewModel.request!!.travelDate)
        viewModel.payload = extras

/////////////  Initialising view  ///////////////////
        binding.mToolbar.setBackgroundColor(Color.parseColor(authDataHandler.themeColor))
        setSupportActionBar(binding.mToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        // These calls assume setSupportActionBar has set the action bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.subtitle = null
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)

        val window = window
        // The status bar colour set below only shows when the window draws system bar backgrounds
        // and is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.themeColor)


        // Color.parseColor throws IllegalArgumentException for any stored colour string it cannot
        // parse, so every theme field used here must hold a valid colour.
        binding.mContentLayout.setBackgroundColor(Color.parseColor(authDataHandler.themeColor))
        binding.mTitleView.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.mBioView.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.mFooterView.setTextColor(Color.parseColor(authDataHandler.themeColor))
        binding.mCountryView.setTextColor(Color.parseColor(authDataHandler.themeColor))
        binding.mPhoneView.setTextColor(Color.parseColor(authDataHandler.themeColor))
        binding.mSubtitleView.setTextColor(Color.parseColor(authDataHandler.themeColor))

        val tintColor = Color.parseColor(authDataHandler.dividerColor)
        val alpha = ColorVariant.scaleAlpha(tintColor, 0.10f)


        val tintColor2 = Color.parseColor(authDataHandler.textColor)
        val alpha2 = ColorVariant.scaleAlpha(tintColor2, 0.10f)
        binding.mDivider.setBackgroundColor(alpha)

        binding.mDivider2.setBackgroundColor(alpha2)

        val shapeDrawable = roundedButtonStates(Color.parseColor(authDataHandler.themeColor))
        binding.mSaveButton.background = shapeDrawable


        val shapeDrawable2 = roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor))
        binding.mCancelButton.background = shapeDrawable2



////////////////////// UI COMPONENT ////////////////////////////////
        val shapeDrawable6 = topCornersThickOutlined(ContextCompat.getColor(this, R.color.colorPrimaryVariant1), ContextCompat.getColor(this, R.color.colorPrimaryVariant2))
        binding.mNameInput.background = shapeDrawable6

        val shapeDrawable4 = topCornersThickOutlined(ContextCompat.getColor(this, R.color.colorPrimaryVariant1), ContextCompat.getColor(this, R.color.colorPrimaryVariant2))
        binding.mRootLayout.background = shapeDrawable4
//////////////////////////////////////////////////////////////////////////////////


        //// Loading image
        val mTextPic = StringBuilder().append(authDataHandler.getContentProvider())
        // The avatar URL is the content provider text, then remarks, a slash, the image size and
        // the zf query; for size 200 it ends in "/200?zf=3x", and default_avatar is used as both
        // placeholder and error image.
        val mTextSzie = authDataHandler.imageSize
        val request: RequestCreator = SdkVersionProvider.buildRequest(
            Picasso.get(),
            mTextPic.append(viewModel.request!!.remarks).append("/").append(mTextSzie).append("?zf=3x").toString(),
            R.drawable.default_avatar,
            R.drawable.default_avatar
        )
        request.noFade()
        request.into(binding.mAvatarView)

        ////// Initializing recycler view
        val recyclerView: RecyclerView = binding.mRecyclerView
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // The adapter lives in the view model, so its rows are kept across recreation.
        recyclerView.adapter = viewModel.storage

        // //// creating instance of listener to the recyclerview
        val detailListener = PostOTDetailDialogListener(this)
        // The dialog listener holds this activity, so row events can act on this screen.
        viewModel.storage.listener = detailListener

        // //////// Set spinner
        binding.mSpinner.adapter = viewModel.dataSource

        viewModel.remarksInput.title = viewModel.request!!.toCity
        // Each notifyPropertyChanged refreshes only the views bound to that one field of the edit
        // model.
        viewModel.remarksInput.notifyPropertyChanged(BR.title)

        viewModel.remarksInput.subject = viewModel.payload!!.getInt("Year").toString()
        viewModel.remarksInput.notifyPropertyChanged(BR.subject)

        val monthValues = viewModel.context.resources.getStringArray(R.array.months_array)
        // Month is 1-based and must be 1 to 12; Month 3 selects monthValues[2], the third entry of
        // months_array.
        viewModel.remarksInput.remarks = monthValues[viewModel.payload!!.getInt("Month") - 1]
        viewModel.remarksInput.notifyPropertyChanged(BR.remarks)

        val observer = PostOtRequestObserver(viewModel)
        viewModel.authSettings.addObserver(observer)
        // Reset before parsing, and it stays 0 when the request lists no employees.
        viewModel.nextApproverCode = 0

        val pageIds = viewModel.pageIds
        // Both lists are cleared because a retained view model may still hold entries from an
        // earlier onCreate.
        pageIds.clear()

        val pendingItems = viewModel.pendingItems
        pendingItems.clear()

        //// reading employee codes and names from the request
        val purpose: String = viewModel.request!!.purpose
        // purpose is a JSON array of objects with name and integer employeeCode. Both lists are
        // filled in step, so index i points to the same person in each;
        // [{"name":"A","employeeCode":7}] gives pendingItems[0].index 7 and pageIds[0] "A".
        val mapped = JSONArray(purpose)
        for (i in 0 until mapped.length()) {
            val jsonObject = mapped.getJSONObject(i)
            val name = jsonObject.getString("name")
            val employeeCode = jsonObject.getInt("employeeCode")
            val selectedIndex = SelectedIndex()
            selectedIndex.index = employeeCode
            pendingItems.add(selectedIndex)
            pageIds.add(jsonObject.getString("name"))
        }

        // When the list is not empty, the first employee code becomes the next approver and urgent
        // is set; otherwise urgent is cleared.
        if (pendingItems.isNotEmpty()) {
            viewModel.nextApproverCode = pendingItems[0].index
            viewModel.remarksInput.urgent = true
            viewModel.remarksInput.notifyPropertyChanged(BR.urgent)
        } else {
            viewModel.remarksInput.urgent = false
            viewModel.remarksInput.notifyPropertyChanged(BR.urgent)
        }
        // The spinner's adapter is filled with the names in the same order as pendingItems.
        viewModel.dataSource.populate(viewModel.context, pageIds)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        // The toolbar's up arrow closes the screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }


    override fun updateItems(map: Map<*, *>) {
        // Only an approve response ends the screen; any other api value just hides the dialog.
        if (map["api"] == "approve") {
            val flag = map["success"] == "true"
            // objectId, moduleId, position and positionChild must be present as numeric strings: a
            // missing one makes checkNotNull throw IllegalStateException and a non-numeric one
            // makes toInt throw NumberFormatException. success is true only for the exact string
            // "true".
            setResult(
                Activity.RESULT_OK, Intent().putExtra("result", "100")
                    .putExtra("objectId", checkNotNull(map["objectId"] as String?) { "" }.toInt())
                    .putExtra("moduleId", checkNotNull(map["moduleId"] as String?) { "" }.toInt())
                    .putExtra("position", checkNotNull(map["position"] as String?) { "" }.toInt())
                    .putExtra("positionChild", checkNotNull(map["positionChild"] as String?) { "" }.toInt())
                    .putExtra("success", flag)
            )
            loadingDialog?.dismiss()
            finish()
        } else {
            loadingDialog?.apply {
                if (!isFinishing) {
                    loadingDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Creates the dialog on the first call and shows the same one afterwards. The else branch is
     * reached when the dialog exists or the activity is finishing, and the inner check skips show
     * when finishing, so the non-null assertion only runs once the dialog exists.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                loadingDialog!!.show()
            }
        } else {
            if (!isFinishing) {
                loadingDialog!!.show()
            }
        }
    }
}
