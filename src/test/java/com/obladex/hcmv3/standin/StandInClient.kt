package com.obladex.hcmv3.standin

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.StandInServer

/** Signs an employee in through the stand-in's sign-in service (code flow, plain PKCE) and calls the company API as them. */
class StandInClient(login: String) {
    private val http = OkHttpClient()
    private val token: String

    init {
        val urls = StandInServer.start()
        val redirect = StandInServer.authorize(urls.identity + "/connect/authorize?response_type=code&client_id=hcmv3-android" +
            "&redirect_uri=com.obladex.hcmv3:/oauth2redirect&scope=openid&code_challenge=verifier&code_challenge_method=plain", login)
        val code = redirect.substringAfter("code=").substringBefore("&")
        val form = FormBody.Builder().add("grant_type", "authorization_code").add("code", code).add("client_id", "hcmv3-android")
            .add("redirect_uri", "com.obladex.hcmv3:/oauth2redirect").add("code_verifier", "verifier").build()
        token = http.newCall(Request.Builder().url(urls.identity + "/connect/token").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
    }

    /** The HTTP status and the answer's "data" (or the whole body when it has none). */
    fun call(method: String, path: String, body: String? = null, headers: Map<String, String> = emptyMap()): Pair<Int, JsonElement> {
        val b = Request.Builder().url("https://acme-hcm.example$path").header("Authorization", "Bearer $token")
        headers.forEach { (k, v) -> b.header(k, v) }
        b.method(method, (body ?: if (method == "GET" || method == "DELETE") null else "").let { it?.toRequestBody("application/json".toMediaType()) })
        return http.newCall(b.build()).execute().use { r ->
            val json = JsonParser.parseString(r.body!!.string())
            r.code to (if (json.isJsonObject && json.asJsonObject.has("data")) json.asJsonObject["data"] else json)
        }
    }

    fun get(path: String) = call("GET", path).second
}
