package app.handlers2

import androidx.recyclerview.widget.RecyclerView

/** InfoActivity registers it on the timeline's adapter; it reacts to no change. */
class TimelineAdapterObserver : RecyclerView.AdapterDataObserver()
