/*
 * Kodein type token that captures FormatSelector through subclassing TypeReference.
 */
package com.obladex.hcmv3.time.ui.activity

import app.util.FormatSelector
import org.kodein.type.TypeReference

class MapTypeRef : TypeReference<FormatSelector>()
