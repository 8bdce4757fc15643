/*
 * Fills an UploadTaskStat with the source's total byte size and file count, the zip file's length,
 * and the ratio between them.
 */
package obiwan.upload;

import java.io.File;

public final class FileSizeRecorder implements Runnable {
	public final File sourceFile;
	public final UploadTaskStat stat;
	public final File zipFile;

	public FileSizeRecorder(File sourceFile, UploadTaskStat stat, File zipFile) {
		this.sourceFile = sourceFile;
		this.stat = stat;
		this.zipFile = zipFile;
	}

	@Override
	public final void run() {
		long length = ObiwanUploader.computeFileLength(sourceFile);
		stat.originalFileLength = length;
		stat.originalFileCount = ObiwanUploader.countFiles(sourceFile);

		if (zipFile != null) {
			stat.zippedFileLength = zipFile.length();
		}

		// For example, 1000 source bytes zipped to 250 give 0.25; with no zip file, the zipped
		// length already stored on the stat is used unchanged.
		stat.zipRate = (float)stat.zippedFileLength / (float)(length);
	}
}
