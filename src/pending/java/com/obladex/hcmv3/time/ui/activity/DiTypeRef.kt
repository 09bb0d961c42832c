/*
 * Kodein type token that captures TimeLogDi through subclassing TypeReference.
 */
package com.obladex.hcmv3.time.ui.activity

import app.timelog.TimeLogDi
import org.kodein.type.TypeReference

class DiTypeRef : TypeReference<TimeLogDi>()
