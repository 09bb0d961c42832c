package com.obladex.hcmv3.fcm

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.c_2

class NotifiWorker (appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

        /**
         * Does nothing beyond logging; every run returns c_2.a_2.c_3() unchanged.
         */
        override fun doWork(): c_2.a_2 {
            Log.d("NotifiWorker", "Performing long running task in scheduled job")

        return c_2.a_2.c_3()
        }

}
