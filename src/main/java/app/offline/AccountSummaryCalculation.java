/*
 * Builds an OfflineAccountSummary for one account from three inputs: a row count handed in by the
 * caller, the number of regular files under the account's directory in the offline file store, and
 * the byte total from that store's bytesUsed. All the work happens in n. i gets a fresh instance
 * from k with the same row count, repository and account id, then runs n on it.
 */
package app.offline;

import java.io.File;

public final class AccountSummaryCalculation extends d5.i_2 implements l5.e_2 {

    /**
     * Copied into the summary as is; nothing here counts rows.
     */
    public final int rowCount;

    public final OfflineContentRepository store;

    public final String accountId;

    public AccountSummaryCalculation(int rowCount, OfflineContentRepository offlineContentRepository, String accountId, b5.d_2 continuation) {
        super(2, continuation);
        this.rowCount = rowCount;
        this.store = offlineContentRepository;
        this.accountId = accountId;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        v5.u_2 coroutineScope = (v5.u_2) obj;
        return ((AccountSummaryCalculation) k((b5.d_2) obj2, coroutineScope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        return new AccountSummaryCalculation(this.rowCount, this.store, this.accountId, continuation);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        OfflineContentRepository offlineContentRepository = this.store;
        OfflineStorage offlineStorage = offlineContentRepository.fileStore;
        offlineStorage.getClass();
        String accountId = this.accountId;
        m5.j_2.e(accountId, "accountId");
        String key = OfflineStorage.stableComponent(accountId);
        File file = new File(offlineStorage.root, key);
        // Stays 0 when the directory does not exist, so a missing account reports fileCount 0.
        int fileCount = 0;
        if (file.exists()) {
            // Walk the account directory and count regular files
            i5.h_2 fileTreeWalk = new i5.h_2(file, 0, i5.i_2.TOP_DOWN);
            i5.f_2 iterator = new i5.f_2(fileTreeWalk);
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                File next = (File) iterator.next();
                // Directories are skipped, so a tree with two subfolders holding three files gives
                // 3.
                if (next.isFile()) {
                    fileCount++;
                    // Counting past Integer.MAX_VALUE wraps to a negative int, and this check
                    // turns that wrap into an ArithmeticException.
                    if (fileCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }
        return new OfflineAccountSummary(this.rowCount, fileCount, offlineContentRepository.fileStore.bytesUsed(accountId));
    }
}
