package claim.viewmodel

import android.content.Context
import app.adapter3.ColorListAdapter

/** The destination form hands the adapter its attachment list (kept by reference) and context. */
@Suppress("UNCHECKED_CAST")
fun ColorListAdapter.setItems(list: ArrayList<TripRecord>) { items = list as ArrayList<TripRecord?> }
fun ColorListAdapter.setContext(context: Context) { this.context = context }
fun ColorListAdapter.setData(list: ArrayList<TripRecord>, context: Context) { setItems(list); setContext(context); notifyDataSetChanged() }
