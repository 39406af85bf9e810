package cn.jalvatra.android.pay.sdk

import app.api.Api

/** The Retrofit service for [T] from [Api.createService] (throws until a host was booted). */
internal inline fun <reified T> Api.create(): T = createService(T::class.java)
