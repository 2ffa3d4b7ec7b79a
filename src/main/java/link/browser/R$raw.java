package link.browser;

/**
 * Raw resource ids, with type byte 0x06. Raw files are opened as unprocessed byte streams.
 */
public final class R$raw {
    public static final int categories_cn = 0x7f060000;
    public static final int categories_tw = 0x7f060001;
    public static final int changelog = 0x7f060002;
}
