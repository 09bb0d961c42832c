/*
 * Waits two seconds, then finishes SplashActivity and removes its task.
 */
package com.obladex.hcmv3.ui.activity

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun SplashActivity.splashDelayCoroutine(){
    delay(TimeUnit.SECONDS.toMillis(2))
    finishAndRemoveTask()

}
