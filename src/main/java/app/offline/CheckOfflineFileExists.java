/*
 * Produces a Boolean for one account's directory in the offline file store: true at once when the
 * directory is absent, otherwise whatever i5.j_2.n0 returns for it. The directory is the root
 * joined with stableComponent of the account id, the same mapping AccountSummaryCalculation counts
 * files under, and it passes through requireInside before use. i gets a fresh instance from k and
 * runs n.
 */
package app.offline;

import java.io.File;

public final class CheckOfflineFileExists extends d5.i_2 implements l5.e_2 {

    public final OfflineContentRepository repository;

    public final String accountId;

    public CheckOfflineFileExists(OfflineContentRepository offlineContentRepository, String accountId, b5.d_2 continuation) {
        super(2, continuation);
        this.repository = offlineContentRepository;
        this.accountId = accountId;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        v5.u_2 coroutineScope = (v5.u_2) obj;
        return ((CheckOfflineFileExists) k((b5.d_2) obj2, coroutineScope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        return new CheckOfflineFileExists(this.repository, this.accountId, continuation);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        OfflineStorage offlineStorage = this.repository.fileStore;
        offlineStorage.getClass();
        File file = offlineStorage.requireInside(new File(offlineStorage.root, OfflineStorage.stableComponent(this.accountId)));
        // True when the account directory is absent or was removed recursively
        return !file.exists() || i5.j_2.n0(file);
    }
}
