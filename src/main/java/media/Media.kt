/*
 * Recognises a video file from its first bytes by trying four container signatures in turn; the
 * first match returns true, and a prefix matching none returns false.
 */
package media

/** Known video container signatures: ISO BMFF (ftyp/moov/mdat...), Matroska/WebM, MPEG-TS, MPEG-PS. */
fun hasVideoSignature(prefix: ByteArray): Boolean {
    if (prefix.size >= 8) {
        // An ISO BMFF file starts with a 4-byte box size, so bytes 4 to 7 hold the box type.
        val box = String(prefix, 4, 4, Charsets.ISO_8859_1)
        if (box in setOf("ftyp", "moov", "mdat", "free", "skip", "wide", "styp")) return true
    }
    if (prefix.size >= 4 && prefix[0] == 0x1A.toByte() && prefix[1] == 0x45.toByte() &&
        prefix[2] == 0xDF.toByte() && prefix[3] == 0xA3.toByte()
    ) {
        return true
    }
    // The first byte must be 0x47; with at least 189 bytes, byte 188 must also be 0x47, while a
    // shorter prefix passes on its first byte alone.
    if (prefix.isNotEmpty() && prefix[0] == 0x47.toByte() && (prefix.size < 189 || prefix[188] == 0x47.toByte())) return true
    return prefix.size >= 4 && prefix[0] == 0.toByte() && prefix[1] == 0.toByte() && prefix[2] == 1.toByte() && prefix[3] == 0xBA.toByte()
}
