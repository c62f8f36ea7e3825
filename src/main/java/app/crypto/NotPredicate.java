/*
 * Inverts the wrapped predicate, returning true exactly when it returns false for the item.
 */
package app.crypto;

final class NotPredicate extends ObjectPredicate {
	final ObjectPredicate predicate;

	NotPredicate(final ObjectPredicate predicate) {
		this.predicate = predicate;
	}

	@Override
	public boolean test(final Object loopItem) {
		return !predicate.test(loopItem);
	}
}
