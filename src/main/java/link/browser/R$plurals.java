package link.browser;

/**
 * Plurals resource ids, with type byte 0x0f. The text for this id is chosen by a quantity passed
 * at lookup time.
 */
public final class R$plurals {
    public static final int countdown_seconds = 0x7f0f0000;
}
