/*
 * Subclass of FirebaseMessagingService with no overrides, so incoming messages get only the
 * library's default handling.
 */
package velsario.cricketliveline.cricketscore.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessaginService extends FirebaseMessagingService {
}
