/*
 * Holds no members, and its private constructor prevents creating instances.
 */
package app.crypto;

public final class CipherConstants {
	private CipherConstants() {
		super();
	}
}
