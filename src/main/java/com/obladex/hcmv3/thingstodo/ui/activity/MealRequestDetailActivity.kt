package com.obladex.hcmv3.thingstodo.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.ui.binding4.SearchBinding as DefaultInfoLayoutBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.DefaultViewModel
import app.requisition.AuthViewModelFactory as PostOTRequestDetailViewModelFactory
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Detail screen that binds a DefaultViewModel to activity_meal_request_detail; the callbacks besides
 * onCreate are not implemented here.
 */
class MealRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di: DI by closestDI()
    private val factory: PostOTRequestDetailViewModelFactory by instance()
    private lateinit var viewModel: DefaultViewModel
    private lateinit var binding: DefaultInfoLayoutBinding

    override fun onPair(key: String, message: String) {
        TODO()
    }

    override fun setItems(map: Map<*, *>) {
        TODO()
    }

    override fun setFlag(tag: String, flag: Boolean) {
        TODO()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The binding must exist before the view model is assigned, and the view model must be
        // assigned before the pending bindings run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meal_request_detail)
        // The default factory creates the view model (the injected one makes a
        // PostOtRequestDetailViewModel), and the provider keeps it across
        // configuration changes.
        viewModel = ViewModelProvider(
            this
        )[DefaultViewModel::class.java]
        binding.setItemModel(viewModel)
        binding.executePendingBindings()
    }

    override fun updateItems(map: Map<*, *>) {
        TODO()
    }

    override fun refresh() {
        TODO()
    }
}
