/*
 * Downloads a book's PDF for one slug and stores it at the target file, which n returns. i gets a
 * fresh instance from k, which carries the slug, client, token and target over to the new
 * completion, and runs its n. n validates the slug, builds an authorized request, writes the body
 * to a sibling .part file and checks it, and only then moves it onto the target. Failures from the
 * request onward remove the part file.
 */
package app.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

public final class BookDownloadCoroutine extends d5.i_2 implements l5.e_2 {
  public final String slug;

  public final ApiClient api;

  public final String accessToken;

  public final File target;

  public BookDownloadCoroutine(String slug, ApiClient api, String accessToken, File target, b5.d_2 completion) {
    super(2, completion);
    this.slug = slug;
    this.api = api;
    this.accessToken = accessToken;
    this.target = target;
  }

  @Override
  public final Object i(Object scope, Object completion) {
    v5.u_2 coroutineScope = (v5.u_2)scope;
    return ((BookDownloadCoroutine)k((b5.d_2)completion, coroutineScope)).n(X4.o_2.a);
  }

  @Override
  public final b5.d_2 k(b5.d_2 completion, Object value) {
    String accessToken = this.accessToken;
    File target = this.target;
    return new BookDownloadCoroutine(this.slug, this.api, accessToken, target, completion);
  }

  @Override
  public final Object n(Object obj) {
    try {
      M5.l_2.L(obj);
      String slug = this.slug;
      // The slug goes straight into the URL path, so it is checked before any request is built or
      // any file is touched.
      if (!SlugValidator.PATTERN.matches(slug)) {
        throw new IllegalArgumentException("Book slug is invalid.");
      }
      E5.x_2 builder = new E5.x_2();
      ApiClient api = this.api;
      builder.f(ApiClient.getBaseUrl() + "/api/native/books/" + slug + "/content");
      builder.d("Accept", "application/pdf");
      builder.d("Authorization", "Bearer ".concat(this.accessToken));
      PopupUiKt.addDefaultHeaders(builder, api.userAgent, api.platform);
      builder.c();
      C0.b_2 request = builder.a();
      File target = this.target;
      // The download goes to a temporary file next to the target first.
      File partFile = new File(target.getParentFile(), target.getName() + ".part");
      // For a target of books/intro.pdf the part file is books/intro.pdf.part in the same folder,
      // which mkdirs creates when it is absent.
      File parentDir = target.getParentFile();
      if (parentDir != null) {
        parentDir.mkdirs();
      }
      partFile.delete();
      E5.B_2 response;
      // If the call throws, the part file is removed and the same exception is rethrown.
      try {
        response = api.client.a(request).e();
      } catch (Exception exception) {
        partFile.delete();
        throw exception;
      }
      try {
        try (E5.B_2 openResponse = response) {
          boolean successful = openResponse.h();
          E5.D_2 body = openResponse.r;
          if (!successful) {
            // An error body, or an empty string when there is no body, supplies the code and error
            // fields, and the status in o becomes the ApiException code.
            String text = body != null ? body.i() : null;
            JSONObject error = api.parseJson(text != null ? text : "");
            int code = openResponse.o;
            String errorCode = error.optString("code", "book_request_failed");
            String message = error.optString("error", "Book could not be opened.");
            throw new ApiException(code, errorCode, message);
          }
          if (body == null) {
            throw new ApiException(500, "empty_book", "Book file was empty.");
          }
          String contentType = E5.B_2.d(openResponse, "Content-Type");
          // A missing Content-Type becomes an empty string, and the header is lower-cased with
          // Locale.ROOT before the check against application/pdf.
          String normalizedType = (contentType != null ? contentType : "").toLowerCase(Locale.ROOT);
          if (!u5.n_2.v0(normalizedType, "application/pdf", false)) {
            throw new ApiException(502, "invalid_book_type", "Book source was not a PDF.");
          }
          try (InputStream inputStream = body.h().W()) {
            try (FileOutputStream outputStream = new FileOutputStream(partFile)) {
              // total is checked before each write, so 1600 full 64 KiB reads reach exactly
              // 104857600 bytes and pass, while one more byte throws 413 and is never written.
              byte[] buffer = new byte[65536];
              long total = 0L;
              while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                  break;
                }
                total += (long)read;
                // Books larger than 100 MB are rejected.
                if (total > 104857600L) {
                  throw new ApiException(413, "book_too_large", "Book file is too large.");
                }
                outputStream.write(buffer, 0, read);
              }
            }
          }
          // A read that returns fewer than 5 bytes leaves an empty header, which fails the length
          // test below.
          byte[] header;
          try (FileInputStream headerStream = new FileInputStream(partFile)) {
            header = new byte[5];
            if (headerStream.read(header) != 5) {
              header = new byte[0];
            }
          }
          // The file must start with the PDF signature before it replaces the cached book.
          if (header.length < 5 || !Arrays.equals(Y4.l_2.w0(header, 0, 5), "%PDF-".getBytes(u5.a_2.b))) {
            throw new ApiException(502, "invalid_book_signature", "Book source was not a valid PDF.");
          }
          // The old target is removed only after every check passes, so a rejected download keeps
          // the previously cached book in place.
          if (target.exists() && !target.delete()) {
            throw new IOException("Could not replace cached book.");
          }
          if (!partFile.renameTo(target)) {
            i5.j_2.m0(partFile, target);
            partFile.delete();
          }
        }
        return target;
      } catch (Exception exception) {
        partFile.delete();
        throw exception;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast is unchecked and T is inferred as RuntimeException at the call, so the original
   * throwable, checked or not, leaves n unwrapped; this method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
