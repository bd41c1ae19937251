// Stand-in for a Cloud Storage upload (firebase-storage); see FirebaseStorage.
package com.google.firebase.storage;

public class UploadTask {
	public static class TaskSnapshot {
		TaskSnapshot() {
		}
	}
}
