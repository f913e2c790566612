/*
 * Empty class with no fields or methods, so it holds no state.
 */
package app.cricket.splash.init;

public class AppInitializer {
}
