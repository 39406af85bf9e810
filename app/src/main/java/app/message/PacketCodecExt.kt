package app.message

import com.google.protobuf.MessageLite
import pb.base.PackageType

/**
 * Kotlin callers name PacketCodecKt.requestPackageType as a top-level function or as an
 * extension on the request class; both give the same package type.
 */
fun <T : MessageLite> requestPackageType(classOfT: Class<T>): PackageType =
    PacketCodecKt.requestPackageType(classOfT)

@JvmName("requestPackageTypeOf")
fun <T : MessageLite> Class<T>.requestPackageType(): PackageType =
    PacketCodecKt.requestPackageType(this)
