/*
 * Declares two file-private argument keys, and Java sees this file's class as MessengerKt.
 */
@file:JvmName("MessengerKt")

package com.obladex.hcmv3.team.ui.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
