/*
 * Matches items equal to the stored value by calling equals on the tested item, so a null item
 * throws.
 */
package app.crypto;

final class EqualPredicate extends ObjectPredicate {
	final Object value;

	EqualPredicate(final Object value) {
		this.value = value;
	}

	@Override
	public boolean test(final Object loopItem) {
		return loopItem.equals(value);
	}
}
