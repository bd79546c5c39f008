/*
 * Builds and sends the profile photo upload, then returns the parsed profile. invokeSuspend first
 * checks the size and wraps the bytes in one form part named photo with the file name
 * profile.webp. It then builds a multipart body with a random UUID boundary and posts it to the
 * account photo endpoint with bearer and JSON accept headers. The response passes through
 * executeRequest, getObjectOrEmpty under the key profile, and parseInstructorProfile. invoke
 * copies the job through k and returns whatever invokeSuspend returns.
 */
package app.session;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.internal.Util;
import okio.ByteString;

/**
 * Uploads a WebP profile photo of 1 to 204800 bytes as a multipart request and parses the returned profile.
 */
public final class UploadProfilePhoto extends SuspendLambda implements Function2 {
   public final byte[] photoBytes;

   public final ApiClient api;

   public final String token;

   public UploadProfilePhoto(byte[] photoBytes, ApiClient api, String token, Continuation completion) {
      super(2, completion);
      this.photoBytes = photoBytes;
      this.api = api;
      this.token = token;
   }

   public final Object invoke(Object scope, Object completion) {
      // Unlike RefreshSessionJob, this returns the parsed profile from invokeSuspend rather than
      // Unit.
      return ((UploadProfilePhoto)this.k((Continuation)completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation k(Continuation completion, Object value) {
      return (Continuation)(new UploadProfilePhoto(this.photoBytes, this.api, this.token, completion));
   }

   public final Object invokeSuspend(Object result) {
      M5.l_2.L(result);
      byte[] photo = this.photoBytes;
      int length = photo.length;
      // Example: an empty array or 204801 bytes throws, while 204800 bytes passes. The empty case
      // raises the same message.
      if (1 > length || length >= 204801) {
         throw new IllegalArgumentException("Profile photo is too large.");
      } else {
         // A fresh UUID for each call makes it unlikely that the boundary text occurs inside the
         // photo bytes.
         String boundaryText = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(boundaryText, "randomUUID().toString()");
         ByteString byteStringRef = ByteString.o;
         ByteString boundary = F4.f_2.A(boundaryText);
         MediaType mixedType = MultipartBody.MIXED;
         ArrayList parts = new ArrayList<>();
         MediaType formType = MultipartBody.FORM;
         Intrinsics.checkNotNullParameter(formType, "type");
         // MultipartBody.FORM is a multipart type, so this check passes; the else branch is
         // reached only if the type's main part is not multipart.
         if (formType.b.equals("multipart")) {
            Pattern typePattern = MediaType.d;
            MediaType webpType = E5.z_2.j("image/webp");
            int photoLength = photo.length;
            // Offset 0 with a count equal to the length lies inside the array, so this check
            // cannot fail here.
            Util.checkOffsetAndCount(photo.length, 0, photoLength);
            parts.add(E5.z_2.f("photo", "profile.webp", new E5.y_2(webpType, photoLength, photo)));
            // One part was just added, so the list is not empty at this point.
            if (parts.isEmpty()) {
               throw new IllegalStateException("Multipart body must have at least one part.");
            }

            // Combines the random boundary and the FORM type with an immutable copy of the single
            // part.
            MultipartBody body = new MultipartBody(boundary, formType, Util.toImmutableList(parts));
            Request.Builder builder = new Request.Builder();
            ApiClient client = this.api;
            client.getClass();
            builder.url(ApiClient.getBaseUrl() + "/api/native/account/profile/photo");
            builder.d("Accept", "application/json");
            // String.concat throws NullPointerException for a null token, so a token must be
            // present.
            builder.d("Authorization", "Bearer ".concat(this.token));
            builder.d("X-Acme-Avatar-Format", "avatar-webp-v2");
            // Adds the client's shared headers after the headers specific to this call.
            PopupUiKt.addDefaultHeaders(builder, client.userAgent, client.platform);
            builder.method("POST", body);
            // The parsed profile becomes the coroutine's result, so callers receive that value
            // instead of Unit.
            return client.parseInstructorProfile(LibraryHelpersKt.getObjectOrEmpty(client.executeRequest(builder.build()), "profile"));
         } else {
            String message = "multipart != " + formType;
            throw new IllegalArgumentException(message.toString());
         }
      }
   }
}
