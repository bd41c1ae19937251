// Stand-in for a Cloud Storage reference (firebase-storage); see FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
	private static final String NOT_FOUND = "Object does not exist at location.";
	private static final String NO_BUCKET = "Bucket does not exist.";

	private final File bucket;
	private final String path;

	StorageReference(File bucket, String path) {
		this.bucket = bucket;
		this.path = path;
	}

	private File file() {
		return new File(bucket, path);
	}

	public StorageReference child(String pathString) {
		String child = pathString.replaceAll("^/+|/+$", "");
		return new StorageReference(bucket, path.isEmpty() ? child : path + "/" + child);
	}

	public String getPath() {
		return "/" + path;
	}

	public Task<ListResult> listAll() {
		if (!bucket.isDirectory()) {
			return Tasks.forException(new IOException(NO_BUCKET));
		}
		List<StorageReference> items = new ArrayList<>();
		// Only files directly in this folder become items, and subfolders are skipped, where
		// Firebase's listAll also returns them as prefixes.
		File[] files = file().listFiles(File::isFile);
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				items.add(child(file.getName()));
			}
		}
		return Tasks.forResult(new ListResult(items));
	}

	public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
		if (!file().isFile()) {
			return Tasks.forException(new IOException(NOT_FOUND));
		}
		try {
			Files.copy(file().toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return Tasks.forResult(new FileDownloadTask.TaskSnapshot());
		} catch (IOException e) {
			return Tasks.forException(e);
		}
	}

	public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
		if (!bucket.isDirectory()) {
			return Tasks.forException(new IOException(NO_BUCKET));
		}
		try {
			Files.createDirectories(file().getParentFile().toPath());
			// Copies synchronously and finishes the task before returning, where Firebase uploads
			// in the background.
			Files.copy(new File(uri.getPath()).toPath(), file().toPath(), StandardCopyOption.REPLACE_EXISTING);
			return Tasks.forResult(new UploadTask.TaskSnapshot());
		} catch (IOException e) {
			return Tasks.forException(e);
		}
	}

	public Task<Void> delete() {
		if (!file().delete()) {
			return Tasks.forException(new IOException(NOT_FOUND));
		}
		return Tasks.forResult(null);
	}
}
