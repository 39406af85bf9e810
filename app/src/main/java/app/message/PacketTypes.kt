@file:JvmName("PacketTypes")

package app.message

import com.google.protobuf.MessageLite
import pb.base.PackageType

/** The package type a request of [messageClass] is sent under. */
fun <T : MessageLite> packageTypeOf(messageClass: Class<T>): PackageType =
    PacketCodecKt.requestPackageType(messageClass)
