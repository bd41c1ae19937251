// Stand-in for a Cloud Storage download (firebase-storage); see FirebaseStorage.
package com.google.firebase.storage;

public class FileDownloadTask {
	public static class TaskSnapshot {
		TaskSnapshot() {
		}
	}
}
