/*
 * Shows a screen built only from the activity_prior_o_t_detail layout; onCreate sets that layout
 * and binds no data.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obladex.hcmv3.thingstodo.R

class PriorOTDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prior_o_t_detail)
    }
}
