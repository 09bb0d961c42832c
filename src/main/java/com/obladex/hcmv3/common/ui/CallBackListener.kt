/*
 * Single callback that receives a string naming the callback type.
 */
package com.obladex.hcmv3.common.ui

interface CallBackListener {
    fun onCallBack(callBackType: String)
}
