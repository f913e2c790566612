/*
 * Subclass of FirebaseInstanceIdService that overrides nothing, so the library's default behaviour
 * applies unchanged.
 */
package velsario.cricketliveline.cricketscore.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
}
