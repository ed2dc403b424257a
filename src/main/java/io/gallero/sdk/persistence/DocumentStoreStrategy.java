/*
 * Maps document ids and file names to paths and does the file work on them. Every path hangs off
 * getDocumentsDir, which is a snapping_documents folder under either a custom root from
 * SharedPreferences or the app's gallero-sdk files folder, with one subfolder per document id. The
 * erase methods, getUniqueName and migrateDocuments log I/O failures, while the path getters and
 * renameDocument throw them.
 */
package io.gallero.sdk.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.gallero.sdk.entity.Document;
import io.gallero.sdk.util.log.Logger;
import io.gallero.sdk.util.log.LoggerProvider;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * Helper class for Document/files relation and storage
 */
public class DocumentStoreStrategy {
    private final Logger logger = LoggerProvider.getLogger();

    private final Context context;
    /**
     * Read on every getDocumentsDir call, so changing the custom path moves every path built
     * afterwards.
     */
    private final SharedPreferences preferences;

    public DocumentStoreStrategy(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * True only when dir exists and lists at least one entry; a null listing counts as false.
     */
    public boolean ensureDocumentDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] files = dir.listFiles();
        return files != null && files.length > 0;
    }

    /**
     * Creates the folder and any missing parents, and throws IOException if that fails.
     */
    public void ensureDocumentDirectory(String documentId) throws IOException {
        FileUtils.forceMkdir(getDocumentDir(documentId));
    }

    /**
     * Deletes the file, then the folder with anything left in it; only a failure resolving the
     * paths reaches the catch.
     */
    public void eraseDocument(String documentId, String documentName) {
        try {
            FileUtils.deleteQuietly(getDocumentFile(documentId, documentName));
            FileUtils.deleteQuietly(getDocumentDir(documentId));
        } catch (IOException e) {
            logger.logException(e);
        }
    }

    public void eraseDocumentThumbnail(String documentId) {
        try {
            FileUtils.deleteQuietly(getThumbnailFile(documentId));
        } catch (IOException e) {
            logger.logException(e);
        }
    }

    public File getDocumentDir(String documentId) throws IOException {
        return io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(getDocumentsDir().getPath(), documentId);
    }

    public File getDocumentFile(String documentId, String fileName) throws IOException {
        return FileUtils.getFile(getDocumentDir(documentId), fileName);
    }

    public File getDocumentsDir() throws IOException {
        // An empty or absent value selects the default root inside the app's files folder.
        String customDir = preferences.getString("CUSTOM_SDK_FILES_PATH", "");
        if (!customDir.isEmpty()) {
            return io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(customDir, "snapping_documents");
        } else {
            File filesDir = io.gallero.sdk.util.FileUtils.getAppFilesDirOrShowError(context, "gallero-sdk");
            return io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(filesDir.getPath(), "snapping_documents");
        }
    }

    public List<File> getDocumentsFiles() throws IOException {
        final ArrayList<File> files = new ArrayList<>();
        final File[] documentsDirs = getDocumentsDir().listFiles();
        // Looks one level down only, at files directly inside each per-document folder.
        for (File documentsDir : documentsDirs) {
            final File[] documents = documentsDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.endsWith(".jpg") || filename.endsWith(".pdf");
                }
            });
            files.addAll(Arrays.asList(documents));
        }
        return files;
    }

    public String getPageImagePath(int index, Document document) throws IOException {
        String documentPath = getDocumentFile(document.id, document.name).getPath();
        // Example: .../abc/scan.pdf with index 2 gives .../abc/scan(2).jpg.
        return String.format("%s(%d)%s", FilenameUtils.removeExtension(documentPath), index, ".jpg");
    }

    public File getThumbnailFile(String documentId) throws IOException {
        // Resolves to <documents>/<id>/thumbnail straight from the root, not through
        // getDocumentDir.
        return FileUtils.getFile(getDocumentsDir(), documentId, "thumbnail");
    }

    /**
     * Loops until the base name matches no stored .jpg or .pdf, with extensions ignored in the
     * match. Example: Scan.pdf with Scan.jpg stored becomes Scan (1).pdf; if Scan (1) is taken
     * too, the next pass parses 1 and yields Scan (2).pdf.
     */
    public String getUniqueName(String name) {
        while (true) {
            String ext = FilenameUtils.getExtension(name);
            if (!TextUtils.isEmpty(ext)) {
                ext = "." + ext;
            }
            boolean unique = true;
            String nameWithoutExtension = FilenameUtils.getBaseName(name);
            int num = 0;
            int start = nameWithoutExtension.lastIndexOf("(");
            int end = nameWithoutExtension.lastIndexOf(")");
            String newName = nameWithoutExtension;
            // For Scan (a) the parse fails, num stays 0 and the next candidate is Scan (a) (1).
            if (start >= 0 && end >= 0 && end > start) {
                try {
                    num = Integer.valueOf(nameWithoutExtension.substring(start + 1, end));
                    // A space before "(" is dropped too, and the appended " (" puts it back.
                    newName = nameWithoutExtension.substring(0, start).replaceFirst(" $", "");
                } catch (NumberFormatException ignored) {
                }
            }
            try {
                for (File document : getDocumentsFiles()) {
                    if (FilenameUtils.getBaseName(document.getName()).equals(nameWithoutExtension)) {
                        unique = false;
                        name = newName + " (" + (num + 1) + ")" + ext;
                        break;
                    }
                }
            } catch (IOException exception) {
                // Unique stays true here, so the current name is returned unchecked.
                logger.logException(exception);
            }
            if (unique) {
                return name;
            }
        }
    }

    /**
     * The target is customFilesPath, or the document's own folder when that is empty; a failure
     * for one document is logged and the loop goes on.
     */
    public void migrateDocuments(String customFilesPath, List<Document> documents) {
        boolean hasCustomPath = !TextUtils.isEmpty(customFilesPath);
        for (Document doc : documents) {
            try {
                String filename = doc.name;
                String uuid = doc.id;
                File targetDirectory = hasCustomPath ? new File(customFilesPath) : getDocumentDir(uuid);
                File targetFile = FileUtils.getFile(targetDirectory, filename);
                // When the target already holds this filename, the source is renamed first to a
                // unique name so the move does not hit that file.
                if (targetFile.exists()) {
                    String extension = FilenameUtils.getExtension(filename);
                    // Example: Report.pdf yields Report (1).pdf, which is bumped further if taken;
                    // filename changes only if the rename succeeds.
                    String renamed = getUniqueName(FilenameUtils.getBaseName(filename) + " (1)." + extension);
                    if (renameDocument(uuid, filename, renamed)) {
                        filename = renamed;
                    }
                }
                // The true flag creates targetDirectory if it is missing; the move throws if a
                // file of the same name is already there.
                FileUtils.moveFileToDirectory(getDocumentFile(uuid, filename), targetDirectory, true);
            } catch (IOException exception) {
                logger.logException(exception);
            }
        }
    }

    /**
     * newName is made unique first, and a failed rename returns false rather than throwing.
     */
    public boolean renameDocument(String documentId, String oldName, String newName) throws IOException {
        File newFile = getDocumentFile(documentId, getUniqueName(newName));
        File oldFile = getDocumentFile(documentId, oldName);
        return oldFile.renameTo(newFile);
    }
}
