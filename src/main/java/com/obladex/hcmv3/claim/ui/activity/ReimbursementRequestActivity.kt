package com.obladex.hcmv3.claim.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import claim.viewmodel.DateAwareViewModelFactory
import claim.viewmodel.ReimbursementRequestViewModel
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Form for one claim item, opened by the claim summary screen and the receipt scanner with the
 * "type" extra ("skip", "scan" or "update") and answering with a "result" extra.
 */
class ReimbursementRequestActivity : BaseActivity() {

    override val di: DI by closestDI()

    private val factory: DateAwareViewModelFactory by instance()

    lateinit var viewModel: ReimbursementRequestViewModel
    lateinit var binding: ViewDataBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement_request)
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ReimbursementRequestViewModel::class.java]
        viewModel.actionType = intent.getStringExtra("type") ?: ""
        binding.setVariable(BR.viewmodel, viewModel)
        binding.lifecycleOwner = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED, Intent().putExtra("result", "333"))
        finish()
    }
}
