/*
 * Parsed result of the analyzer GET: a status string plus raw JSON.
 */
package com.obladex.hcmv3.claim.data.network.responses

import com.google.gson.JsonObject

class FormRecognizeAnalyzerResponse (

    val status : String,
    val analyzeResult: JsonObject

    )
