package app.crypto;

/**
 * A test on one object; EqualPredicate and NotPredicate are its kinds.
 */
public abstract class ObjectPredicate {
	/**
	 * Returns whether loopItem passes this test.
	 */
	public abstract boolean test(final Object loopItem);
}
