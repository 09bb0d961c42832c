package com.obladex.hcmv3.recruitment.ui.activity

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/** Registers a Java callback that implements ActivityResultCallback without a type argument (it casts the result itself). */
@Suppress("UNCHECKED_CAST")
fun <I, O> ComponentActivity.registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<*>): ActivityResultLauncher<I> =
    registerForActivityResult(contract, callback as ActivityResultCallback<O>)
