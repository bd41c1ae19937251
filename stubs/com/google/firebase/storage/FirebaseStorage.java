// Stand-in for Cloud Storage for Firebase (firebase-storage), which no registry here serves and which needs Firebase's
// servers. The bucket is a folder on this machine, named by the system property firebase.storage.dir
// (target/firebase-storage when unset), so files really list, download, upload and delete; with no such folder there
// is no bucket.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
	public static final String BUCKET_DIR_PROPERTY = "firebase.storage.dir";

	private static final FirebaseStorage instance = new FirebaseStorage();

	public static FirebaseStorage getInstance() {
		return instance;
	}

	public StorageReference getReference() {
		return new StorageReference(new File(System.getProperty(BUCKET_DIR_PROPERTY, "target/firebase-storage")), "");
	}
}
