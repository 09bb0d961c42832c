package claim.viewmodel

import android.content.Context
import app.adapter3.TravelAttachmentAdapter

/** The destination form hands the adapter its attachment list (kept by reference) and context. */
@Suppress("UNCHECKED_CAST")
fun TravelAttachmentAdapter.setItems(list: ArrayList<TripRecord>) { items = list as ArrayList<TripRecord?> }
fun TravelAttachmentAdapter.setContext(context: Context) { this.context = context }
fun TravelAttachmentAdapter.setData(list: ArrayList<TripRecord>, context: Context) { setItems(list); setContext(context); notifyDataSetChanged() }
