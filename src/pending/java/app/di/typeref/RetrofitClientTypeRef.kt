package app.di.typeref

import client.RetrofitClient
import org.kodein.type.TypeReference

class RetrofitClientTypeRef : TypeReference<RetrofitClient>()
