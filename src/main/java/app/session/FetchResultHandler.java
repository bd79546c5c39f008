/*
 * One-argument callback whose variant, fixed at construction, decides how the argument becomes a
 * call on the shared LearningViewModel. Variants 0, 2 and 5 log a pending fetch failure and show a
 * FETCH_FAILED dialog for the CAMPAIGN, IMPORTANT and CLAIM_V2 kinds in that order. Variants 1, 3
 * and 6 show the matching FETCH_RETRY dialog. Variant 4 may register a notification token,
 * variants 7 to 11 each feed draft fields into updateDraft, and every other variant starts a URI
 * import. Each branch casts the argument to its own type, so callers must pass the type their
 * variant expects.
 */
package app.session;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class FetchResultHandler extends m5.k_2 implements l5.c_2 {
    /**
     * Selects the branch in b; any value outside 0 to 11 falls through to the URI import in the
     * default branch.
     */
    public final int variant;
    public final LearningViewModel viewModel;

    public FetchResultHandler(LearningViewModel learningViewModel, int variant) {
        super(1);
        this.variant = variant;
        this.viewModel = learningViewModel;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0: {
                Exception exception = (Exception) obj;
                m5.j_2.e(exception, "it");
                PopupUiKt.logFailure("campaign", "pending", exception);
                // Only an ApiException carries a status; any other exception is reported with
                // status 0, so a plain IOException leads to showDialog(CAMPAIGN, FETCH_FAILED,
                // NONE, 0).
                ApiException apiException = exception instanceof ApiException ? (ApiException) exception : null;
                int statusCode = apiException != null ? apiException.statusCode : 0;
                this.viewModel.showDialog(CampaignKind.CAMPAIGN, CheckState.FETCH_FAILED, DiagnosticReason.NONE, statusCode);
                return X4.o_2.a;
            }
            case 1: {
                ((Number) obj).intValue();
                this.viewModel.showDialog(CampaignKind.CAMPAIGN, CheckState.FETCH_RETRY, DiagnosticReason.NONE, 200, 0, 0, 0, -1);
                return X4.o_2.a;
            }
            case 2: {
                Exception exception = (Exception) obj;
                m5.j_2.e(exception, "it");
                PopupUiKt.logFailure("important", "pending", exception);
                ApiException apiException = exception instanceof ApiException ? (ApiException) exception : null;
                int statusCode = apiException != null ? apiException.statusCode : 0;
                this.viewModel.showDialog(CampaignKind.IMPORTANT, CheckState.FETCH_FAILED, DiagnosticReason.NONE, statusCode);
                return X4.o_2.a;
            }
            case 3: {
                ((Number) obj).intValue();
                this.viewModel.showDialog(CampaignKind.IMPORTANT, CheckState.FETCH_RETRY, DiagnosticReason.NONE, 200, 0, 0, 0, -1);
                return X4.o_2.a;
            }
            case 4: {
                String value = (String) obj;
                m5.j_2.b(value);
                // The token reaches registerNotificationToken only when u5.g_2.I0 returns false
                // for it; otherwise the value is dropped and nothing else happens.
                if (!u5.g_2.I0(value)) {
                    this.viewModel.registerNotificationToken(value);
                }
                return X4.o_2.a;
            }
            case 5: {
                Exception exception = (Exception) obj;
                m5.j_2.e(exception, "it");
                PopupUiKt.logFailure("claim-v2", "pending", exception);
                ApiException apiException = exception instanceof ApiException ? (ApiException) exception : null;
                int statusCode = apiException != null ? apiException.statusCode : 0;
                this.viewModel.showDialog(CampaignKind.CLAIM_V2, CheckState.FETCH_FAILED, DiagnosticReason.NONE, statusCode);
                return X4.o_2.a;
            }
            case 6: {
                ((Number) obj).intValue();
                this.viewModel.showDialog(CampaignKind.CLAIM_V2, CheckState.FETCH_RETRY, DiagnosticReason.NONE, 200, 0, 0, 0, -1);
                return X4.o_2.a;
            }
            case 7: {
                String value = (String) obj;
                m5.j_2.e(value, "it");
                // Only the fourth of updateDraft's five arguments carries a value here; variants 8
                // and 9 use the first and second slots instead.
                this.viewModel.updateDraft(null, null, null, value, null);
                return X4.o_2.a;
            }
            case 8: {
                String value = (String) obj;
                m5.j_2.e(value, "it");
                this.viewModel.updateDraft(value, null, null, null, null);
                return X4.o_2.a;
            }
            case 9: {
                String value = (String) obj;
                m5.j_2.e(value, "it");
                this.viewModel.updateDraft(null, value, null, null, null);
                return X4.o_2.a;
            }
            case 10: {
                String unit = (String) obj;
                m5.j_2.e(unit, "unit");
                // Picking a unit also sends an empty string in the fourth slot, the slot variant 7
                // fills, so a unit change always comes with an empty value for that field.
                this.viewModel.updateDraft(null, null, unit, "", null);
                return X4.o_2.a;
            }
            case 11: {
                List uris = (List) obj;
                m5.j_2.e(uris, "uris");
                // keep at most five URIs, stored as strings
                Iterable firstUris = Y4.m_2.P0(5, uris);
                int size = Y4.o_2.u0(firstUris);
                ArrayList uriStrings = new ArrayList<>(size);
                for (Uri uri : (Iterable<Uri>) firstUris) {
                    uriStrings.add(uri.toString());
                }
                // Only the fifth slot is filled, with the text form of each kept URI in their
                // iteration order.
                this.viewModel.updateDraft(null, null, null, null, uriStrings);
                return X4.o_2.a;
            }
            // Kind 12 (a DisposableEffect whose onDispose is the group A0.g0_2 kind 9) is built nowhere and its
            // dispose group exists nowhere; kept as text, out of the compiled code:
            // case 12: {
            //     m5.j_2.e((P.G) obj, "$this$DisposableEffect");
            //     LearningViewModel learningViewModel = this.viewModel;
            //     // handle run when the effect is disposed
            //     return new A0.g0_2(9, learningViewModel);
            // }
            default: {
                Uri uri = (Uri) obj;
                // A null Uri is ignored and no import task is launched.
                if (uri != null) {
                    UriImporter importer = this.viewModel.uriImporter;
                    // The task is launched on the importer's own viewModel, which is not
                    // necessarily this.viewModel, and it receives that owner, the importer and the
                    // URI.
                    LearningViewModel owner = importer.viewModel;
                    owner.launchTask(new ImportUriTask(owner, importer, uri));
                }
                return X4.o_2.a;
            }
        }
    }
}
