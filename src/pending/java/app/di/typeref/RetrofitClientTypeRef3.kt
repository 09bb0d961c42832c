package app.di.typeref

import client.RetrofitClient
import org.kodein.type.TypeReference

class RetrofitClientTypeRef3 : TypeReference<RetrofitClient>()
