package protocol

import app.message.PacketCodecKt
import app.net.Envelope
import pb.base.PackageType

/** The package type of a TCP frame, as PacketCodecKt reads it from the frame's type number. */
fun Envelope.toPackageType(): PackageType = PacketCodecKt.toPackageType(this)
