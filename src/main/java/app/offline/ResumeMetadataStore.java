/*
 * Persists resume metadata for a partly downloaded file in a Java properties file beside it, named
 * after the target with a .resume suffix. Writes go to a .tmp sibling, which is synced and then
 * moved into place. Reads return metadata only when the partial file is non-empty and the stored
 * URL and validator pass the checks, and otherwise return null. deleteResumeFiles clears both the
 * resume file and any leftover temporary copy.
 */
package app.offline;

import app.checks.ContentStatus;
import app.collections.ArrayUtils;
import app.execution.CoroutineRoom;
import app.io.FileUtils;
import app.text.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Properties;

public final class ResumeMetadataStore {
    public final File sourceFile;
    public final File resumeFile;

    /**
     * For a target lesson.mp4 the resume file is lesson.mp4.resume in the same directory, and
     * writes go through lesson.mp4.resume.tmp.
     */
    public ResumeMetadataStore(File target) {
        this.sourceFile = target;
        this.resumeFile = new File(target.getParentFile(), target.getName() + ".resume");
    }

    /**
     * The results of delete are ignored, so a missing file is not an error and repeated calls do
     * no harm.
     */
    public final void deleteResumeFiles() {
        File file = this.resumeFile;
        file.delete();
        new File(file.getParentFile(), file.getName() + ".tmp").delete();
    }

    public final OfflineResumeMetadata readResumeMetadata(String expectedSourceUrl, ProviderKind fallbackKind) {
        ContentStatus.checkNotNullParameter(expectedSourceUrl, "expectedSourceUrl");
        File file = this.sourceFile;
        // Nothing to resume when the partial target is absent, a directory, or empty.
        if (!file.isFile() || file.length() <= 0) {
            return null;
        }
        File resumeFile = this.resumeFile;
        if (!resumeFile.isFile()) {
            return null;
        }
        try {
            Properties properties = new Properties();
            FileInputStream fileInputStream = new FileInputStream(resumeFile);
            try {
                properties.load(fileInputStream);
                // The stream is closed as soon as the properties are loaded; the rest works on the
                // in-memory copy.
                fileInputStream.close();
                // Missing keys become empty strings, which then fail the acceptance check below
                // instead of throwing.
                String sourceUrl = properties.getProperty("sourceUrl");
                if (sourceUrl == null) {
                    sourceUrl = "";
                }
                String validatorName = properties.getProperty("validatorName");
                if (validatorName == null) {
                    validatorName = "";
                }
                String storedValue = properties.getProperty("validatorValue");
                String validatorValue = storedValue != null ? storedValue : "";
                String providerKey = properties.getProperty("providerKind");
                // Finds the provider kind whose key equals the stored text; a missing or unknown
                // key falls back to fallbackKind.
                Iterator it = ProviderKind.getEntries().iterator();
                ProviderKind matchedKind;
                while (true) {
                    if (!it.hasNext()) {
                        matchedKind = null;
                        break;
                    }
                    Object next = it.next();
                    if (((ProviderKind) next).key.equals(providerKey)) {
                        matchedKind = (ProviderKind) next;
                        break;
                    }
                }
                if (matchedKind == null) {
                    matchedKind = fallbackKind;
                }
                OfflineResumeMetadata offlineResumeMetadata = new OfflineResumeMetadata(sourceUrl, validatorName, validatorValue, matchedKind);
                // Accepted only if the stored URL equals expectedSourceUrl exactly, the validator
                // name is exactly ETag or Last-Modified (case-sensitive), and its value is not
                // blank; a file saved for another URL, for example, yields null.
                if (sourceUrl.equals(expectedSourceUrl) && ArrayUtils.asCollection(new String[]{"ETag", "Last-Modified"}).contains(validatorName) && !TextUtil.isBlank(validatorValue)) {
                    return offlineResumeMetadata;
                }
                return null;
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    // Hands the stream and the original error to closeFinally, then rethrows into
                    // the outer catch.
                    CoroutineRoom.closeFinally(fileInputStream, error);
                    throw rethrown;
                }
            }
        } catch (Exception unused) {
            // Any read or parse failure counts as having no resume data.
            return null;
        }
    }

    /**
     * Returns true once the new resume file is in place, and false when writing fails or an
     * existing resume file cannot be deleted.
     */
    public final boolean writeResumeMetadata(OfflineResumeMetadata metadata) {
        File file = this.resumeFile;
        File tempFile = new File(file.getParentFile(), file.getName() + ".tmp");
        try {
            Properties properties = new Properties();
            // Properties rejects null values, so a null validator name or value throws here; the
            // catch removes the temporary file and the method returns false.
            properties.setProperty("sourceUrl", metadata.sourceUrl);
            properties.setProperty("validatorName", metadata.validatorName);
            properties.setProperty("validatorValue", metadata.validatorValue);
            properties.setProperty("providerKind", metadata.providerKind.key);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                try {
                    properties.store(fileOutputStream, (String) null);
                    // Forces the written bytes to storage before the rename makes them the live
                    // resume file.
                    fileOutputStream.getFD().sync();
                    fileOutputStream.close();
                    // The old resume file is deleted first so the rename has a free target.
                    if (!file.exists() || file.delete()) {
                        // If the rename fails, copy the temporary file's contents over instead,
                        // then delete the temporary file.
                        if (!tempFile.renameTo(file)) {
                            FileUtils.copyTo(tempFile, file);
                            tempFile.delete();
                        }
                        return true;
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CoroutineRoom.closeFinally(fileOutputStream, error);
                        throw rethrown;
                    }
                }
            } catch (Exception unused) {
                tempFile.delete();
            }
        } catch (Exception unused2) {
            tempFile.delete();
        }
        return false;
    }
}
