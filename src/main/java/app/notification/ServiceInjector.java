package app.notification;

import com.valmetor.mydmv.android.service.FirebaseMessageService;

// Injects the dependencies of the messaging service.
public interface ServiceInjector {
    /**
     * Called with the service instance whose fields are to be filled.
     */
    void injectFirebaseMessageService(FirebaseMessageService firebaseMessageService);
}
