// Stand-in LMS backend (test support, not app code): the small files the stand-in server hands
// out instead of real media — a valid multi-page PDF (books, lesson resources), PNG images
// (covers, campaign images), a short playable MP4 (lesson videos, Drive videos, live
// recordings), a placeholder APK (app update) and tiny HTML pages (Drive/YouTube stand-ins).
// Everything is generated deterministically, so sizes and SHA-256 digests are stable.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubMedia {
  private StubMedia() {}

  /** A valid PDF ("%PDF-1.4", xref with exact offsets) with one line of text per page. */
  public static byte[] pdf(String title, int pages) {
    pages = Math.max(1, pages);
    List<String> objs = new ArrayList<>();
    StringBuilder kids = new StringBuilder();
    for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
    objs.add("<< /Type /Catalog /Pages 2 0 R >>");
    objs.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
    objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
    for (int p = 0; p < pages; p++) {
      String text = (title + " - page " + (p + 1)).replaceAll("[()\\\\]", "");
      String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
      objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
          + (5 + 2 * p) + " 0 R >>");
      objs.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
    }
    StringBuilder b = new StringBuilder("%PDF-1.4\n");
    int[] offsets = new int[objs.size()];
    for (int k = 0; k < objs.size(); k++) {
      offsets[k] = b.length();
      b.append(k + 1).append(" 0 obj\n").append(objs.get(k)).append("\nendobj\n");
    }
    int xref = b.length();
    b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
    for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
    b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    return b.toString().getBytes(StandardCharsets.ISO_8859_1);
  }

  /** A solid-colour RGB PNG whose colour comes from the name's hash. */
  public static byte[] png(String name, int width, int height) {
    int rgb = name.hashCode() & 0xFFFFFF;
    byte[] raw = new byte[height * (1 + width * 3)];
    for (int y = 0, o = 0; y < height; y++) {
      raw[o++] = 0;
      for (int x = 0; x < width; x++) { raw[o++] = (byte) (rgb >> 16); raw[o++] = (byte) (rgb >> 8); raw[o++] = (byte) rgb; }
    }
    Deflater d = new Deflater();
    d.setInput(raw);
    d.finish();
    ByteArrayOutputStream z = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    while (!d.finished()) z.write(buf, 0, d.deflate(buf));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
    chunk(out, "IDAT", z.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
    out.writeBytes(t);
    out.writeBytes(data);
    out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
  }

  /**
   * A playable MP4 of about size bytes: one H.264 video track (160x96, 10 frames a second, every frame a key frame) with a
   * valid SPS/PPS, sample tables and an "mdat" of length-prefixed NAL units; a "free" box names the source. A decoder
   * reads its container and configuration as a real file's; the frames' payload is deterministic filler.
   */
  public static byte[] mp4(String name, int size) {
    byte[] sps = nal(0x67, new byte[] {66, (byte) 0xC0, 10}, "1 1 011 010 0 0001010 00110 1 1 0 0");
    byte[] pps = nal(0x68, new byte[0], "1 1 0 0 1 1 1 0 00 1 1 1 1 0 0");
    byte[] label = ("stand-in video " + name).getBytes(StandardCharsets.UTF_8);
    int frames = 20, frameSize = Math.max(64, (size - 1024) / frames);
    ByteBuffer avcc = ByteBuffer.allocate(11 + sps.length + pps.length).put((byte) 1).put(sps, 1, 3).put((byte) 0xFF).put((byte) 0xE1)
        .putShort((short) sps.length).put(sps).put((byte) 1).putShort((short) pps.length).put(pps);
    byte[] avc1 = cat(ByteBuffer.allocate(78).putInt(6, 1 << 16).putShort(24, (short) 160).putShort(26, (short) 96).putInt(28, 0x480000)
        .putInt(32, 0x480000).putShort(40, (short) 1).putShort(74, (short) 0x18).putShort(76, (short) -1).array(), box("avcC", avcc.array()));
    ByteBuffer sizes = ByteBuffer.allocate(12 + 4 * frames).putInt(4, 0).putInt(8, frames);
    for (int k = 0; k < frames; k++) sizes.putInt(12 + 4 * k, frameSize);
    byte[] ftyp = box("ftyp", "isom\0\0\2\0isomiso2avc1mp41".getBytes(StandardCharsets.ISO_8859_1)), free = box("free", label);
    int[] chunk = {0};
    byte[] moov = moov(frames, avc1, sizes.array(), chunk);
    int offset = ftyp.length + free.length + moov.length + 8;
    ByteBuffer.wrap(moov).putInt(chunk[0], offset);
    ByteBuffer mdat = ByteBuffer.allocate(frames * frameSize);
    for (int k = 0, h = name.hashCode(); k < frames; k++) {
      mdat.putInt(frameSize - 4).put((byte) 0x65);
      for (int b = 5; b < frameSize; b++) { h = h * 1103515245 + 12345; mdat.put((byte) ((h >>> 24) | 1)); }
    }
    return cat(ftyp, free, moov, box("mdat", mdat.array()));
  }

  /** moov of one video track; chunk[0] gets the place of the chunk offset in stco, set once the file's layout is known. */
  private static byte[] moov(int frames, byte[] avc1, byte[] stsz, int[] chunk) {
    int duration = frames * 100; // ms
    byte[] matrix = ByteBuffer.allocate(36).putInt(0, 1 << 16).putInt(16, 1 << 16).putInt(32, 1 << 30).array();
    byte[] mvhd = ByteBuffer.allocate(100).putInt(12, 1000).putInt(16, duration).putInt(20, 1 << 16).putShort(24, (short) 0x100)
        .put(36, matrix).putInt(96, 2).array();
    byte[] tkhd = ByteBuffer.allocate(84).putInt(0, 3).putInt(12, 1).putInt(20, duration).put(40, matrix).putInt(76, 160 << 16)
        .putInt(80, 96 << 16).array();
    byte[] mdhd = ByteBuffer.allocate(24).putInt(12, 1000).putInt(16, duration).putShort(20, (short) 0x55C4).array();
    byte[] hdlr = cat(ByteBuffer.allocate(24).putInt(8, 0x76696465).array(), "VideoHandler\0".getBytes(StandardCharsets.ISO_8859_1));
    byte[] dref = cat(ByteBuffer.allocate(8).putInt(4, 1).array(), box("url ", ByteBuffer.allocate(4).putInt(1).array()));
    byte[] stbl = box("stbl", box("stsd", cat(ByteBuffer.allocate(8).putInt(4, 1).array(), box("avc1", avc1))),
        box("stts", ByteBuffer.allocate(16).putInt(4, 1).putInt(8, frames).putInt(12, 100).array()),
        box("stsc", ByteBuffer.allocate(20).putInt(4, 1).putInt(8, 1).putInt(12, frames).putInt(16, 1).array()),
        box("stsz", stsz), box("stco", ByteBuffer.allocate(12).putInt(4, 1).array()));
    byte[] minf = box("minf", box("vmhd", ByteBuffer.allocate(12).putInt(0, 1).array()), box("dinf", box("dref", dref)), stbl);
    byte[] moov = box("moov", box("mvhd", mvhd), box("trak", box("tkhd", tkhd), box("mdia", box("mdhd", mdhd), box("hdlr", hdlr), minf)));
    chunk[0] = moov.length - 4; // stco is the last box: its one offset ends the moov
    return moov;
  }

  /** A NAL unit: its header byte, leading bytes, then the bits given ("0"/"1", spaces ignored) with the RBSP stop bit. */
  private static byte[] nal(int header, byte[] lead, String bits) {
    String b = bits.replace(" ", "") + "1";
    byte[] out = new byte[1 + lead.length + (b.length() + 7) / 8];
    out[0] = (byte) header;
    System.arraycopy(lead, 0, out, 1, lead.length);
    for (int k = 0; k < b.length(); k++) if (b.charAt(k) == '1') out[1 + lead.length + k / 8] |= (byte) (0x80 >> (k % 8));
    return out;
  }

  private static byte[] box(String type, byte[]... parts) {
    byte[] body = cat(parts);
    return cat(ByteBuffer.allocate(8).putInt(8 + body.length).put(type.getBytes(StandardCharsets.US_ASCII)).array(), body);
  }

  private static byte[] cat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] p : parts) out.writeBytes(p);
    return out.toByteArray();
  }

  /** A zip laid out like an APK (manifest + dex placeholders). Unsigned: signature checks fail. */
  public static byte[] apk(String packageName, int versionCode) {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (ZipOutputStream zip = new ZipOutputStream(out)) {
        for (String[] e : new String[][] {
            {"AndroidManifest.xml", "<manifest package=\"" + packageName + "\" android:versionCode=\"" + versionCode + "\"/>"},
            {"classes.dex", "dex\n035 stand-in"}}) {
          ZipEntry entry = new ZipEntry(e[0]);
          entry.setTime(946684800000L);
          zip.putNextEntry(entry);
          zip.write(e[1].getBytes(StandardCharsets.UTF_8));
          zip.closeEntry();
        }
      }
      return out.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public static byte[] html(String title, String body) {
    String t = title.replace("<", "&lt;");
    return ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1>"
        + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
  }

  public static String sha256(byte[] data) {
    try {
      StringBuilder b = new StringBuilder();
      for (byte x : MessageDigest.getInstance("SHA-256").digest(data)) b.append(String.format("%02x", x));
      return b.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
