/*
 * Fixed integer ids for font-related attributes, kept as compile-time constants. The private
 * constructor stops instances. The values are not in numeric order, because font sits below the
 * fontProvider entries.
 */
package app.crypto;

/**
 * Contains font related attributes.
 */
public final class FontAttributes {
  private FontAttributes() {}

  public  static final int fontProviderAuthority = 0x7f02007a;

  public  static final int fontProviderCerts = 0x7f02007b;

  public  static final int fontProviderFetchStrategy = 0x7f02007c;

  public  static final int fontProviderFetchTimeout = 0x7f02007d;

  public  static final int fontProviderPackage = 0x7f02007e;

  public  static final int fontProviderQuery = 0x7f02007f;

  public  static final int fontStyle = 0x7f020080;

  public  static final int fontWeight = 0x7f020081;

  public  static final int font = 0x7f020078;
}
