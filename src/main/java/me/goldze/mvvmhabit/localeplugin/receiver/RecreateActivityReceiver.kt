/*
 * Recreates the Activity it was built with whenever the receiver gets a broadcast with the
 * recreate action; register() must be called first, and a null or non-Activity context makes it do
 * nothing.
 */
package me.goldze.mvvmhabit.localeplugin.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class RecreateActivityReceiver(private val context: Context?) : BroadcastReceiver() {

    /**
     * A new filter holding the single action is built on each read.
     */
    val defaultIntentFilter: IntentFilter
        get() {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.action.RECREATE_ACTIVITY")
            return intentFilter
        }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (this.context is Activity) {
            this.context.recreate()
        }
    }

    fun register() {
        if (context != null) {
            context.registerReceiver(this, defaultIntentFilter, Context.RECEIVER_EXPORTED)
        }
    }
}
