// Stand-in LMS backend (test support, not app code): the small files the stand-in server hands
// out instead of real media — a valid multi-page PDF (books, lesson resources), PNG images
// (covers, campaign images), a short MP4-shaped file (lesson videos, Drive videos, live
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
   * An MP4-shaped file: an "ftyp" box (so content sniffing sees video/mp4), a "free" box naming
   * the source and an "mdat" box of deterministic filler. Not a decodable video.
   */
  public static byte[] mp4(String name, int size) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {0, 0, 0, 0x1c, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'i', 's', 'o', '2', 'm', 'p', '4', '1'});
    byte[] label = ("stand-in video " + name).getBytes(StandardCharsets.UTF_8);
    out.writeBytes(ByteBuffer.allocate(8).putInt(8 + label.length).put("free".getBytes(StandardCharsets.US_ASCII)).array());
    out.writeBytes(label);
    int rest = Math.max(16, size - out.size());
    byte[] mdat = new byte[rest];
    ByteBuffer.wrap(mdat).putInt(rest).put("mdat".getBytes(StandardCharsets.US_ASCII));
    for (int k = 8, h = name.hashCode(); k < rest; k++) { h = h * 1103515245 + 12345; mdat[k] = (byte) (h >>> 24); }
    out.writeBytes(mdat);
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
