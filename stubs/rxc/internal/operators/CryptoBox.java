package rxc.internal.operators;

/**
 * Stand-in for the outside string-hiding library whose decoder the code calls. It decodes
 * nothing: the hidden text is handed back as it was given.
 */
public final class CryptoBox {

    public static String decrypt(String hidden) {
        return hidden;
    }
}
