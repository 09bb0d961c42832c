/*
 * Pairs a mutable date with an integer count, serializable via java.io.Serializable.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable
import java.util.Date

class EventDate(var date: Date, var count: Int) : Serializable
